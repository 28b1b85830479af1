/*
 * Holds a read-only live stream entry mapped by Gson: id, name, stream URL, another URL,
 * description, whether it can be shared and whether it is live.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MultiplierLive implements Serializable {

    private Long id;
    private String name;

    @SerializedName("stream_url")
    private String streamUrl;

    /**
     * Primitive flags read as false when can_share or is_live is missing from the JSON.
     */
    @SerializedName("can_share")
    private boolean canShare;

    private String url;
    private String description;

    @SerializedName("is_live")
    private boolean isLive;


    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCanShare() {
        return canShare;
    }

    public boolean isLive() {
        return isLive;
    }
}
