/*
 * Wraps one error text, read from the error_message JSON key or given to the constructor.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageError implements Serializable {

    @SerializedName("error_message")
    private String message;

    public MessageError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
