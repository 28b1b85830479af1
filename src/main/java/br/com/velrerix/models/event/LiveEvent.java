/*
 * Holds what is needed to show a live broadcast: a name, a kind, playback and share URLs, and an
 * optional time range. The object is filled only through its constructors and has no setters, so
 * it does not change after construction.
 */
package br.com.velrerix.models.event;

import java.util.Calendar;

public class LiveEvent {
    public enum Type {
        YOUTUBE, STREAMING
    }

    private String description;
    private Calendar end;
    private String name;
    private String shareUrl;
    private Calendar start;
    private Type type;
    private String url;

    private boolean canShare;
    private boolean isLive;

    /**
     * This constructor is for callers that have a description but no time range, so start and end
     * stay null.
     */
    public LiveEvent(String name, String description, Type type, String url, String shareUrl, boolean isLive, boolean canShare) {
        this(name, description, type, url, shareUrl, null, null, isLive, canShare);
    }

    /**
     * This constructor is for callers that have a time range but no description, so description
     * stays null.
     */
    public LiveEvent(String name, Type type, String url, String shareUrl, Calendar start, Calendar end, boolean isLive, boolean canShare) {
        this(name, null, type, url, shareUrl, start, end, isLive, canShare);
    }

    /**
     * This constructor is private, so every instance comes from one of the two public
     * constructors. Each of those leaves either the description or the dates null.
     */
    private LiveEvent(String name, String description, Type type, String url, String shareUrl, Calendar start, Calendar end, boolean isLive, boolean canShare) {
        this.name = name;
        this.description = description;
        this.type = type;
        this.url = url;
        this.shareUrl = shareUrl;
        this.start = start;
        this.end = end;
        this.canShare = canShare;
        this.isLive = isLive;
    }

    public String getDescription() {
        return description;
    }

    public Calendar getEnd() {
        return end;
    }

    public String getName() {
        return name;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Calendar getStart() {
        return start;
    }

    public Type getType() {
        return type;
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
