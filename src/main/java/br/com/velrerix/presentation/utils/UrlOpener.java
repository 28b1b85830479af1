/*
 * Opens a URL in a Custom Tab coloured with the app's primary colours, and falls back to an in-app
 * web view when no activity can handle the Custom Tabs intent.
 */
package br.com.velrerix.presentation.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.SimpleWebViewActivity;

public class UrlOpener {
    public static void openUrl(Activity activity, String url, String title) {
        try {
            Uri uri = Uri.parse(url);
            // A null session means the tab is not tied to a pre-warmed Custom Tabs connection.
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
            builder.setToolbarColor(ContextCompat.getColor(activity, R.color.primary));
            builder.setSecondaryToolbarColor(ContextCompat.getColor(activity, R.color.on_primary));
            builder.setCloseButtonIcon(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_arrow_back));
            // Shows the page title in the toolbar under the close icon.
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            // Only ActivityNotFoundException leads to the fallback. Any other exception from the
            // steps above propagates to the caller.
            customTabsIntent.launchUrl(activity, uri);
        } catch (ActivityNotFoundException e) {
            // No custom tabs capable browser: fall back to the in-app web view
            Intent siteIntent = SimpleWebViewActivity.newIntent(activity, url, title, title);
            activity.startActivity(siteIntent);
        }
    }
}
