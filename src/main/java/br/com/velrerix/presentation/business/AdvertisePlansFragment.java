/*
 * First step of "Anuncie": lists the advertising plans offered to the church's subgroup
 * (custom_ad_plan). Tapping a plan hands it to AdvertisePlanPaymentFragment through the host
 * activity's FragmentNavigator.
 */
package br.com.velrerix.presentation.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.format.CurrencyFormatter;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.models.advertise.AdvertisePlan;
import br.com.velrerix.models.advertise.AdvertisePlansResponse;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.pagination.FragmentNavigator;
import br.com.velrerix.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Plans are fetched when the view is created and again each time the error view is tapped. The
 * adapter is created with the fragment rather than the view, so it keeps the last loaded plans
 * across view recreation.
 */
public class AdvertisePlansFragment extends BaseFragment {

    /**
     * Fully qualified class name, for callers to use as a fragment tag.
     */
    public static final String CLASS_NAME = AdvertisePlansFragment.class.getCanonicalName();

    private final PlansAdapter adapter = new PlansAdapter();

    private PowerfulRecyclerView mRcvPlans;

    /**
     * The latest request started by loadPlans. Each reload replaces it, and onDestroy hands it to
     * CallCanceller.
     */
    private Call<AdvertisePlansResponse> call;

    public static AdvertisePlansFragment newInstance() {
        return new AdvertisePlansFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_advertise_plans, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRcvPlans = view.findViewById(R.id.advertise_plans_rcv_plans);
        mRcvPlans.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRcvPlans.setAdapter(adapter);
        // The list inflates its own empty and error views. These hooks put the plans-empty text on
        // the first and turn the second into a retry button.
        mRcvPlans.setOnEmptyInflate(empty -> ((TextView) empty.findViewById(R.id.txt_empty)).setText(R.string.advertise_plans_empty));
        mRcvPlans.setOnErrorInflate(error -> error.setOnClickListener(v -> loadPlans()));

        // Called on every view creation, so returning to this fragment from the back stack fetches
        // the plans again.
        loadPlans();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        CallCanceller.cancelCalls(call);
    }

    private void loadPlans() {
        mRcvPlans.s();

        // With no saved subgroup, or one without an id, null is sent as the subgroup id. A
        // subgroup with id 12 is sent as the string "12".
        SubGroup subGroup = PreferencesWrapper.getInstance().getSubGroup();
        String subGroupId = subGroup == null || subGroup.getId() == null ? null : String.valueOf(subGroup.getId());

        call = RetrofitClient.create(VelreRixApi.class).getAdvertisePlans(subGroupId);
        call.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<AdvertisePlansResponse>() {
            @Override
            public void onSuccess(Call<AdvertisePlansResponse> call, Response<AdvertisePlansResponse> response) {
                mRcvPlans.f();

                // A failed status, a null body or a null plan list all take the else branch. An
                // empty list that is present still goes to the adapter rather than being treated
                // as an error.
                if (response.isSuccessful() && response.body() != null && response.body().getAdvertisePlans() != null) {
                    adapter.setPlans(response.body().getAdvertisePlans());
                } else {
                    mRcvPlans.r();
                }
            }

            @Override
            public void onFailure(Call<AdvertisePlansResponse> call, Throwable t) {
                // A request that got no response at all ends the same way as a bad response.
                mRcvPlans.f();
                mRcvPlans.r();
            }
        }, this));
    }

    /**
     * The host activity must implement FragmentNavigator, or this cast throws ClassCastException
     * when a plan is tapped.
     */
    private void onPlanSelected(AdvertisePlan plan) {
        ((FragmentNavigator) requireActivity()).navigateTo(AdvertisePlanPaymentFragment.newInstance(plan), AdvertisePlanPaymentFragment.TAG);
    }

    /**
     * An inner class, so the rows can call the fragment's getString and onPlanSelected.
     */
    private class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.ViewHolder> {

        private final List<AdvertisePlan> plans = new ArrayList<>();

        /**
         * Copies the items into its own list, so later changes to the caller's list do not change
         * the rows. notifyDataSetChanged then redraws every row.
         */
        void setPlans(List<AdvertisePlan> plans) {
            this.plans.clear();
            this.plans.addAll(plans);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advertise_plan, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            AdvertisePlan plan = plans.get(position);

            // The name and description come from the nested Inradar plan. The price is the yearly
            // total, formatted as currency and placed in the advertise_plans_year_price string.
            holder.txtName.setText(plan.getInradarPlan().getName());
            holder.txtDescription.setText(plan.getInradarPlan().getDescription());
            holder.txtPrice.setText(getString(R.string.advertise_plans_year_price, CurrencyFormatter.format(plan.getTotalYearPrice())));
            // The listener is replaced on each bind, so a recycled row always opens the plan it
            // now shows.
            holder.itemView.setOnClickListener(v -> onPlanSelected(plan));
        }

        @Override
        public int getItemCount() {
            return plans.size();
        }

        /**
         * The three text views are looked up once per holder and reused whenever the row is
         * recycled.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView txtName;
            final TextView txtDescription;
            final TextView txtPrice;

            ViewHolder(View itemView) {
                super(itemView);
                txtName = itemView.findViewById(R.id.item_advertise_plan_txt_name);
                txtDescription = itemView.findViewById(R.id.item_advertise_plan_txt_description);
                txtPrice = itemView.findViewById(R.id.item_advertise_plan_txt_price);
            }
        }
    }
}
