/*
 * Pushes a member's selected state, photo and name into the row's views and writes check box
 * changes back to the member. A long bit set records what changed: setMember sets 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings then takes and clears the
 * bits under the object lock. It refreshes the views when either bit is set and a member is
 * present. The check box listener and the rebind both read mMember, so they always act on the
 * member bound most recently.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.velrerix.extensions.ImageBinder;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI;

/**
 * Binding of report_cell_meeting_register_participants_visitors_item: a member of the report
 * wizard with photo, name and a presence check box that writes back to the member.
 */
public class ReportCellMeetingRegisterParticipantsVisitorsItemBindingImpl extends ReportCellMeetingRegisterParticipantsVisitorsItemBinding {

    /**
     * Views found by resource id rather than by binding tag; the exclude button lands in slot 4 of
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.report_cell_meeting_register_participants_visitors_item_exclude_button, 4);
    }

    public ReportCellMeetingRegisterParticipantsVisitorsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 container, 1 check box, 2 photo, 3 name and 4 exclude button,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ReportCellMeetingRegisterParticipantsVisitorsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, so onFieldChange is
        // never consulted.
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (br.com.velrerix.presentation.base.components.RoundCornerImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.reportCellMeetingRegisterParticipantsVisitorsItemCheckbox.setTag(null);
        this.photoView.setTag(null);
        this.nameView.setTag(null);
        // Inverse binding of member.isSelected
        this.reportCellMeetingRegisterParticipantsVisitorsItemCheckbox.setOnCheckedChangeListener((button, checked) -> {
            // Reads mMember at click time, so a reused row writes to whichever member is bound
            // now; with no member the change is dropped. The setChecked call in executeBindings
            // also fires this listener, which writes back the value it just read.
            ReportCellMeetingRegisterCellMemberUI member = mMember;
            if (member != null) {
                member.setSelected(checked);
            }
        });
        // Attaches this binding to the root view so the data-binding runtime can look it up from
        // that view.
        setRootTag(root);
        // Schedules the first bind, since no member has been pushed yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits; 0x2 falls inside the 0x3 mask tested in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones initial value before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id, so the member can only be set through setMember.
        return false;
    }

    @Override
    public void setMember(@Nullable ReportCellMeetingRegisterCellMemberUI member) {
        this.mMember = member;
        synchronized(this) {
            // Example: with flags at 0, this makes them 0x1, and 0x1 & 0x3 is nonzero at the next
            // executeBindings.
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
            // Swapping under the lock means bits set while binding runs are kept for the next pass
            // instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportCellMeetingRegisterCellMemberUI member = mMember;
        // When the member is null, the views keep whatever they showed before, even though the
        // flags are cleared.
        if ((dirtyFlags & 0x3L) != 0 && member != null) {
            this.reportCellMeetingRegisterParticipantsVisitorsItemCheckbox.setChecked(member.isSelected());
            // The photo goes through ImageBinder, and the name through the standard TextView
            // adapter.
            ImageBinder.INSTANCE.load(this.photoView, member.getEntity().getPhoto());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, member.getEntity().getName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}
