/*
 * Builds the request body for saving an address. City, state and country are sent as resource URI
 * strings rather than nested objects. One constructor seeds the request from a PlaceGoogle result
 * and another from an existing Location, after which setters adjust single fields. Zip codes pass
 * through normalizeToAlphanumeric both in setZipCode and when copied from a Location.
 */
package br.com.velrerix.models;

import br.com.velrerix.format.StringUtils2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationUpdateRequest implements Serializable {

    /**
     * No-argument constructor used when building a request field by field.
     */
    public LocationUpdateRequest() {

    }

    private Integer id;
    private String address;
    @SerializedName("address_number")
    private Integer addressNumber;
    @SerializedName("address_complement")
    private String addressComplement;
    private String neighborhood;
    @SerializedName("zip_code")
    private String zipCode;

    /**
     * Has no SerializedName, so under Gson's default naming the key stays resourceUri, unlike the
     * snake_case keys around it.
     */
    private String resourceUri;

    private String city;
    private String state;

    /**
     * Sent under the key country. Only the PlaceGoogle constructor sets it.
     */
    @SerializedName("country")
    private String countryResourceUri;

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

    public String getCity() {
        return city;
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

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddressComplement(String addressComplement) {
        this.addressComplement = addressComplement;
    }

    public void setAddressNumber(Integer addressNumber) {
        this.addressNumber = addressNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setInternationalCity(String internationalCity) {
        this.internationalCity = internationalCity;
    }

    public void setInternationalState(String internationalState) {
        this.internationalState = internationalState;
    }

    public void setInternationalZipCode(String internationalZipCode) {
        this.internationalZipCode = internationalZipCode;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        // Applies the same normalizeToAlphanumeric step the Location constructor uses. The raw
        // input is therefore never stored as is.
        this.zipCode = StringUtils2.normalizeToAlphanumeric(zipCode);
    }

    public LocationUpdateRequest(PlaceGoogle googleAddress) {
        // Copies the address plus the city, state and country URIs from the place. id, number,
        // complement, neighborhood and zip stay null for setters to fill.
        this.address = googleAddress.getAddress();
        this.city = googleAddress.getCityUri();
        this.state = googleAddress.getStateUri();
        this.countryResourceUri = googleAddress.getCountryUri();
    }

    public LocationUpdateRequest(Location location) {
        // Copies the id, address parts and resource URI, with the zip normalized. Country and the
        // international fields are not copied, so they stay null.
        this.id = location.getId();
        this.address = location.getAddress();
        this.addressNumber = location.getAddressNumber();
        this.addressComplement = location.getAddressComplement();
        this.neighborhood = location.getNeighborhood();
        this.zipCode = StringUtils2.normalizeToAlphanumeric(location.getZipCode());
        this.resourceUri = location.getResourceUri();
        // city and state become their resource URIs only when the nested object exists. Otherwise
        // they stay null.
        if (location.getCity() != null) {
            this.city = location.getCity().getResourceUri();
        }
        if (location.getState() != null) {
            this.state = location.getState().getResourceUri();
        }
    }
}
