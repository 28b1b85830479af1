/*
 * Holds an address mapped by Gson, with coordinates, nested city, state and country objects, and
 * string fields for international city, state and zip. Only number, complement, neighborhood and
 * zip code can be changed after parsing. hasLatLong decides whether the received coordinates are
 * usable.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location implements Serializable {

    private Integer id;
    private String address;

    @SerializedName("address_number")
    private Integer addressNumber;

    @SerializedName("address_complement")
    private String addressComplement;

    private String neighborhood;

    /**
     * Primitive doubles stay 0.0 when absent, which hasLatLong treats as having no coordinates.
     */
    private double latitude;
    private double longitude;

    @SerializedName("resource_uri")
    private String resourceUri;
    @SerializedName("zip_code")
    private String zipCode;

    /**
     * Nested objects, unlike LocationUpdateRequest, which keeps city and state only as their
     * resource URIs.
     */
    private CityNew city;
    private StateNew state;
    private CountryNew country;

    /**
     * International city, state and zip are kept as plain strings, separate from the nested city
     * and state objects.
     */
    @SerializedName("international_city")
    private String internationalCity;

    @SerializedName("international_state")
    private String internationalState;

    @SerializedName("international_zip_code")
    private String internationalZipCode;


    public String getAddress() {
        return address;
    }

    public String getAddressComplement() {
        return addressComplement;
    }

    public Integer getAddressNumber() {
        return addressNumber;
    }

    public CityNew getCity() {
        return city;
    }

    public CountryNew getCountry() {
        return country;
    }

    public Integer getId() {
        return id;
    }

    public String getInternationalCity() {
        return internationalCity;
    }

    public String getInternationalState() {
        return internationalState;
    }

    public String getInternationalZipCode() {
        return internationalZipCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public StateNew getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean hasLatLong() {
        // Both values must be nonzero. A point exactly on the equator or the prime meridian
        // therefore reports no coordinates.
        return latitude != 0.0d && longitude != 0.0d;
    }

    public void setAddressComplement(String addressComplement) {
        this.addressComplement = addressComplement;
    }

    public void setAddressNumber(Integer addressNumber) {
        this.addressNumber = addressNumber;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

}
