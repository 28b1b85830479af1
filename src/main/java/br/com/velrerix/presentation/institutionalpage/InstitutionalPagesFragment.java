/*
 * Fragment form of the institutional pages screen. After its view is created, it attaches a
 * TabPagerAdapter on its child fragment manager to the ViewPager and TabLayout, shows the loading
 * container and requests the page menu list. Each menu becomes a tab: a group fragment when it has
 * a submenu and a single page fragment otherwise. dismissProgressDialog is overridden to end the
 * loading state, revealing tabs only when pages exist. Failures show an indefinite Snackbar whose
 * retry reruns showLoading and loadPages.
 */
package br.com.velrerix.presentation.institutionalpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.ui.base.BaseFragment;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import retrofit2.Call;
import retrofit2.Response;

public class InstitutionalPagesFragment extends BaseFragment {

    @BindView(R.id.institutional_pages_container_root)
    protected View mRootView;

    @BindView(R.id.tabs)
    protected TabLayout mTabPages;

    @BindView(R.id.institutional_pages_view_pager)
    protected ViewPager mViewPager;

    @BindView(R.id.view_container_load)
    protected View mContainerLoading;

    /**
     * Read by dismissProgressDialog to decide whether there is anything to show.
     */
    TabPagerAdapter pagerAdapter;

    private Call<BaseListResponse<InstitutionalPageGroupMenu>> pagesCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through the base class's createContentView using this fragment's
        // layout id.
        return super.createContentView(inflater, container, savedInstanceState, R.layout.fragment_institutional_pages);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the base onViewCreated, once the view hierarchy exists.
        setupPager();
    }

    private void setupPager() {
        // Pages go into this fragment's child manager, so they follow this fragment's lifecycle.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabPages.setupWithViewPager(mViewPager);
        // Keeps up to three neighbouring pages alive on each side of the current one.
        mViewPager.setOffscreenPageLimit(3);

        showLoading();

        loadPages();
    }

    /**
     * Every call issues a fresh request and replaces pagesCall.
     */
    public void loadPages() {
        pagesCall = RetrofitClient.create(VelreRixApi.class).getPages();
        pagesCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<InstitutionalPageGroupMenu>>() {

            @Override
            public void onSuccess(Call<BaseListResponse<InstitutionalPageGroupMenu>> call, Response<BaseListResponse<InstitutionalPageGroupMenu>> response) {
                if (mRootView == null) return;
                if (response.isSuccessful()) {

                    // Tabs are appended in response order.
                    for (InstitutionalPageGroupMenu menu : response.body().getObjects()) {

                        if (menu.hasSubMenu()) {
                            pagerAdapter.addPage(new TabPagerAdapter.TabItem(menu.getTitle(), InstitutionalPageGroupFragment.newInstance(menu)));
                        }
                        else {
                            pagerAdapter.addPage(new TabPagerAdapter.TabItem(menu.getTitle(), InstitutionalPageFragment.newInstance(menu)));
                        }

                    }

                    pagerAdapter.notifyDataSetChanged();
                }

                // Runs for any completed response, successful or not; with no pages added it only
                // hides the loader.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<BaseListResponse<InstitutionalPageGroupMenu>> call, Throwable e) {
                // mRootView is null once the binding is unbound, so a failure arriving after the
                // view is gone does nothing.
                if (mRootView != null) {
                    mContainerLoading.setVisibility(View.GONE);

                    Snackbar.make(mRootView, R.string.error_internet_unavailable, Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.label_try_again), view -> {
                                showLoading();

                                loadPages();
                            }).show();
                }
            }
        }, this));
    }

    /**
     * Ends the loading state. The container is always hidden, and tabs and pager become visible
     * only when the adapter holds at least one page; 0 pages leaves both GONE.
     */
    @Override public void dismissProgressDialog() {
        mContainerLoading.setVisibility(View.GONE);

        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {

            mTabPages.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides tabs and pager while a request is in flight.
     */
    protected void showLoading() {
        mContainerLoading.setVisibility(View.VISIBLE);

        mTabPages.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
    }
}
