/*
 * Sets the contract for JSON-backed models. Each model supplies parallel name and value arrays for
 * GET, POST, POST headers and PUT, and fills itself from a JSONObject. Models are also Comparable
 * and Parcelable.
 */
package br.com.velrerix.models;

import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Entity implements Comparable<Entity>, Parcelable {
	/**
	 * Each params array must line up index by index with its matching values array.
	 */
	public abstract String[] getGetParams();

	public abstract String[] getGetValues();
	
	public abstract String[] getPostParams();
	
	public abstract String[] getPostValues();
	
	public abstract String[] getPostHeadParams();
	
	public abstract String[] getPostHeadValues();

	public abstract String[] getPutParams();
	
	public abstract String[] getPutValues();
	
	public abstract void setJSONParameters(JSONObject obj) throws JSONException;

}
