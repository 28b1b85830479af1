/*
 * Common row contract for report lists, implemented by donation and event ticket rows; the
 * constants are the raw method and status strings they compare against.
 */
package br.com.velrerix.models.report;

public interface ReportDetailItem
{
	public static final String METHOD_BILLET = "billet";
	public static final String METHOD_CREDIT = "credit";
	public static final String STATUS_PAYED = "payed";

	String getAmount();

	String getDate();

	String getDigits();

	String getName();

	String getPaymentType();

	String getTicketType();

	String getTitle();

	boolean isApproved();
}
