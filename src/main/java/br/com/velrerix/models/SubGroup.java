/*
 * Subgroup record as Gson reads it from JSON. Every field has an explicit @SerializedName key, and
 * the class offers only getters, so values come from deserialization and stay null otherwise.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubGroup implements Serializable {

	@SerializedName("app_id")
	private String appId;
	@SerializedName("bonus_url")
	private String bonusUrl;
	@SerializedName("group")
	private String group;
	@SerializedName("id")
	private Integer id;
	@SerializedName("master_church_group")
	private String masterChurchGroup;
	@SerializedName("name")
	private String name;
	@SerializedName("promo_video_url")
	private String promoVideoUrl;
	@SerializedName("resource_uri")
	private String resourceUri;
	/**
	 * Boxed count; it stays null when the key is absent, so unboxing it without a check throws
	 * NullPointerException.
	 */
	@SerializedName("total_tertiary_groups")
	private Integer totalTertiaryGroups;
	@SerializedName("visitors_group")
	private String visitorsGroup;
	/**
	 * Kept as a raw string; no part of this class parses or checks it.
	 */
	@SerializedName("website_url")
	private String websiteUrl;

	public String getAppId() {
		return appId;
	}

	public String getBonusUrl() {
		return bonusUrl;
	}

	public String getGroup() {
		return group;
	}

	public Integer getId() {
		return id;
	}

	public String getMasterChurchGroup() {
		return masterChurchGroup;
	}

	public String getName() {
		return name;
	}

	public String getPromoVideoUrl() {
		return promoVideoUrl;
	}

	public String getResourceUri() {
		return resourceUri;
	}

	public Integer getTotalTertiaryGroups() {
		return totalTertiaryGroups;
	}

	public String getVisitorsGroup() {
		return visitorsGroup;
	}

	public String getWebsiteUrl() {
		return websiteUrl;
	}
}
