/*
 * Models one event read from JSON, with raw date strings, ticket lists, payment options and
 * display data. Dates stay as strings and are parsed on demand with DateUtils2, using the ISO
 * datetime pattern from DateFormatUtils. Blank strings yield null instead of a parse. The parsed
 * values drive getFullDate, which builds a Portuguese date-range label, and the checks
 * isHappeningNow and isInTimeToSigningUp, which compare against the current clock. Setters let the
 * object be filled by hand as well as by Gson.
 */
package br.com.velrerix.models.event;

import br.com.velrerix.format.DateUtils2;
import br.com.velrerix.models.Location;
import br.com.velrerix.models.PaymentOptions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;

public class Event implements Serializable {
    @SerializedName("address_full") private String addressFull;
    @SerializedName("broadcast_url") private String broadcastUrl;
    /**
     * Field definitions read from buyers_info_fields. ticketFields holds the separate
     * ticket_info_fields list.
     */
    @SerializedName("buyers_info_fields") private List<EventTicketInfoField> buyerTicketFields;
    @SerializedName("can_share") private boolean canShare;
    private String description;
    private String end;
    @SerializedName("external_url") private String externalUrl;
    private Long id;
    private String image;
    @SerializedName("is_broadcasting") private boolean isBroadcasting;
    /**
     * This field is boxed, unlike isBroadcasting, so a missing is_live key leaves it null instead
     * of false, and getIsLive passes that null through.
     */
    @SerializedName("is_live") private Boolean isLive;
    @SerializedName("is_subscription_active") private boolean isSubscriptionActive;
    @SerializedName("limit_date") private String limitDate;
    private Location location;
    @SerializedName("main_color") private String mainColor;
    private String name;
    @SerializedName("payment_options") private PaymentOptions paymentOptions;
    private boolean registered;
    @SerializedName("resource_uri") private String resourceUri;
    private String start;
    @SerializedName("ticket_info_fields") private List<EventTicketInfoField> ticketFields;
    @SerializedName("ticket_types") private List<EventTicketType> ticketTypes;

    public String getAddressFull() {
        return addressFull;
    }

    public String getBroadcastUrl() {
        return broadcastUrl;
    }

