/*
 * Holds an event's name and its start timestamp, read from the JSON key start, for ticket report
 * rows.
 */
package br.com.velrerix.models.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportSigningUpEvent implements Serializable
{
	public String getName()
	{
		return name;
	}

	public String getStartDate()
	{
		return startDate;
	}

	private String name;
	@SerializedName("start")
	private String startDate;
}
