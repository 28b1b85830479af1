/*
 * Hymn record filled from JSON by Gson. It has no setters or constructor, so its fields are set
 * only by reflection, and a key missing from the JSON leaves its getter returning null.
 */
package br.com.velrerix.models.hymnal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Hymnal implements Serializable {
    private Long id;
    private String code;
    private String title;
    private String text;
    /**
     * Filled from the JSON key text_preview; the other fields match by their own names.
     */
    @SerializedName("text_preview") private String textPreview;
    private HymnalInfo info;

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getTextPreview() {
        return textPreview;
    }

    public HymnalInfo getInfo() {
        return info;
    }
}
