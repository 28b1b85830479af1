/*
 * Binds the "more" tab's toolbar and menu list from the fragment's root view and clears both on
 * unbind. Both lookups are required, so a layout that lacks either id, or holds a view of another
 * class, throws during binding. unbind may run only once.
 */
package br.com.velrerix.presentation.home.pro;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binding da classe [HomeProMoreFragment].
 * @see [HomeProMoreFragment]
 */
public class HomeProMoreFragment_ViewBinding implements Unbinder {
  private HomeProMoreFragment target;

  public HomeProMoreFragment_ViewBinding(HomeProMoreFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRcvItems = Utils.findRequiredViewAsType(source, R.id.home_more_rcv_items, "field 'mRcvItems'", RecyclerView.class);
  }

  @Override public void unbind() {
    HomeProMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRcvItems = null;
  }
}
