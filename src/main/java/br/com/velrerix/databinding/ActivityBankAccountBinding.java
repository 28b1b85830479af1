/*
 * Layout binding exposing a RecyclerView and the nested binding of an included toolbar layout; the
 * constructor hands the component, root view and local field count to ViewDataBinding before
 * storing both.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityBankAccountBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ToolbarDefaultBinding toolbar;

  protected ActivityBankAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarDefaultBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
