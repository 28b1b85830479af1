/*
 * Abstract binding for the material list screen that holds the category filter button, the
 * materials list and the included toolbar binding as public final fields, each set once by the
 * constructor.
 */
package br.com.velrerix.databinding;

import android.view.View;

public abstract class MaterialCellActivityBinding extends androidx.databinding.ViewDataBinding {
    public final br.com.velrerix.presentation.base.components.CategoryButtonView categoryButton;
    public final br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView rcvMaterials;
    /**
     * The toolbar is itself a binding, so its views are reached through it.
     */
    public final br.com.velrerix.databinding.ToolbarDefaultBinding toolbarDefault;

    protected MaterialCellActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , br.com.velrerix.presentation.base.components.CategoryButtonView categoryButton
        , br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView rcvMaterials
        , br.com.velrerix.databinding.ToolbarDefaultBinding toolbarDefault) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryButton = categoryButton;
        this.rcvMaterials = rcvMaterials;
        this.toolbarDefault = toolbarDefault;
    }
}
