/*
 * Shows the user's small groups in three tag sections: approved memberships, pending memberships,
 * and available groups the user has not joined. GroupsLoadTask fetches the memberships and the
 * available groups on a background thread, filters joined groups out of the available list, and
 * passes a map keyed by status to bindGroups. Tapping an available tag associates the user through
 * the API and moves the tag to approved or pending depending on the returned membership. Tapping a
 * pending tag disassociates at once, while an approved tag first asks for confirmation; on success
 * the tag moves back to available. Both actions need a logged-in user, otherwise a login dialog
 * opens with request code 1950, and a successful result reloads everything.
 */
package br.com.velrerix.presentation.smallgroup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.smallgroup.AssociateSmallGroupRequest;
import br.com.velrerix.models.smallgroup.SmallGroup;
import br.com.velrerix.models.smallgroup.SmallGroupMembership;
import br.com.velrerix.models.smallgroup.SmallGroupTag;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.components.TagGroupView;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.ToastUtils;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SmallGroupsActivity extends BaseOldActivity {

    @BindView(R.id.small_groups_view_root)
    View mRootLayout;
    @BindView(R.id.small_groups_view_main_content)
    LinearLayout mMainContent;
    @BindView(R.id.view_container_load)
    LinearLayout mLoadLayout;
    @BindView(R.id.small_groups_txt_pending_groups_empty)
    TextView mTxtMsgPendingGroupsEmpty;
    @BindView(R.id.small_groups_txt_approved_groups_empty)
    TextView mTxtMsgApprovedGroupsEmpty;
    @BindView(R.id.small_groups_txt_available_groups_empty)
    TextView mTxtMsgAvailableGroupsEmpty;
    @BindView(R.id.small_groups_tgv_pending_groups)
    TagGroupView mTgvPendingGroups;
    @BindView(R.id.small_groups_tgv_approved_groups)
    TagGroupView mTgvApprovedGroups;
    @BindView(R.id.small_groups_tgv_available_groups)
    TagGroupView mTgvGroupAvailableGroups;

    /**
     * The load in flight; onPostExecute clears it when done, and onDestroy cancels and clears it.
     */
    private GroupsLoadTask loadTask;
    /**
     * Each keeps only the most recent call of its kind so that onDestroy can hand it to
     * CallCanceller; each stays null until the user first taps a tag of that kind.
     */
    Call<SmallGroupMembership> membershipCall;
    Call<String> disassociateCall;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_groups;
    }

    @Override
    protected String getToolbarTitle() {
        // Callers can override the toolbar title with this extra; start() never sets it, so that
        // path shows the default title.
        if (getIntent().hasExtra("EXTRA_TITLE")) {
            return getIntent().getStringExtra("EXTRA_TITLE");
        }

        return getString(R.string.small_groups_title_toolbar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1950: request code of the login dialog
        if (requestCode == 1950 && resultCode == RESULT_OK) {
            // Memberships belong to the user who just logged in, so all three sections are fetched
            // again.
            loadGroups();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        loadGroups();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (loadTask != null) {
            // With AsyncTask, cancelling means onPostExecute will not run, so the callback never
            // touches views of a destroyed activity.
            loadTask.cancel(true);
            loadTask = null;
        }

        CallCanceller.cancelCalls(membershipCall, disassociateCall);
    }

    private void loadGroups() {
        // The content stays hidden until one of the callbacks below calls showContent, on both
        // success and failure.
        showLoading();

        loadTask = new GroupsLoadTask(new GroupsLoadCallback() {

            @Override
            public void onGroupsLoaded(final Map<SmallGroupTag.Status, List<SmallGroupTag>> groups) {
                bindGroups(groups);
            }

            @Override
            public void onLoadFailed() {
                showContent();

                // Bails out when the view is gone and no snackbar can be anchored, but showContent
                // has already run.
                if (mRootLayout == null)
                    return;

                // The snackbar stays until the user acts on it, and "try again" restarts the whole
                // load from the loading state.
                Snackbar.make(mRootLayout, R.string.small_groups_retrieving_my_groups_error, Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.label_try_again), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadGroups();
                            }
                        })
                        .show();
            }

            @Override
            public void onNetworkUnavailable() {
                showContent();

                if (mRootLayout == null)
                    return;

                Snackbar.make(mRootLayout, R.string.error_internet_unavailable, Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.label_try_again), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadGroups();
                            }
                        }).show();
            }
        });

        loadTask.execute();
    }

    /**
     * Each section registers its empty-state listener before its tags, so any empty-state change
     * the view signals while taking the list already reaches the matching update method. All three
     * keys are present because doInBackground always fills every status.
     */
    private void bindGroups(final Map<SmallGroupTag.Status, List<SmallGroupTag>> groups) {
        // Aprovados
        mTgvApprovedGroups.setOnEmptyTagListener(new TagGroupView.OnEmptyTagListener() {
            @Override
            public void onEmptyStateChanged(boolean isEmpty) {
                updateApprovedEmptyState(isEmpty);
            }
        });

        mTgvApprovedGroups.setSmallGroupTags(groups.get(SmallGroupTag.Status.APPROVED));

        mTgvApprovedGroups.setOnTagClicked(new TagGroupView.OnTagClickListener() {
            @Override
            public void onTagClick(SmallGroupTag view, int position) {
                // Approved groups go through a confirmation dialog before disassociation, unlike
                // pending ones.
                showRemoveConfirmation(view, position);
            }
        });

        // Pendentes
        mTgvPendingGroups.setOnEmptyTagListener(new TagGroupView.OnEmptyTagListener() {
            @Override
            public void onEmptyStateChanged(boolean isEmpty) {
                updatePendingEmptyState(isEmpty);
            }
        });

        mTgvPendingGroups.setSmallGroupTags(groups.get(SmallGroupTag.Status.PENDING));

        mTgvPendingGroups.setOnTagClicked(new TagGroupView.OnTagClickListener() {
            @Override
            public void onTagClick(SmallGroupTag view, int position) {
                removePendingGroup(view, position);
            }
        });

        // Disponíveis
        mTgvGroupAvailableGroups.setOnEmptyTagListener(new TagGroupView.OnEmptyTagListener() {
            @Override
            public void onEmptyStateChanged(boolean isEmpty) {
                updateAvailableEmptyState(isEmpty);
            }
        });

        // The UNKNOWN status marks groups the user has not joined, which are the available ones.
        mTgvGroupAvailableGroups.setSmallGroupTags(groups.get(SmallGroupTag.Status.UNKNOWN));

        mTgvGroupAvailableGroups.setOnTagClicked(new TagGroupView.OnTagClickListener() {
            @Override
            public void onTagClick(SmallGroupTag view, int position) {
                addAvailableGroup(view, position);
            }
        });

        showContent();

        // Shows the description showcase at most twice while there are available groups
        if (!mTgvGroupAvailableGroups.isEmpty()) {
            final PreferencesWrapper preferences = PreferencesWrapper.getInstance();
            int showcaseIndex = preferences.getInt("SHOWCASE_SMALL_GROUPS_DESCRIPTION", 0);

            if (showcaseIndex < 2) {
                preferences.putInt("SHOWCASE_SMALL_GROUPS_DESCRIPTION", ++showcaseIndex);

                mTgvGroupAvailableGroups.showTutorial(this);
            }
        }
    }

    private void addAvailableGroup(final SmallGroupTag group, final int position) {
        associateGroup(group, position);
    }

    private void associateGroup(final SmallGroupTag group, final int position) {
        // The stored user supplies the resource URI for the request; without a user, the login
        // dialog is shown and nothing is sent.
        final BasicUserPerson person = PreferencesWrapper.getInstance().getUser();

        if (person == null) {
            DialogFactory.createLoginRequiredDialog(this, 1950).show();
            return;
        }

        showProgressDialog(getString(R.string.small_groups_msg_adding_group));

        // Locks the tapped tag while the request runs. Failure paths unlock it, and on success the
        // tag is removed instead.
        mTgvGroupAvailableGroups.lockTag(position);

        final AssociateSmallGroupRequest request = new AssociateSmallGroupRequest(person.getResourceUri(), group.getResourceUri());
        membershipCall = RetrofitClient.create(VelreRixApi.class).associateSmallGroup(request);

        membershipCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<SmallGroupMembership>() {
            @Override
            public void onSuccess(Call<SmallGroupMembership> call, Response<SmallGroupMembership> response) {
                dismissProgressDialog();

                final SmallGroupMembership membership = response.body();

                // An HTTP error and an empty body are handled the same way: the user gets an error
                // toast and the tag becomes tappable again.
                if (!response.isSuccessful() || membership == null) {
                    ToastUtils.show(SmallGroupsActivity.this, R.string.small_groups_msg_associate_group_error);
                    mTgvGroupAvailableGroups.unlockTag(position);
                    return;
                }

                // The rebuilt tag carries the new membership id, which disassociateGroup later
                // needs to delete the membership.
                final SmallGroupTag.Status status = membership.isApproved() ? SmallGroupTag.Status.APPROVED : SmallGroupTag.Status.PENDING;
                final SmallGroupTag smallGroupTag = new SmallGroupTag(group.getId(), group.getName(), group.getDescription(), status, group.getResourceUri(), membership.getId());

                // The tag is taken out of available and then added to exactly one of approved or
                // pending, matching its new status.
                mTgvGroupAvailableGroups.removeTag(group);

                if (SmallGroupTag.Status.APPROVED == status) {
                    mTgvApprovedGroups.addTag(smallGroupTag);
                } else {
                    mTgvPendingGroups.addTag(smallGroupTag);
                }
            }

            @Override
            public void onFailure(Call<SmallGroupMembership> call, Throwable throwable) {
                dismissProgressDialog();

                mTgvGroupAvailableGroups.unlockTag(position);
                ToastUtils.show(SmallGroupsActivity.this, R.string.small_groups_msg_associate_group_error);
            }
        }, this));
    }

    private void removePendingGroup(final SmallGroupTag group, final int position) {
        disassociateGroup(group, position);
    }

    private void disassociateGroup(final SmallGroupTag group, final int position) {
        if (PreferencesWrapper.getInstance().getUser() == null) {
            DialogFactory.createLoginRequiredDialog(this, 1950).show();
            return;
        }

        showProgressDialog(getString(R.string.small_groups_msg_removing_group));

        // Only tags from approved or pending carry a membership id, which is why this runs only
        // from those two sections.
        disassociateCall = RetrofitClient.create(VelreRixApi.class).disassociateSmallGroup(group.getMembershipId());
        disassociateCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                dismissProgressDialog();

                if (response.isSuccessful()) {
                    // The tag returned to available uses the constructor without a membership id
                    // and has status UNKNOWN, like tags built by the loader.
                    final SmallGroupTag smallGroupTag = new SmallGroupTag(group.getId(), group.getName(), group.getDescription(), SmallGroupTag.Status.UNKNOWN, group.getResourceUri());

                    // Any status other than APPROVED is taken to mean the tag is in the pending
                    // section.
                    if (group.getStatus() == SmallGroupTag.Status.APPROVED) {
                        mTgvApprovedGroups.removeTag(group);
                    } else {
                        mTgvPendingGroups.removeTag(group);
                    }

                    mTgvGroupAvailableGroups.addTag(smallGroupTag);
                } else {
                    // On an HTTP error, the tag at the tapped position in its own section is
                    // unlocked and the membership is kept.
                    if (group.getStatus() == SmallGroupTag.Status.APPROVED) {
                        mTgvApprovedGroups.unlockTag(position);
                    } else {
                        mTgvPendingGroups.unlockTag(position);
                    }

                    ToastUtils.show(SmallGroupsActivity.this, R.string.small_groups_msg_disassociate_group_error);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                dismissProgressDialog();

                if (group.getStatus() == SmallGroupTag.Status.APPROVED) {
                    mTgvApprovedGroups.unlockTag(position);
                } else {
                    mTgvPendingGroups.unlockTag(position);
                }

                ToastUtils.show(SmallGroupsActivity.this, R.string.small_groups_msg_disassociate_group_error);
            }
        }, this));
    }

    /**
     * Toggles between the pending tag view and its empty message; the approved and available
     * methods below follow the same pattern for their sections.
     */
    private void updatePendingEmptyState(boolean isEmpty) {
        if (isEmpty) {
            mTgvPendingGroups.setVisibility(View.GONE);
            mTxtMsgPendingGroupsEmpty.setVisibility(View.VISIBLE);
        } else {
            mTgvPendingGroups.setVisibility(View.VISIBLE);
            mTxtMsgPendingGroupsEmpty.setVisibility(View.GONE);
        }
    }

    private void updateApprovedEmptyState(boolean isEmpty) {
        if (isEmpty) {
            mTgvApprovedGroups.setVisibility(View.GONE);
            mTxtMsgApprovedGroupsEmpty.setVisibility(View.VISIBLE);
        } else {
            mTgvApprovedGroups.setVisibility(View.VISIBLE);
            mTxtMsgApprovedGroupsEmpty.setVisibility(View.GONE);
        }
    }

    private void updateAvailableEmptyState(boolean isEmpty) {
        if (isEmpty) {
            mTgvGroupAvailableGroups.setVisibility(View.GONE);
            mTxtMsgAvailableGroupsEmpty.setVisibility(View.VISIBLE);
        } else {
            mTgvGroupAvailableGroups.setVisibility(View.VISIBLE);
            mTxtMsgAvailableGroupsEmpty.setVisibility(View.GONE);
        }
    }

    private void showRemoveConfirmation(final SmallGroupTag group, final int position) {
        // The dismiss-only listener is passed next to the "no" label, and the removal listener
        // next to "yes".
        DialogFactory.createTwoButtonDialog(this, getString(R.string.label_confirm), getString(R.string.small_groups_msg_approved_groups_confirm_delete),
                (dialog, which) -> dialog.dismiss(),
                getString(R.string.label_no),
                (dialog, which) -> removeAfterConfirm(group, position, dialog, which),
                getString(R.string.label_yes)).show();
    }

    private void removeAfterConfirm(SmallGroupTag group, int position, DialogInterface dialog, int which) {
        dialog.dismiss();

        disassociateGroup(group, position);
    }

    /**
     * showContent and showLoading are opposites: exactly one of the main content and the loading
     * layout is visible.
     */
    protected void showContent() {
        mMainContent.setVisibility(View.VISIBLE);
        mLoadLayout.setVisibility(View.GONE);
    }

    protected void showLoading() {
        mLoadLayout.setVisibility(View.VISIBLE);
        mMainContent.setVisibility(View.GONE);
    }

    public static void start(Activity activity) {
        // Starts without EXTRA_TITLE, so getToolbarTitle falls back to the string resource.
        activity.startActivity(new Intent(activity, SmallGroupsActivity.class));
    }

    /**
     * Reports each load's result on the main thread: the grouped tags, a generic failure, or a
     * missing network.
     */
    private interface GroupsLoadCallback {
        void onGroupsLoaded(final Map<SmallGroupTag.Status, List<SmallGroupTag>> groups);
        void onLoadFailed();
        void onNetworkUnavailable();
    }

    /**
     * doInBackground returns null on any failure, so the outcome reaches onPostExecute through the
     * failed and errorCode fields.
     */
    private class GroupsLoadTask extends AsyncTask<Void, Void, Map<SmallGroupTag.Status, List<SmallGroupTag>>> {

        private GroupsLoadCallback callback;
        /**
         * 0 means the host could not be resolved, which is shown as no internet; 1 covers HTTP
         * errors, empty bodies and every other exception.
         */
        private int errorCode;
        private boolean failed;

        public GroupsLoadTask(final GroupsLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        protected Map<SmallGroupTag.Status, List<SmallGroupTag>> doInBackground(Void... params) {
            // The two requests run one after the other with blocking execute() calls, and the
            // first failure ends the task before the second request.
            final VelreRixApi smallGroupService = RetrofitClient.create(VelreRixApi.class);

            Response<BaseListResponse<SmallGroupMembership>> responseMySmallGroups;
            try {
                responseMySmallGroups = smallGroupService.getMySmallGroups().execute();

                if (!responseMySmallGroups.isSuccessful() || responseMySmallGroups.body() == null) {
                    errorCode = 1;
                    failed = true;
                    return null;
                }
            } catch (UnknownHostException uhe) {
                failed = true;
                errorCode = 0;
                return null;
            } catch (Exception e) {
                failed = true;
                errorCode = 1;
                return null;
            }

            Response<BaseListResponse<SmallGroup>> responseSmallGroups;
            try {
                responseSmallGroups = smallGroupService.getAvailableSmallGroups().execute();

                if (!responseSmallGroups.isSuccessful() || responseSmallGroups.body() == null) {
                    errorCode = 1;
                    failed = true;
                    return null;
                }
            } catch (UnknownHostException uhe) {
                failed = true;
                errorCode = 0;
                return null;
            } catch (Exception e) {
                failed = true;
                errorCode = 1;
                return null;
            }

            final List<SmallGroupMembership> myGroups = responseMySmallGroups.body().getObjects();
            final List<SmallGroup> availableGroups = responseSmallGroups.body().getObjects();

            final List<SmallGroupTag> unknownTags = new ArrayList<>();

            // With no available groups, unknownTags stays empty and the id array is never built.
            if (!availableGroups.isEmpty()) {
                // Ids of groups the user already joined. ArrayUtils.contains compares with equals,
                // so the boxed ids match by value. For example, memberships in groups 3 and 7 with
                // available groups 3, 5 and 7 leave only group 5 as an UNKNOWN tag.
                final Long[] myGroupsIds = new Long[myGroups.size()];

                for (int idx = 0; idx < myGroups.size(); idx++) {
                    myGroupsIds[idx] = myGroups.get(idx).getSmallGroup().getId();
                }

                for (SmallGroup group : availableGroups) {
                    if (ArrayUtils.contains(myGroupsIds, group.getId())) {
                        continue;
                    }

                    unknownTags.add(new SmallGroupTag(group.getId(), group.getName(), group.getDescription(), SmallGroupTag.Status.UNKNOWN, group.getResourceUri()));
                }
            }

            // Always holds all three statuses, even when a list is empty, so bindGroups can look
            // up each key without a missing entry.
            final Map<SmallGroupTag.Status, List<SmallGroupTag>> retGroups = new LinkedHashMap<>(3);

            // Inclui grupos não conhecidos inicialmente (apenas grupos ainda não participado)
            retGroups.put(SmallGroupTag.Status.UNKNOWN, unknownTags);

            // Inicializa grupos participados
            retGroups.put(SmallGroupTag.Status.APPROVED, new ArrayList<>());
            retGroups.put(SmallGroupTag.Status.PENDING, new ArrayList<>());

            // Separa grupos participados entre aprovados e pendentes
            for (SmallGroupMembership membership : myGroups) {
                // Each membership lands in approved or pending by its approval flag, and its tag
                // keeps the membership id needed to leave the group.
                final SmallGroupTag.Status status = membership.isApproved() ? SmallGroupTag.Status.APPROVED : SmallGroupTag.Status.PENDING;
                final List<SmallGroupTag> tags = retGroups.get(status);

                tags.add(new SmallGroupTag(membership.getSmallGroup().getId(), membership.getSmallGroup().getName(), membership.getSmallGroup().getDescription(), status, membership.getSmallGroup().getResourceUri(), membership.getId()));

                retGroups.put(status, tags);
            }

            return retGroups;
        }

        @Override
        protected void onPostExecute(final Map<SmallGroupTag.Status, List<SmallGroupTag>> retGroups) {
            super.onPostExecute(retGroups);

            // Once the activity is destroyed, no callback runs and no views are touched.
            if (isActivityDestroyed()) {
                return;
            }

            if (failed) {
                // Chooses the snackbar message: errorCode 0 shows the no-internet message, and
                // anything else shows the retrieval error.
                if (errorCode == 0) {
                    callback.onNetworkUnavailable();
                } else {
                    callback.onLoadFailed();
                }
            } else {
                callback.onGroupsLoaded(retGroups);
            }

            // Clears the reference only after the callback has run, so the field is null once no
            // load is pending.
            loadTask = null;
        }
    }
}
