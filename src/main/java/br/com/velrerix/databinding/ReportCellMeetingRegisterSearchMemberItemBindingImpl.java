/*
 * Binds one CellMemberItem to a member search row and passes row clicks back to it. setViewModel
 * stores the item and sets a dirty bit; executeBindings then reads the item's note, subtitle and
 * display name into the photo and texts, and attaches the container's click listener only on a
 * full rebind. onItemClick looks up the item's click function when the click happens.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.velrerix.binding.ViewBindingsKt;
import br.com.velrerix.listener.ItemClickListener;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.cell.management.report.register.models.CellMemberItem;

public class ReportCellMeetingRegisterSearchMemberItemBindingImpl extends ReportCellMeetingRegisterSearchMemberItemBinding implements ItemClickListener.OnItemClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ReportCellMeetingRegisterSearchMemberItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReportCellMeetingRegisterSearchMemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (RoundCornerImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.photo.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and bit 0x1 for a changed view model.
                // invalidateAll sets only 0x2, yet executeBindings tests 0x3, so a full rebind
                // also rereads the view model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 6, the id setViewModel also announces, is accepted; other ids return
        // false to show they were not handled.
        if (6 == variableId) {
            setViewModel((CellMemberItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CellMemberItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setViewModel arriving during this pass
        // sets new bits and triggers a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CellMemberItem viewModel = mViewModel;
        java.lang.String memberItemNote = null;
        java.lang.String memberItemSubtitle = null;
        java.lang.String memberItemDisplayName = null;

        // Either bit triggers the reads. With a null item all three strings stay null and are
        // still passed on to the views below instead of being skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.note
                memberItemNote = viewModel.getNote();
                // read viewModel.subtitle
                memberItemSubtitle = viewModel.getSubtitle();
                // read viewModel.displayName
                memberItemDisplayName = viewModel.getDisplayName();
            }
        }
        // Example: the constructor leaves 0x2 and a first setViewModel makes 0x3, so both branches
        // run; a later setViewModel sets only 0x1, and 0x1 & 0x2 is 0, so the listener stays while
        // 0x1 & 0x3 reloads the texts.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.loadProfileImage(this.photo, memberItemNote);
            TextViewBindingAdapter.setText(this.nameText, memberItemDisplayName);
            TextViewBindingAdapter.setText(this.subtitleText, memberItemSubtitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Reads the current item when the click happens, so the click reaches the most recently
        // set item without reattaching the listener. A null item or a null onMemberClick makes the
        // click do nothing.
        br.com.velrerix.presentation.cell.management.report.register.models.CellMemberItem viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean onMemberClickViewModelsKotlinFunction1Null = false;
        kotlin.jvm.functions.Function1<br.com.velrerix.presentation.cell.management.report.register.models.CellMemberItem,kotlin.Unit> onMemberClickViewModelsKotlinFunction1 = null;
    
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            onMemberClickViewModelsKotlinFunction1 = viewModel.getOnMemberClick();
    
            onMemberClickViewModelsKotlinFunction1Null = (onMemberClickViewModelsKotlinFunction1) != (null);
            if (onMemberClickViewModelsKotlinFunction1Null) {
    
    
                onMemberClickViewModelsKotlinFunction1.invoke(viewModel);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
