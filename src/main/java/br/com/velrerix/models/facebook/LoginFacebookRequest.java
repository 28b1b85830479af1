/*
 * Immutable request body for a Facebook login whose Gson @SerializedName annotations map fields to
 * snake_case JSON keys such as full_name, mobile_phone and access_token. email keeps its own name.
 */
package br.com.velrerix.models.facebook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginFacebookRequest implements Serializable {

    private final String email;
    @SerializedName("full_name")
    private final String name;
    @SerializedName("mobile_phone")
    private final String mobilePhone;
    @SerializedName("tertiarygroup")
    private final String tertiaryGroup;
    @SerializedName("onesignal_id")
    private final String oneSignalId;
    @SerializedName("access_token")
    private final String accessToken;

    /**
     * Token-only form: delegates to the full constructor with the other five fields null, for a
     * login that sends just the access token.
     */
    public LoginFacebookRequest(String accessToken) {
        this(null, null, null, null, null, accessToken);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getEmail() {
        return email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getName() {
        return name;
    }

    public String getOneSignalId() {
        return oneSignalId;
    }

    public String getTertiaryGroup() {
        return tertiaryGroup;
    }

    /**
     * The argument order differs from the field order: accessToken comes last here, and name is
     * the value sent as full_name.
     */
    public LoginFacebookRequest(String email, String name, String mobilePhone, String tertiaryGroup, String oneSignalId, String accessToken) {
        this.email = email;
        this.name = name;
        this.mobilePhone = mobilePhone;
        this.tertiaryGroup = tertiaryGroup;
        this.oneSignalId = oneSignalId;
        this.accessToken = accessToken;
    }
}
