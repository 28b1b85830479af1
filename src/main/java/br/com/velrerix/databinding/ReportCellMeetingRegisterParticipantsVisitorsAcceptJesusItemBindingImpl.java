/*
 * Fills one member row: when a member is set, it loads the member's photo into the image view and
 * shows the member's name. Two dirty bits record a new member or a full invalidate. No LiveData is
 * observed, so the row changes only when setMemberUi is called again.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.velrerix.domain.model.cell.CellMember;
import br.com.velrerix.extensions.ImageBinder;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI;

public class ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBindingImpl extends ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the exclude image is found by ID, at slot 3; slots 0 to 2 are tagged views.
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.report_cell_meeting_detail_participants_visitors_item_exclude_image, 3);
    }

    public ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (br.com.velrerix.presentation.base.components.RoundCornerImageView) bindings[3]
            , (br.com.velrerix.presentation.base.components.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.reportCellMeetingDetailParticipantsVisitorsItemRoot.setTag(null);
        this.reportCellMeetingDetailParticipantsVisitorsItemImg.setTag(null);
        this.reportCellMeetingDetailParticipantsVisitorsItemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so this alone makes the next pass rebind the
                // row.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The member is set only through setMemberUi; any variable id passed here is rejected.
        return false;
    }

    @Override
    public void setMemberUi(@Nullable ReportCellMeetingRegisterCellMemberUI memberUi) {
        this.mMemberUi = memberUi;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending invalidate-all is kept.
            mDirtyFlags |= 0x1L;
        }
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
        ReportCellMeetingRegisterCellMemberUI memberUi = mMemberUi;
        // Either bit triggers both reading and writing the row, since the photo and the name come
        // from the same member.
        long memberUiDirty = dirtyFlags & 0x3L;
        java.lang.String memberUiMemberPhoto = null;
        java.lang.String memberUiMemberName = null;
        if (memberUiDirty != 0) {
            CellMember memberUiMember = null;
            if (memberUi != null) {
                // read memberUi.member
                memberUiMember = memberUi.getEntity();
            }
            // A null memberUi or a null entity leaves the photo and name null, and those nulls are
            // still passed to the image loader and the text view below.
            if (memberUiMember != null) {
                // read memberUi.member.photo and memberUi.member.name
                memberUiMemberPhoto = memberUiMember.getPhoto();
                memberUiMemberName = memberUiMember.getName();
            }
        }
        if (memberUiDirty != 0) {

            // The exclude image is not bound here; only the photo image and the name text change.
            ImageBinder.INSTANCE.load(this.reportCellMeetingDetailParticipantsVisitorsItemImg, memberUiMemberPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportCellMeetingDetailParticipantsVisitorsItemText, memberUiMemberName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberUi
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}
