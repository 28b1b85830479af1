/*
 * Concrete binding for the meeting report detail screen. It maps the inflated tree into a 25-slot
 * array, passes views to the base constructor, and renders the view model's LiveData of
 * ReportCellMeetingUI into texts, visibilities and list adapters. State is shared through
 * mDirtyFlags: 0x1 toolbar changed, 0x2 LiveData value changed, 0x4 view model set, 0x8
 * invalidate-all; 0x10 and 0x20 are derived only inside a pass to pick the observation text.
 * Setters and change callbacks set bits and request a rebind; executeBindings snapshots and clears
 * the bits under the lock and then applies. Clicks from three ItemClickListener instances come
 * back through onItemClick and become navigation calls on the view model.
 */
package br.com.velrerix.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.binding.ViewBindingsKt;
import br.com.velrerix.listener.ItemClickListener;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailNavigationOption;
import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailViewModel;
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMaterialUI;
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMemberUI;
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI;

import com.google.android.material.button.MaterialButton;

import java.util.List;

/**
 * Acts as the callback for its own ItemClickListener instances, so clicks carry only an int id
 * that onItemClick maps to a navigation option.
 */
public class ReportCellMeetingDetailActivityBindingImpl extends ReportCellMeetingDetailActivityBinding implements ItemClickListener.OnItemClickCallback {

    // included layouts and views with ids
    private static final @Nullable ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no expressions are listed here so mapBindings still places them; their
     * indices 18 to 24 follow the bound views and the include at 0 to 17.
     */
    private static final @Nullable SparseIntArray sViewsWithIds;

    // bound views
    private final @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    private final @NonNull LinearLayout containerLayout;
    private final @NonNull TextView titleText;
    private final @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    private final @NonNull TextView cancelTextView;

    // listeners
    private final @NonNull View.OnClickListener viewMaterialListener;
    private final @NonNull View.OnClickListener backListener;
    private final @NonNull View.OnClickListener editReportListener;

    // dirty flags
    private long mDirtyFlags = -1;

