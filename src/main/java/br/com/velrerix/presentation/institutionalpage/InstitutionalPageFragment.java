/*
 * Shows one institutional menu entry, either as a list of its sub-menu entries or as a page whose
 * HTML text is rendered in a web view under an optional cover image. The menu comes from the
 * arguments or the saved state. onViewCreated wires the root view, web view and menu, then
 * setupMenu either fills the list or calls loadPage. loadPage shows the loading view and serves
 * the page from a per-instance cache or fetches it through Retrofit; the response goes to
 * showSubMenu or showPage. The floating back button steps back through web view history and then
 * to the sub-menu list, while downloads from the page go through a confirmation dialog, a storage
 * permission check and the system DownloadManager.
 */
package br.com.velrerix.presentation.institutionalpage;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPage;
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.ui.base.BaseFragment;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.AdvancedWebView;
import br.com.velrerix.presentation.base.components.ScaleImageView;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.presentation.utils.UrlUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import permissions.dispatcher.PermissionRequest;
import retrofit2.Call;
import retrofit2.Response;

public class InstitutionalPageFragment extends BaseFragment
{
    /**
     * View fields are protected rather than private because the binding class in this package
     * assigns them directly and nulls them on unbind; callbacks that may run after unbind check
     * them for null first.
     */
    @BindView(R.id.institutional_page_view_main_content)
    protected View mRootView;

    @BindView(R.id.institutional_page_scv_main_content)
    protected NestedScrollView mMainScroll;
    @BindView(R.id.institutional_page_view_web_view_content)
    protected View mViewWebViewContent;
    @BindView(R.id.institutional_page_img_cover)
    protected ScaleImageView mImgCover;
    @BindView(R.id.institutional_page_pgb_loading_web_view)
    protected ProgressBar mPgbLoadingWebViewContent;
    @BindView(R.id.institutional_page_wbw_content)
    protected AdvancedWebView mWvbContent;

    @BindView(R.id.view_container_load)
    protected View mViewLoading;
    @BindView(R.id.view_container_error)
    protected View mViewError;

    @BindView(R.id.institutional_page_rcv_pages_option)
    protected RecyclerView mRcvMenuOptions;

    @BindView(R.id.institutional_page_fab_back)
    protected FloatingActionButton mFabBack;

    /**
     * Menu entry this fragment shows, read in onCreate from the saved state or the arguments. It
     * is the only value written in onSaveInstanceState, so the page cache and navigation flags
     * start empty in a recreated fragment.
     */
    private InstitutionalPageGroupMenu mPageMenu;
    /**
     * Request started by loadPage and set back to null once it succeeds or fails, so
     * cancelPageCall only acts on a request still in flight.
     */
    private Call<InstitutionalPageGroupMenu> mPageCall;
    /**
     * Cover image of the last page shown, kept so updateCoverVisibility can restore the cover
     * after navigating back to that page.
     */
    private String mCoverImageUrl;
    /**
     * True once a sub-menu list has been shown. onBackPressed then keeps the back button on the
     * root page, so the user can return to the list.
     */
    private boolean mHasSubMenu;
    // Set when a new page is loaded; its history is cleared once it has finished loading.
    private boolean mClearHistory;

    // Already loaded pages, keyed by their resource uri
    private Map<String, InstitutionalPage> mLoadedPages = new HashMap<>();

