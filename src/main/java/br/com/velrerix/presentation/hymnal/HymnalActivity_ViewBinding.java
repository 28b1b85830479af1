/*
 * Binds the two views HymnalActivity uses, after the BaseOldActivity binding has bound its own.
 * mViewRoot is looked up with findRequiredView, and mRcvHymns goes through a lookup typed to
 * PowerfulRecyclerView. unbind clears both before the parent's fields.
 */
package br.com.velrerix.presentation.hymnal;

import android.view.View;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.Utils;

public class HymnalActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private HymnalActivity target;

  public HymnalActivity_ViewBinding(HymnalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewRoot = Utils.findRequiredView(source, R.id.hymnal_view_root, "field 'mViewRoot'");
    target.mRcvHymns = Utils.findRequiredViewAsType(source, R.id.hymnal_rcv_hymns, "field 'mRcvHymns'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    HymnalActivity target = this.target;
    // A second unbind throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewRoot = null;
    target.mRcvHymns = null;

    super.unbind();
  }
}
