/*
 * Binds the diary tab's toolbar from the root view after the base diary bindings are made, and
 * clears it on unbind before the base bindings are cleared. A second unbind throws instead of
 * clearing again.
 */
package br.com.velrerix.presentation.home.pro;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.event.DiaryFragment_ViewBinding;

import butterknife.internal.Utils;

public class HomeProDiaryFragment_ViewBinding extends DiaryFragment_ViewBinding {
    /**
     * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
     */
    private HomeProDiaryFragment target;

    public HomeProDiaryFragment_ViewBinding(HomeProDiaryFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        HomeProDiaryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;

        super.unbind();
    }
}
