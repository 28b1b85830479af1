/*
 * Binds the view with id toolbar from the given root into BaseOldActivity.mToolbar, and unbind
 * sets that field back to null. unbind clears its own target first, so a second call throws
 * IllegalStateException.
 */
package br.com.velrerix.presentation.base.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseOldActivity_ViewBinding implements Unbinder {
    private BaseOldActivity target4;

    public BaseOldActivity_ViewBinding(BaseOldActivity target4, View source) {
        this.target4 = target4;

        target4.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        BaseOldActivity target4 = this.target4;
        if (target4 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target4 = null;

        target4.mToolbar = null;
    }
}
