/*
 * Holds app-wide static values: endpoint addresses for ads, coupons, ad comments, announcing,
 * announcer email, maps and coupon printing, plus baseUrl and two flags. None of them is final, so
 * any code may reassign them; baseUrl starts null and both flags start false.
 */
package br.com.velrerix.format;

public class AppConstants {

    public static String baseUrl;

    public static String adSearchUrl = "https://www.ads-portal.example/api/v1/ad/search/?format=json";

    public static String couponSearchUrl = "https://www.ads-portal.example/api/v1/coupon/search/?format=json";

    public static String adCommentSubmitUrl = "https://www.ads-portal.example/api/v1/ad_comments/submit/?format=json";

    public static String announceUrl = "https://www.ads-portal.example/Announce";

    public static String sendEmailToAnnouncerUrl = "https://www.ads-portal.example/api/v1/SendEmailToAnnouncer/";

    public static String mapsUrl = "https://maps.google.com/?";

    public static String printCouponUrl = "https://www.ads-portal.example/Coupom/Print/";

    public static boolean isEnabled;

    public static boolean isVisible;
}
