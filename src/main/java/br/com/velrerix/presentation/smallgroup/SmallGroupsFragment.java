/*
 * Shows the signed-in user's small groups in three tag lists: groups not yet joined, approved
 * memberships and pending memberships. The user can join or leave a group from these lists. When
 * the view is created, a background task fetches the memberships and all groups and builds one
 * list per status. A callback then fills the three TagGroupViews and wires their empty-state and
 * click handlers. Clicking a tag sends a join or leave request; on success the tag moves to
 * another list, and on failure it is unlocked and an error toast is shown. onDestroy cancels the
 * running load and any join or leave call still in flight.
 */
package br.com.velrerix.presentation.smallgroup;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import br.com.velrerix.presentation.base.components.TagGroupView;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.ui.base.BaseFragment;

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

public class SmallGroupsFragment extends BaseFragment {

    /**
     * The load in progress, or null. onPostExecute clears it when the load finishes, and onDestroy
     * cancels and clears it.
     */
    private SmallGroupsLoadTask loadTask;

    @BindView(R.id.small_groups_view_root)
    View mRootLayout;

    @BindView(R.id.view_container_load)
    LinearLayout mLoadLayout;

    @BindView(R.id.small_groups_view_main_content)
    LinearLayout mMainContent;

    @BindView(R.id.small_groups_tgv_available_groups)
    TagGroupView mTgvGroupAvailableGroups;

    @BindView(R.id.small_groups_tgv_approved_groups)
    TagGroupView mTgvApprovedGroups;

    @BindView(R.id.small_groups_tgv_pending_groups)
    TagGroupView mTgvPendingGroups;

    @BindView(R.id.small_groups_txt_available_groups_empty)
    TextView mTxtMsgAvailableGroupsEmpty;

    @BindView(R.id.small_groups_txt_approved_groups_empty)
    TextView mTxtMsgApprovedGroupsEmpty;

    @BindView(R.id.small_groups_txt_pending_groups_empty)
    TextView mTxtMsgPendingGroupsEmpty;

