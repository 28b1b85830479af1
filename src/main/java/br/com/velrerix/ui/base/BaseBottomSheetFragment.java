/*
 * Base bottom sheet fragment that inflates and ButterKnife-binds its content view, shows it in a
 * BottomSheetDialog styled by getTheme, and reports itself as blocked through Gate whenever it is
 * not added.
 */
package br.com.velrerix.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.velrerix.network.call.CallbackWrapper.Gate;
import br.com.velrerix.pibmontenegro.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomSheetFragment extends BottomSheetDialogFragment implements Gate {

    private Unbinder unbinder;

    @Override
    public boolean isBlocked() {
        return !isAdded();
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResource) {
        View contentView = inflater.inflate(layoutResource, container, false);
        // The returned Unbinder is kept so onDestroy can release the bindings; it stays null if
        // this method was never called, which the null check there handles.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }
}
