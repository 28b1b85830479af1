/*
 * Extends the toolbar binding of BaseOldActivity with the progress bar and web view of
 * SimpleWebViewActivity. The constructor lets the parent bind the toolbar first, then fills the
 * two subclass fields from the same root view. unbind clears the subclass fields before delegating
 * to the parent, and a repeated call throws IllegalStateException.
 */
package br.com.velrerix.presentation.base.activity;

import android.view.View;
import android.widget.ProgressBar;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.AdvancedWebView;

import butterknife.internal.Utils;

public class SimpleWebViewActivity_ViewBinding extends BaseOldActivity_ViewBinding {
    private SimpleWebViewActivity target3;

    public SimpleWebViewActivity_ViewBinding(SimpleWebViewActivity target3, View source) {
        super(target3, source);
        this.target3 = target3;

        target3.mPgbLoadingWebViewContent = Utils.findRequiredViewAsType(source, R.id.simple_web_view_pgb_loading_web_view, "field 'mPgbLoadingWebViewContent'", ProgressBar.class);
        target3.mWebViewContent = Utils.findRequiredViewAsType(source, R.id.simple_web_view_wbv_content, "field 'mWebViewContent'", AdvancedWebView.class);
    }

    @Override
    public void unbind() {
        SimpleWebViewActivity target3 = this.target3;
        if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        target3.mPgbLoadingWebViewContent = null;
        target3.mWebViewContent = null;

        // The parent unbind then clears the toolbar field and guards its own target.
        super.unbind();
    }
}
