/*
 * Notification entry with an id, a read flag from was_read and details from the notification key.
 * The constructor leaves notificationInfo null.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notification implements Serializable {

    public Long id;
    @SerializedName("was_read")
    public boolean wasRead;
    @SerializedName("notification")
    public NotificationInfo notificationInfo;

    public Notification(Long id, boolean wasRead) {
        this.id = id;
        this.wasRead = wasRead;
    }
}
