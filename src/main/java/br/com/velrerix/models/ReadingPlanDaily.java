/*
 * One day's entry in a reading plan, as Gson reads it. Only name and description come from the
 * constructor, and wasRead is the one field that can be changed afterwards.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReadingPlanDaily implements Serializable {

	private Long id;
	private String name;
	private String description;
	private String verse;
	private Long day;
	@SerializedName("was_read")
	private boolean wasRead;

	public ReadingPlanDaily(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public Long getDay() {
		return day;
	}

	public String getDescription() {
		return description;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getVerse() {
		return verse;
	}

	/**
	 * Boxes the primitive wasRead, so it never returns null.
	 */
	public Boolean getWasRead() {
		return wasRead;
	}

	public void setWasRead(boolean wasRead) {
		this.wasRead = wasRead;
	}

}
