/*
 * Describes one plan offer read from JSON, linking to the AdvertiseInradarPlan it refers to and
 * adding its own prices. The JSON keys spell anual, while the fields say yearly.
 */
package br.com.velrerix.models.advertise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdvertisePlan implements Serializable {
    @SerializedName("additional_anual_charge") private double additionalYearlyCharge;
    @SerializedName("custom_anual_price") private double customYearlyPrice;
    private Integer id;
    @SerializedName("inradar_plan") private AdvertiseInradarPlan inradarPlan;
    @SerializedName("monthly_price") private double monthlyPrice;
    @SerializedName("resource_uri") private String resourceUri;

    public Integer getId() {
        return id;
    }

    public AdvertiseInradarPlan getInradarPlan() {
        return inradarPlan;
    }

    public double getMonthlyPrice() {
        return monthlyPrice;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    /**
     * Sums the two yearly amounts. A key missing from the JSON leaves its double at 0.0, so a
     * charge of 120.0 with no custom price gives 120.0.
     */
    public double getTotalYearPrice() {
        return additionalYearlyCharge + customYearlyPrice;
    }
}
