/*
 * Gson model of a state with its name, slug and resource URI. The resource_uri key maps to
 * resourceUri, and the other keys match the field names.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StateNew implements Serializable {

    private String name;
    private String slug;
    @SerializedName("resource_uri")
    private String resourceUri;

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getResourceUri() {
        return resourceUri;
    }
}
