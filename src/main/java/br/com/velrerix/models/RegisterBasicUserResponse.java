/*
 * Registration result as Gson fills it from the response. The class has no setters and only the
 * default constructor, so each field stays null until parsed.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterBasicUserResponse implements Serializable {

	@SerializedName("full_name")
	private String fullName;
	private Integer id;
	@SerializedName("resource_uri")
	private String resourceUri;
	/**
	 * A String here, unlike the RegisterBasicUser object sent in the request.
	 */
	@SerializedName("user")
	private String user;
	@SerializedName("user_type")
	private String userType;

	public String getFullName() {
		return fullName;
	}

	public Integer getId() {
		return id;
	}

	public String getResourceUri() {
		return resourceUri;
	}

	public String getUser() {
		return user;
	}

	public String getUserType() {
		return userType;
	}

}