    static {
        // The 25 here must match the count passed to mapBindings, otherwise indices 18 to 24 would
        // fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Declares that the container at index 1 includes toolbar_default, whose binding is stored
        // at index 17 and later passed to the base constructor as toolbar.
        sIncludes.setIncludes(1, new String[] {"toolbar_default"}, new int[] {17}, new int[] {R.layout.toolbar_default});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 18);
        sViewsWithIds.put(R.id.report_cell_meeting_detail_normal_title, 19);
        sViewsWithIds.put(R.id.report_cell_meeting_detail_normal_participants_layout, 20);
        sViewsWithIds.put(R.id.report_cell_meeting_detail_normal_visitors_layout, 21);
        sViewsWithIds.put(R.id.report_cell_meeting_detail_normal_observation, 22);
        sViewsWithIds.put(R.id.report_cell_meeting_detail_edit_button_separator, 23);
        sViewsWithIds.put(R.id.report_cell_meeting_detail_canceled_title, 24);
    }

    public ReportCellMeetingDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array by binding tags, included layouts
        // and the id table, so each index below refers to a known view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ReportCellMeetingDetailActivityBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {

        // Two local fields are observed: slot 0 is the toolbar binding, slot 1 the report
        // LiveData; casts follow the base constructor's parameter order exactly.
        super(bindingComponent, root, 2,
            (TextView) bindings[16], (TextView) bindings[24], (TextView) bindings[15],
            (View) bindings[23], (TextView) bindings[12], (MaterialButton) bindings[13],
            (LinearLayout) bindings[6], (ConstraintLayout) bindings[2],
            (TextView) bindings[22], (TextView) bindings[11],
            (LinearLayoutCompat) bindings[20], (RecyclerView) bindings[7],
            (TextView) bindings[4], (TextView) bindings[5],
            (TextView) bindings[19],
            (TextView) bindings[3], (LinearLayoutCompat) bindings[21],
            (RecyclerView) bindings[9], (ScrollView) bindings[18], (ToolbarDefaultBinding) bindings[17]);

        // Tags set by the layout for binding lookup are cleared once the view is captured, here
        // and for each bound view below.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);

        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[14];
        this.constraintLayout.setTag(null);
        this.cancelTextView = (TextView) bindings[8];
        this.cancelTextView.setTag(null);

        super.canceledReasonText.setTag(null);
        super.canceledDescriptionText.setTag(null);
        super.backButton.setTag(null);
        super.editButton.setTag(null);
        super.materialLayout.setTag(null);
        super.normalLayout.setTag(null);
        super.observationValue.setTag(null);
        super.participantsList.setTag(null);
        super.materialLabel.setTag(null);
        super.materialThemeText.setTag(null);
        super.locationDayHourText.setTag(null);
        super.visitorsList.setTag(null);

        // Registers the included toolbar as a child binding so its state is tied to this binding;
        // its bindings run from executeBindingsOn at the end of each pass.
        super.setContainedBinding(super.toolbar);

        // Storing the binding on the root lets DataBindingUtil.getBinding find this instance from
        // the view.
        super.setRootTag(root);

        // listeners
        this.viewMaterialListener = new ItemClickListener(this, 1);
        this.backListener = new ItemClickListener(this, 2);
        this.editReportListener = new ItemClickListener(this, 3);

        // rebind variables
        invalidateAll();
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    public boolean hasPendingBindings() {
        // Pending means any own dirty bit is set or the toolbar has its own pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 lies inside the 0xe mask, so the next pass re-reads all
            // data, and it is also the only bit that attaches the click listeners.
            this.mDirtyFlags = 0x8L;
        }

        // The toolbar is invalidated first so both bindings redraw in the same requested pass.
        this.toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar and 1 is the LiveData registered by
        // updateLiveDataRegistration(1, ...); any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarDefaultBinding) object, fieldId);
            case 1:
                return onChangeViewModelData((LiveData<ReportCellMeetingUI>) object, fieldId);
        }

        return false;
    }

    @SuppressWarnings("SuspiciousMethodCalls")
    private boolean onChangeToolbar(ToolbarDefaultBinding dataBinder, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            // 0x1 is outside both the 0xe and 0x8 masks, so a toolbar change redraws nothing here;
            // only executeBindingsOn(toolbar) does work for it.
            this.mDirtyFlags |= 0x1L;
        }

        return true;
    }

    private boolean onChangeViewModelData(LiveData<ReportCellMeetingUI> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            // 0x2 falls in the 0xe mask, so a new LiveData value makes the next pass re-read every
            // report field.
            this.mDirtyFlags |= 0x2L;
        }

        return true;
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData observation needs a lifecycle owner; forwarding it keeps the included toolbar
        // observing under the same owner.
        super.setLifecycleOwner(lifecycleOwner);

        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 11 is the only variable id this binding accepts, the same id announced by
        // notifyPropertyChanged in setViewModel; any other id returns false.
        if (11 == variableId) {
            setViewModel((ReportCellMeetingDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    public void setViewModel(@Nullable ReportCellMeetingDetailViewModel viewModel) {
        // The field is assigned before the flag so the pass triggered below already reads the new
        // model.
        this.mViewModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }

        super.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    public final void onItemClick(int id, View view) {
        ReportCellMeetingDetailViewModel model;
        boolean hasViewModel;

        // Each case reads mViewModel at click time; with no view model the click does nothing.
        switch (id) {
            case 1:

                model = this.mViewModel;
                hasViewModel = model != null;

                if (hasViewModel) {
                    model.navigate(ReportCellMeetingDetailNavigationOption.VIEW_MATERIAL);
                }

                break;
            case 3:

                model = this.mViewModel;
                hasViewModel = model != null;

                if (hasViewModel) {
                    model.navigate(ReportCellMeetingDetailNavigationOption.EDIT_REPORT);
                }

                break;
            case 2:

                model = this.mViewModel;
                hasViewModel = model != null;

                if (hasViewModel) {
                    model.navigate(ReportCellMeetingDetailNavigationOption.BACK);
                }

                break;
        }
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    protected void executeBindings() {
        // LiveData
        LiveData<ReportCellMeetingUI> report;

        // report fields
        @Nullable String cancelReason;
        @Nullable List<ReportCellMeetingMemberUI> participants;
        @Nullable ReportCellMeetingMaterialUI material;
        boolean isReportCanceled;
        @Nullable String locationDayHour;
        @Nullable List<ReportCellMeetingMemberUI> visitors;
        @Nullable String observation;
        @Nullable String cancelReasonDescription;

        // derived fields
        boolean hasParticipants;
        boolean hasMaterial;
        boolean isReportNotCanceled;
        boolean isObservationEmpty;
        @Nullable String observationText;
        @Nullable String materialTheme;
        boolean hasVisitors;

        // snapshot and reset dirty flags
        long dirtyFlags;

        // Snapshot and reset happen together under the lock so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReportCellMeetingDetailViewModel model = this.mViewModel;

        // Defaults describe the no-data state: if the model, LiveData or its value is null, texts
        // become null, lists null, normalLayout visible, the canceled layout hidden, and the
        // inverted flags below make titleText and cancelTextView visible.
        report = null;

        cancelReason = null;
        participants = null;
        material = null;
        isReportCanceled = false;
        locationDayHour = null;
        visitors = null;
        observation = null;
        cancelReasonDescription = null;
        hasParticipants = false;
        hasMaterial = false;
        isReportNotCanceled = false;
        observationText = null;
        materialTheme = null;
        hasVisitors = false;

        isObservationEmpty = false;

        // get live data
        if ((dirtyFlags & 0xeL) != 0L) {
            // Re-read on any of view model set, value changed or invalidate-all, so switching view
            // models also switches the observed LiveData.
            report = model != null ? model.getReportCellMeeting() : null;

                // Moves the observer in slot 1 onto this LiveData, so later value changes arrive
                // as onFieldChange(1, ...) and set 0x2.
                super.updateLiveDataRegistration(1, report);

            // get report fields
            if (report != null) {
                // The value can be null before the LiveData is first set, in which case every
                // field keeps its default.
                ReportCellMeetingUI meeting = report.getValue();

                if (meeting != null) {
                    participants = meeting.getParticipants();
                    material = meeting.getMaterial();
                    isReportCanceled = meeting.isCanceled();
                    locationDayHour = meeting.getFormattedLocationDayHour();
                    cancelReason = meeting.getCancelReasonDisplay();
                    visitors = meeting.getVisitors();
                    observation = meeting.getObservation();
                    cancelReasonDescription = meeting.getCancelReasonText();
                }
            }

            // derive fields
            hasParticipants = participants != null ? participants.size() > 0 : false;
            hasMaterial = material != null;
            isReportNotCanceled = !isReportCanceled;
            isObservationEmpty = TextUtils.isEmpty(observation);

            if ((dirtyFlags & 0xeL) != 0L) {
                // Chooses 0x20 when the observation is null or empty, else 0x10; the bit is set
                // only on the local copy, so it lasts for this pass alone.
                dirtyFlags |= isObservationEmpty ? 0x20L : 0x10L;
            }

            materialTheme = material != null ? material.getTheme() : null;
            hasVisitors = visitors != null ? visitors.size() > 0 : false;

            // After inversion the two flags mean "list is null or empty"; for example an empty
            // visitors list gives hasVisitors false, then true, so titleText is shown.
            hasParticipants = !hasParticipants;
            hasVisitors = !hasVisitors;
        }

        // view text
        if ((dirtyFlags & 0xeL) != 0L) {
            // With observation "" the 0x20 bit is set and the text becomes "-"; with "Notes" it
            // stays "Notes".
            observationText = (dirtyFlags & 0x20L) != 0 ? "-" : observation;
        }

        // apply bindings
        if ((dirtyFlags & 0xeL) != 0L) {
            // titleText follows an empty visitors list, the canceled layout follows isCanceled,
            // and cancelTextView follows an empty participants list.
            ViewBindingsKt.isVisible(this.titleText, hasVisitors);
            ViewBindingsKt.isVisible(this.constraintLayout, isReportCanceled);
            ViewBindingsKt.isVisible(this.cancelTextView, hasParticipants);

            TextViewBindingAdapter.setText(super.canceledReasonText, cancelReason);
            TextViewBindingAdapter.setText(super.canceledDescriptionText, cancelReasonDescription);

            // One flag, material not null, drives the material layout, its label and its theme
            // text together.
            ViewBindingsKt.isVisible(super.materialLayout, hasMaterial);
            ViewBindingsKt.isVisible(super.normalLayout, isReportNotCanceled);

            TextViewBindingAdapter.setText(super.observationValue, observationText);

            // The adapter helper receives the list as read, which may be null when no report is
            // loaded.
            ViewBindingsKt.setAdapterItems(super.participantsList, participants);
            ViewBindingsKt.isVisible(super.materialLabel, hasMaterial);

            TextViewBindingAdapter.setText(super.materialThemeText, materialTheme);

            ViewBindingsKt.isVisible(super.materialThemeText, hasMaterial);

            TextViewBindingAdapter.setText(super.locationDayHourText, locationDayHour);

            ViewBindingsKt.setAdapterItems(super.visitorsList, visitors);
        }

        // click listeners
        if ((dirtyFlags & 0x8L) != 0) {
            super.backButton.setOnClickListener(this.backListener);
            super.editButton.setOnClickListener(this.editReportListener);
            super.materialLayout.setOnClickListener(this.viewMaterialListener);
        }

        // execute child components bindings
        executeBindingsOn(this.toolbar);
    }

}
