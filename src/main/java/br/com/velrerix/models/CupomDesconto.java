/*
 * Holds a discount coupon that setJSONParameters fills from a JSONObject, converting the close
 * date and formatting the distance into a display label. getGetValues builds GET query values from
 * the BusinessActivity passed to the constructor, reading its current search state on every call.
 * Those values pair index by index with the names from getGetParams. POST and PUT requests carry
 * no data here. Group membership comes from a numeric level whose checks are cumulative.
 */
package br.com.velrerix.models;

import android.content.Context;
import android.os.Parcel;

import br.com.velrerix.presentation.business.BusinessActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CupomDesconto extends Entity {
	private String title;
	private String site;
	private String adTitle;
	private String ad;
	private String description;
	private String rules;
	private String available;
	private Context con;
	private BusinessActivity businessActivity;
	private Date closeDate;
	private Date openDate;
	private String descontoPage;
	private String resource;
	private String image;
	private String isSameGroup;
	private String promotionalCode;
	private String eCommerce;
	private String distance;
	private String group;
	private Integer id;

    /**
     * Levels nest because every check uses >=. For example, groupLevel 2 makes isSameGroup and
     * isSameSubgroup true and isSameTertiaryGroup false.
     */
    private static final int GROUP_LEVEL_SAME_GROUP = 1;
    private static final int GROUP_LEVEL_SAME_SUBGROUP = 2;
    private static final int GROUP_LEVEL_SAME_TERTIARY_CROUP = 3;

    /**
     * Set from group_level in setJSONParameters and defaults to 0 there. At 0, all three isSame*
     * checks return false.
     */
    private int groupLevel;

    public boolean hasGroup() {
        return true;
    }

    public CupomDesconto(BusinessActivity businessActivity) {
		this.businessActivity = businessActivity;
	}
	
	public String getAd() {
		return ad;
	}

	public String getAdTitle() {
		return adTitle;
	}
	
	public String getAvailable() {
		return available;
	}
	
	public Date getCloseDate() {
		return closeDate;
	}
	
	public String getDescontoPage() {
		return descontoPage;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getDistance() {
		return distance;
	}
	
    
    public String getECommerce() {
		return eCommerce;
	}
	
	/**
	 * Names match getGetValues by position. Index 6, location, pairs with the city name, and
	 * indexes 3 to 5 pair with latitude, longitude and distance.
	 */
	public String[] getGetParams() {
		String[] getParams = {"q","group", "page", "lat", "lon", "distance", "location"};
		return getParams;
	}

	
	public String[] getGetValues() {
            // Reads the activity's search text, first-run flag and this coupon's page at call
            // time. A null descontoPage becomes the string "null" through String.valueOf. Unfilled
            // slots stay null.
            String[] getParams = {
                businessActivity.searchEdit.getText().toString(),
                businessActivity.isFirstRun?"1":"0",
                String.valueOf(descontoPage),
                null,
                null,
                null,
                null,
            };
            
            // Campo de cidade foi preenchido
            if (businessActivity.cityName!=null)
            {
               // A city name takes precedence, so coordinates and distance stay null. Without a
               // city, the else branch sends lat, lon and the activity's discountFilter instead.
               getParams[6] = businessActivity.cityName;
            }
            else
            { 
               // Foi inserido lat/log
                getParams[3] = String.valueOf(businessActivity.latitude);
                getParams[4] = String.valueOf(businessActivity.longitude);
                getParams[5] = String.valueOf(businessActivity.discountFilter);
            }

            return getParams;
	}
	
	public boolean getGroup() {
		// setGroup must have been called first, because group is dereferenced. Only the exact
		// lowercase string "true" gives true.
		return group.equals("true");
	}
	
	public Integer getId() {
		return id;
	}
	
	public String getImage() {
		return image;
	}
	
	public String getIsSameGroup() {
		return isSameGroup;
	}
	
	
	public Date getOpenDate() {
		return openDate;
	}
	
	/**
	 * This entity supplies only GET data, so the POST, POST header and PUT getters all return
	 * null.
	 */
	public String[] getPostHeadParams() {
		return null;
	}
	
	public String[] getPostHeadValues() {
		return null;
	}
	public String[] getPostParams() {
		return null;
	}
	
	public String[] getPostValues() {
		return null;
	}
	
	public String getPromotionalCode() {
		return promotionalCode;
	}
	
	
	public String[] getPutParams() {
		return null;
	}
	
	
	public String[] getPutValues() {
		return null;
	}
	
	public String getResource() {
		return resource;
	}
	
	public String getRules() {
		return rules;
	}
	
	public String getSite() {
		return site;
	}

	public String getTitle() {
		return title;
	}

	public boolean isSameGroup() {
		return groupLevel >= GROUP_LEVEL_SAME_GROUP;
	}

    public boolean isSameSubgroup() {
        return groupLevel >= GROUP_LEVEL_SAME_SUBGROUP;
    }

    public boolean isSameTertiaryGroup() {
        return groupLevel >= GROUP_LEVEL_SAME_TERTIARY_CROUP;
    }

	public void setAd(String ad) {
		this.ad = ad;
	}
	
	public void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
	}
	
	public void setAvailable(String available) {
		this.available = available;
	}
	
	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}
	
	public void setDescontoPage(String descontoPage) {
		this.descontoPage = descontoPage;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setDistance(String distance) {
		this.distance = distance;
	}
	
	public void setECommerce(String eCommerce) {
		this.eCommerce = eCommerce;
	}
	
	public void setGroup(String grupo) {
		this.group = grupo;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}
	
	public void setImage(String image) {
		this.image = image;
	}
	
	public void setIsSameGroup(String isSameGroup) {
		this.isSameGroup = isSameGroup;
	}
	
	@Override
	public void setJSONParameters(JSONObject obj) throws JSONException {
                // Each getString throws JSONException when its key is missing, and any fields
                // assigned before that point stay set.
                setAd(obj.getString("ad"));
		setAvailable(obj.getString("available"));
                try {
                // Parses close_date as yyyy-MM-dd. On a malformed date the stack trace is printed
                // and closeDate keeps whatever value it had before.
                setCloseDate(new SimpleDateFormat("yyyy-MM-dd").parse(obj.getString("close_date")));
                } catch (ParseException e) {
                e.printStackTrace();
                }
		setDescription(obj.getString("description"));
		setSite(obj.getString("ad_website"));
		setECommerce(obj.getString("ad_e_commerce"));
		// The id arrives as text, so a non-numeric value throws NumberFormatException.
		setId(Integer.valueOf(obj.getString("id")));
		setImage(obj.getString("image_90_70"));
		setIsSameGroup(obj.getString("is_same_group"));
		setResource(obj.getString("resource_uri"));
		setRules(obj.getString("rules"));
		setTitle(obj.getString("title"));
		setAdTitle(obj.getString("ad_title"));

        // optInt yields 0 when the key is absent or not numeric.
        this.groupLevel = obj.optInt("group_level", 0);
		// Both the JSON null literal, read back as "null", and an empty string produce an empty
		// distance label.
		if(!obj.getString("distance").equals("null") && !obj.getString("distance").equals("")) {
			double distance = Double.valueOf(obj.getString("distance"));
			// Below 1 the value is shown in whole metres, truncated, so 0.4567 gives "456m".
			// Otherwise it is rounded to whole kilometres and padded to width 3, so 12.6 gives "
			// 13km".
			if(distance<1) {
				setDistance(String.valueOf((int)(distance*1000))+"m");
			} else {
				setDistance(String.format("%3.0f", (float)distance)+"km");
			}
		} else {
			setDistance("");
		}
	}
	
	public void setOpenDate(Date openDate) {
		this.openDate = openDate;
	}
	
	public void setPromotionalCode(String promotionalCode) {
		this.promotionalCode = promotionalCode;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public void setRules(String rules) {
		this.rules = rules;
	}

	public void setSite(String site) {
		this.site = site;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public int compareTo(Entity b) {
		// Orders by ascending id through subtraction. Comparing with a different Entity subtype
		// throws ClassCastException, and a null id throws on unboxing.
		return this.getId() - ((CupomDesconto)b).getId();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	}
	
}
