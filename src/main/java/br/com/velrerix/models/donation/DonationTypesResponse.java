/*
 * Wraps a list response whose donation types arrive under the objects key. Gson leaves the list
 * null if that key is absent.
 */
package br.com.velrerix.models.donation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DonationTypesResponse implements Serializable {
    @SerializedName("objects") private List<DonationType> donationTypes;

    public List<DonationType> getDonationTypes() {
        return donationTypes;
    }
}
