/*
 * Binds the filter screen's tab strip and pager into its fields after the base binding runs, and
 * clears them on unbind.
 */
package br.com.velrerix.presentation.bible;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class BibleFilterActivity_ViewBinding extends BaseOldActivity_ViewBinding {
    private BibleFilterActivity target;

    public BibleFilterActivity_ViewBinding(BibleFilterActivity target, View source) {
        // The base binding runs first, so inherited fields are bound before these.
        super(target, source);

        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.page = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'page'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BibleFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.page = null;

        // Base fields are cleared last, and a repeated unbind throws before any field is touched.
        super.unbind();
    }
}
