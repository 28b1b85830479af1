/*
 * Binds the home main fragment layout. mapBindings fills seventeen slots: the root at 0, an
 * included error layout at 1 and fifteen id-mapped views at 2–16. The constructor casts them into
 * the superclass fields in that constructor's argument order. No variables are declared and no
 * field change is handled, so the dirty flag only records invalidation, and a rebind just runs the
 * nested error binding.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.velrerix.pibmontenegro.R;

public class HomeMainFragmentBindingImpl extends HomeMainFragmentBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 must equal both the count in the mapBindings call and the highest slot index plus one
        // (16 + 1).
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"view_error"},
            new int[] {1},
            new int[] {R.layout.view_error});
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a layout id with the slot the constructor reads; home_btn_see_more, for
        // example, lands in slot 10, which becomes the first MaterialButton argument.
        sViewsWithIds.put(R.id.home_main_scroll, 2);
        sViewsWithIds.put(R.id.home_main_gdv_menu, 3);
        sViewsWithIds.put(R.id.home_main_txt_highlight, 4);
        sViewsWithIds.put(R.id.home_main_banner, 5);
        sViewsWithIds.put(R.id.home_main_view_divider, 6);
        sViewsWithIds.put(R.id.home_radio_fragment_view, 7);
        sViewsWithIds.put(R.id.home_main_txt_news, 8);
        sViewsWithIds.put(R.id.home_main_rcv_news, 9);
        sViewsWithIds.put(R.id.home_btn_see_more, 10);
        sViewsWithIds.put(R.id.home_main_pgb_loading, 11);
        sViewsWithIds.put(R.id.home_main_txt_loading, 12);
        sViewsWithIds.put(R.id.home_main_view_bottom, 13);
        sViewsWithIds.put(R.id.home_main_grp_highlight_group, 14);
        sViewsWithIds.put(R.id.home_main_grp_loading_group, 15);
        sViewsWithIds.put(R.id.home_main_grp_news_group, 16);
    }

    public HomeMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the type at that position; the local field count 1 is the error binding's slot.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (br.com.velrerix.presentation.base.components.BannerView) bindings[5]
            , (br.com.velrerix.presentation.base.components.AutoMeasureGridView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[13]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (ViewErrorBinding) bindings[1]
            );
        // Attaches the error binding as a child before the root is tagged and before the first
        // invalidation calls into it.
        this.setContainedBinding(homeViewError);
        ((View) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; bit 0x1 is never set because onFieldChange always
                // returns false.
                mDirtyFlags = 0x2L;
        }
        homeViewError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When no local flag is set, the answer is whatever the error binding reports.
        return homeViewError.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change reported by the error binding is ignored, so its updates never mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing happens before the child pass, so an invalidation during it sets the flag
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(homeViewError);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
