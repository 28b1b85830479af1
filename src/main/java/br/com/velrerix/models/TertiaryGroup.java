/*
 * A tertiary group as Gson reads it, with two flags that decide how an inactive group is treated.
 * It also builds and caches a display label from name and address.
 */
package br.com.velrerix.models;

import br.com.velrerix.format.StringUtils2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TertiaryGroup implements Serializable {

    /**
     * Compared case-insensitively against onInActive by hide and isToShowMessage.
     */
    private final static String  ON_INACTIVE_HIDE = "hide";
    private final static String  ON_INACTIVE_SHOW_MESSAGE = "show_msg";

    @SerializedName("address_full")
	private String addressFull;
	private String email;
	private Integer id;
	@SerializedName("logo_app")
	private String logo;
	private String name;
	@SerializedName("resource_uri")
	private String resourceUri;

    @SerializedName("is_app_active")
    private boolean isAppActive;

    @SerializedName("on_inactive")
    private String onInActive;

    /**
     * transient keeps both Gson and Java serialization from writing this cache, so it is empty
     * again after deserialization and gets rebuilt on first use.
     */
    @Expose(serialize = false, deserialize = false)
    private transient String nameAndAddressFormatted;

	public String getAddressFull() {
		return addressFull;
	}
	
	public String getEmail() {
		return email;
	}
	
	public Integer getId() {
		return id;
	}
	
	public String getLogo() {
		return logo;
	}
	
	public String getName() {
		return name;
	}
	
	public String getResourceUri() {
		return resourceUri;
	}

    /**
     * True only when the group is inactive and onInActive equals hide; an active group or a null
     * onInActive gives false.
     */
    public boolean hide() {
        return  !isAppActive && ON_INACTIVE_HIDE.equalsIgnoreCase(onInActive);
    }

    public boolean isAppActive() {
        return isAppActive;
    }

    public boolean isToShowMessage() {
        return  !isAppActive && ON_INACTIVE_SHOW_MESSAGE.equalsIgnoreCase(onInActive);
    }

    /**
     * Built once and then cached: name Central with address Main St 10 gives Central - Main St 10,
     * and a null or empty address gives just the name. Later changes to name or address do not
     * show here.
     */
    public String getNameAndAddressFormatted() {
        if (nameAndAddressFormatted != null)
            return nameAndAddressFormatted;

        nameAndAddressFormatted = name;
        if (StringUtils2.isNotNullOrEmpty(addressFull))
            nameAndAddressFormatted += (" - " + addressFull);

        return nameAndAddressFormatted;
    }


}
