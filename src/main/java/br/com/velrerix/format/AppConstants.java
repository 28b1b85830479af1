/*
 * Holds app-wide static values: endpoint addresses for ads, coupons, ad comments, announcing,
 * announcer email, maps and coupon printing, plus baseUrl and two flags. None of them is final, so
 * any code may reassign them; baseUrl starts as the API host and the flags start false.
 */
package br.com.velrerix.format;

public class AppConstants {

    public static String baseUrl = "https://www.api-host.example";

    public static String adSearchUrl = "https://www.ads-portal.example/api/v1/ad/search/?format=json";

    public static String couponsUrl = "https://www.ads-portal.example/api/v1/coupon/search/?format=json";

    public static String commentUrl = "https://www.ads-portal.example/api/v1/ad_comments/submit/?format=json";

    public static String REDIRECT_URL = "https://www.ads-portal.example/Announce";

    public static String sendEmailUrl = "https://www.ads-portal.example/api/v1/SendEmailToAnnouncer/";

    public static String mapsUrl = "https://maps.google.com/?";

    public static String couponRedeemUrl = "https://www.ads-portal.example/Coupom/Print/";

    public static boolean isEnabled;

    public static boolean isVisible;

    public static String shareLink;

    public static boolean dataChanged, loadingFinished, isSearching, isNearbySearch, initialLoadPending, refreshPending, searchFilterActive;
}
