/*
 * Shows institutional pages as swipeable tabs. On creation it sets up the action bar and wires a
 * TabPagerAdapter to the ViewPager and TabLayout. It then hides both behind a loading container
 * and requests the page menu list. Each returned menu becomes one tab, holding an
 * InstitutionalPageGroupFragment when it has a submenu and an InstitutionalPageFragment otherwise.
 * When the response arrives, the loader is hidden and the tabs appear only if at least one page
 * was added. On network failure an indefinite Snackbar offers a retry that repeats the same
 * loading path.
 */
package br.com.velrerix.presentation.institutionalpage;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import retrofit2.Call;
import retrofit2.Response;

public class InstitutionalPagesActivity extends BaseOldActivity {

    @BindView(R.id.institutional_pages_container_root)
    protected View mRootView;

    @BindView(R.id.tabs)
    protected TabLayout mTabPages;

    @BindView(R.id.institutional_pages_view_pager)
    protected ViewPager mViewPager;

    @BindView(R.id.view_container_load)
    protected View mContainerLoading;

    /**
     * Filled by loadPages; showContentState reads its page count to decide whether tabs are shown.
     */
    TabPagerAdapter pagerAdapter;

    /**
     * Holds the most recent request; every loadPages call replaces it.
     */
    private Call<BaseListResponse<InstitutionalPageGroupMenu>> pagesCall;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_institutional_pages;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar();

        setupPager();
    }

    private void setupPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Linking the TabLayout to the ViewPager makes the tabs follow the pages held by the
        // adapter.
        mTabPages.setupWithViewPager(mViewPager);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(3);

        // Tabs and pager stay hidden until the request finishes.
        showLoading();

        loadPages();
    }

    @Override protected String getActivityTitle() {
        // Falls back to a fixed string resource when the launching intent carries no EXTRA_TITLE.
        if (getIntent().hasExtra("EXTRA_TITLE")) {
            return getIntent().getStringExtra("EXTRA_TITLE");
        }
        else {
            return getString(R.string.home_menu_option_4);
        }
    }

    /**
     * Requests the menu list asynchronously through CallbackWrapper, with this activity passed
     * along, and handles the result in onSuccess or onFailure below. The Snackbar retry also calls
     * this.
     */
    public void loadPages() {
        pagesCall = RetrofitClient.create(VelreRixApi.class).getPages();
        pagesCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<InstitutionalPageGroupMenu>>() {

            @Override
            public void onSuccess(Call<BaseListResponse<InstitutionalPageGroupMenu>> call, Response<BaseListResponse<InstitutionalPageGroupMenu>> response) {
                // A response that is not successful adds no pages, but showContentState still
                // runs, so only the loader is hidden.
                if (response.isSuccessful()) {

                    // Tabs follow response order. For example, menus [A with submenu, B without]
                    // give tab 0 = A as a group fragment and tab 1 = B as a single page fragment.
                    for (InstitutionalPageGroupMenu menu : response.body().getObjects()) {

                        if (menu.hasSubMenu()) {
                            pagerAdapter.addPage(new TabPagerAdapter.TabItem(menu.getTitle(), InstitutionalPageGroupFragment.newInstance(menu)));
                        }
                        else {
                            pagerAdapter.addPage(new TabPagerAdapter.TabItem(menu.getTitle(), InstitutionalPageFragment.newInstance(menu)));
                        }

                    }

                    // Runs once, after every page of this response has been added.
                    pagerAdapter.notifyDataSetChanged();
                }

                showContentState();
            }

            @Override
            public void onFailure(Call<BaseListResponse<InstitutionalPageGroupMenu>> call, Throwable e) {
                // mRootView is null once the view binding is unbound, so a failure arriving after
                // that shows nothing.
                if (mRootView != null) {
                    // Hides the loader but leaves tabs and pager hidden, so only the Snackbar is
                    // visible.
                    mContainerLoading.setVisibility(View.GONE);

                    Snackbar.make(mRootView, R.string.error_internet_unavailable, Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.label_try_again), view -> {
                                // The retry goes through showLoading first, so the loader is
                                // visible while the new request runs.
                                showLoading();

                                loadPages();
                            }).show();
                }
            }
        }, this));
    }

    @Override protected void showContentState() {
        mContainerLoading.setVisibility(View.GONE);

        // With zero pages the loader disappears and tabs and pager stay GONE; with three pages
        // both become VISIBLE.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {

            mTabPages.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called before every request, including retries.
     */
    protected void showLoading() {
        mContainerLoading.setVisibility(View.VISIBLE);

        mTabPages.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
    }
}
