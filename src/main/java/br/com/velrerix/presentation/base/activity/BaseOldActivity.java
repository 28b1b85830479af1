/*
 * Abstract base for older screens. onCreate inflates the layout that the subclass names, binds
 * views with ButterKnife, then installs the bound toolbar as the action bar, titled by the
 * subclass. It also holds one progress dialog, shown by showProgressDialog and hidden by
 * showContentState or on destroy. For CallbackWrapper.Gate it reports isBlocked as true once the
 * activity is destroyed.
 */
package br.com.velrerix.presentation.base.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.pibmontenegro.R;

import butterknife.BindView;
import butterknife.ButterKnife;

@Deprecated
public abstract class BaseOldActivity extends AppCompatActivity implements CallbackWrapper.Gate {

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    private ProgressDialog progressDialog;

    // Subclasses name their layout and title under one of these names; each falls back to the next.
    protected String getActivityTitle() { return getToolbarTitle(); }

    protected String getToolbarTitle() { return getScreenTitle(); }

    protected String getScreenTitle() { return null; }

    protected int getLayoutResId() { return getLayoutId(); }

    protected int getLayoutId() { return 0; }

    /**
     * Skipped when the layout has no toolbar view, so the title is then left untouched.
     */
    protected void setupToolbar() {
        if(mToolbar != null) {
            setSupportActionBar(mToolbar);
            setTitle(getActivityTitle());
        }
    }

    /**
     * Blocked exactly when the activity has been destroyed; showProgressDialog checks this before
     * building a dialog.
     */
    @Override
    public boolean isBlocked() {
        return this.isDestroyed();
    }

    protected boolean isActivityDestroyed() { return isDestroyed(); }

    protected boolean isDestroyedOrFinishing() { return isDestroyed() || isFinishing(); }

    protected void initViews() { setupToolbar(); }

    protected void initToolbar() { setupActionBar(); }

    protected void showContent() { showContentState(); }

    protected void showLoading(String title) { showProgressDialog(title); }

    protected void hideLoading() { showContentState(); }

    protected void hideProgressDialog() { showContentState(); }

    protected void dismissProgressDialog() { showContentState(); }

    protected void showContentState() {
        // Nothing happens if no dialog was ever created or the activity is already destroyed.
        if (progressDialog != null && !isDestroyed()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must exist before binding, and binding must finish before
        // setupToolbar reads mToolbar.
        setContentView(getLayoutResId());
        ButterKnife.bind(BaseOldActivity.this);
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The reference is cleared only when the dialog was still showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    protected void showProgressDialog(String title) {
        if (!isBlocked()) {
            // Each call dismisses any earlier dialog, then builds a new one in its place; the user
            // may cancel it.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(title);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }

    protected void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
