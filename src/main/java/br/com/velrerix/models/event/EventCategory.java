/*
 * Describes a category read from JSON, with an id, image, title and color. getMainColor adds a #
 * prefix when the stored color lacks one and keeps the prefixed value, so repeated calls return
 * the same string.
 */
package br.com.velrerix.models.event;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventCategory implements Serializable {
    private Long id;
    private String image;
    @SerializedName("main_color") private String mainColor;
    private String title;

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMainColor() {
        if (mainColor != null && !mainColor.startsWith("#")) {
            mainColor = "#" + mainColor;
        }
        return mainColor;
    }

    public String getTitle() {
        return title;
    }
}
