/*
 * Password-reset body pairing an email with an app id; Gson writes the id under app_id.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResetPassword implements Serializable {

	private String email;
	@SerializedName("app_id")
	private String appId;

	public ResetPassword(String email, String appId) {
		this.email = email;
		this.appId = appId;
	}

	public String getEmail() {
		return email;
	}

}
