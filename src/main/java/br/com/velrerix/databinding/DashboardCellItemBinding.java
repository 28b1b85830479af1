/*
 * Abstract binding for one cell card that exposes sixteen views as public final fields. They are
 * two pairs of buttons, two guidelines, a cover image with an overlay, the name, leader and
 * assistant texts, two section labels and subtitles, and a divider. The constructor only stores
 * the references it is given; DashboardCellItemBindingImpl decides which mapped view goes to which
 * parameter. inflate goes through DataBindingUtil, so it returns the binding class registered for
 * dashboard_cell_item.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of dashboard_cell_item (one cell card); the views come in the order of DashboardCellItemBindingImpl.
 */
public abstract class DashboardCellItemBinding extends ViewDataBinding {
    @NonNull public final MaterialButton btnCellMaterialAction;
    @NonNull public final MaterialButton btnCellMaterialSeeAll;
    @NonNull public final MaterialButton btnCellReportAction;
    @NonNull public final MaterialButton btnCellReportSeeAll;
    /**
     * Guidelines are layout guides in the card's ConstraintLayout; they are exposed like any other
     * view.
     */
    @NonNull public final Guideline endGuideline;
    @NonNull public final AppCompatImageView imgCellCover;
    @NonNull public final Guideline startGuideline;
    @NonNull public final TextView txtCellAssistant;
    @NonNull public final TextView txtCellLeader;
    @NonNull public final TextView txtCellMaterialLabel;
    /**
     * One of the two AppCompatTextView subtitles; DashboardCellItemBindingImpl gives it, and
     * txtCellReportSubtitle, a start drawable.
     */
    @NonNull public final AppCompatTextView txtCellMaterialSubtitle;
    @NonNull public final TextView txtCellName;
    @NonNull public final TextView txtCellReportLabel;
    @NonNull public final AppCompatTextView txtCellReportSubtitle;
    /**
     * A plain View layered on the cover image, exposed by type View only.
     */
    @NonNull public final View viewCellCoverOverlay;
    @NonNull public final View viewCellDivider;

    /**
     * Parameters are positional and several share a type: five TextView, four MaterialButton, two
     * Guideline, two View and two AppCompatTextView. Swapping two of the same type compiles but
     * wires the wrong view, so the order must match the Impl's cast list.
     */
    protected DashboardCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton btnCellMaterialAction, MaterialButton btnCellMaterialSeeAll,
        MaterialButton btnCellReportAction, MaterialButton btnCellReportSeeAll, Guideline endGuideline,
        AppCompatImageView imgCellCover, Guideline startGuideline, TextView txtCellAssistant,
        TextView txtCellLeader, TextView txtCellMaterialLabel, AppCompatTextView txtCellMaterialSubtitle,
        TextView txtCellName, TextView txtCellReportLabel, AppCompatTextView txtCellReportSubtitle,
        View viewCellCoverOverlay, View viewCellDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCellMaterialAction = btnCellMaterialAction;
        this.btnCellMaterialSeeAll = btnCellMaterialSeeAll;
        this.btnCellReportAction = btnCellReportAction;
        this.btnCellReportSeeAll = btnCellReportSeeAll;
        this.endGuideline = endGuideline;
        this.imgCellCover = imgCellCover;
        this.startGuideline = startGuideline;
        this.txtCellAssistant = txtCellAssistant;
        this.txtCellLeader = txtCellLeader;
        this.txtCellMaterialLabel = txtCellMaterialLabel;
        this.txtCellMaterialSubtitle = txtCellMaterialSubtitle;
        this.txtCellName = txtCellName;
        this.txtCellReportLabel = txtCellReportLabel;
        this.txtCellReportSubtitle = txtCellReportSubtitle;
        this.viewCellCoverOverlay = viewCellCoverOverlay;
        this.viewCellDivider = viewCellDivider;
    }

    @NonNull
    public static DashboardCellItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the card is not added
        // to it; root may be null.
        return DataBindingUtil.inflate(inflater, R.layout.dashboard_cell_item, root, attachToRoot);
    }
}