    /**
     * Wraps the menu as a Serializable argument under the same key that onSaveInstanceState and
     * restoreState use.
     */
    public static Fragment newInstance(InstitutionalPageGroupMenu menu) {
        Fragment fragment = new InstitutionalPageFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("EXTRA_PAGE_MENU", menu);

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.fragment_home_page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onViewCreated, because setupMenu reads mPageMenu there.
        restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("EXTRA_PAGE_MENU", this.mPageMenu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRootView();
        setupWebView();
        setupMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The field is null once the view binding has been cleared.
        if (this.mWvbContent != null)
            this.mWvbContent.destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Grant results are passed on to PermissionUtils, the same helper onDownloadConfirmed uses
        // for the storage permission.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelPageCall();
    }

    /**
     * Shows the content when the loading view is visible.
     */
    public void showContent() {
        // Does nothing unless the loading view is visible, so calls made while the error view or
        // menu list is up leave the screen as it is.
        if (mMainScroll == null ||
                mViewLoading == null ||
                mViewLoading.getVisibility() != View.VISIBLE) {
            return;
        }

        this.mMainScroll.setVisibility(View.VISIBLE);
        this.mViewLoading.setVisibility(View.GONE);
        this.mViewError.setVisibility(View.GONE);
        this.mRcvMenuOptions.setVisibility(View.GONE);
    }

    /**
     * Shows the loading view.
     */
    public void showLoading() {
        if (mMainScroll == null) {
            return;
        }

        this.mMainScroll.setVisibility(View.GONE);
        this.mViewLoading.setVisibility(View.VISIBLE);
        this.mViewError.setVisibility(View.GONE);
        this.mRcvMenuOptions.setVisibility(View.GONE);
    }

    /**
     * Shows the error view; clicking it loads the page again.
     */
    public void showError(String url) {
        if (this.mMainScroll == null) {
            return;
        }

        // The listener captures this url, so tapping the error view retries the same resource
        // through retryLoad.
        this.mViewError.setOnClickListener(view -> this.retryLoad(url, view));

        // After these calls the error view is the only visible one of the scroll, loading and
        // error views. The menu list is also hidden if showContent found the loading view visible.
        showContent();
        hideContent();
        this.mViewError.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the content, loading and error views.
     */
    private void hideContent() {
        // Only mMainScroll is checked, since unbind clears all view fields together.
        if (this.mMainScroll != null) {
            this.mMainScroll.setVisibility(View.GONE);
            this.mViewLoading.setVisibility(View.GONE);
            this.mViewError.setVisibility(View.GONE);
        }
    }

    /**
     * Shows an already loaded page or makes an {@link VelreRixApi#getInstitutionalPage(String)} request.
     *
     * @param url resource uri of the page.
     */
    private void loadPage(String url) {
        // The loading view goes up even on a cache hit; showPage then swaps it for the content
        // through showContent.
        showLoading();
        // Only one page request is tracked, so any earlier one is cancelled before mPageCall is
        // replaced.
        cancelPageCall();

        // Cache lookup by resource uri: a page fetched once is shown from memory for the rest of
        // this fragment instance.
        InstitutionalPage page = this.mLoadedPages.get(url);

        if (page != null) {
            showPage(page, url);
            return;
        }

        this.mPageCall = RetrofitClient.createService(VelreRixApi.class).getInstitutionalPage(url);
        this.mPageCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<InstitutionalPageGroupMenu>() {
            @Override
            public void onSuccess(Call<InstitutionalPageGroupMenu> call, Response<InstitutionalPageGroupMenu> response) {
                InstitutionalPageGroupMenu body = response.body();

                if (response.isSuccessful() && body != null) {

                    // A response with a sub-menu shows the list instead of a page.
                    if (body.getSubMenu() != null) {
                        showSubMenu(body.getSubMenu());

                    } else {
                        // showPage caches the page under the requested url, not under any uri from
                        // the response.
                        showPage(body.getPage(), url);

                    }
                } else {
                    // A failed status or an empty body is handled the same way as a network
                    // failure.
                    showError(url);

                }

                // Cleared after completion, so a later cancelPageCall does not touch a finished
                // call.
                mPageCall = null;
            }

            @Override
            public void onFailure(Call<InstitutionalPageGroupMenu> call, Throwable t) {
                showError(url);

                mPageCall = null;
            }
        }, this));
    }

    /**
     * Cancel a call of {@link VelreRixApi#getInstitutionalPage(String)}.
     */
    private void cancelPageCall() {
        if (this.mPageCall != null)
            CallCanceller.cancelCalls(this.mPageCall);
    }

