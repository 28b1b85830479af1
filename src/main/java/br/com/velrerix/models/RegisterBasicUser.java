/*
 * Registration payload that Gson serializes with first_name and last_name keys. Each constructor
 * fills a different subset of the fields, and whatever it leaves unset stays null.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterBasicUser implements Serializable {

	private Long id;
	private String username;
	private String email;
	@SerializedName("first_name")
	private String firstName;
	@SerializedName("last_name")
	private String lastName;
	private String password;

	public RegisterBasicUser(Long id, String firstName, String lastName) {
		this.id = id;
		this.firstName = firstName;
		this.lastName = lastName;
	}

	public RegisterBasicUser(Long id, String email, String firstName, String lastName) {
		this(id, firstName, lastName);
		this.email = email;
	}

	/**
	 * Only this constructor sets username and password. It leaves id and email null.
	 */
	public RegisterBasicUser(String username, String firstName, String lastName, String password) {
		this.username = username;
		this.firstName = firstName;
		this.lastName = lastName;
		this.password = password;
	}
}
