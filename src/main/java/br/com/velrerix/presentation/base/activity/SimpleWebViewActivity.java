/*
 * Shows one web page in an AdvancedWebView under the BaseOldActivity toolbar. Callers build the
 * launch intent with newIntent, which packs the title, URL and analytics title as extras. onCreate
 * reads them back, preferring the saved state after recreation, then loads the URL; the analytics
 * title is tracked on each resume. A progress bar shows while a page loads and hides on finish or
 * error, and the back key steps through the web history before leaving.
 */
package br.com.velrerix.presentation.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.AdvancedWebView;

import butterknife.BindView;

public class SimpleWebViewActivity extends BaseOldActivity {

    /**
     * The same keys serve both the launch extras and onSaveInstanceState, so readArguments can
     * read either bundle.
     */
    private final static String INTENT_EXTRA_TITLE_KEY = "title";
    private final static String INTENT_EXTRA_URL_KEY = "page_url";
    private final static String INTENT_EXTRA_TITLE_ANALYTICS_KEY = "title_analytics";

    @BindView(R.id.simple_web_view_pgb_loading_web_view)
    protected ProgressBar mPgbLoadingWebViewContent;

    @BindView(R.id.simple_web_view_wbv_content)
    protected AdvancedWebView mWebViewContent;

    private String title;
    private String pageUrl;
    private String analyticsTitle;

    public static Intent newIntent(Activity activity, String pageUrl, String title, String analyticsTitle) {
        Intent intent = new Intent(activity, SimpleWebViewActivity.class);
        intent.putExtra(INTENT_EXTRA_TITLE_KEY, title);
        intent.putExtra(INTENT_EXTRA_URL_KEY, pageUrl);
        intent.putExtra(INTENT_EXTRA_TITLE_ANALYTICS_KEY, analyticsTitle);
        return intent;
    }

    private void readArguments(Bundle savedInstanceState) {
        // After recreation the saved bundle replaces the intent extras; if neither exists, all
        // three fields stay null.
        Bundle arguments = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();

        if (arguments != null) {
            // A missing analytics title falls back to the screen title; the displayed title always
            // comes from the intent extras through getActivityTitle, not from this bundle.
            this.analyticsTitle = arguments.getString(INTENT_EXTRA_TITLE_ANALYTICS_KEY, getActivityTitle());
            this.title = getActivityTitle();
            this.pageUrl = arguments.getString(INTENT_EXTRA_URL_KEY);
        }
    }

    private void setupView() {
        setTitle(title);
        setupWebView();
    }

    private void setupWebView() {
        mWebViewContent.setPageLoadingListener(new AdvancedWebView.PageLoadingListener() {
            @Override
            public void onPageStarted(WebView webView, String url) {
                if (mPgbLoadingWebViewContent != null) {
                    mPgbLoadingWebViewContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                if (mPgbLoadingWebViewContent != null) {
                    // Every finished page is shown scrolled to the top.
                    webView.scrollTo(0, 0);
                    mPgbLoadingWebViewContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                if (mPgbLoadingWebViewContent != null) {
                    mPgbLoadingWebViewContent.setVisibility(View.GONE);
                }
            }

        });

        // Loading starts only after the listener is set, so the first page's start and finish
        // events reach the progress bar.
        mWebViewContent.loadUrl(pageUrl);
    }

    @Override
    protected String getActivityTitle() {
        // Returns null when the title extra is absent, and an empty string when the intent carries
        // no extras at all.
        if(getIntent().getExtras() != null) {
            return getIntent().getExtras().getString(INTENT_EXTRA_TITLE_KEY);
        } else {
            return "";
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's history; only at the first page does the activity itself
        // close.
        if (mWebViewContent != null && mWebViewContent.canGoBack()) {
            mWebViewContent.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate inflates the layout and binds the views, which setupView depends on.
        super.onCreate(savedInstanceState);

        setupActionBar();
        readArguments(savedInstanceState);
        setupView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mWebViewContent != null){
            mWebViewContent.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unlike the base class, the home button closes the screen at once instead of stepping
        // back through the web history.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tracked on every resume, not only on creation.
        ScreenTracker.trackScreen(this, analyticsTitle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(INTENT_EXTRA_TITLE_KEY, title);
        outState.putString(INTENT_EXTRA_URL_KEY, pageUrl);
        outState.putString(INTENT_EXTRA_TITLE_ANALYTICS_KEY, analyticsTitle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_simple_web_view;
    }
}
