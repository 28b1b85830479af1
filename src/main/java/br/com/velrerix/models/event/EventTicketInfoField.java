/*
 * Describes one info field attached to an event's tickets, read from JSON where the field's kind
 * arrives under the choice key. Most is... checks compare that kind against a TYPE constant.
 * isPhone instead tests the field's name against NAME_PHONE.
 */
package br.com.velrerix.models.event;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventTicketInfoField implements Serializable {
    public static final String TYPE_CPF    = "cpf";
    public static final String TYPE_EMAIL  = "email";
    public static final String TYPE_MOBILE = "mobile";
    public static final String TYPE_NAME   = "name";
    public static final String TYPE_UPLOAD = "upload";
    public final static String NAME_PHONE   = "telefone";

    private Integer id;
    private String name;
    @SerializedName("choice") private String type;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * isCpf, isEmail, isMobile and isName are case-sensitive, so "CPF" fails isCpf. Only isUpload
     * and isPhone ignore case.
     */
    public boolean isCpf() {
        return TYPE_CPF.equals(type);
    }

    public boolean isEmail() {
        return TYPE_EMAIL.equals(type);
    }

    public boolean isMobile() {
        return TYPE_MOBILE.equals(type);
    }

    public boolean isName() {
        return TYPE_NAME.equals(type);
    }

    public boolean isPhone() {
        return NAME_PHONE.equalsIgnoreCase(name);
    }

    public boolean isUpload() {
        return TYPE_UPLOAD.equalsIgnoreCase(type);
    }
}
