/*
 * Fills a row holder's name and address text views from its item view, and clears them again in
 * unbind.
 */
package br.com.velrerix.presentation.tertiarygroup;

import android.view.View;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseYourGroupAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ChooseYourGroupAdapter.ViewHolder target;

    public ChooseYourGroupAdapter$ViewHolder_ViewBinding(ChooseYourGroupAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.item_choose_your_church_txt_name, "field 'mTxtName'", TextView.class);
        target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.item_choose_your_church_txt_address, "field 'mTxtAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseYourGroupAdapter.ViewHolder target = this.target;
        // Because target is cleared on the first unbind, a second call always lands in this
        // exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTxtName = null;
            target.mTxtAddress = null;
        }
    }
}
