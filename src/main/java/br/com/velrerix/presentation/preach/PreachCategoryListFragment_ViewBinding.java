/*
 * Binds the views of PreachCategoryListFragment by id, and clears them on unbind.
 */
package br.com.velrerix.presentation.preach;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.PreachingCategoryView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PreachCategoryListFragment_ViewBinding implements Unbinder {
  private PreachCategoryListFragment target;

  @UiThread
  public PreachCategoryListFragment_ViewBinding(PreachCategoryListFragment target, View source) {
    this.target = target;

    // A missing view throws, and the message names the field. The AsType variant also checks the
    // view's class.
    target.mCategoryView = Utils.findRequiredViewAsType(source, R.id.preach_category_list_view_categories, "field 'mCategoryView'", PreachingCategoryView.class);
    target.mScrollCategories = Utils.findRequiredView(source, R.id.preach_category_list_scroll_categories, "field 'mScrollCategories'");
    target.mContainerCategories = Utils.findRequiredViewAsType(source, R.id.preach_category_list_container_categories, "field 'mContainerCategories'", LinearLayout.class);
    target.mRcvSeries = Utils.findRequiredViewAsType(source, R.id.preach_category_list_rcv_series, "field 'mRcvSeries'", RecyclerView.class);
    target.mViewLoading = Utils.findRequiredView(source, R.id.view_container_load, "field 'mViewLoading'");
    target.mViewError = Utils.findRequiredView(source, R.id.view_container_error, "field 'mViewError'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. Clearing target first means this binding no longer refers to the
    // fragment.
    PreachCategoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryView = null;
    target.mScrollCategories = null;
    target.mContainerCategories = null;
    target.mRcvSeries = null;
    target.mViewLoading = null;
    target.mViewError = null;
  }
}
