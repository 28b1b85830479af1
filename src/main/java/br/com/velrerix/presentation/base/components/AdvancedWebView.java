/*
 * WebView with JavaScript on, that reports page start, finish and load errors to one
 * PageLoadingListener and every followed link to an OverrideUrlListener. Links that are not web
 * pages (tel:, mailto:, app links) are handed to the system instead of being loaded here.
 */
package br.com.velrerix.presentation.base.components;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.velrerix.presentation.utils.UrlUtils;

public class AdvancedWebView extends WebView {
    private PageLoadingListener pageLoadingListener;
    private OverrideUrlListener overrideUrlListener;

    public AdvancedWebView(Context context) {
        this(context, null);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pageLoadingListener != null) pageLoadingListener.onPageStarted(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageLoadingListener != null) pageLoadingListener.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (pageLoadingListener != null) pageLoadingListener.onPageError(errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (overrideUrlListener != null) overrideUrlListener.onOverrideUrl(view, url);
                if (!UrlUtils.isExternalUrl(url)) return false;
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                    // No app takes this kind of link: it is left alone.
                }
                return true;
            }
        });
    }

    public void setPageLoadingListener(PageLoadingListener listener) {
        this.pageLoadingListener = listener;
    }

    public void setOverrideUrlListener(OverrideUrlListener listener) {
        this.overrideUrlListener = listener;
    }

    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Goes back in the page history when it can; true means the caller may handle the back press.
     */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    public void onDestroy() {
        destroy();
    }

    public interface PageLoadingListener {
        void onPageStarted(WebView webView, String url);

        void onPageFinished(WebView webView, String url);

        void onPageError(int errorCode, String description, String failingUrl);
    }

    public interface OverrideUrlListener {
        void onOverrideUrl(WebView webView, String url);
    }
}
