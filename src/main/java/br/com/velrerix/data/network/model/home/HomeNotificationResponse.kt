/*
 * Home notification block holding only the unread count from total_unread.
 */
package br.com.velrerix.data.network.model.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeNotificationResponse(@SerializedName("total_unread") val totalUnread: Int) : Serializable
