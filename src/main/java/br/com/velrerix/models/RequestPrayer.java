/*
 * Prayer request body sent as JSON by Gson, tying a description and request type to a basic user
 * and to subgroup and tertiary group references.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestPrayer implements Serializable {

	@SerializedName("basic_user")
	private String basicUser;
	private String description;
	@SerializedName("request_type")
	private String requestType;
	@SerializedName("subgroup")
	private String subGroup;
	@SerializedName("tertiarygroup")
	private String tertiaryGroup;
	/**
	 * No setter changes this and the constructor never assigns it, so every instance carries this
	 * group path.
	 */
	private String group = "/api/v1/group/1/";

	public RequestPrayer(String basicUser, String description, String requestType, String subGroup, String tertiaryGroup) {
		this.basicUser = basicUser;
		this.description = description;
		this.requestType = requestType;
		this.subGroup = subGroup;
		this.tertiaryGroup = tertiaryGroup;
	}

	public String getBasicUser() {
		return basicUser;
	}

	public String getDescription() {
		return description;
	}

	public String getGroup() {
		return group;
	}

	public String getRequestType() {
		return requestType;
	}

	public String getSubGroup() {
		return subGroup;
	}

	public String getTertiaryGroup() {
		return tertiaryGroup;
	}

}
