/*
 * Shows a searchable list of tertiary groups fetched from the API and returns the one the user
 * picks to the activity that called launch. onCreate reads the current sub-group from preferences,
 * wires the search box and the list, then starts loadTertiaryGroups, whose callback fills
 * ChooseYourGroupAdapter and moves the list between loading, content and error states. Typing or
 * pressing Enter calls warnSearchNotFound, which asks the adapter to filter and shows a toast when
 * nothing matches. A tap on a row reaches selectGroup through createGroupClickListener.
 * selectGroup either sets an OK result and finishes, or opens a warning dialog for flagged groups
 * that can start an email or the dialer.
 */
package br.com.velrerix.presentation.tertiarygroup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.models.TertiaryGroup;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.DrawableUtils;
import br.com.velrerix.presentation.utils.KeyboardUtils;
import br.com.velrerix.presentation.utils.ShareHelper;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.ui.decoration.GridEdgeDecoration;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class ChooseTertiaryGroupActivity extends BaseOldActivity {

    @BindView(R.id.choose_tertiary_group_edt_search)
    protected EditText mEdtSearch;

    @BindView(R.id.choose_tertiary_group_prv_churches)
    protected PowerfulRecyclerView mRcvTertiaryGroups;

    /**
     * Read once in onCreate; its visitors-group value is removed from the loaded list in
     * loadTertiaryGroups.
     */
    private SubGroup subGroup;
    /**
     * Latest request, kept so onDestroy can hand it to CallCanceller; each retry overwrites it.
     */
    private Call<BaseListResponse<TertiaryGroup>> call;
    /**
     * Created in setupRecyclerView; warnSearchNotFound checks it for null before filtering.
     */
    protected ChooseYourGroupAdapter adapter;

    /**
     * Uses startActivityForResult with request code 10900, so the caller gets the chosen group in
     * onActivityResult under that code; the bottom slide animation plays on entry.
     */
    public static void launch(Activity activity) {
        Intent topIntent = new Intent(activity, ChooseTertiaryGroupActivity.class);
        activity.startActivityForResult(topIntent, 10900);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    /**
     * Every exit (back button, selection or system back) hides the keyboard and plays the top
     * slide animation; overridePendingTransition comes after super.finish so it applies to this
     * closing transition.
     */
    @Override
    public void finish() {
        super.finish();
        KeyboardUtils.hideKeyboard(this);
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_tertiary_group;
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subGroup = PreferencesWrapper.getInstance().getSubGroup();

        setupSearchIcon();
        setupSearchListeners();
        setupRecyclerView();

        // setupRecyclerView must have run first, because the response callback writes into
        // adapter.
        loadTertiaryGroups();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Hands the last request started by loadTertiaryGroups to CallCanceller when the screen is
        // destroyed.
        CallCanceller.cancelCalls(call);
    }

    @OnClick(R.id.choose_tertiary_group_img_back)
    protected void onPressedBack() {
        finish();
    }

    /**
     * Also called at the start of every successful response, before the body is checked, so
     * showLoadError may follow right after it.
     */
    @Override
    public void showContentState() {
        mEdtSearch.setVisibility(View.VISIBLE);
        mRcvTertiaryGroups.f();
    }

    /**
     * The search box stays hidden while a request is in flight; showContentState shows it again.
     */
    private void showLoading() {
        mEdtSearch.setVisibility(View.GONE);
        mRcvTertiaryGroups.s();
    }

    /**
     * The error view wired in setupErrorView starts a new load when tapped.
     */
    private void showLoadError() {
        mEdtSearch.setVisibility(View.GONE);
        mRcvTertiaryGroups.r();
    }

    /**
     * Used when the server returns an empty list: the list stays in its content state, but there
     * is nothing to search.
     */
    private void hideSearchBox() {
        mEdtSearch.setVisibility(View.GONE);
    }

    /**
     * Click handler for the whole error view; starts a fresh request, which replaces call.
     */
    private void onRetryClick(View buttonClick) {
        loadTertiaryGroups();
    }

    private void setupSearchIcon() {
        // Places the search icon, tinted with the secondary color, on the left of the field.
        Drawable searchIcon = DrawableUtils.getTintedDrawable(this, R.drawable.ic_search_notes, R.color.secondary);
        mEdtSearch.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
    }

    private void setupSearchListeners() {
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                warnSearchNotFound();
            }
        });
        // Enter or Done filters at once, whatever the length of the text.
        mEdtSearch.setOnEditorActionListener(this::onSearchAction);
    }

    /**
     * Returns false so the action is not consumed and the keyboard's default handling of Done
     * still runs; event is null when the action does not come from a key press, hence the check
     * before reading its key code.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            warnSearchNotFound();
        }

        return false;
    }

    /**
     * filterGroups returns false only when the text is non-empty and nothing matched; then the
     * toast appears and the adapter shows the full list. Clearing the field restores the full list
     * without a toast.
     */
    public void warnSearchNotFound() {
        if (adapter != null && !adapter.filterGroups(mEdtSearch.getText().toString())) {
            ToastUtils.showToast(this, getString(R.string.choose_tertiary_group_warn_search_not_found));
        }
    }

    private void setupRecyclerView() {
        adapter = new ChooseYourGroupAdapter(createGroupClickListener());
        // The error view gets its message and retry click, and the empty view its message, through
        // these inflate callbacks.
        mRcvTertiaryGroups.setOnErrorInflate(this::setupErrorView);
        mRcvTertiaryGroups.setOnEmptyInflate(view -> {
            TextView txt_not_found = view.findViewById(R.id.txt_empty);
            txt_not_found.setText(R.string.choose_tertiary_txt_loading_empty);
        });

        mRcvTertiaryGroups.setAdapter(adapter);
        mRcvTertiaryGroups.setLayoutManager(new LinearLayoutManager(this));
        // Three decorations add spacing between rows and around the edges from the small, medium
        // and normal dimensions; getDimension returns pixels, cut to int.
        mRcvTertiaryGroups.getRecyclerView().addItemDecoration(new RowSpacingDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_small), false));
        mRcvTertiaryGroups.getRecyclerView().addItemDecoration(new GridEdgeDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_medium)));
        mRcvTertiaryGroups.getRecyclerView().addItemDecoration(new SpacingDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_normal), true));
    }

    private void setupErrorView(View errorView) {
        errorView.setOnClickListener(this::onRetryClick);

        TextView txt_error = errorView.findViewById(R.id.txt_error);
        txt_error.setText(R.string.choose_tertiary_txt_loading_error);
    }

    @NotNull
    protected ChooseYourGroupAdapter.OnGroupSelectedListener createGroupClickListener() {
        return this::selectGroup;
    }

    private void selectGroup(final TertiaryGroup group) {
        // Groups flagged isToShowMessage are never returned; the boolean resource chooses between
        // the email/later/call dialog and a single OK warning.
        if (group.isToShowMessage()) {
            if(getResources().getBoolean(R.bool.show_message_tertiary_group_blocked_default)) {
                showInactiveOptions(group);
            } else showInactiveWarning();
        } else {
            // Reuses the launching intent as the result and adds the chosen name and resource URI
            // under fixed extra keys.
            Intent resultIntent = getIntent();
            resultIntent.putExtra("GROUP_NAME_SELECTED", group.getName());
            resultIntent.putExtra("GROUP_URI_SELECTED", group.getResourceUri());
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    private void showInactiveWarning() {
        DialogFactory.createTitleMessageDialog(
                this,
                getString(R.string.label_attention),
                getString(R.string.register_warn_church_inactive),
                (dialogInterface, i) -> dialogInterface.dismiss(),
                getString(R.string.ok)
        ).show();
    }

    private void showInactiveOptions(final TertiaryGroup group) {
        // Button roles: email sends a message about this group, later only dismisses, call opens
        // the dialer.
        DialogFactory.createThreeButtonDialog(
                this,
                getString(R.string.label_attention),
                getString(R.string.register_warn_church_inactive),
                (dialogInterface, i) -> sendInactiveEmail(group, dialogInterface, i),
                getString(R.string.label_email),
                (dialogInterface, i) -> dialogInterface.dismiss(),
                getString(R.string.label_later),
                (dialogInterface, i) -> callChurch(dialogInterface, i),
                getString(R.string.label_call)
        ).show();
    }

    private void sendInactiveEmail(final TertiaryGroup group, DialogInterface dialog, int which) {
        dialog.dismiss();

        // The subject is formatted with the group name and the app name; the share text is passed
        // to ShareHelper along with the body.
        String emailSubject = getString(
                R.string.register_msg_church_inactive_email_subject,
                group.getName(),
                getString(R.string.app_name));
        String emailBody = getString(R.string.register_msg_church_inactive_email_text);
        String shareBody = getString(R.string.register_msg_church_inactive_email_share_text);

        ShareHelper.sendEmailWithSubject(this, "support@app.example", emailSubject, emailBody, shareBody);
    }

    private void callChurch(DialogInterface dialog, int which) {
        dialog.dismiss();
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "05550100000", null));
        startActivity(intent);
    }

    private void loadTertiaryGroups() {
        showLoading();

        PreferencesWrapper preferencesWrapper = PreferencesWrapper.getInstance();
        // Each load builds a fresh API client and a request for the app's bundle id, and stores it
        // in call before enqueueing.
        VelreRixApi velreRixApi = RetrofitClient.create(VelreRixApi.class);
        call = velreRixApi.getAllTertiaryGroups(preferencesWrapper.getBundleId());
        call.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<TertiaryGroup>>() {
            @Override
            public void onSuccess(Call<BaseListResponse<TertiaryGroup>> call, Response<BaseListResponse<TertiaryGroup>> response) {
                showContentState();

                BaseListResponse<TertiaryGroup> tertiaries = response.body();

                // Only a successful status with a body and a non-null object list fills the
                // adapter; anything else shows the error view.
                if (response.isSuccessful() && tertiaries != null && tertiaries.getObjects() != null) {
                    if (tertiaries.getObjects().isEmpty()) {
                        hideSearchBox();
                    }

                    // Replaces the adapter's full list, leaving out hidden groups and the group
                    // whose URI matches the sub-group's visitors group.
                    adapter.updateGroups(tertiaries.getObjects(), subGroup.getVisitorsGroup());
                } else {
                    showLoadError();
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<TertiaryGroup>> call, Throwable t) {
                // Failures reported through the wrapper lead to the same error view, where a tap
                // retries.
                showLoadError();
            }
        }, this));
    }
}
