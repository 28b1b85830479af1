/*
 * Read-only Gson model of a login reply: a success flag, the user read from basic_user_person, and
 * an authorization string.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResponse implements Serializable {

	private boolean success;
	@SerializedName("basic_user_person")
	private BasicUserPerson user;
	private String authorization;

	public boolean isSuccess() {
		return success;
	}

	public BasicUserPerson getUser() {
		return user;
	}

	public String getAuthorization() {
		return authorization;
	}
}
