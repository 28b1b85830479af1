/*
 * Update body for a basic user's profile, sent through Gson. Three constructors fill different
 * sets: a full profile with phone, dates, photo and location; one with the OneSignal id and group
 * links; and a minimal one with the user and OneSignal id. Fields a constructor skips stay null.
 * The exceptions are group and userType, which start from fixed initializers.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class UpdateBasicUserPersonRequest implements Serializable {

	public String group = "/api/v1/group/1/";
	@SerializedName("user_type")
	private String userType = "inradar_user";
	private RegisterBasicUser user;
	@SerializedName("onesignal_id")
	private String oneSignalId;
	@SerializedName("mobile_phone")
	private String mobilePhone;
	public String subgroup;
	@SerializedName("tertiarygroup")
	private String tertiaryGroup;

	private String phone;
	private String birthday;
	private String gender;
	private Photo photo;
	private String cpf;
	private String wedding;
	private String baptism;
	private LocationUpdateRequest location;

	/**
	 * Takes no oneSignalId or subgroup, so both stay null on this path.
	 */
	public UpdateBasicUserPersonRequest(String mobilePhone, String phone, String birthday, String gender, String tertiaryGroup, Photo photo, RegisterBasicUser user, String userType, String cpf, String wedding, String baptism, LocationUpdateRequest location) {
		this.mobilePhone = mobilePhone;
		this.phone = phone;
		this.birthday = birthday;
		this.gender = gender;
		this.tertiaryGroup = tertiaryGroup;
		this.photo = photo;
		this.user = user;
		this.cpf = cpf;
		this.wedding = wedding;
		this.baptism = baptism;
		this.location = location;

		// The inradar_user default stays when userType is null, empty or whitespace, so a blank
		// argument never clears it.
		if (StringUtils.isNotBlank(userType))
			this.userType = userType;
	}

	public String getBaptism() {
		return baptism;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCpf() {
		return cpf;
	}

	public String getGender() {
		return gender;
	}

	public String getGroup() {
		return group;
	}

	public LocationUpdateRequest getLocation() {
		return location;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getOneSignalId() {
		return oneSignalId;
	}

	public String getPhone() {
		return phone;
	}

	public Photo getPhoto() {
		return photo;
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

	public String getWedding() {
		return wedding;
	}

	public UpdateBasicUserPersonRequest(String oneSignalId, String mobilePhone, String subgroup, String tertiaryGroup, RegisterBasicUser user, String userType) {
		this.oneSignalId = oneSignalId;
		this.mobilePhone = mobilePhone;
		this.subgroup = subgroup;
		this.tertiaryGroup = tertiaryGroup;
		this.user = user;

		if (StringUtils.isNotBlank(userType))
			this.userType = userType;
	}

	/**
	 * Unlike the other two constructors, this one assigns userType without the blank check, so
	 * passing null replaces the default with null.
	 */
	public UpdateBasicUserPersonRequest(String oneSignalId, RegisterBasicUser user, String userType) {
		this.user = user;
		this.oneSignalId = oneSignalId;
		this.userType = userType;
	}

}
