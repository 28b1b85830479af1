/*
 * Contact message built on Entity: setters fill five String fields, and getPostParams with
 * getPostValues give matching key and value arrays for a POST. The GET, PUT and header methods
 * return null, and the parcel and JSON hooks do nothing.
 */
package br.com.velrerix.models;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class SendEmail extends Entity{

	private String nome;
	private String phone;
	private String email;
	private String message;
	private String ad;
	
	public String getAd() {
		return ad;
	}

	public String getEmail() {
		return email;
	}

	public String getMessage() {
		return message;
	}

	public String getNome() {
		return nome;
	}

	public String getPhone() {
		return phone;
	}

	@Override
	public String[] getPostParams() {
		// Must line up index by index with getPostValues: nome pairs with full_name and ad with
		// ad_id.
		return new String[]{"full_name", "message", "phone", "email", "ad_id"};
	}

	@Override
	public String[] getPostValues() {
		// Each value is wrapped in double quotes by string concatenation, so a field left unset
		// becomes the text null between quotes.
		return new String[]{
				"\""+nome+"\"",
				"\"" + message + "\"",
				"\"" + phone + "\"",
				"\"" + email + "\"",
				"\"" + ad+"\""};
	}

	public void setAd(String ad) {
		this.ad = ad;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public int compareTo(Entity another) {
		// Reports this instance as greater in every comparison, even against itself.
		return 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String[] getGetParams() {
		return null;
	}

	@Override
	public String[] getGetValues() {
		return null;
	}

	@Override
	public String[] getPostHeadParams() {
		return null;
	}

	@Override
	public String[] getPostHeadValues() {
		return null;
	}

	@Override
	public String[] getPutParams() {
		return null;
	}

	@Override
	public String[] getPutValues() {
		return null;
	}

	@Override
	public void setJSONParameters(JSONObject jsonParameters) throws JSONException {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
	
}
