package br.com.velrerix.presentation.utils;

import br.com.velrerix.format.StringUtils2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeepLinkBuilder {
    /**
     * A null or empty route gives null. id is appended only when it is non-empty: route "news"
     * with id "7" ends in ".news?id=7", and with no id it ends in ".news".
     */
    private static String buildAppLink(String route, String id) {
        if (StringUtils2.isNullOrEmpty(route)) {
            return null;
        }
        if (StringUtils2.isNotNullOrEmpty(id)) {
            return String.format("app://br.com.velrerix.pibmontenegro.%s?id=%s", route, id);
        }
        return String.format("app://br.com.velrerix.pibmontenegro.%s", route);
    }

    public static String buildDeepLink(String route, String id, String title, String imageUrl, String url) {
        // The short form is used only when title, image and url are all empty. Otherwise all five
        // go in, id unencoded, and String.format prints any null value as the text null.
        if (StringUtils2.isNullOrEmpty(title) && StringUtils2.isNullOrEmpty(imageUrl) && StringUtils2.isNullOrEmpty(url)) {
            return buildAppLink(route, id);
        } else {
            return String.format("app://br.com.velrerix.pibmontenegro.%s?id=%s&title=%s&image=%s&url=%s", route, id, encode(title), encode(imageUrl), encode(url));
        }
    }

    private static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            // URLEncoder writes spaces in form style as '+'. Replacing them gives the %20 escape,
            // so "a b" becomes a%20b. A literal plus was already turned into %2B, so it is not
            // affected.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
