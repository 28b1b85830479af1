/*
 * Base fragment that inflates and binds its content view with ButterKnife, offers an indeterminate
 * progress dialog, and tears both down in onDestroyView; isBlocked reports true while the fragment
 * is not added.
 */
package br.com.velrerix.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import br.com.velrerix.network.call.CallbackWrapper.Gate;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class BaseFragment extends Fragment implements Gate {

    private Unbinder unbinder;
    protected View contentView;

    @Override
    public boolean isBlocked() {
        return !isAdded();
    }

    protected ProgressDialog progressDialog;

    public void showProgressDialog(String message) {
        // Skipped when not added, which also keeps requireContext from throwing.
        if (!isBlocked()) {
            progressDialog = new ProgressDialog(requireContext());
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(true);
            // Cancelable, so the user can close it; the reference then stays set, but isShowing is
            // false and dismissProgressDialog leaves it alone.
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissProgressDialog();
        // Bindings are released with each destroyed view; the next createContentView binds again.
        if (contentView != null && unbinder != null) {
            unbinder.unbind();
        }
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResource) {
        contentView = inflater.inflate(layoutResource, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }
}
