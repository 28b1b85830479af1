/*
 * Abstract binding for one member row in the meeting detail lists: a container, a rounded image
 * and a name text, plus the member being shown. The subclass implements setMember to mark itself
 * dirty and redraw. Both inflate overloads go through ViewDataBinding.inflateInternal with the
 * participants/visitors row layout; the three-argument one supplies the default binding component.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMemberUI;

public abstract class ReportCellMeetingDetailParticipantItemBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setMember; null until then.
     */
    protected ReportCellMeetingMemberUI mMember;

    public final LinearLayoutCompat reportCellMeetingDetailParticipantsVisitorsItemRoot;

    public final RoundCornerImageView reportCellMeetingDetailParticipantsVisitorsItemImg;

    public final TextView reportCellMeetingDetailParticipantsVisitorsItemText;

    /**
     * Argument order (layout, image, text) matches indices 0, 1 and 2 of the subclass's mapped
     * bindings array.
     */
    protected ReportCellMeetingDetailParticipantItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat itemLayout, RoundCornerImageView itemImage, TextView itemTitle) {
        super(bindingComponent, root, localFieldCount);

        this.reportCellMeetingDetailParticipantsVisitorsItemRoot = itemLayout;
        this.reportCellMeetingDetailParticipantsVisitorsItemImg = itemImage;
        this.reportCellMeetingDetailParticipantsVisitorsItemText = itemTitle;
    }

    public abstract void setMember(@Nullable ReportCellMeetingMemberUI member);

    @Nullable
    public ReportCellMeetingMemberUI getMember() {
        return mMember;
    }

    public static ReportCellMeetingDetailParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component registered with DataBindingUtil, which may be null when none
        // is set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportCellMeetingDetailParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {

        // The cast holds only while this layout is generated with this binding type.
        return (ReportCellMeetingDetailParticipantItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.report_cell_meeting_detail_participants_visitors_item, parent, attachToParent, bindingComponent);

    }
}
