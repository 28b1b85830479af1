/*
 * Holds typed references to the views of the category list screen, so callers use fields instead
 * of id lookups: a category button, a title text, a recycler list, the coordinator layout and the
 * nested binding of an included toolbar. Subclasses resolve every view first and pass them to the
 * constructor, which forwards only the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.base.components.CategoryButtonView;

import com.google.android.material.textview.MaterialTextView;

public abstract class CategoryListFragmentBinding extends ViewDataBinding {
  public final CategoryButtonView categoryButton;

  public final MaterialTextView titleText;

  public final PowerfulRecyclerView recyclerView;

  public final CoordinatorLayout coordinatorLayout;

  public final ToolbarDefaultBinding toolbarInclude;

  protected CategoryListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CategoryButtonView categoryButton, MaterialTextView titleText,
      PowerfulRecyclerView recyclerView, CoordinatorLayout coordinatorLayout,
      ToolbarDefaultBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryButton = categoryButton;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarInclude = toolbarInclude;
  }
}
