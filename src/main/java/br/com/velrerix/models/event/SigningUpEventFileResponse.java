/*
 * Reads a response's uuid key into the token field, which has no setter.
 */
package br.com.velrerix.models.event;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SigningUpEventFileResponse implements Serializable {
    @SerializedName("uuid") private String token;

    public String getToken() {
        return token;
    }
}
