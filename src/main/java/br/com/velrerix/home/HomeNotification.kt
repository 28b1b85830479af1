/*
 * Carries the unread notification count, which defaults to zero when omitted.
 */
package br.com.velrerix.home

data class HomeNotification(val totalUnread: Int = 0) {
    override fun toString(): String = "HomeNotification(totalUnread=$totalUnread)"
}
