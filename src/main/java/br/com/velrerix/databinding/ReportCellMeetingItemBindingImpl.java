/*
 * Concrete binding for the report cell meeting item layout that only locates views; it binds no
 * variables and observes nothing. The constructor maps fifteen views: fourteen through the id
 * table and the root card through its tag. It passes them to ReportCellMeetingItemBinding and
 * keeps the card privately. Dirty tracking uses a single bit, and executeBindings only clears it
 * because no expressions exist to evaluate.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ReportCellMeetingItemBindingImpl extends ReportCellMeetingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts fourteen view ids in slots 1 to 14. Slot 0, the root card, is found through its
        // binding tag, which is why only cardView has its tag cleared.
        sViewsWithIds.put(R.id.report_cell_meeting_item_root, 1);
        sViewsWithIds.put(R.id.guidelineHorizontalTop, 2);
        sViewsWithIds.put(R.id.viewStatusIndicator, 3);
        sViewsWithIds.put(R.id.txtCellDay, 4);
        sViewsWithIds.put(R.id.txtCellDayOfWeek, 5);
        sViewsWithIds.put(R.id.txtCellTitle, 6);
        sViewsWithIds.put(R.id.btnMoreAction, 7);
        sViewsWithIds.put(R.id.btnMainAction, 8);
        sViewsWithIds.put(R.id.imgCellMeetingCanceled, 9);
        sViewsWithIds.put(R.id.txtCellMeetingCanceled, 10);
        sViewsWithIds.put(R.id.txtCellMeetingEmpty, 11);
        sViewsWithIds.put(R.id.btnSeeCellMeeting, 12);
        sViewsWithIds.put(R.id.grpCellMeetingCanceled, 13);
        sViewsWithIds.put(R.id.guidelineHorizontalEnd, 14);
    }
    /**
     * Kept only in this class, because the base constructor has no parameter for the root card.
     */
    @NonNull
    private final MaterialCardView cardView;
    private  long dirtyFlags = -1L;

    public ReportCellMeetingItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root for fifteen views, matching the highest slot index of 14 plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ReportCellMeetingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since no LiveData or observable fields are bound. The array slots
        // are cast in the order the base constructor expects.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[8]
            , (AppCompatImageButton) bindings[7]
            , (TextView) bindings[12]
            , (Group) bindings[13]
            , (Guideline) bindings[14]
            , (Guideline) bindings[2]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (View) bindings[3]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough to mark the binding dirty, because there is only one state to
            // track. hasPendingBindings reports true until executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag so hasPendingBindings turns false. There are no values to push into the
        // views.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
