/*
 * Concrete row binding that maps three views and, on each rebind, loads the member's photo and
 * sets the name. Dirty bits follow the mapping at the end of the class: 0x1 when a member is set,
 * 0x2 on invalidate-all. executeBindings snapshots and clears the bits under the lock and writes
 * the views only when a bit is set and a member is present. Nothing is observed, so field changes
 * are ignored; setVariable accepts no id, so the member can only come in through setMember.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.velrerix.extensions.ImageBinder;
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMemberUI;

/**
 * Binding of report_cell_meeting_detail_participants_visitors_item: photo and name of a member in
 * the report detail.
 */
public class ReportCellMeetingDetailParticipantsVisitorsItemBinding extends ReportCellMeetingDetailParticipantItemBinding {

    public ReportCellMeetingDetailParticipantsVisitorsItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots for the root, image and text, with no includes and no extra id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ReportCellMeetingDetailParticipantsVisitorsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the member is a plain object, not observed for changes.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (br.com.velrerix.presentation.base.components.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.reportCellMeetingDetailParticipantsVisitorsItemRoot.setTag(null);
        this.reportCellMeetingDetailParticipantsVisitorsItemImg.setTag(null);
        this.reportCellMeetingDetailParticipantsVisitorsItemText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the row's root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the invalidate-all bit, which the 0x3 mask in
                // executeBindings covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so a generic setVariable call never sets the member.
        return false;
    }

    @Override
    public void setMember(@Nullable ReportCellMeetingMemberUI member) {
        this.mMember = member;
        synchronized(this) {
            // Setting a member always requests a rebind, even if it is the same object as before.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportCellMeetingMemberUI member = mMember;
        // With a null member nothing is written, so the image and text keep whatever they showed
        // last.
        if ((dirtyFlags & 0x3L) != 0 && member != null) {
            // ImageBinder is used through its singleton INSTANCE and receives the target view and
            // the photo value as given.
            ImageBinder.INSTANCE.load(this.reportCellMeetingDetailParticipantsVisitorsItemImg, member.getPhoto());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportCellMeetingDetailParticipantsVisitorsItemText, member.getName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}
