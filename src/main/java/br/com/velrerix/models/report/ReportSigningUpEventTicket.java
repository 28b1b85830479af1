/*
 * A signed-up event ticket shown as a report row through ReportDetailItem. Unlike the donation
 * row, most display methods fall back to an empty string: free tickets show no amount or payment
 * type, a missing transaction shows no digits, and the date comes from the related event's start.
 * The holder's name prefers the Nome Completo field and otherwise comes from the owner.
 */
package br.com.velrerix.models.report;

import br.com.velrerix.format.CurrencyFormatter;
import br.com.velrerix.format.DateUtils2;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.PaymentTransaction;
import br.com.velrerix.models.event.EventTicketType;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;

public class ReportSigningUpEventTicket implements Serializable, ReportDetailItem
{
	@Override
	public String getAmount()
	{
		// A price of exactly zero marks a free ticket and prints as empty rather than as a zero
		// amount.
		if(price == 0)
		{
			return "";
		}

		return CurrencyFormatter.format(price);
	}

	public String getCode()
	{
		return code;
	}

	@Override
	public String getDate()
	{
		// event must be set; a start string that is blank or fails the ISO date-time pattern gives
		// an empty result.
		if(StringUtils.isNotBlank(event.getStartDate()))
		{
			Calendar calendar = DateUtils2.parse(event.getStartDate(), DateFormatUtils.ISO_DATETIME_FORMAT.getPattern());
			if(calendar != null)
			{
				return StringUtils.upperCase(DateUtils2.format(calendar.getTime(), "dd MMM"));
			}
		}

		return "";
	}

	@Override
	public String getDigits()
	{
		if(transaction == null)
		{
			return "";
		}

		return transaction.getDigits();
	}

	public ReportSigningUpEvent getEvent()
	{
		return event;
	}

	public String getFullName()
	{
		// Falls back to the owner's name only when the Nome Completo value is null, not when it is
		// blank; with both null the result is null.
		String fullName = this.fullName;
		if(fullName == null && owner != null)
		{
			fullName = owner.getFullName();
		}

		return fullName;
	}

	public Long getId()
	{
		return id;
	}

	@Override
	public String getName()
	{
		return getFullName();
	}

	@Override
	public String getPaymentType()
	{
		// Free tickets and rows without a transaction give no payment type, as does any method
		// other than billet or credit in any letter case.
		if(transaction != null && price != 0)
		{
			if(ReportDetailItem.METHOD_BILLET.equalsIgnoreCase(transaction.getMethod()))
			{
				return "Boleto";
			}

			if(ReportDetailItem.METHOD_CREDIT.equalsIgnoreCase(transaction.getMethod()))
			{
				return "Cartão";
			}
		}

		return "";
	}

	public String getShortCode()
	{
		return shortCode;
	}

	@Override
	public String getTicketType()
	{
		if(ticketType != null)
		{
			return ticketType.getName();
		}

		return "";
	}

	@Override
	public String getTitle()
	{
		return event.getName();
	}

	public PaymentTransaction getTransaction()
	{
		return transaction;
	}

	@Override
	public boolean isApproved()
	{
		// Approved when there is no transaction or the ticket is free; otherwise the status must
		// equal "payed" exactly, case-sensitive, unlike ReportDonation's case-insensitive check.
		return transaction == null || price == 0 || ReportDetailItem.STATUS_PAYED
				.equals(transaction.getStatus());
	}

	@SerializedName("Nome Completo")
	private String fullName;
	private String code;
	private ReportSigningUpEvent event;
	private Long id;
	private BasicUserPerson owner;
	@SerializedName("short_code")
	private String shortCode;
	private double price;
	@SerializedName("ticket_type")
	private EventTicketType ticketType;
	private PaymentTransaction transaction;
}
