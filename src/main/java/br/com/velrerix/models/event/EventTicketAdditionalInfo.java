/*
 * Holds one answer to a ticket info field, keyed by field_id. A text answer goes into info through
 * the constructor. file and image have setters, so they can be filled after the object exists.
 */
package br.com.velrerix.models.event;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventTicketAdditionalInfo implements Serializable {
    @SerializedName("field_id") private Integer fieldId;
    private String file;
    private String image;
    private String info;

    /**
     * Leaves info, file and image null until they are set.
     */
    public EventTicketAdditionalInfo(Integer fieldId) {
        this.fieldId = fieldId;
    }

    public EventTicketAdditionalInfo(Integer fieldId, String info) {
        this.fieldId = fieldId;
        this.info = info;
    }

    public Integer getFieldId() {
        return fieldId;
    }

    public String getFile() {
        return file;
    }

    public String getImage() {
        return image;
    }

    public String getInfo() {
        return info;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
