/*
 * Holds a read-only news item mapped by Gson, made of an id and a nested NewsPage.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class News implements Serializable {
    @SerializedName("id")
    private Long id;

    @SerializedName("page")
    private NewsPage page;

    public Long getId() {
        return id;
    }

    public NewsPage getPage() {
        return page;
    }
}
