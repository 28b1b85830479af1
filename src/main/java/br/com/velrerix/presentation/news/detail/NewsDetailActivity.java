/*
 * Shows one news item: its title in the toolbar, an optional cover image, and web content loaded
 * from a URL. The three values come either from a deep-link URI carrying a non-empty id query
 * parameter, or from saved state or intent extras. onSaveInstanceState writes them back under the
 * same keys. Web view callbacks drive the progress bar and hide the cover once the reader
 * navigates inside the page. A download link from the page opens a confirmation dialog, then goes
 * through DownloadPermissionHelper, which calls back startDownload or one of the permission
 * message methods.
 */
package br.com.velrerix.presentation.news.detail;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.components.AdvancedWebView;
import br.com.velrerix.presentation.base.components.ScaleImageView;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.presentation.utils.UrlUtils;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import permissions.dispatcher.PermissionRequest;

public class NewsDetailActivity extends BaseOldActivity {

    // region Views

    @BindView(R.id.news_detail_root_view) protected View mViewRoot;
    /**
     * Visible only while imageUrl is non-empty. It is hidden once in-page navigation leaves the
     * first page.
     */
    @BindView(R.id.news_detail_img_cover) protected ScaleImageView mImgCover;
    /**
     * Shown from page start until the page finishes or fails.
     */
    @BindView(R.id.news_detail_pgb_loading_web_view) protected ProgressBar mPgbLoadingWebViewContent;
    @BindView(R.id.news_detail_wbv_content) protected AdvancedWebView mWebViewContent;
    @BindView(R.id.news_detail_scv_container) protected NestedScrollView mScrollContent;
    /**
     * Its minimum height is set to the root height minus the toolbar height after the first layout
     * pass.
     */
    @BindView(R.id.news_detail_view_container_content) protected View mViewContainerContent;

    // endregion

    // region Fields

    private String title, contentUrl, imageUrl;

    // endregion

