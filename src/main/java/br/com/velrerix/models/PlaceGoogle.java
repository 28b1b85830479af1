/*
 * Read-only address record filled from JSON by Gson. The SerializedName annotations map the
 * snake_case keys to the camelCase fields, and the other fields match their keys by name. Nothing
 * in the class sets a field, so values arrive only through deserialization, and a key that is
 * absent leaves its field null.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaceGoogle implements Serializable {

    private String address;
    @SerializedName("address_number")
    private String addressNumber;
    @SerializedName("address_complement")
    private String addressComplement;
    private String neighborhood;
    private String city;
    /**
     * uf and state are kept as two separate strings, and the class does not relate one to the
     * other.
     */
    private String uf;
    private String state;
    @SerializedName("zip_code")
    private String zipCode;
    /**
     * The three URI fields are plain strings, and nothing here resolves them.
     */
    @SerializedName("city_uri")
    private String cityUri;
    @SerializedName("state_uri")
    private String stateUri;
    @SerializedName("country_uri")
    private String countryUri;

    public String getAddress() {
        return address;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public String getAddressComplement() {
        return addressComplement;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getCity() {
        return city;
    }

    public String getUf() {
        return uf;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCityUri() {
        return cityUri;
    }

    public String getStateUri() {
        return stateUri;
    }

    public String getCountryUri() {
        return countryUri;
    }
}
