package br.com.velrerix.databinding;

import android.view.View;

public abstract class CategoryListBinding extends androidx.databinding.ViewDataBinding {
    public final br.com.velrerix.presentation.base.components.CategoryButtonView categoryButton;
    public final br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView recyclerView;
    public final br.com.velrerix.databinding.ToolbarDefaultBinding toolbar;

    protected CategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , br.com.velrerix.presentation.base.components.CategoryButtonView categoryButton
        , br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView recyclerView
        , br.com.velrerix.databinding.ToolbarDefaultBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryButton = categoryButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
