/*
 * A donation report row that Gson fills from JSON and exposes through ReportDetailItem for
 * display. Plain getters return the raw fields, while the interface methods format them: the value
 * as currency, the ISO timestamp as an upper-cased day and short month, the method as a payment
 * label, and the status as an approval flag.
 */
package br.com.velrerix.models.report;

import br.com.velrerix.models.donation.DonationType;
import br.com.velrerix.format.CurrencyFormatter;
import br.com.velrerix.format.DateUtils2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;

public class ReportDonation implements Serializable, ReportDetailItem
{
	@Override
	public String getAmount()
	{
		return CurrencyFormatter.format(value);
	}

	@Override
	public String getDate()
	{
		// A blank or unparseable datetime gives null here, unlike the ticket row, which returns an
		// empty string; the text must match the ISO date-time pattern.
		if(StringUtils.isNotBlank(dateTime))
		{
			Calendar calendar = DateUtils2.parse(dateTime, DateFormatUtils.ISO_DATETIME_FORMAT.getPattern());
			if(calendar != null)
			{
				return StringUtils.upperCase(DateUtils2.format(calendar.getTime(), "dd MMM"));
			}
		}

		return null;
	}

	public String getDateTime()
	{
		return dateTime;
	}

	@Override
	public String getDigits()
	{
		return digits;
	}

	public DonationType getDonationType()
	{
		return donationType;
	}

	public Long getId()
	{
		return id;
	}

	public Integer getInstallments()
	{
		return installments;
	}

	public String getMethod()
	{
		return method;
	}

	@Override
	public String getName()
	{
		return "";
	}

	@Override
	public String getPaymentType()
	{
		// Matching ignores case, so "BILLET" and "billet" both give "Boleto"; any other or null
		// method gives null.
		if(METHOD_BILLET.equalsIgnoreCase(method))
		{
			return "Boleto";
		}

		if(METHOD_CREDIT.equalsIgnoreCase(method))
		{
			return "Cartão";
		}

		return null;
	}

	public String getResourceUri()
	{
		return resourceUri;
	}

	@Override
	public String getTicketType()
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		// donation_type must be present in the JSON, since its name is read without a null check.
		return donationType.getName();
	}

	public String getToken()
	{
		return token;
	}

	public double getValue()
	{
		return value;
	}

	@Override
	public boolean isApproved()
	{
		return isPayed();
	}

	public boolean isPayed()
	{
		return STATUS_PAYED.equalsIgnoreCase(status);
	}

	@SerializedName("datetime")
	private String dateTime;
	private String digits;
	@SerializedName("donation_type")
	private DonationType donationType;
	private Long id;
	private Integer installments;
	private String method;
	@SerializedName("resource_uri")
	private String resourceUri;
	private String status;
	private String token;
	private double value;
}
