/*
 * Binds the Bible tab's toolbar from the root view after the base Bible bindings are made, and
 * clears it on unbind before the base bindings are cleared. A second unbind throws instead of
 * clearing again.
 */
package br.com.velrerix.presentation.home.pro;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.bible.BibleFragment_ViewBinding;

import butterknife.internal.Utils;

public class HomeProBibleFragment_ViewBinding extends BibleFragment_ViewBinding {
    /**
     * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
     */
    private HomeProBibleFragment target2;

    public HomeProBibleFragment_ViewBinding(HomeProBibleFragment target, View source) {
        super(target, source);

        this.target2 = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        HomeProBibleFragment target = this.target2;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;

        target.mToolbar = null;

        super.unbind();
    }
}
