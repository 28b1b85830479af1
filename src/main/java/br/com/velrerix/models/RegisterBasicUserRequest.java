/*
 * Registration body for a basic user, serialized by Gson with snake_case keys. The group, user
 * type, is_prayer and is_content_editor values come from field initializers. The constructor
 * supplies the user, contact and group links, and can override send_welcome_email.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterBasicUserRequest implements Serializable {

	/**
	 * Group resource path sent with the registration. It is public and not final, so callers can
	 * reassign it.
	 */
	public String group = "/api/v1/group/1/";
	@SerializedName("user_type")
	private String userType = "inradar_user";
	@SerializedName("is_prayer")
	private boolean isPrayer = true;
	@SerializedName("is_content_editor")
	private boolean isContentEditor = false;
	@SerializedName("send_welcome_email")
	private boolean sendWelcomeEmail = true;
	@SerializedName("onesignal_id")
	private String oneSignalId;
	@SerializedName("mobile_phone")
	public String mobilePhone;
	public String subgroup;
	@SerializedName("tertiarygroup")
	private String tertiaryGroup;
	private RegisterBasicUser user;

	/**
	 * Runs after the field initializers, so the sendWelcomeEmail argument replaces the true
	 * default.
	 */
	public RegisterBasicUserRequest(String oneSignalId, String mobilePhone, String subgroup, String tertiaryGroup, RegisterBasicUser user, boolean sendWelcomeEmail) {
		this.oneSignalId = oneSignalId;
		this.mobilePhone = mobilePhone;
		this.subgroup = subgroup;
		this.tertiaryGroup = tertiaryGroup;
		this.user = user;
		this.sendWelcomeEmail = sendWelcomeEmail;
	}

	public String getGroup() {
		return group;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getOneSignalId() {
		return oneSignalId;
	}

	public String getSubgroup() {
		return subgroup;
	}

	public String getTertiaryGroup() {
		return tertiaryGroup;
	}

	public RegisterBasicUser getUser() {
		return user;
	}

	public String getUserType() {
		return userType;
	}

	public boolean isContentEditor() {
		return isContentEditor;
	}

	public boolean isPrayer() {
		return isPrayer;
	}

}
