/*
 * Holds app-wide static values: endpoint paths (on baseUrl's host) for ads, coupons, ad comments,
 * announcing, announcer email and coupon printing, the maps address, plus baseUrl and flags. None
 * of them is final, so any code may reassign them; baseUrl starts as the API host and the flags
 * start false.
 */
package br.com.velrerix.format;

public class AppConstants {

    public static String baseUrl = "https://www.api-host.example";

    public static String adSearchUrl = "/api/v1/ad/search/?format=json";

    public static String couponsUrl = "/api/v1/coupon/search/?format=json";

    public static String commentUrl = "/api/v1/ad_comments/submit/?format=json";

    public static String REDIRECT_URL = "/Announce";

    public static String sendEmailUrl = "/api/v1/SendEmailToAnnouncer/";

    public static String mapsUrl = "https://maps.google.com/?";

    public static String couponRedeemUrl = "/Coupom/Print/";

    public static boolean isEnabled;

    public static boolean isVisible;

    public static String shareLink;

    public static boolean dataChanged, loadingFinished, isSearching, isNearbySearch, initialLoadPending, refreshPending, searchFilterActive;
}
