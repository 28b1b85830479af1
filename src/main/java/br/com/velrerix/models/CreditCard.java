/*
 * CreditCard holds card details. The constructor passes number, expiry and CVV through
 * StringUtils2.normalizeToAlphanumeric and trims the name. The expiry is stored as one string that
 * getExpirationMonth and getExpirationYear split by position, and getLastDigits slices the stored
 * number. Only the id can change after construction.
 */
package br.com.velrerix.models;

import br.com.velrerix.format.StringUtils2;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class CreditCard implements Serializable {

    private Integer id;
    private String number;
    private String cvv;
    private String name;
    private String expirationDate;
    private CreditCardFlag flag;

    public CreditCard(String number, String expirationDate, String cvv, String name, CreditCardFlag flag) {
        this.number = StringUtils2.normalizeToAlphanumeric(number);
        this.expirationDate = StringUtils2.normalizeToAlphanumeric(expirationDate);
        this.cvv = StringUtils2.normalizeToAlphanumeric(cvv);
        this.name = StringUtils.trim(name);
        this.flag = flag;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * The first two characters of the stored expiry are the month; a null expiry gives an empty
     * string.
     */
    public String getExpirationMonth() {
        if (this.expirationDate == null) return "";

        return StringUtils.substring(expirationDate, 0, 2);
    }

    /**
     * Everything after the first two characters is the year. A two-character year gets 20 in
     * front, so a four-character expiry yields a four-digit year, while a longer remainder is
     * returned as stored.
     */
    public String getExpirationYear() {
        if (this.expirationDate == null) return "";

        String year = StringUtils.substring(expirationDate, 2);
        if (year.length() == 2) {
            year = "20" + year;
        }
        return year;
    }

    public CreditCardFlag getFlag() {
        return flag;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Takes the last four characters; a shorter number comes back whole because commons-lang
     * clamps the start at zero.
     */
    public String getLastDigits() {
        int digitCount = 4;
        return StringUtils.substring(this.number, this.number.length() - digitCount);
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return this.number;
    }

    /**
     * Applies the same normalization that the constructor already applied to number.
     */
    public String getNumberWithoutMask() {
        return StringUtils2.normalizeToAlphanumeric(this.number);
    }

    public void setId(Integer id) {
        this.id = id;
    }

}
