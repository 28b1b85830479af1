/*
 * Base binding for one participant or visitor row in a cell meeting report. It exposes the row's
 * root layout, avatar image and name text, and declares a member variable that subclasses fill
 * through setMember. Instances come from inflate, which delegates to inflateInternal with this
 * row's layout id.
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

public abstract class ReportCellMeetingParticipantsVisitorsItemBinding extends ViewDataBinding {

    /**
     * No getter is declared here, so only subclasses in this package hierarchy read the member
     * they store.
     */
    protected ReportCellMeetingMemberUI member;

    public final LinearLayoutCompat rootLayout;

    public final RoundCornerImageView avatarImage;

    public final TextView nameText;

    /**
     * Assignment is positional: itemLayout becomes rootLayout, itemImage becomes avatarImage and
     * itemTitle becomes nameText.
     */
    protected ReportCellMeetingParticipantsVisitorsItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat itemLayout, RoundCornerImageView itemImage, TextView itemTitle) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = itemLayout;
        this.avatarImage = itemImage;
        this.nameText = itemTitle;
    }

    public abstract void setMember(@Nullable ReportCellMeetingMemberUI member);

    /**
     * Uses DataBindingUtil's default component and delegates to the deprecated overload below.
     */
    public static ReportCellMeetingParticipantsVisitorsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportCellMeetingParticipantsVisitorsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {

        // The result is cast to this type, so the layout must produce this binding class or the
        // cast fails at runtime.
        return (ReportCellMeetingParticipantsVisitorsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.report_cell_meeting_detail_participants_visitors_item, parent, attachToParent, bindingComponent);

    }
}
