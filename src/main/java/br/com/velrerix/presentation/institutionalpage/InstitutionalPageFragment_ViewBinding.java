/*
 * Connects the annotated fields of InstitutionalPageFragment to the views of its inflated layout
 * and routes clicks on the back button to onBackPressed. The constructor looks up each view by id
 * and writes it into the fragment's fields. unbind reverses this by clearing those fields and the
 * click listener; it may run only once, and a second call throws.
 */
package br.com.velrerix.presentation.institutionalpage;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.AdvancedWebView;
import br.com.velrerix.presentation.base.components.ScaleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class InstitutionalPageFragment_ViewBinding implements Unbinder {
    private InstitutionalPageFragment target;

    public InstitutionalPageFragment_ViewBinding(InstitutionalPageFragment fragment, View source) {
        this.target = fragment;
        // findRequiredView fails with an exception naming the field when the layout lacks the id,
        // so every bound field is non-null while bound.
        fragment.mRootView = Utils.findRequiredView(source, R.id.institutional_page_view_main_content, "field 'mRootView'");
        fragment.mMainScroll = Utils.findRequiredViewAsType(source, R.id.institutional_page_scv_main_content, "field 'mMainScroll'", NestedScrollView.class);
        fragment.mViewWebViewContent = Utils.findRequiredView(source, R.id.institutional_page_view_web_view_content, "field 'mViewWebViewContent'");
        fragment.mImgCover = Utils.findRequiredViewAsType(source, R.id.institutional_page_img_cover, "field 'mImgCover'", ScaleImageView.class);
        fragment.mPgbLoadingWebViewContent = Utils.findRequiredViewAsType(source, R.id.institutional_page_pgb_loading_web_view, "field 'mPgbLoadingWebViewContent'", ProgressBar.class);
        fragment.mWvbContent = Utils.findRequiredViewAsType(source, R.id.institutional_page_wbw_content, "field 'mWvbContent'", AdvancedWebView.class);
        fragment.mViewLoading = Utils.findRequiredView(source, R.id.view_container_load, "field 'mViewLoading'");
        fragment.mViewError = Utils.findRequiredView(source, R.id.view_container_error, "field 'mViewError'");
        fragment.mRcvMenuOptions = Utils.findRequiredViewAsType(source, R.id.institutional_page_rcv_pages_option, "field 'mRcvMenuOptions'", RecyclerView.class);

        // The back button is looked up once and serves both the field and the click handler, so
        // the description names both.
        View fabBack = Utils.findRequiredView(source, R.id.institutional_page_fab_back, "field 'mFabBack' and method 'onBackPressed'");
        fragment.mFabBack = Utils.castView(fabBack, R.id.institutional_page_fab_back, "field 'mFabBack'", FloatingActionButton.class);

        // Kept so unbind can remove the click listener.
        this.fabBackView = fabBack;
        // The debouncing listener drops immediate repeat clicks, so a fast double tap does not
        // call onBackPressed twice.
        fabBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        InstitutionalPageFragment fragment = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing these fields is why the fragment's late callbacks check its views for null.
            fragment.mRootView = null;
            fragment.mMainScroll = null;
            fragment.mViewWebViewContent = null;
            fragment.mImgCover = null;
            fragment.mPgbLoadingWebViewContent = null;
            fragment.mWvbContent = null;
            fragment.mViewLoading = null;
            fragment.mViewError = null;
            fragment.mRcvMenuOptions = null;
            fragment.mFabBack = null;
            this.fabBackView.setOnClickListener(null);
            this.fabBackView = null;
        }
    }

    private View fabBackView;
}
