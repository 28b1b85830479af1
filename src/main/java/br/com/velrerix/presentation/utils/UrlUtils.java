/*
 * Tells a link that leaves the app's own pages (another scheme such as tel:, mailto: or an app
 * link) from a web page that the web view shows itself.
 */
package br.com.velrerix.presentation.utils;

import android.webkit.URLUtil;

public class UrlUtils {
    public static boolean isExternalUrl(String url) {
        return !URLUtil.isNetworkUrl(url);
    }
}
