/*
 * Coment models a listing comment to be sent: it supplies POST parameters for ad, text and vote
 * and returns null for GET, POST-head and PUT. Comments sort by their string id, with null ids
 * first.
 */
package br.com.velrerix.models;

import android.os.Parcel;

import org.json.JSONObject;

public class Coment 
    extends Entity
{
    private String id;
    private Integer ad;
    private String text;
    private String author;
    private int vote;

    public Integer getAd() {
        return ad;
    }

    public String getAuthor() {
        return author;
    }

    public String getId() {
        return id;
    }

    @Override
    public String[] getPostParams() {
        // Names match getPostValues by index.
        String[] params = new String[3];
        params[0] = "ad";
        params[1] = "text";
        params[2] = "vote";
        return params;
    }

    @Override
    public String[] getPostValues() {
        String[] values = new String[3];

        // String.valueOf turns a null ad into the text null.
        values[0] = String.valueOf(getAd());
        // Text is wrapped in double quotes, so hi becomes "hi", and a null text becomes the word
        // null inside quotes.
        values[1] = "\"" + getText() + "\"";
        // vote is 0 unless setVote was called.
        values[2] = String.valueOf(getVote());

        return values;
    }

    public String getText() {
        return text;
    }

    public int getVote() {
        return vote;
    }

    public void setAd(Integer ad) {
        this.ad = ad;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    @Override
    public String[] getGetParams() {
        return null;
    }

    @Override
    public String[] getGetValues() {
        return null;
    }

    @Override
    public String[] getPostHeadParams() {
        return null;
    }

    @Override
    public String[] getPostHeadValues() {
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

    @Override
    public void setJSONParameters(JSONObject json) {

    }

    /**
     * Null ids sort first and two null ids are equal. Other ids compare as strings, so "10" sorts
     * before "9". The argument must be a Coment, or the cast throws ClassCastException.
     */
    @Override
    public int compareTo(Entity entity) {
        String thisId = this.getId();
        String otherId = ((Coment) entity).getId();
        if(thisId == null) {
            return otherId == null ? 0 : -1;
        }
        if(otherId == null) {
            return 1;
        }
        return thisId.compareTo(otherId);
    }

    /************ Parcelable ************/

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