    /**
     * Goes back in the web view history if possible, otherwise goes back to the menu options.
     */
    @OnClick(R.id.institutional_page_fab_back)
    public void onBackPressed() {
        // Web view history is walked first. The clearing in showPage and onPageFinished makes the
        // page loaded from the menu the first history entry.
        if (this.mWvbContent != null && this.mWvbContent.canGoBack()) {
            this.mWvbContent.goBack();

            // Still deeper than the first page, so the back button and the hidden cover stay as
            // they are.
            if (this.mWvbContent.canGoBack()) {
                return;
            }

            // Back at the page loaded from the menu: the cover returns if that page has an image,
            // and the button hides unless there is a list to return to.
            updateCoverVisibility();
            if (!this.mHasSubMenu) hideFabBack();
        } else {
            // No history is left, so the page is replaced by the sub-menu list.
            hideFabBack();
            hideContent();
            mRcvMenuOptions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the web view content at least as high as the root view.
     */
    private void setupRootView() {
        // Runs after a layout pass, when the root height is known. The listener removes itself so
        // later layouts do not reset the minimum height, which lets short pages fill the screen.
        this.mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mRootView != null) {
                    mViewWebViewContent.setMinimumHeight(mRootView.getHeight());
                    mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Initialize the {@link #mWvbContent}.
     */
    private void setupWebView() {
        // Link clicks inside the page go to onOverrideUrl, which updates the back button and the
        // cover.
        this.mWvbContent.setOverrideUrlListener((view, url) -> onOverrideUrl(view, url));

        this.mWvbContent.setPageLoadingListener(new AdvancedWebView.PageLoadingListener() {
            @Override
            public void onPageStarted(WebView view, String url) {
                // Bound views are checked because page callbacks may arrive after unbind has
                // cleared them.
                if (mMainScroll != null && mPgbLoadingWebViewContent != null) {
                    mPgbLoadingWebViewContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                if (mPgbLoadingWebViewContent != null) {
                    mPgbLoadingWebViewContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // History is cleared again once the new HTML has finished loading, so canGoBack is
                // false on the newly shown page and the back button returns to the menu list
                // instead of an earlier page.
                if (mClearHistory) {
                    view.clearHistory();
                    mClearHistory = false;
                }
                if (mMainScroll != null && mPgbLoadingWebViewContent != null) {
                    // Both the outer scroll and the web view return to the top for every finished
                    // page, including pages reached through links.
                    mMainScroll.scrollTo(0, 0);
                    view.scrollTo(0, 0);
                    mPgbLoadingWebViewContent.setVisibility(View.GONE);
                }
            }
        });

        // Downloads started from the page are routed to the confirmation dialog in
        // onDownloadRequested.
        mWvbContent.setDownloadListener(((url, userAgent, contentDisposition, mimetype, contentLength) ->
                onDownloadRequested(url, userAgent, contentDisposition, mimetype, contentLength)));
    }

    /**
     * Shows the sub menu if there is one, otherwise loads the page.
     */
    private void setupMenu() {
        // An entry with a sub-menu shows a list, and one without is loaded directly by its
        // resource uri.
        if (this.mPageMenu.hasSubMenu())
            showSubMenu(this.mPageMenu.getSubMenu());
        else
            loadPage(this.mPageMenu.getResourceUri());
    }

    /**
     * Initialize the {@link #mRcvMenuOptions} with the sub menus.
     *
     * @param subMenu sub menus of the page.
     */
    private void showSubMenu(List<InstitutionalPageGroupMenu> subMenu) {
        showContent();

        // Makes onBackPressed keep the back button on pages opened from this list.
        this.mHasSubMenu = true;

        // A tap on a list row opens that entry through onMenuClicked.
        PagesCatalogOptionsAdapter adapter = new PagesCatalogOptionsAdapter(subMenu, menu -> onMenuClicked(menu));
        this.mRcvMenuOptions.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.mRcvMenuOptions.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        this.mRcvMenuOptions.setAdapter(adapter);

        // hideContent after showContent leaves the list as the only visible view.
        hideContent();
        this.mRcvMenuOptions.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the page of a clicked menu.
     *
     * @param menu menu clicked.
     */
    private void onMenuClicked(InstitutionalPageGroupMenu menu) {
        // The button is shown before the load, so the user can return to the list while the page
        // loads or after an error.
        showFabBack();

        this.loadPage(menu.getResourceUri());

        this.mRcvMenuOptions.setVisibility(View.GONE);
    }

    /**
     * Load the {@link InstitutionalPage} content.
     *
     * @param page the page.
     * @param url  resource uri of the page.
     */
    private void showPage(InstitutionalPage page, String url) {
        // The page is cached even when the view is gone, so the next loadPage for this url makes
        // no request.
        this.mLoadedPages.put(url, page);

        // Null after unbind, in which case the page is only cached.
        if (this.mWvbContent != null) {
            showContent();

            // Clearing here and setting mClearHistory lets onPageFinished clear once more after
            // loadHtml completes, which removes the entry for the previous page.
            this.mWvbContent.clearHistory();
            this.mClearHistory = true;
            // The page text is placed between a fixed head with the opening container div and the
            // closing tags. For the text "<p>Hi</p>", the result ends with
            // "<p>Hi</p></div></body></html>".
            String html = String.format("%s%s%s", "<html><head><meta charset=\"UTF-8\"><title>Sanctum</title><meta name=\"viewport\" content=\"width=device-width, height=device-height, minimum-scale=1, maximum-scale=1, initial-scale=1, user-scalable=no\"><link href=\"https://fonts.example/font-face/font-face.css\" rel=\"stylesheet\"><style>body{position: relative;} div.container{width: 100%; margin: 0 auto; position: absolute; top: 0; left: 0; min-height: 100%; width: 100%; max-width: 100% !important; font-family: \"Circular Std\" !important; font-size: 17px;} h1, h2, h3, h4, h5, h6, p, pre, img, ul, ol, blockquote{} pre{display: inline-block; width: 100%; white-space: pre-wrap; /* css-3 */ white-space: -moz-pre-wrap; /* Mozilla, since 1999 */ white-space: -pre-wrap; /* Opera 4-6 */ white-space: -o-pre-wrap; /* Opera 7 */ word-wrap: break-word;}\u200b pre span{}\u200b img{max-width: 100% !important; height: auto;}</style></head>\u200b<body><div class=\"container\">", page.getText(), "</div></body></html>");
            this.mWvbContent.loadHtml(html);

            // A blank image string clears the cover drawable instead of loading an image.
            if (StringUtils.isNotBlank(page.getImage())) {
                Glide.with(this)
                        .load(page.getImage())
                        .placeholder(R.drawable.ic_placeholder_4x3_default)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().into(this.mImgCover);
            } else {
                this.mImgCover.setImageDrawable(null);
            }

            // Stored even when blank, so updateCoverVisibility hides the cover for pages that have
            // none.
            this.mCoverImageUrl = page.getImage();

            updateCoverVisibility();
        }
    }

    /**
     * Shows animated {@link #mFabBack}.
     */
    private void showFabBack() {
        // The visibility check keeps repeated calls from replaying the entry animation.
        if (this.mFabBack.getVisibility() == View.GONE) {
            this.mFabBack.show();
            this.mFabBack.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fab_in));
        }
    }

    /**
     * Hides animated {@link #mFabBack}.
     */
    private void hideFabBack() {
        // Only a visible button is hidden, so repeated calls do not replay the exit animation.
        if (this.mFabBack.getVisibility() == View.VISIBLE) {
            this.mFabBack.hide();
            this.mFabBack.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fab_out));
        }
    }

    /**
     * Shows {@link #mImgCover} only when the page has a cover image.
     */
    private void updateCoverVisibility() {
        this.mImgCover.setVisibility(StringUtils.isNotBlank(this.mCoverImageUrl) ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides {@link #mImgCover}.
     */
    private void hideCover() {
        this.mImgCover.setVisibility(View.GONE);
    }

    /**
     * Shows the back button and hides {@link #mImgCover} when the web view navigates to another url.
     *
     * @param view {@link #mWvbContent}.
     * @param url  clicked url.
     */
    private void onOverrideUrl(WebView view, String url) {
        // Urls that UrlUtils treats as external leave the button and the cover unchanged.
        if (UrlUtils.isExternalUrl(url))
            return;

        // Navigation within the page gives the user a way back through web view history and hides
        // the cover that belongs to the page opened from the menu.
        showFabBack();
        hideCover();
    }

    /**
     * Asks for confirmation before downloading a file from {@link #mWvbContent}.
     *
     * @param url                url.
     * @param userAgent          userAgent.
     * @param contentDisposition contentDisposition.
     * @param mimetype           mimetype.
     * @param contentLength      contentLength.
     */
    private void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The name is guessed from the url, the Content-Disposition header and the mime type. It
        // is used both in the dialog message and as the saved file name.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);

        // No only dismisses the dialog; Yes passes the captured name, url and user agent to
        // onDownloadConfirmed.
        DialogFactory.createTwoButtonDialog(requireContext(),
                this.getString(R.string.web_view_download_dialog_confirm_title),
                this.getString(R.string.web_view_download_dialog_confirm_message, fileName),
                (dialog, which) -> dialog.dismiss(),
                this.getString(R.string.label_no),
                (dialog, which) -> onDownloadConfirmed(fileName, url, userAgent, dialog, which),
                this.getString(R.string.label_yes)).show();
    }

    /**
     * Starts the download after checking the permission.
     *
     * @param fileName  filename.
     * @param url       url.
     * @param userAgent userAgent.
     * @param dialog    confirmation dialog.
     * @param which     clicked button.
     */
    private void onDownloadConfirmed(String fileName, String url, String userAgent, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The file name, url and user agent go to PermissionUtils together with this fragment for
        // the storage permission check.
        PermissionUtils.runWithStoragePermission(this, fileName, url, userAgent);
    }

    /**
     * Initialize download.
     *
     * @param fileName  filename.
     * @param url       url.
     * @param userAgent userAgent.
     */
    void downloadFile(String fileName, String url, String userAgent) {
        // Cookies the web view holds for this url are copied, so the download request carries the
        // same session as the page.
        String cookie = CookieManager.getInstance().getCookie(url);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        request.addRequestHeader("Cookie", cookie);
        // Sends the user agent reported by the web view's download callback.
        request.addRequestHeader("User-Agent", userAgent);

        request.allowScanningByMediaScanner();
        // The system notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is saved under the guessed name in the public Downloads directory.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        DownloadManager downloadManager = (DownloadManager) requireActivity().getSystemService(Context.DOWNLOAD_SERVICE);

        // DownloadManager performs the transfer in the system; this method only queues it and
        // tells the user it has started.
        downloadManager.enqueue(request);

        ToastUtils.showMessage(requireActivity(), this.getString(R.string.web_view_download_txt_start_download));
    }

    /**
     * Show rationale.
     *
     * @param request pending permission request.
     */
    void showPermissionRationale(final PermissionRequest request) {
        // No cancels the pending permission request, and Yes lets it proceed to the system
        // permission prompt.
        DialogFactory.createTwoButtonDialog(requireActivity(),
                this.getString(R.string.label_confirm),
                this.getString(R.string.request_permission_write_external_storage_rationale),
                (dialog, which) -> {
                    dialog.dismiss();
                    request.cancel();
                },
                this.getString(R.string.label_no),
                (dialog, which) -> {
                    dialog.dismiss();
                    request.proceed();
                },
                this.getString(R.string.label_yes)).show();
    }

    /**
     * Show denied message.
     */
    void showPermissionDenied() {
        ToastUtils.showMessageRes(requireActivity(), R.string.request_permission_write_external_storage_denied);
    }

    /**
     * Show never ask again message.
     */
    void showPermissionNeverAskAgain() {
        ToastUtils.showMessageRes(requireActivity(), R.string.request_permission_write_external_storage_never_ask);

    }

    /**
     * Set the restored values, or the arguments when there is no saved state.
     *
     * @param savedInstanceState saved state.
     */
    private void restoreState(Bundle savedInstanceState) {
        // Saved state takes priority over the arguments, and both carry the menu under the same
        // key.
        if (savedInstanceState == null)
            savedInstanceState = getArguments();

        if (savedInstanceState != null)
            this.mPageMenu = (InstitutionalPageGroupMenu) savedInstanceState.getSerializable("EXTRA_PAGE_MENU");
    }

    /**
     * Repeats loadPage for the url captured by showError, which shows the loading view again and
     * uses the cache if the page has been stored meanwhile.
     */
    private void retryLoad(String url, View view) {
        loadPage(url);
    }
}
