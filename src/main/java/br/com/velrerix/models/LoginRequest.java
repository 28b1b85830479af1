/*
 * Login payload built once through the constructor. It has no getters, and deviceId is written
 * under the device_id JSON key.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginRequest implements Serializable {

	private String login;
	private String password;
	@SerializedName("device_id")
	private String deviceId;

	public LoginRequest(String login, String password, String deviceId) {
		this.login = login;
		this.password = password;
		this.deviceId = deviceId;
	}
}
