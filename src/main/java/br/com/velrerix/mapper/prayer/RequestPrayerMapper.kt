/*
 * Copies a RequestPrayer into the network request body, passing its user as basicUser and keeping
 * the description and request type unchanged.
 */
package br.com.velrerix.mapper.prayer

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.prayer.model.RequestPrayer
import br.com.velrerix.data.network.model.requestprayer.RequestPrayerRequest

class RequestPrayerMapper : Mapper<RequestPrayer, RequestPrayerRequest> {
    override fun map(input: RequestPrayer): RequestPrayerRequest {
        return RequestPrayerRequest(
            basicUser = input.user,
            description = input.description,
            requestType = input.requestType
        )
    }
}
