/*
 * Read-only Gson model of a city: its name, and the resource_uri key exposed as resourceUri.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityNew implements Serializable {

    private String name;
    @SerializedName("resource_uri")
    private String resourceUri;

    public String getName() {
        return name;
    }

    public String getResourceUri() {
        return resourceUri;
    }
}
