/*
 * Wraps the response's unread count in a HomeNotification, passing totalUnread through as is with
 * no default or conversion.
 */
package br.com.velrerix.mapper.home

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.home.HomeNotificationResponse
import br.com.velrerix.home.HomeNotification

class HomeNotificationMapper : Mapper<HomeNotificationResponse, HomeNotification> {

    override fun map(input: HomeNotificationResponse): HomeNotification {
        return HomeNotification(
            input.totalUnread
        )
    }
}
