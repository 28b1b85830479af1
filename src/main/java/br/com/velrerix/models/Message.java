/*
 * Gson model of a result with a success flag and an optional error.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Message implements Serializable {

    @SerializedName("success")
    private boolean success;
    @SerializedName("error")
    private MessageError error;

    /**
     * success stays false for messages built here.
     */
    public Message(MessageError error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public MessageError getError() {
        return error;
    }

    /**
     * Returns the error's text, or null when no error is present.
     */
    public String getMessage() {
        return error != null ? error.getMessage() : null;
    }
}
