/*
 * Binds the news detail screen's views to the activity's fields after the base class has bound its
 * own. Each lookup is required and type-checked, so a missing or mistyped view fails when the
 * binding is constructed. unbind clears the target before nulling each field, so a second call
 * throws instead of running again. Only after that does it hand off to the base unbind.
 */
package br.com.velrerix.presentation.news.detail;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;
import br.com.velrerix.presentation.base.components.AdvancedWebView;
import br.com.velrerix.presentation.base.components.ScaleImageView;

import butterknife.internal.Utils;

public class NewsDetailActivity_ViewBinding extends BaseOldActivity_ViewBinding {
    private NewsDetailActivity target;

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each message names the activity field, so a failed lookup reports which binding is
        // missing.
        target.mViewRoot = Utils.findRequiredView(source, R.id.news_detail_root_view, "field 'mViewRoot'");
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.news_detail_img_cover, "field 'mImgCover'", ScaleImageView.class);
        target.mPgbLoadingWebViewContent = Utils.findRequiredViewAsType(source, R.id.news_detail_pgb_loading_web_view, "field 'mPgbLoadingWebViewContent'", ProgressBar.class);
        target.mWebViewContent = Utils.findRequiredViewAsType(source, R.id.news_detail_wbv_content, "field 'mWebViewContent'", AdvancedWebView.class);
        target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.news_detail_scv_container, "field 'mScrollContent'", NestedScrollView.class);
        target.mViewContainerContent = Utils.findRequiredView(source, R.id.news_detail_view_container_content, "field 'mViewContainerContent'");
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        // The target is cleared at the first unbind, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewRoot = null;
        target.mImgCover = null;
        target.mPgbLoadingWebViewContent = null;
        target.mWebViewContent = null;
        target.mScrollContent = null;
        target.mViewContainerContent = null;

        // The base class clears its own bindings last, after this class's fields are nulled.
        super.unbind();
    }
}
