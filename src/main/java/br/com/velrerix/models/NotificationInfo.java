/*
 * Holds a notification with public id, title and content fields, and a send date kept as the raw
 * string from send_date.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationInfo implements Serializable {

    public Long id;
    public String content;
    public String title;

    @SerializedName("send_date")
    public String sendDate;
}