    /**
     * Only the most recent join and leave calls are kept; each new request overwrites its field.
     * onDestroy can therefore cancel only the latest of each.
     */
    Call<SmallGroupMembership> associateCall;
    Call<String> disassociateCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.fragment_small_groups);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadTask != null) {
            // Passing true also interrupts the worker thread. A cancelled AsyncTask never calls
            // onPostExecute, so no callback touches the views after destruction.
            loadTask.cancel(true);
            loadTask = null;
        }

        CallCanceller.cancelCalls(associateCall, disassociateCall);
    }

    /**
     * Sends a join request for groupTag, which sits at index pos in the available list. Without a
     * stored user it shows the login-required dialog and sends nothing.
     */
    private void associateGroup(final SmallGroupTag groupTag, final int pos) {
        BasicUserPerson userPerson = PreferencesWrapper.getInstance().getUser();

        if (userPerson == null) {
            DialogFactory.createLoginRequiredDialog(requireActivity(), 1950).show();
            return;
        }

        showProgressDialog(getString(R.string.small_groups_msg_adding_group));

        // The tag stays locked while the request runs. Every failure path below unlocks the same
        // index; success removes the tag instead.
        mTgvGroupAvailableGroups.lockTag(pos);

        // The request pairs the user's resource URI with the group's resource URI.
        AssociateSmallGroupRequest request = new AssociateSmallGroupRequest(userPerson.getResourceUri(),
                groupTag.getResourceUri());
        associateCall = RetrofitClient.create(VelreRixApi.class).associateSmallGroup(request);
        associateCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<SmallGroupMembership>() {
            @Override
            public void onSuccess(Call<SmallGroupMembership> call, Response<SmallGroupMembership> response) {
                dismissProgressDialog();
                SmallGroupMembership membership = response.body();

                // A non-2xx status and a 2xx status with an empty body are treated the same: error
                // toast and unlock.
                if (!response.isSuccessful() || membership == null) {
                    ToastUtils.showToast(requireActivity(), R.string.small_groups_msg_associate_group_error);
                    mTgvGroupAvailableGroups.unlockTag(pos);
                    return;
                }

                SmallGroupTag.Status status;

                if (membership.isApproved()) {
                    status = SmallGroupTag.Status.APPROVED;
                }
                else {
                    status = SmallGroupTag.Status.PENDING;
                }

                // The new tag keeps the returned membership id, which disassociateGroup later
                // needs to address the membership.
                SmallGroupTag newTag = new SmallGroupTag(groupTag.getId(), groupTag.getName(),
                        groupTag.getDescription(), status, groupTag.getResourceUri(), membership.getId());
                // Removing from the available list and adding to the list chosen by the approval
                // flag moves the group, so it is never shown in two lists.
                mTgvGroupAvailableGroups.removeTag(groupTag);

                if (SmallGroupTag.Status.APPROVED == status) {
                    mTgvApprovedGroups.addTag(newTag);
                }
                else {
                    mTgvPendingGroups.addTag(newTag);
                }
            }

            @Override
            public void onFailure(Call<SmallGroupMembership> call, Throwable t) {
                dismissProgressDialog();
                mTgvGroupAvailableGroups.unlockTag(pos);
                ToastUtils.showToast(requireActivity(), R.string.small_groups_msg_associate_group_error);
            }
        }, this));
    }

    /**
     * Sends a leave request for the membership behind groupTag. The tag's current status decides
     * which list it is in: APPROVED means the approved list, anything else means the pending list.
     */
    private void disassociateGroup(final SmallGroupTag groupTag, final int pos) {
        BasicUserPerson userPerson = PreferencesWrapper.getInstance().getUser();

        if (userPerson == null) {
            DialogFactory.createLoginRequiredDialog(requireActivity(), 1950).show();
            return;
        }

        showProgressDialog(getString(R.string.small_groups_msg_removing_group));

        // Addressed by membership id, not group id. Tags built from the available list carry none.
        disassociateCall = RetrofitClient.create(VelreRixApi.class).disassociateSmallGroup(groupTag.getMembershipId());
        disassociateCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                dismissProgressDialog();

                if (response.isSuccessful()) {
                    // This uses the constructor without a membership id and sets status UNKNOWN,
                    // so the tag can be joined again from the available list.
                    SmallGroupTag newTag = new SmallGroupTag(groupTag.getId(), groupTag.getName(),
                            groupTag.getDescription(), SmallGroupTag.Status.UNKNOWN, groupTag.getResourceUri());

                    if (groupTag.getStatus() == SmallGroupTag.Status.APPROVED) {
                        mTgvApprovedGroups.removeTag(groupTag);
                    }
                    else {
                        mTgvPendingGroups.removeTag(groupTag);
                    }

                    mTgvGroupAvailableGroups.addTag(newTag);
                }
                else {
                    if (groupTag.getStatus() == SmallGroupTag.Status.APPROVED) {
                        mTgvApprovedGroups.unlockTag(pos);
                    }
                    else {
                        mTgvPendingGroups.unlockTag(pos);
                    }

                    ToastUtils.showToast(requireActivity(), R.string.small_groups_msg_disassociate_group_error);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgressDialog();
                if (groupTag.getStatus() == SmallGroupTag.Status.APPROVED) {
                    mTgvApprovedGroups.unlockTag(pos);
                }
                else {
                    mTgvPendingGroups.unlockTag(pos);
                }

                ToastUtils.showToast(requireActivity(), R.string.small_groups_msg_disassociate_group_error);
            }
        }, this));
    }

    /**
     * The dialog is dismissed before the request starts, so the progress dialog is not stacked
     * under it.
     */
    private void onRemoveConfirmed(SmallGroupTag tag, int pos, DialogInterface dialog, int which) {
        dialog.dismiss();
        disassociateGroup(tag, pos);
    }

    /**
     * Only approved groups reach here. "No" just closes the dialog, and "Yes" goes on to the leave
     * request.
     */
    private void showRemoveConfirmation(SmallGroupTag tag, int pos) {
        DialogFactory.createTwoButtonDialog(requireContext(),
                getString(R.string.label_confirm),
                getString(R.string.small_groups_msg_approved_groups_confirm_delete),
                (dialog, which) -> dialog.dismiss(),
                getString(R.string.label_no),
                (dialog, which) -> onRemoveConfirmed(tag, pos, dialog, which),
                getString(R.string.label_yes)).show();
    }

    /**
     * Exactly one of the list and its empty message is visible. The TagGroupView calls this with
     * true when it has no tags.
     */
    private void setApprovedEmptyState(boolean empty) {
        if (empty) {
            mTgvApprovedGroups.setVisibility(View.GONE);
            mTxtMsgApprovedGroupsEmpty.setVisibility(View.VISIBLE);
        }
        else {
            mTgvApprovedGroups.setVisibility(View.VISIBLE);
            mTxtMsgApprovedGroupsEmpty.setVisibility(View.GONE);
        }
    }

    private void setPendingEmptyState(boolean empty) {
        if (empty) {
            mTgvPendingGroups.setVisibility(View.GONE);
            mTxtMsgPendingGroupsEmpty.setVisibility(View.VISIBLE);
        }
        else {
            mTgvPendingGroups.setVisibility(View.VISIBLE);
            mTxtMsgPendingGroupsEmpty.setVisibility(View.GONE);
        }
    }

    private void setAvailableEmptyState(boolean empty) {
        if (empty) {
            mTgvGroupAvailableGroups.setVisibility(View.GONE);
            mTxtMsgAvailableGroupsEmpty.setVisibility(View.VISIBLE);
        }
        else {
            mTgvGroupAvailableGroups.setVisibility(View.VISIBLE);
            mTxtMsgAvailableGroupsEmpty.setVisibility(View.GONE);
        }
    }

    private void onAvailableGroupClicked(SmallGroupTag tag, int pos) {
        associateGroup(tag, pos);
    }

    /**
     * Pending memberships are removed without the confirmation that approved ones get.
     */
    private void onPendingGroupClicked(SmallGroupTag tag, int pos) {
        disassociateGroup(tag, pos);
    }

    /**
     * onPostExecute calls exactly one of these per completed load.
     */
    private interface SmallGroupsLoadCallback {
        void onGroupsLoaded(Map<SmallGroupTag.Status, List<SmallGroupTag>> groups);
        void onLoadFailed();
        void onNoInternet();
    }

    private class SmallGroupsLoadTask
            extends AsyncTask<Void, Void, Map<SmallGroupTag.Status, List<SmallGroupTag>>> {

        /**
         * These are written on the worker thread and read in onPostExecute. AsyncTask makes
         * background writes visible there. errorKind 0 means the host could not be resolved; 1
         * means any other failure.
         */
        private boolean failed;
        private int errorKind;
        private SmallGroupsLoadCallback callback;

        public SmallGroupsLoadTask(SmallGroupsLoadCallback callback) {
            this.callback = callback;
        }

        /**
         * Runs the two blocking calls in order: memberships first, then all groups. The first
         * failure returns null at once, so the second call is skipped.
         */
        @Override
        protected Map<SmallGroupTag.Status, List<SmallGroupTag>> doInBackground(Void... voids) {
            Response<BaseListResponse<SmallGroupMembership>> myGroupsResponse;
            Response<BaseListResponse<SmallGroup>> availableGroupsResponse;
            VelreRixApi api = RetrofitClient.create(VelreRixApi.class);

            // Busca grupos ao qual o usuário já pertence
            try {
                myGroupsResponse = api.getMySmallGroups().execute();

                if (!myGroupsResponse.isSuccessful() || myGroupsResponse.body() == null) {
                    failed = true;
                    errorKind = 1;
                    return null;
                }
            }
            catch (UnknownHostException e) {
                failed = true;
                errorKind = 0;
                return null;
            }
            catch (Exception e) {
                failed = true;
                errorKind = 1;
                return null;
            }

            // Busca todos os grupos disponíveis
            try {
                availableGroupsResponse = api.getAvailableSmallGroups().execute();

                if (!availableGroupsResponse.isSuccessful() || availableGroupsResponse.body() == null) {
                    failed = true;
                    errorKind = 1;
                    return null;
                }
            }
            catch (UnknownHostException e) {
                failed = true;
                errorKind = 0;
                return null;
            }
            catch (Exception e) {
                failed = true;
                errorKind = 1;
                return null;
            }

            List<SmallGroupMembership> myGroups = myGroupsResponse.body().getObjects();
            List<SmallGroup> availableGroups = availableGroupsResponse.body().getObjects();

            // Remove dos disponíveis os grupos aos quais o usuário já está associado
            List<SmallGroupTag> unknownGroups = new ArrayList<>();

            // With no available groups, the unjoined list stays empty. Otherwise, ids holds the
            // group id of each membership.
            if (!availableGroups.isEmpty()) {
                Long[] ids = new Long[myGroups.size()];

                for (int i = 0; i < myGroups.size(); i++) {
                    ids[i] = myGroups.get(i).getSmallGroup().getId();
                }

                for (SmallGroup group : availableGroups) {
                    // ArrayUtils.contains compares with equals, so boxed ids match by value.
                    // Example: memberships in groups 3 and 7, and available groups 3, 5 and 7,
                    // leave only group 5 as an UNKNOWN tag.
                    if (ArrayUtils.contains(ids, group.getId())) {
                        continue;
                    }

                    unknownGroups.add(new SmallGroupTag(group.getId(), group.getName(),
                            group.getDescription(), SmallGroupTag.Status.UNKNOWN, group.getResourceUri()));
                }
            }

            // All three keys are inserted up front. result.get(status) in the loop therefore never
            // returns null, and showSmallGroups gets a list for each status, even an empty one.
            Map<SmallGroupTag.Status, List<SmallGroupTag>> result = new LinkedHashMap<>(3);

            result.put(SmallGroupTag.Status.UNKNOWN, unknownGroups);
            result.put(SmallGroupTag.Status.APPROVED, new ArrayList<>());
            result.put(SmallGroupTag.Status.PENDING, new ArrayList<>());

            // Each membership becomes a tag in the approved or pending list according to its
            // approval flag. The tag carries the membership id needed to leave the group.
            for (SmallGroupMembership membership : myGroups) {
                SmallGroupTag.Status status;

                if (membership.isApproved()) {
                    status = SmallGroupTag.Status.APPROVED;
                }
                else {
                    status = SmallGroupTag.Status.PENDING;
                }

                List<SmallGroupTag> tags = result.get(status);

                tags.add(new SmallGroupTag(membership.getSmallGroup().getId(),
                        membership.getSmallGroup().getName(), membership.getSmallGroup().getDescription(),
                        status, membership.getSmallGroup().getResourceUri(), membership.getId()));
                result.put(status, tags);
            }

            return result;
        }

        @Override
        protected void onPostExecute(Map<SmallGroupTag.Status, List<SmallGroupTag>> result) {
            super.onPostExecute(result);

            // When isBlocked() reports true, no callback runs and the views are left as they are.
            if (isBlocked()) {
                return;
            }

            if (failed) {
                if (errorKind == 0) {
                    callback.onNoInternet();
                }
                else {
                    callback.onLoadFailed();
                }
            }
            else {
                callback.onGroupsLoaded(result);
            }

            // Cleared after the callback, so a later onDestroy does not cancel a task that has
            // already finished.
            loadTask = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A load starts each time the view is created.
        loadMySmallGroups();
    }

    /**
     * Switches to the loading container before starting a new task. A retry calls this again,
     * which replaces loadTask with a fresh task.
     */
    private void loadMySmallGroups() {
        showLoading();

        loadTask = new SmallGroupsLoadTask(new SmallGroupsLoadCallback() {
            @Override
            public void onGroupsLoaded(Map<SmallGroupTag.Status, List<SmallGroupTag>> groups) {
                showSmallGroups(groups);
            }

            @Override
            public void onLoadFailed() {
                hideLoading();
                // The snackbar needs a bound view to attach to; with no root view, only the
                // loading state is hidden.
                if (mRootLayout != null) {
                    // An indefinite snackbar stays until its action is used or it is dismissed.
                    // "Try again" starts a new load.
                    Snackbar.make(mRootLayout, R.string.small_groups_retrieving_my_groups_error, Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.label_try_again), (view) -> retryAfterError(view))
                            .show();
                }
            }

            @Override
            public void onNoInternet() {
                hideLoading();
                if (mRootLayout != null) {
                    Snackbar.make(mRootLayout, R.string.error_internet_unavailable, Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.label_try_again), (view) -> retryAfterNoInternet(view))
                            .show();
                }
            }
        });
        loadTask.execute();
    }

    private void retryAfterError(View v) {
        loadMySmallGroups();
    }

    private void retryAfterNoInternet(View v) {
        loadMySmallGroups();
    }

    /**
     * Wires each list to its own empty-state toggle. Approved clicks ask for confirmation before
     * leaving, pending clicks leave at once, and available clicks join.
     */
    private void showSmallGroups(Map<SmallGroupTag.Status, List<SmallGroupTag>> groups) {
        mTgvApprovedGroups.setOnEmptyTagListener(this::setApprovedEmptyState);
        mTgvApprovedGroups.setSmallGroupTags(groups.get(SmallGroupTag.Status.APPROVED));
        mTgvApprovedGroups.setOnTagClicked(this::showRemoveConfirmation);

        mTgvPendingGroups.setOnEmptyTagListener(this::setPendingEmptyState);
        mTgvPendingGroups.setSmallGroupTags(groups.get(SmallGroupTag.Status.PENDING));
        mTgvPendingGroups.setOnTagClicked(this::onPendingGroupClicked);

        mTgvGroupAvailableGroups.setOnEmptyTagListener(this::setAvailableEmptyState);
        mTgvGroupAvailableGroups.setSmallGroupTags(groups.get(SmallGroupTag.Status.UNKNOWN));
        mTgvGroupAvailableGroups.setOnTagClicked(this::onAvailableGroupClicked);

        hideLoading();

        // Mostra o showcase dos grupos disponíveis no máximo duas vezes
        if (!mTgvGroupAvailableGroups.isEmpty()) {
            int count = PreferencesWrapper.getInstance().getInt("SHOWCASE_SMALL_GROUPS_DESCRIPTION", 0);

            if (count < 2) {
                PreferencesWrapper.getInstance().putInt("SHOWCASE_SMALL_GROUPS_DESCRIPTION", ++count);
                mTgvGroupAvailableGroups.showTutorial(requireActivity());
            }
        }
    }

    /**
     * The loading container and the main content are never visible together; hideLoading swaps
     * them back.
     */
    protected void showLoading() {
        mLoadLayout.setVisibility(View.VISIBLE);
        mMainContent.setVisibility(View.GONE);
    }

    protected void hideLoading() {
        mMainContent.setVisibility(View.VISIBLE);
        mLoadLayout.setVisibility(View.GONE);
    }
}
