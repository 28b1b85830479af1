/*
 * Builds the body of a file upload tied to an event. It carries a name, a content type, a file
 * string and the event's resource URI, which is sent under the event key. The constants hold the
 * two name values and the content-type prefixes that their names tie to images and PDFs.
 */
package br.com.velrerix.models.event;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SigningUpEventFileRequest implements Serializable {
    public static final String NAME_IMAGE = "image";
    public static final String NAME_FILE = "file";
    public static final String PREFIX_CONTENT_TYPE_IMAGE = "image/";
    /**
     * This prefix matches any application/ type, not only application/pdf.
     */
    public static final String PREFIX_CONTENT_TYPE_PDF = "application/";

    @SerializedName("content_type") private String contentType;
    @SerializedName("event") private String eventResourceUri;
    private String file;
    private String name;

    public SigningUpEventFileRequest(String name, String contentType, String file, String eventResourceUri) {
        this.name = name;
        this.contentType = contentType;
        this.file = file;
        this.eventResourceUri = eventResourceUri;
    }

    public String getContentType() {
        return contentType;
    }

    public String getEventResourceUri() {
        return eventResourceUri;
    }

    public String getFile() {
        return file;
    }

    public String getName() {
        return name;
    }
}
