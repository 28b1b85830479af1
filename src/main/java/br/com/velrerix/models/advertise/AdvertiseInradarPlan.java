/*
 * Holds one plan read from JSON, with Gson mapping snake_case keys such as monthly_price onto
 * fields through SerializedName. The four is...Plan checks classify the plan by its name rather
 * than its id. Each one passes name through StringUtils2.normalizeToAlphanumeric and compares the
 * result with one constant, ignoring case.
 */
package br.com.velrerix.models.advertise;

import br.com.velrerix.format.StringUtils2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdvertiseInradarPlan implements Serializable {
    // Private constants
    private static final String BASIC_PLAN = "BASICO";
    private static final String FULL_PLAN = "COMPLETO";
    private static final String IDEAL_PLAN = "IDEAL";
    private static final String MICRO_PLAN = "MICRO";

    private String description;
    @SerializedName("discount_at_sight") private double discountAtSight;
    private Integer id;
    @SerializedName("monthly_price") private double monthlyPrice;
    private String name;
    @SerializedName("resource_uri") private String resourceUri;

    public String getDescription() {
        return description;
    }

    public double getDiscountAtSight() {
        return discountAtSight;
    }

    public Integer getId() {
        return id;
    }

    public double getMonthlyPrice() {
        return monthlyPrice;
    }

    public String getName() {
        return name;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    /**
     * What a null name gives depends on normalizeToAlphanumeric. equalsIgnoreCase itself returns
     * false when its argument is null, and the same holds for the three checks below.
     */
    public boolean isBasicPlan() {
        return BASIC_PLAN.equalsIgnoreCase(StringUtils2.normalizeToAlphanumeric(name));
    }

    public boolean isFullPlan() {
        return FULL_PLAN.equalsIgnoreCase(StringUtils2.normalizeToAlphanumeric(name));
    }

    public boolean isIdealPlan() {
        return IDEAL_PLAN.equalsIgnoreCase(StringUtils2.normalizeToAlphanumeric(name));
    }

    public boolean isMicroPlan() {
        return MICRO_PLAN.equalsIgnoreCase(StringUtils2.normalizeToAlphanumeric(name));
    }
}
