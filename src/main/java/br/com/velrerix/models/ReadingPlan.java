/*
 * A reading plan and the user's progress, filled from JSON by Gson. The percentage is either read
 * as the server sent it or recomputed from the counters, which plusOneRead and lessOneRead move
 * locally.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReadingPlan implements Serializable {

	private Long id;
	private String name;
	private String description;
	@SerializedName("total_readings")
	private int totalReadings;
	@SerializedName("total_read")
	private int totalRead;
	@SerializedName("resource_uri")
	private String resourceUri;
	@SerializedName("image")
	private String imgUri;
	@SerializedName("percentage_read")
	private int percentRead;

	public String getDescription() {
		return description;
	}

	public Long getId() {
		return id;
	}

	public String getImgUri() {
		return imgUri;
	}

	public String getName() {
		return name;
	}

	/**
	 * Dados pronto pelo servidor.
	 */
	public int getPercentRead() {
		return percentRead;
	}

	/**
	 * Recalcula a porcentagem a partir dos totais e a guarda.
	 */
	public int getRecalculatedPercentRead() {
		// Float division, then rounding: 3 of 7 gives 0.4286 * 100 = 42.86, rounded to 43. The
		// result also overwrites percentRead. With 0 of 0 the division is NaN and rounds to 0.
		return percentRead = Math.round(((float) totalRead / totalReadings) * 100);
	}

	public String getResourceUri() {
		return resourceUri;
	}

	public int getTotalRead() {
		return totalRead;
	}

	public int getTotalReadings() {
		return totalReadings;
	}

	/**
	 * Neither counter method has a bound, so totalRead can drop below zero or pass totalReadings.
	 * percentRead only follows a change once getRecalculatedPercentRead runs.
	 */
	public void lessOneRead() {
		totalRead--;
	}

	public void plusOneRead() {
		totalRead++;
	}

	public void setPercentRead(int percentRead) {
		this.percentRead = percentRead;
	}

}
