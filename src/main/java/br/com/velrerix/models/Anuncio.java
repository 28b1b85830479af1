/*
 * Anuncio holds one listing as loosely typed strings filled from a server JSON object, and it also
 * describes the GET query used to fetch listings. getGetParams and getGetValues return parallel
 * seven-slot arrays. The values are read live from the BusinessActivity given to the constructor,
 * so that activity's search text, first-run flag, location and filter shape each request.
 * setJSONParameters copies fields one by one, derives a display and a numeric distance, and stores
 * the group level that the isSame* checks read. Tasks collected in threads can be cancelled
 * together with stopThreads, and instances sort by numeric id.
 */
package br.com.velrerix.models;

import android.os.AsyncTask;
import android.os.Parcel;
import android.util.Log;

import br.com.velrerix.presentation.business.BusinessActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Anuncio extends Entity {
    /**
     * Public list that stopThreads cancels; nothing in this class assigns it, so stopThreads does
     * nothing while it is null.
     */
    public ArrayList<AsyncTask<?, ?, ?>> threads;
    /**
     * isSameGroup keeps the raw is_same_group text and is separate from the int groupLevel that
     * isSameGroup() checks; nothing here keeps the two in step.
     */
    private String email, eCommerce, phone, phone2, tags, webSite, videoUrl, location, isSameGroup, description, logo, anuncioPage;
    private String available, addInfo, owner, ownerFullName, ownerGroupName, ownerSubGroupName, ownerTertiaryGroupName, emailContactForm, blapUrl, userType;
    private String delivery, paymentMet, businessHours, hasECommerce, hasCupon, usedFreeCoupom, couponResource, advertiserOcu;
    private String advertiserAvailable, advertiserMesssage, rateVerbosed;
    private String rate, commentVotes, commentQuant;
    private JSONArray comments;
    /**
     * Level read from group_level, 0 when that key is absent or not numeric; see the isSame*
     * checks for how levels nest.
     */
    private int groupLevel;
    private String[] photos;
    /**
     * distance is display text such as 350m or " 12km", or "-" when no distance filter is active;
     * distanceDouble holds the parsed kilometre value only after a distance was actually read.
     */
    private String title, category, address, resource, distance;
    private Double distanceDouble;
    private int id;

    /**
     * Source of search state for getGetValues and of discountFilter for setJSONParameters;
     * setJSONParameters tolerates null here, but getGetValues reads it without a check and needs
     * it set.
     */
    private BusinessActivity businessActivity;

    // group levels
    private final static int GROUP_LEVEL_SAME_GROUP = 1;
    private final static int GROUP_LEVEL_SAME_SUBGROUP = 2;
    private final static int GROUP_LEVEL_SAME_TERTIARY_CROUP = 3;

    public Anuncio(BusinessActivity businessActivity){
        this.businessActivity = businessActivity;
    }

    public String getAddInfo() {
        return addInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getAdvertiserAvailable() {
        return advertiserAvailable;
    }

    public String getAdvertiserMesssage() {
        return advertiserMesssage;
    }

    public String getAdvertiserOcu() {
        return advertiserOcu;
    }

    public String getAnuncioPage() {
        return anuncioPage;
    }

    public String getAvailable() {
        return available;
    }

    public String getBlapUrl() {
        return blapUrl;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Returns the same array as getComments.
     */
    public JSONArray getComent(){
        return comments;
    }

    public String getCommentQuant() {
        return commentQuant;
    }

    public String getCommentVotes() {
        return commentVotes;
    }

    public JSONArray getComments() {
        return comments;
    }

    public String getCouponResource() {
        return couponResource;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getDescription() {
        return description;
    }

    public String getDistance() {
        return distance;
    }

    public Double getDistanceDouble() {
        return distanceDouble;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailContactForm() {
        return emailContactForm;
    }

    @Override
    public String[] getGetParams() {
        // Names line up by index with getGetValues: q, group, page, lat, lon, distance, location.
        String[] params = new String[7];
        params[0] = "q";
        params[1] = "group";
        params[2] = "page";
        params[3] = "lat";
        params[4] = "lon";
        params[5] = "distance";
        params[6] = "location";
        return params;
    }

    @Override
    public String[] getGetValues() {
        String[] values = new String[7];

        // The search box text is sent as the query on every call.
        values[0] = this.businessActivity.searchEdit.getText().toString();

        // group is "1" only while the activity is on its first run, "0" afterwards.
        if(this.businessActivity.isFirstRun == true) {
            values[1] = "1";
        }else{
            values[1] = "0";
        }

        // The page comes from setAnuncioPage and is null until that setter has run.
        values[2] = getAnuncioPage();

        // A city name replaces coordinates. With cityName set, only location is filled and slots 3
        // to 5 stay null. Without it, slot 6 stays null and lat, lon and discountFilter (sent as
        // distance) are filled, e.g. latitude 1.5, longitude 2.5 and discountFilter 5.0 give
        // "1.5", "2.5" and "5.0".
        if(this.businessActivity.cityName != null) {
            values[6] = this.businessActivity.cityName;
        } else{
            values[3] = String.valueOf(this.businessActivity.latitude);
            values[4] = String.valueOf(this.businessActivity.longitude);
            values[5] = String.valueOf(this.businessActivity.discountFilter);
        }

        return values;
    }

    public String getHasCupon() {
        return hasCupon;
    }

    public String getHasECommerce() {
        return hasECommerce;
    }

    public int getId(){
        return id;
    }

    public String getIsSameGroup() {
        return isSameGroup;
    }

    public String getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerFullName() {
        return ownerFullName;
    }

    public String getOwnerGroupName() {
        return ownerGroupName;
    }

    public String getOwnerSubGroupName() {
        return ownerSubGroupName;
    }

    public String getOwnerTertiaryGroupName() {
        return ownerTertiaryGroupName;
    }

    public String getPaymentMet() {
        return paymentMet;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public String[] getPhotos() {
        return photos;
    }

    public String getRate() {
        return rate;
    }

    public String getRateVerbosed() {
        return rateVerbosed;
    }

    public String getResource() {
        return resource;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getUsedFreeCoupom() {
        return usedFreeCoupom;
    }

    public String getUserType() {
        return userType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWebSite() {
        return webSite;
    }

    public String geteCommerce() {
        return eCommerce;
    }

    /**
     * Levels nest: level 3 makes all three checks true, level 2 the first two, level 1 only this
     * one, and 0 none.
     */
    public boolean isSameGroup() {
        return groupLevel >= GROUP_LEVEL_SAME_GROUP;
    }

    public boolean isSameSubgroup() {
        return groupLevel >= GROUP_LEVEL_SAME_SUBGROUP;
    }

    public boolean isSameTertiaryGroup() {
        return groupLevel >= GROUP_LEVEL_SAME_TERTIARY_CROUP;
    }

    /**
     * Only GET requests are described; each POST, POST-head and PUT hook returns null.
     */
    @Override
    public String[] getPostHeadParams() {
        return null;
    }

    @Override
    public String[] getPostHeadValues() {
        return null;
    }

    @Override
    public String[] getPostParams() {
        return null;
    }

    @Override
    public String[] getPostValues() {
        return null;
    }

    @Override
    public String[] getPutParams() {
        return null;
    }

    @Override
    public String[] getPutValues() {
        return null;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvertiserAvailable(String advertiserAvailable) {
        this.advertiserAvailable = advertiserAvailable;
    }

    public void setAdvertiserMesssage(String advertiserMesssage) {
        this.advertiserMesssage = advertiserMesssage;
    }

    public void setAdvertiserOcu(String advertiserOcu) {
        this.advertiserOcu = advertiserOcu;
    }

    public void setAnuncioPage(String anuncioPage) {
        this.anuncioPage = anuncioPage;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setBlapUrl(String blapUrl) {
        this.blapUrl = blapUrl;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCommentQuant(String commentQuant) {
        this.commentQuant = commentQuant;
    }

    public void setCommentVotes(String commentVotes) {
        this.commentVotes = commentVotes;
    }

    public void setComments(JSONArray comments) {
        this.comments = comments;
    }

    public void setCouponResource(String couponResource) {
        this.couponResource = couponResource;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceDouble(Double distanceDouble) {
        this.distanceDouble = distanceDouble;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailContactForm(String emailContactForm) {
        this.emailContactForm = emailContactForm;
    }

    public void setGroupLevel(int groupLevel) {
        this.groupLevel = groupLevel;
    }

    public void setHasCupon(String hasCupon) {
        this.hasCupon = hasCupon;
    }

    public void setHasECommerce(String hasECommerce) {
        this.hasECommerce = hasECommerce;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSameGroup(String isSameGroup) {
        this.isSameGroup = isSameGroup;
    }

    /**
     * Copies one listing from json in a fixed order. getString throws JSONException for a missing
     * key, and the catch below only logs it. Fields set before the failing key keep their new
     * values and later fields keep whatever they held before. Keys read through has, opt or optInt
     * do not fail that way.
     */
    @Override
    public void setJSONParameters(JSONObject json){
        try {
            setAddInfo(json.getString("additional_info"));
            setAdvertiserAvailable(json.getString("advertiser_available"));
            setAdvertiserMesssage(json.getString("advertiser_group_message"));
            setAdvertiserOcu(json.getString("advertiser_occupation"));
            setAvailable(json.getString("available"));
            // blap_url and email_contact_form are optional and reset to null when absent, unlike
            // used_free_coupom further down.
            if(json.has("blap_url"))
                setBlapUrl(json.getString("blap_url"));
            else
                setBlapUrl(null);
            setBusinessHours(json.getString("business_hours"));
            setCommentQuant(json.getString("comment_quantity"));
            setCommentVotes(json.getString("comment_votes"));
            setDelivery(json.getString("delivery"));
            setDescription(json.getString("description"));
            seteCommerce(json.getString("e_commerce"));
            setEmail(json.getString("email"));
            if(json.has("email_contact_form"))
                setEmailContactForm(json.getString("email_contact_form"));
            else
                setEmailContactForm(null);
            setLogo(json.getString("logo"));

            // When owner is an object, its full name and its group, subgroup and tertiary group
            // names are taken, each only if that part is present. An absent part leaves the
            // earlier name in place, and optString yields an empty string for a missing name key.
            JSONObject ownerObject = json.optJSONObject("owner");
            if (ownerObject != null) {
                ownerFullName = ownerObject.optString("full_name");

                JSONObject groupObject = ownerObject.optJSONObject("group");
                if (groupObject != null) {
                    ownerGroupName = groupObject.optString("name");
                }

                JSONObject subgroupObject = ownerObject.optJSONObject("subgroup");
                if (subgroupObject != null) {
                    ownerSubGroupName = subgroupObject.optString("name");
                }

                JSONObject tertiaryGroupObject = ownerObject.optJSONObject("tertiarygroup");
                if (tertiaryGroupObject != null) {
                    ownerTertiaryGroupName = tertiaryGroupObject.optString("name");
                }
            }

            // Stores the raw owner value as text, so an owner object is kept as its JSON text; a
            // missing owner key throws here.
            setOwner(json.getString("owner"));
            setPhone(json.getString("phone"));
            setPhone2(json.getString("phone2"));
            setResource(json.getString("resource_uri"));
            setTags(json.getString("tags"));

            // If the key is absent, any earlier usedFreeCoupom value stays unchanged.
            if(json.has("used_free_coupom")) {
                setUsedFreeCoupom(json.getString("used_free_coupom"));
            }

            setUserType(json.getString("user_type"));
            setVideoUrl(json.getString("video_url"));
            setWebSite(json.getString("website"));
            // id arrives as text. A non-numeric value raises NumberFormatException, which the
            // JSONException catch below does not handle.
            setId(Integer.valueOf(json.getString("id")));
            setTitle(json.getString("title"));
            setLocation(json.getString("location"));
            setCategory(json.getString("category"));
            setAddress(json.getString("address_full"));
            setPaymentMet(json.getString("payment_methods"));
            setRateVerbosed(json.getString("rate_verbosed"));
            setRate(json.getString("rate"));
            setHasCupon(json.getString("has_coupon"));
            setIsSameGroup(json.getString("is_same_group"));
            setHasECommerce(json.getString("has_ecommerce"));
            // A missing group_level becomes 0, so every isSame* check returns false.
            setGroupLevel(json.optInt("group_level", 0));
            // comments is parsed again from its text form into a new JSONArray.
            setComments(new JSONArray(json.getString("comments")));

            // photos is handled as text: brackets are stripped and the rest is split on commas, so
            // [a.jpg,b.jpg] gives two entries, while [] or blank content gives an empty array. Any
            // quotes or spaces around items stay in each element.
            if(!json.getString("photos").replace("[", "").replace("]", "").trim().isEmpty()){
                setPhotos(json.getString("photos").
                        replace("[", "").replace("]", "").split(","));
            }else{
                setPhotos(new String[0]);
            }

            // Distance is processed only when the activity exists and a distance filter is active;
            // otherwise the text becomes "-" and distanceDouble keeps its previous value.
            if(businessActivity != null && businessActivity.discountFilter != 0.0){
                if(json.has("distance")){
                    // Android's org.json returns the text "null" for a JSON null, so that case,
                    // like a missing key, leaves both distance fields unchanged.
                    if(!json.getString("distance").equals("null")) {
                        if(json.getString("distance") != null) {
                            double distance = Double.valueOf(json.getString("distance"));
                            setDistanceDouble(distance);
                            // Values under 1 km become whole metres by truncation: 0.3456 gives
                            // 345.6 and then "345m". Otherwise %3.0f rounds and pads to width
                            // three, so 12.4 gives " 12km" and 5.6 gives "  6km".
                            if (distance < 1) {
                                distance = distance * 1000.0;
                                setDistance(String.valueOf((int)distance) + "m");
                            } else {
                                setDistance(String.format("%3.0f", (float) distance) + "km");
                            }
                        }
                    }
                }
            }else{
                setDistance("-");
            }

        } catch (JSONException e) {
            // Logs under the tag Erro; the object keeps whatever fields were filled before the
            // failure, and no exception reaches the caller.
            Log.e("Erro", e.getMessage());
        }
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPaymentMet(String paymentMet) {
        this.paymentMet = paymentMet;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRateVerbosed(String rateVerbosed) {
        this.rateVerbosed = rateVerbosed;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsedFreeCoupom(String usedFreeCoupom) {
        this.usedFreeCoupom = usedFreeCoupom;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public void seteCommerce(String eCommerce) {
        this.eCommerce = eCommerce;
    }

    /**
     * cancel(true) asks each task to stop and allows interrupting its running thread; the list
     * itself is kept as it is, not cleared.
     */
    public void stopThreads(){
        if(threads != null){
            for(AsyncTask t : threads){
                t.cancel(true);
            }
        }
    }

    /************ Parcelable ************/
    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    /**
     * Orders ascending by id. The argument must be an Anuncio, or the cast throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Entity entity) {
        return this.getId() - ((Anuncio) entity).getId();
    }

    /**
     * Returning 0 tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
