/*
 * Binds the loading and error containers of PreachLoadDeepLinkActivity to its fields after the
 * base binding runs, and clears them on unbind before the base unbind.
 */
package br.com.velrerix.presentation.preach;

import android.view.View;

import androidx.annotation.UiThread;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.Utils;

public class PreachLoadDeepLinkActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private PreachLoadDeepLinkActivity target;

  @UiThread
  public PreachLoadDeepLinkActivity_ViewBinding(PreachLoadDeepLinkActivity target, View source) {
    super(target, source);

    this.target = target;

    // Bound as plain Views. Each lookup throws if the layout lacks the id.
    target.mViewLoading = Utils.findRequiredView(source, R.id.view_container_load, "field 'mViewLoading'");
    target.mViewError = Utils.findRequiredView(source, R.id.view_container_error, "field 'mViewError'");
  }

  @Override
  public void unbind() {
    PreachLoadDeepLinkActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLoading = null;
    target.mViewError = null;

    super.unbind();
  }
}
