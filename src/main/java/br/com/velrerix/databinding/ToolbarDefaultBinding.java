/*
 * Base binding for a default toolbar layout that exposes only its Toolbar and passes the
 * component, root and field count up to ViewDataBinding.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarDefaultBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    protected ToolbarDefaultBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
    }

}
