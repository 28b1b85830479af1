/*
 * Read-only Gson model of a news page: its title, summary, image, url, a main color read from the
 * main_color key, and its categories. All fields are strings except the category list, and each
 * getter returns the stored value unchanged.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsPage implements Serializable {
    private String title;
    private String summary;
    private String image;
    private String url;
    @SerializedName("main_color")
    private String mainColor;
    private List<NewsPageCategory> categories;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getMainColor() {
        return mainColor;
    }

    public List<NewsPageCategory> getCategories() {
        return categories;
    }
}
