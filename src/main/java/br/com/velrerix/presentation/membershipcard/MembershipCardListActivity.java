/*
 * Lists the user's small-group memberships fetched from the API and opens the card for the tapped
 * group. onCreate builds the adapter and the list, onStart fetches only while the adapter holds no
 * items, and onStop cancels the stored request. A successful response fills the adapter, with a
 * missing body treated as an empty list. An unsuccessful response or a failure calls
 * mRcvCards.r(), and the error view's inflate hook makes tapping it fetch again. A tapped group's
 * name is handed to MembershipCardDetailActivity.
 */
package br.com.velrerix.presentation.membershipcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.smallgroup.SmallGroup;
import br.com.velrerix.models.smallgroup.SmallGroupMembership;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.ui.decoration.GridEdgeDecoration;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;

import butterknife.BindView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MembershipCardListActivity extends BaseOldActivity {

    @BindView(R.id.membership_card_list_rcv_options)
    protected PowerfulRecyclerView mRcvCards;

    private MembershipCardAdapter adapter;

    /**
     * The call is replaced on every loadMemberships and kept so onStop can cancel it.
     */
    private Call<BaseListResponse<SmallGroupMembership>> call;

    public static void start(Activity activity) {

        final Intent intent = new Intent(activity, MembershipCardListActivity.class);

        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_membership_card_list;
    }

    @Override
    protected String getToolbarTitle() {

        // A caller can supply the title through an EXTRA_TITLE string extra. start never sets one,
        // so launching through start uses the default string.
        if (getIntent().hasExtra("EXTRA_TITLE")) {
            return getIntent().getStringExtra("EXTRA_TITLE");
        }

        return getString(R.string.membership_card_list_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setupToolbar();

        setupViews();
    }

    @Override
    protected void onStart() {

        super.onStart();

        // Only fetch when nothing has been loaded yet
        if (adapter != null && !adapter.hasMemberships()) {
            // Returning from the detail screen therefore keeps a loaded list without a new
            // request. An empty result, however, leaves hasMemberships false, so it is fetched
            // again on every start.
            loadMemberships();
        }
    }

    @Override
    protected void onStop() {

        super.onStop();

        // The pending request is cancelled when the screen stops. The next onStart fetches again
        // if the adapter is still empty.
        CallCanceller.cancelCalls(call);
    }

    private void loadMemberships() {

        mRcvCards.s();

        call = RetrofitClient.create2(VelreRixApi.class).getMembershipCardSmallGroups();
        call.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<SmallGroupMembership>>() {
            @Override
            public void onSuccess(Call<BaseListResponse<SmallGroupMembership>> call, Response<BaseListResponse<SmallGroupMembership>> response) {

                mRcvCards.f();

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The list from getObjects replaces whatever the adapter held.
                        MembershipCardListActivity.this.adapter.setMemberships(response.body().getObjects());
                    } else {
                        // A successful response without a body is shown as an empty list rather
                        // than as an error.
                        MembershipCardListActivity.this.adapter.setMemberships(new ArrayList<SmallGroupMembership>());
                    }
                } else if (adapter != null && mRcvCards != null) {
                    mRcvCards.r();
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<SmallGroupMembership>> call, Throwable t) {

                if (adapter != null && mRcvCards != null) {
                    mRcvCards.r();
                }
            }
        }, this));
    }

    private void setupViews() {

        // The method reference routes row taps from the adapter into onGroupClicked.
        adapter = new MembershipCardAdapter(this::onGroupClicked);
        mRcvCards.setAdapter(adapter);

        // getDimension returns pixels as a float, and the cast drops the fraction, so 8.75 becomes
        // 8.
        final int smallPadding = (int) getResources().getDimension(R.dimen.padding_or_margin_small);

        mRcvCards.getRecyclerView().addItemDecoration(new RowSpacingDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_tiny), false));
        mRcvCards.getRecyclerView().addItemDecoration(new SpacingDecoration(smallPadding, true));
        mRcvCards.getRecyclerView().addItemDecoration(new GridEdgeDecoration(smallPadding, 0));
        mRcvCards.setLayoutManager(new LinearLayoutManager(this));

        // The fixed-size flag lets RecyclerView skip resizing itself when the adapter's contents
        // change.
        mRcvCards.getRecyclerView().setHasFixedSize(true);

        // Both hooks run on the inflated state view and set its message text. The error hook also
        // installs the retry tap.
        mRcvCards.setOnEmptyInflate(view -> ((TextView) view.findViewById(R.id.txt_empty)).setText(R.string.membership_card_list_fetching_empty_message));
        mRcvCards.setOnErrorInflate(this::showErrorState);
    }

    private void onRetry(View view) {

        loadMemberships();
    }

    private void showErrorState(View view) {

        ((TextView) view.findViewById(R.id.txt_error)).setText(R.string.membership_card_list_fetching_error_message);
        // The whole error view becomes the retry target, and tapping it runs loadMemberships
        // again.
        view.setOnClickListener(this::onRetry);
    }

    private void onGroupClicked(SmallGroup group) {

        // Only the name is passed; the detail screen reads everything else from the stored user.
        MembershipCardDetailActivity.start(this, group.getName());
    }
}
