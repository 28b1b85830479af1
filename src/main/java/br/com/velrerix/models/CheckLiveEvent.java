/*
 * Gson model that maps the has_live JSON key to hasLive.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckLiveEvent implements Serializable {

    @SerializedName("has_live")
    public boolean hasLive;
}
