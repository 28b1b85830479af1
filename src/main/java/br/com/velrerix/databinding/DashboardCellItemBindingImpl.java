/*
 * Binds one cell card with no variables and no observed fields; its only binding work is to give
 * the two subtitle views start drawables. Fourteen views are found by id into slots 3 to 16, the
 * card root is slot 0 and the two subtitles are slots 1 and 2. invalidateAll sets bit 0x1, and
 * executeBindings copies and clears the flags. It applies the drawables only when that bit was
 * set, and hasPendingBindings reports whether any bit remains.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DashboardCellItemBindingImpl extends DashboardCellItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The card has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 3 because slot 0 is the root and slots 1 and 2 are the subtitle
        // views, which are absent from this table and have their tags cleared in the constructor.
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.startGuideline, 3);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.endGuideline, 4);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.imgCellCover, 5);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.viewCellCoverOverlay, 6);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtCellName, 7);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtCellLeader, 8);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtCellAssistant, 9);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtCellReportLabel, 10);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.btnCellReportSeeAll, 11);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.btnCellReportAction, 12);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.viewCellDivider, 13);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtCellMaterialLabel, 14);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.btnCellMaterialSeeAll, 15);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.btnCellMaterialAction, 16);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardRoot;

    public DashboardCellItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, the two subtitle views and the fourteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DashboardCellItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order; the first argument,
        // btnCellMaterialAction, comes from slot 16, and txtCellMaterialSubtitle from slot 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[13]
            );
        this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardRoot.setTag(null);
        this.txtCellMaterialSubtitle.setTag(null);
        this.txtCellReportSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only the bit that executeBindings
                // tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a localFieldCount of 0 there are no observed fields, so no change can mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock before any work. An invalidateAll
            // arriving during the pass therefore leaves its bit set for the next pass instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: the constructor's invalidateAll sets 0x1, the first pass sees 0x1 & 0x1 = 1
        // and applies both drawables, and the flags are now 0. A later pass without another
        // invalidateAll skips this block.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call takes a view and a drawable resource id; the material and report subtitles
            // get different icons.
            br.com.velrerix.binding.ViewBindingsKt.setStartDrawable(this.txtCellMaterialSubtitle, br.com.velrerix.pibmontenegro.R.drawable.ic_cell_management_material);
            br.com.velrerix.binding.ViewBindingsKt.setStartDrawable(this.txtCellReportSubtitle, br.com.velrerix.pibmontenegro.R.drawable.ic_cell_management_info);
        }
    }
    // dirty bit 0x1: static drawables not yet applied
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
