/*
 * Wraps a list response whose plans arrive under the objects key. Gson leaves the list null if
 * that key is absent.
 */
package br.com.velrerix.models.advertise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AdvertisePlansResponse implements Serializable {
    @SerializedName("objects") private List<AdvertisePlan> advertisePlans;

    public List<AdvertisePlan> getAdvertisePlans() {
        return advertisePlans;
    }
}