    public List<EventTicketInfoField> getBuyerTicketFields() {
        return buyerTicketFields;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd() {
        return end;
    }

    /**
     * Returns null for a null or blank end. Non-blank text is parsed with the ISO pattern
     * yyyy-MM-dd'T'HH:mm:ss.
     */
    public Calendar getEndAsCalendar() {
        return StringUtils.isBlank(end)
            ? null
            : DateUtils2.parseCalendarWithPattern(end, DateFormatUtils.ISO_DATETIME_FORMAT.getPattern());
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    /**
     * Returns an empty string when either date is blank. Otherwise it builds one of three label
     * forms, then appends the end year and the start time.
     */
    public String getFullDate() {
        if (StringUtils.isBlank(start) || StringUtils.isBlank(end)) {
            return "";
        } else {
            final StringBuffer buffer = new StringBuffer();
            final Calendar startCalendar = DateUtils2.parseCalendarWithPattern(start, DateFormatUtils.ISO_DATETIME_FORMAT.getPattern());
            final Calendar endCalendar = DateUtils2.parseCalendarWithPattern(end, DateFormatUtils.ISO_DATETIME_FORMAT.getPattern());

            // Começa e termina no mesmo dia.
            if (DateUtils.isSameDay(startCalendar, endCalendar)) {
                // This is the same-day form. For an event that starts on the 5th and ends later
                // that day, the result is "5 de " followed by the month name, with capitalize
                // raising only its first letter.
                buffer.append(startCalendar.get(Calendar.DAY_OF_MONTH));
                buffer.append(" de ");
                buffer.append(StringUtils.capitalize(DateUtils2.format(endCalendar.getTime(), "MMMM")));
            } else if (startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH)) {
                // Começa e termina no mesmo mês.
                buffer.append(startCalendar.get(Calendar.DAY_OF_MONTH));
                // This branch is reached when the days differ but the month numbers match. A start
                // on the 5th and an end on the 8th gives "5 a 8 de " plus the end month's name.
                buffer.append(" a ");
                buffer.append(endCalendar.get(Calendar.DAY_OF_MONTH));
                buffer.append(" de ");
                buffer.append(StringUtils.capitalize(DateUtils2.format(endCalendar.getTime(), "MMMM")));
            } else {
                // Começa em um dia e termina depois, em outro mês.
                buffer.append(startCalendar.get(Calendar.DAY_OF_MONTH));
                // This branch is used when the months differ, so both days and both month names
                // appear. The 28th of one month to the 2nd of the next gives "28 de " + start
                // month + " a 2 de " + end month.
                buffer.append(" de ");
                buffer.append(StringUtils.capitalize(DateUtils2.format(startCalendar.getTime(), "MMMM")));
                buffer.append(" a ");
                buffer.append(endCalendar.get(Calendar.DAY_OF_MONTH));
                buffer.append(" de ");
                buffer.append(StringUtils.capitalize(DateUtils2.format(endCalendar.getTime(), "MMMM")));
            }

            // Adiciona o ano e o horario do início do evento na String.
            buffer.append(" ").append(endCalendar.get(Calendar.YEAR));
            // The year comes from the end date and the time from the start date. The finished
            // label is the day part, a space and the end year, then " | " and the start time as
            // HH:mm followed by "h".
            buffer.append(" | ");
            buffer.append(DateUtils2.format(startCalendar.getTime(), "HH:mm"));
            buffer.append("h");

            return buffer.toString();
        }
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Boolean getIsBroadcasting() {
        return isBroadcasting;
    }

    public Boolean getIsLive() {
        return isLive;
    }

    /**
     * Returns null for a blank limit_date, and otherwise the parsed instant as a Date.
     * isInTimeToSigningUp compares that Date with now.
     */
    public Date getLimitDateAsDate() {
        return StringUtils.isBlank(limitDate)
            ? null
            : DateUtils2.parseCalendarWithPattern(limitDate, DateFormatUtils.ISO_DATETIME_FORMAT.getPattern()).getTime();
    }

    public Location getLocation() {
        return location;
    }

    public String getMainColor() {
        // Adds a leading # when it is missing and stores the result back into the field. So
        // "ff0000" becomes "#ff0000", later calls return the same value, and null stays null.
        if (mainColor != null && !mainColor.startsWith("#")) {
            mainColor = "#" + mainColor;
        }

        return mainColor;
    }

    public String getName() {
        return name;
    }

    public PaymentOptions getPaymentOptions() {
        return paymentOptions;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public String getStart() {
        return start;
    }

    public Calendar getStartAsCalendar() {
        return StringUtils.isBlank(start)
            ? null
            : DateUtils2.parseCalendarWithPattern(start, DateFormatUtils.ISO_DATETIME_FORMAT.getPattern());
    }

    public Date getStartAsDate() {
        if (StringUtils.isBlank(start)) {
            return null;
        } else {
            final Calendar calendar = getStartAsCalendar();
            return calendar != null ? calendar.getTime() : null;
        }
    }

    public List<EventTicketInfoField> getTicketFields() {
        return ticketFields;
    }

    public List<EventTicketType> getTicketTypes() {
        return ticketTypes;
    }

    /**
     * Returns true only when the list exists and has at least one entry; a null list and an empty
     * list both give false.
     */
    public boolean hasTickets() {
        return ticketTypes != null && !ticketTypes.isEmpty();
    }

    public boolean isCanShare() {
        return canShare;
    }

    /**
     * Both bounds are inclusive and are compared in milliseconds against the device clock, and a
     * blank start or end gives false. With a start at 10:00 and an end at 12:00 the same day, the
     * result is still true at exactly 12:00:00.
     */
    public boolean isHappeningNow() {
        final Calendar startCalendar = getStartAsCalendar();
        final Calendar endCalendar = getEndAsCalendar();
        final Long nowInMilliseconds = Calendar.getInstance().getTimeInMillis();

        return startCalendar != null && endCalendar != null
            && nowInMilliseconds >= startCalendar.getTimeInMillis() && nowInMilliseconds <= endCalendar.getTimeInMillis();
    }

    /**
     * Returns true only when limit_date is set and strictly later than now; a blank limit gives
     * false.
     */
    public boolean isInTimeToSigningUp() {
        final Date limit = getLimitDateAsDate();
        return limit != null && limit.after(new Date());
    }

    public boolean isSubscriptionActive() {
        return isSubscriptionActive;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsLive(Boolean isLive) {
        this.isLive = isLive;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
