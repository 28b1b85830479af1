/*
 * Looks up the activity's search field, list and back button in the inflated layout and assigns
 * them to its fields. unbind undoes all of it.
 */
package br.com.velrerix.presentation.tertiarygroup;

import android.view.View;
import android.widget.EditText;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseTertiaryGroupActivity_ViewBinding extends BaseOldActivity_ViewBinding {

    private ChooseTertiaryGroupActivity target;
    private View backView;

    public ChooseTertiaryGroupActivity_ViewBinding(ChooseTertiaryGroupActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.choose_tertiary_group_edt_search, "field 'mEdtSearch'", EditText.class);
        target.mRcvTertiaryGroups = Utils.findRequiredViewAsType(source, R.id.choose_tertiary_group_prv_churches, "field 'mRcvTertiaryGroups'", PowerfulRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.choose_tertiary_group_img_back, "method 'onPressedBack'");
        this.backView = view;
        // DebouncingOnClickListener ignores further taps that arrive in quick succession, so a
        // double tap does not call onPressedBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPressedBack();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseTertiaryGroupActivity target = this.target;
        // A second unbind throws. Otherwise the target reference is cleared first, then the fields
        // and the back listener, and the parent class releases its own bindings last.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mEdtSearch = null;
            target.mRcvTertiaryGroups = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            super.unbind();
        }
    }
}
