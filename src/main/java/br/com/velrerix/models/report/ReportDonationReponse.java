/*
 * Wraps a donation report response: Gson maps the JSON objects array to the donation list and
 * keeps the meta block beside it.
 */
package br.com.velrerix.models.report;

import br.com.velrerix.models.Meta;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportDonationReponse
{
	public Meta getMeta()
	{
		return meta;
	}

	public List<ReportDonation> getReportDonations()
	{
		return reportDonations;
	}

	private Meta meta;
	@SerializedName("objects")
	private List<ReportDonation> reportDonations;
}
