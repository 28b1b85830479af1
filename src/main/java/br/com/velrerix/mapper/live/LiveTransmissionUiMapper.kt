/*
 * Turns a scheduled transmission into the home-screen card model, splitting its start Calendar
 * into separate day, weekday, time and month texts and composing the weekday and time into a
 * subtitle string resource.
 */
package br.com.velrerix.mapper.live

import android.content.res.Resources
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.format.DateUtils2
import br.com.velrerix.domain.model.live.LiveTransmission
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.live.home.LiveTransmissionUI
import java.util.Calendar

class LiveTransmissionUiMapper(
    private val resources: Resources,
) : Mapper<LiveTransmission, LiveTransmissionUI> {
    override fun map(input: LiveTransmission): LiveTransmissionUI {
        // The day of month is not zero-padded, so the fifth gives "5".
        val day = input.start[Calendar.DAY_OF_MONTH].toString()
        val dayOfWeek = DateUtils2.format(input.start, "EEEE").capitalize()
        // The quoted h is literal text, so 19:30 renders as "19h30".
        val time = DateUtils2.format(input.start, "HH'h'mm")
        val month = DateUtils2.format(input.start, "MMM")

        return LiveTransmissionUI(
            id = input.id,
            title = input.name,
            subtitle = resources.getString(R.string.live_home_hint_transmissions_subtitle, dayOfWeek, time),
            description = input.description,
            day = day,
            month = month,
        )
    }
}
