/*
 * Holds a downloadable item mapped by Gson, with the file and image keys landing in url and
 * imageUrl. It derives file names from the url and the title.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class Download implements Serializable {
    public String description;

    @SerializedName("image")
    public String imageUrl;

    @SerializedName("file")
    public String url;

    public String title;

    public String getFilename() {
        // Returns the text after the last slash: "a/b/c.pdf" gives "c.pdf". StringUtils returns an
        // empty string when there is no slash.
        return StringUtils.substringAfterLast(url, "/");
    }

    public String getOldFilename() {
        // Removes spaces and turns slashes into underscores, so "My/File 1" becomes "My_File1".
        return title.replace(" ", "").replace("/", "_");
    }
}
