/*
 * Builds the binding for the pro home fragment layout. mapBindings fills 26 slots from the root:
 * slot 0 the coordinator layout, slots 1–3 the included loading, error and empty layouts, and
 * slots 4–25 the id-mapped views. The private constructor casts them into the superclass fields.
 * No variables are held; the state is one dirty mask with a bit per child (loading 0x1, empty 0x2,
 * error 0x4) plus 0x8 for a full rebind. Each public method updates the mask under a lock, then
 * visits the children in the order loading, error, empty.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

public class HomeProFragmentBindingImpl extends HomeProFragmentBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 equals the mapBindings count and the highest slot, 25, plus one.
        sIncludes = new IncludedLayouts(26);
        // The three arrays are parallel: view_load goes to slot 1, view_error to slot 2 and
        // view_empty to slot 3.
        sIncludes.setIncludes(0, new String[] {"view_load", "view_error", "view_empty"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_load, R.layout.view_error, R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        // Each id names the slot the constructor reads; R.id.toolbar in slot 4, for example,
        // becomes the last superclass argument.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.home_img_profile, 5);
        sViewsWithIds.put(R.id.home_view_notification_badge, 6);
        sViewsWithIds.put(R.id.home_content_image_logo, 7);
        sViewsWithIds.put(R.id.home_container_scroll, 8);
        sViewsWithIds.put(R.id.home_container_last_preach, 9);
        sViewsWithIds.put(R.id.home_img_latest_preach_cover, 10);
        sViewsWithIds.put(R.id.home_img_latest_preach_player, 11);
        sViewsWithIds.put(R.id.home_txt_latest_preach_title, 12);
        sViewsWithIds.put(R.id.home_txt_latest_preach_author, 13);
        sViewsWithIds.put(R.id.home_rcv_preaches, 14);
        sViewsWithIds.put(R.id.home_container_btn_live, 15);
        sViewsWithIds.put(R.id.home_img_live_camera, 16);
        sViewsWithIds.put(R.id.home_txt_live_title, 17);
        sViewsWithIds.put(R.id.home_txt_banner_label, 18);
        sViewsWithIds.put(R.id.home_view_banner, 19);
        sViewsWithIds.put(R.id.home_group_banner, 20);
        sViewsWithIds.put(R.id.home_radio_fragment_view, 21);
        sViewsWithIds.put(R.id.home_txt_news_label, 22);
        sViewsWithIds.put(R.id.home_rcv_news, 23);
        sViewsWithIds.put(R.id.home_group_news, 24);
        sViewsWithIds.put(R.id.home_btn_see_more, 25);
    }
    // views
    private final CoordinatorLayout coordinatorLayout;

    public HomeProFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private HomeProFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers the three included bindings, whose local ids are 0 loading, 1
        // empty and 2 error, as onFieldChange dispatches; the casts follow the superclass
        // parameter order, so slot 25 comes first and slot 4 last.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (br.com.velrerix.presentation.base.components.BannerView) bindings[19]
            , (ViewEmptyBinding) bindings[3]
            , (ViewErrorBinding) bindings[2]
            , (ViewLoadBinding) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // All three children are registered before invalidateAll runs, because invalidateAll calls
        // into each of them.
        this.setContainedBinding(homeViewEmpty);
        this.setContainedBinding(homeViewError);
        this.setContainedBinding(homeViewLoading);
        // Slot 0 is the root, kept only in this private field.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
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
                // 0x8 is the full-rebind bit, above the three per-child bits; assigning it clears
                // those bits.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, so the whole tree is rebound on the next pass.
        homeViewLoading.invalidateAll();
        homeViewError.invalidateAll();
        homeViewEmpty.invalidateAll();
        requestRebind();
    }

    private boolean onChangeViewEmpty(ViewEmptyBinding ViewEmpty, int fieldId) {
        // Field id 0 from the empty layout sets bit 0x2 and returns true so a rebind is scheduled;
        // any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewError(ViewErrorBinding ViewError, int fieldId) {
        // Same rule for the error layout, using bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewLoad(ViewLoadBinding ViewLoad, int fieldId) {
        // Same rule for the loading layout, using bit 0x1.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map 0 to loading, 1 to empty and 2 to error, and any other id is ignored; for
        // example, a field-0 change from local id 2 sets bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewLoad((ViewLoadBinding) object, fieldId);
            case 1 :
                return onChangeViewEmpty((ViewEmptyBinding) object, fieldId);
            case 2 :
                return onChangeViewError((ViewErrorBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked only after the local mask is zero, and the first one with work ends
        // the search.
        if (homeViewLoading.hasPendingBindings()) {
            return true;
        }
        if (homeViewError.hasPendingBindings()) {
            return true;
        }
        if (homeViewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so changes they raise mid-pass set new bits rather
            // than being wiped.
            mDirtyFlags = 0;
        }
        // Children run in the same loading, error, empty order used by invalidateAll.
        ViewDataBinding.executeBindingsOn(homeViewLoading);
        ViewDataBinding.executeBindingsOn(homeViewError);
        ViewDataBinding.executeBindingsOn(homeViewEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
