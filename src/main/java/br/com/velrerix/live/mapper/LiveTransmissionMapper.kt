/*
 * Converts a transmission response into the domain LiveTransmission. DateUtils2 parses the start
 * and end text into calendars. A missing description defaults to empty, and a missing live flag
 * defaults to false.
 */
package br.com.velrerix.live.mapper

import br.com.velrerix.format.DateUtils2
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.live.LiveTransmissionResponse
import br.com.velrerix.domain.model.live.LiveTransmission

class LiveTransmissionMapper : Mapper<LiveTransmissionResponse, LiveTransmission> {
    override fun map(input: LiveTransmissionResponse): LiveTransmission = LiveTransmission(
        id = input.id,
        name = input.name,
        description = input.description ?: "",
        start = DateUtils2.parseCalendar(input.start),
        end = DateUtils2.parseCalendar(input.end),
        isLive = input.isLive ?: false,
        urlLive = input.urlLive,
    )
}