    // region Methods override

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    protected String getSubtitle() {
        return "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper acts only on its own request code, so this forward is harmless for other
        // requests.
        DownloadPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();

        // A deep link with an id takes precedence: on recreation the fields are read again from
        // the URI, not from the saved bundle.
        if (hasIdParameter()) {
            handleDeepLink();
        } else {
            loadFromBundle(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // readExtras prefers this bundle over the intent extras, so values survive recreation.
        outState.putString(PARAM_TITLE, title);
        outState.putString(PARAM_CONTENT_URL, contentUrl);
        outState.putString(PARAM_IMAGE_URL, imageUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the custom web view release its own resources when the activity ends.
        if (mWebViewContent != null) {
            mWebViewContent.onDestroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ScreenTracker.trackScreen(this, "Detalhe da Noticia");
    }

    @Override
    public void onBackPressed() {
        // A false return from the web view's own back handling keeps the activity open. Once the
        // web view has no history left, the cover is shown again according to imageUrl. Otherwise
        // the activity handles back normally.
        if (mWebViewContent != null && !mWebViewContent.onBackPressed()) {
            if (!mWebViewContent.canGoBack()) {
                updateCoverVisibility();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes this screen instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // endregion

    // region Private functions

    private void loadFromBundle(Bundle savedInstanceState) {
        // Order matters: the fields must be filled before setupViews uses title and imageUrl and
        // before loadContent uses contentUrl.
        readExtras(savedInstanceState);
        setupViews();
        loadContent();
    }

    private boolean hasIdParameter() { //Verificar se possui id
        return getIntent().getData() != null &&
                StringUtils2.isNotNullOrEmpty(getIntent().getData().getQueryParameter("id"));
    }

    private void readExtras(Bundle lastBundle) {
        // Saved state wins over the launching intent. When both are null, all three fields stay
        // null.
        Bundle bundle = lastBundle;
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }

        if (bundle != null) {
            title = bundle.getString(PARAM_TITLE);
            contentUrl = bundle.getString(PARAM_CONTENT_URL);
            imageUrl = bundle.getString(PARAM_IMAGE_URL);
        }
    }

    private void loadCoverImage() {
        // Glide is skipped for an empty URL, and the cover is then hidden by
        // updateCoverVisibility. With a URL, the placeholder shows while the image loads.
        if (StringUtils2.isNotNullOrEmpty(imageUrl)) {
            GlideRequestsProvider.withActivity(this).load(imageUrl)
                    .placeholder(R.drawable.ic_placeholder_news)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .into(mImgCover);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void loadContent() {
        // Resets the cover before loading, which matters when this is called again on the same
        // views.
        updateCoverVisibility();

        mWebViewContent.loadUrl(contentUrl);
    }

    private void handleDeepLink() {
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String id = uri.getQueryParameter("id");

            // Rechecks the id read by hasIdParameter. Without it the screen closes before any view
            // is set up.
            if (id == null || id.isEmpty()) {
                finish();

                return;
            }

            // Any missing query parameter leaves its field null.
            title = uri.getQueryParameter("title");
            contentUrl = uri.getQueryParameter("url");
            imageUrl = uri.getQueryParameter("image");

            setupViews();
            loadContent();
        }
    }

    private void adjustContainerHeight() {

        // Heights are only known after layout, so the adjustment waits for the first global layout
        // pass.
        mViewRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Example: a root of 1920 px and a toolbar of 168 px give the content container a
                // minimum height of 1752 px.
                mViewContainerContent.setMinimumHeight(mViewRoot.getHeight() - mToolbar.getHeight());

                // Removed after the first call, so the height is set only once.
                mViewRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setupViews() {
        setTitle(title);
        adjustContainerHeight();
        loadCoverImage();
        setupWebView();
    }

    private void updateCoverVisibility() {
        // An empty or null imageUrl removes the cover from layout (GONE) rather than leaving an
        // empty gap.
        mImgCover.setVisibility((StringUtils2.isNotNullOrEmpty(imageUrl)) ? View.VISIBLE : View.GONE);
    }

    private void hideCover() {
        mImgCover.setVisibility(View.GONE);
    }

    @SuppressWarnings("ConstantConditions")
    private void onOverrideUrl(WebView webView, String url) {
        // Only links that UrlUtils does not treat as external hide the cover, since the reader has
        // moved away from the first page inside the web view.
        if (!UrlUtils.isExternalUrl(url)) {
            hideCover();
        }
    }

    private void setupWebView() {
        mWebViewContent.requestFocusFromTouch();
        mWebViewContent.setOverrideUrlListener((webView, url) -> onOverrideUrl(webView, url));
        mWebViewContent.setPageLoadingListener(new AdvancedWebView.PageLoadingListener() {
            @Override
            public void onPageStarted(WebView webView, String url) {
                if (mPgbLoadingWebViewContent != null) {
                    mPgbLoadingWebViewContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageError(int errorCode, String message, String unreachableUrl) {
                if (mPgbLoadingWebViewContent != null) {
                    mPgbLoadingWebViewContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Both scroll positions are reset so a newly loaded page starts at its top. The
                // progress bar is hidden at the same time.
                if (mScrollContent != null && mPgbLoadingWebViewContent != null) {
                    mScrollContent.scrollTo(0, 0);
                    webView.scrollTo(0, 0);
                    mPgbLoadingWebViewContent.setVisibility(View.GONE);
                }
            }
        });

        // Every download the page starts goes through the confirmation dialog first.
        mWebViewContent.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                showDownloadDialog(url, userAgent, contentDisposition, mimeType, contentLength));
    }

    private void showDownloadDialog(String url, String userAgent, String contentDisposition, String mimeType,
                                    long contentLength) {
        // URLUtil derives the file name from the content disposition, the URL and the MIME type.
        // The result is shown in the dialog and used as the saved file's name.
        String filename = URLUtil.guessFileName(url, contentDisposition, mimeType);

        // The No button only dismisses; the Yes button hands the download to the permission
        // helper.
        AlertDialog dialog = DialogFactory.createTwoButtonDialog(
                this,
                getString(R.string.web_view_download_dialog_confirm_title),
                getString(R.string.web_view_download_dialog_confirm_message, filename),
                (dialog1, which) -> dialog1.dismiss(),
                getString(R.string.label_no),
                (dialog12, which) -> onDownloadConfirmed(filename, url, userAgent, dialog12, which),
                getString(R.string.label_yes)
        );

        dialog.show();
    }

    private void onDownloadConfirmed(String filename, String url, String userAgent,
                                     DialogInterface dialog, int which) {
        // The dialog is dismissed before the permission check, so the rationale or system dialog
        // does not stack on it.
        dialog.dismiss();
        DownloadPermissionHelper.downloadWithPermission(this, filename, url, userAgent);
    }

    /**
     * Called directly when permission is already held, or later through the helper's pending
     * request once it is granted.
     */
    void startDownload(String filename, String url, String userAgent) {
        // The web view's cookies and user agent for this URL are copied onto the request, so the
        // download manager fetches the file under the same session as the page.
        String cookies = CookieManager.getInstance().getCookie(url);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.addRequestHeader("Cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        request.allowScanningByMediaScanner();
        // The system notification stays visible during the download and after it completes. The
        // file is saved under the public Downloads directory with the guessed name.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The download runs in the system service, so it continues after this screen closes.
        downloadManager.enqueue(request);

        ToastUtils.showToast(this, getString(R.string.web_view_download_txt_start_download));
    }

    /**
     * Shown after a plain denial and after the user rejects the rationale dialog.
     */
    void onWritePermissionDenied() {
        ToastUtils.showToast(this, R.string.request_permission_write_external_storage_denied);
    }

    void onWritePermissionNeverAskAgain() {
        ToastUtils.showToast(this, R.string.request_permission_write_external_storage_never_ask);
    }

    /**
     * The No button cancels the callback and the Yes button proceeds with the system request. In
     * both cases the dialog is dismissed first.
     */
    void showStoragePermissionRationale(@NonNull PermissionRequest callback) {
        DialogFactory.createTwoButtonDialog(
                this,
                getString(R.string.label_confirm),
                getString(R.string.request_permission_write_external_storage_rationale),
                (dialog, which) -> {
                    dialog.dismiss();
                    callback.cancel();
                },
                getString(R.string.label_no),
                (dialog, which) -> {
                    dialog.dismiss();
                    callback.proceed();
                },
                getString(R.string.label_yes)
        ).show();
    }

    // endregion

    // region Extras strings

    public static final String PARAM_TITLE = "PARAM_TITLE";
    /**
     * The same keys are used for intent extras and for the saved-state bundle.
     */
    public static final String PARAM_CONTENT_URL = "PARAM_CONTENT_URL";
    public static final String PARAM_IMAGE_URL = "PARAM_IMAGE_URL";

    // endregion

    // region Start activity functions

    public static void start(Activity activity, String title, String imageUrl, String contentUrl) {
        activity.startActivity(createIntent(activity, title, imageUrl, contentUrl));
    }

    /**
     * The values built here are read back by readExtras when the activity is not opened through a
     * deep link.
     */
    public static Intent createIntent(Activity activity, String title, String imageUrl, String contentUrl) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_IMAGE_URL, imageUrl);
        intent.putExtra(PARAM_CONTENT_URL, contentUrl);
        return intent;
    }

    // endregion
}
