/*
 * Preach categories: the category filter on top and, for "all", one strip of series per category
 * (PreachingSeriesView). Choosing a category, or "see all" on a strip, lists that category's series
 * a page at a time (PreachSeriesExpandedAdapter). A real series opens its preaches; a single preach
 * shown as a series opens its detail.
 */
package br.com.velrerix.presentation.preach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Meta;
import br.com.velrerix.models.preach.PreachCategory;
import br.com.velrerix.models.preach.PreachSeries;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.adapters.EndlessScrollListener;
import br.com.velrerix.presentation.base.components.PreachingCategoryView;
import br.com.velrerix.presentation.base.components.PreachingSeriesView;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.ui.base.BaseFragment;

import butterknife.BindView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The fragment has two modes, both driven by callbacks from PreachingCategoryView. In "all" mode,
 * mScrollCategories holds one PreachingSeriesView strip per category. When a single category is
 * chosen, that scroll view is hidden and mRcvSeries shows the category's series, loaded page by
 * page.
 */
public class PreachCategoryListFragment extends BaseFragment
    implements PreachingCategoryView.CategoryStatusListener, PreachingCategoryView.CategoryListener,
    PreachingSeriesView.SeriesClickListener {

  @BindView(R.id.preach_category_list_view_categories) protected PreachingCategoryView mCategoryView;
  @BindView(R.id.preach_category_list_scroll_categories) protected View mScrollCategories;
  @BindView(R.id.preach_category_list_container_categories) protected LinearLayout mContainerCategories;
  @BindView(R.id.preach_category_list_rcv_series) protected RecyclerView mRcvSeries;
  @BindView(R.id.view_container_load) protected View mViewLoading;
  @BindView(R.id.view_container_error) protected View mViewError;

  private PreachSeriesExpandedAdapter adapter;
  private EndlessScrollListener scrollListener;
  /**
   * This is null in "all" mode. loadSeries dereferences it, so series load only after
   * onCategorySelected has set it.
   */
  private PreachCategory selectedCategory;
  /**
   * Paging data from the last successful page. It decides whether scrolling to the end asks for
   * more.
   */
  private Meta meta;
  /**
   * At most one series request is in flight, because every new load cancels this one first.
   */
  private Call<BaseListResponse<PreachSeries>> seriesCall;

  public static Fragment newInstance() {
    Fragment fragment = new PreachCategoryListFragment();
    fragment.setArguments(new Bundle());

    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.createContentView(inflater, container, savedInstanceState, R.layout.fragment_preach_category_list);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    adapter = new PreachSeriesExpandedAdapter(this::onSeriesClicked);
    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
    mRcvSeries.setLayoutManager(layoutManager);
    mRcvSeries.setAdapter(adapter);

    // The listener's page counters are ignored; the next offset comes from meta. Nothing loads
    // before the first answer (meta is null) or after the last page.
    scrollListener = new EndlessScrollListener(layoutManager) {
      @Override
      public void onLoadMore(int page, int totalItemsCount) {
        if (meta != null && meta.hasNext()) {
          loadSeries(meta.getNextOffset());
        }
      }
    };
    mRcvSeries.addOnScrollListener(scrollListener);

    // A tap on the error view retries loading the categories, not the series.
    mViewError.setOnClickListener(v -> {
      showLoading();
      mCategoryView.reload();
    });

    mCategoryView.setOnStatusChangeListener(this);
    mCategoryView.setOnClickListener(this);

    // The loading view stays up until the category view reports its status.
    showLoading();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Cancels any series request still pending when the view is destroyed.
    CallCanceller.cancelCalls(seriesCall);
  }

  private void showLoading() {
    mViewLoading.setVisibility(View.VISIBLE);
    mViewError.setVisibility(View.GONE);
  }

  /**
   * message is a string resource id, set on the error view's text.
   */
  private void showError(int message) {
    mViewLoading.setVisibility(View.GONE);
    mViewError.setVisibility(View.VISIBLE);
    ((TextView) mViewError.findViewById(R.id.txt_error)).setText(message);
  }

  @Override
  public void onLoading() {
    showLoading();
  }

  @Override
  public void onCategoriesLoaded(List<PreachCategory> categories) {
    // An empty category list is shown as the error screen with its own message.
    if (categories.isEmpty()) {
      showError(R.string.preaching_category_list_empty);
      return;
    }

    mViewLoading.setVisibility(View.GONE);
    // Old strips are removed before rebuilding, so a reload does not show them twice.
    mContainerCategories.removeAllViews();

    for (PreachCategory category : categories) {
      PreachingSeriesView seriesView = new PreachingSeriesView(requireContext());
      seriesView.setCategory(category);
      seriesView.setOnClickListener(this);
      mContainerCategories.addView(seriesView);
    }
  }

  @Override
  public void onError() {
    showError(R.string.preaching_category_list_error);
  }

  /**
   * Empties the list and resets the scroll listener's paging state, then requests the first page
   * at offset 0.
   */
  @Override
  public void onCategorySelected(PreachCategory category, int position) {
    selectedCategory = category;
    mScrollCategories.setVisibility(View.GONE);
    mRcvSeries.setVisibility(View.VISIBLE);

    adapter.clearItems();
    scrollListener.resetState();
    loadSeries(0L);
  }

  @Override
  public void onAllCategoriesSelected() {
    // Cancelling here stops a late page of the previous category from landing in the now hidden
    // list.
    selectedCategory = null;
    CallCanceller.cancelCalls(seriesCall);
    mRcvSeries.setVisibility(View.GONE);
    mScrollCategories.setVisibility(View.VISIBLE);
  }

  /**
   * Requests pages of 15. The most-recent category uses its own endpoint, which takes no category
   * id. The second argument to updateItems is true only for offset 0, the first page; later
   * offsets from meta, such as 15, come through the scroll listener.
   */
  private void loadSeries(Long offset) {
    CallCanceller.cancelCalls(seriesCall);
    adapter.showLoading();

    VelreRixApi api = RetrofitClient.create(VelreRixApi.class);
    seriesCall = selectedCategory.isMostRecentCategory()
        ? api.getPreachSeriesMostRecent(15, offset)
        : api.getPreachSeriesFromCategory(selectedCategory.getId(), 15, offset);

    seriesCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<PreachSeries>>() {
      @Override
      public void onSuccess(Call<BaseListResponse<PreachSeries>> call, Response<BaseListResponse<PreachSeries>> response) {
        // An HTTP error or an empty body is handled as a failure with a null throwable.
        if (response.isSuccessful() && response.body() != null) {
          meta = response.body().getMeta();
          adapter.updateItems(response.body().getObjects(), offset == 0);
        } else {
          onFailure(call, null);
        }
      }

      @Override
      public void onFailure(Call<BaseListResponse<PreachSeries>> call, Throwable t) {
        adapter.hideLoading();
        // No toast for a cancelled call, such as one replaced by a newer load or dropped when
        // "all" is chosen.
        if (!call.isCanceled()) {
          ToastUtils.showError(requireContext(), R.string.preaching_category_list_error);
        }
      }
    }, this));
  }

  /**
   * "See all" on a strip only selects that category in the filter view; it loads nothing here.
   */
  @Override
  public void onSeeAllClicked(PreachCategory category) {
    mCategoryView.selectCategory(category);
  }

  /**
   * A real series opens its list of preaches; otherwise the series wraps one preach, whose detail
   * opens.
   */
  @Override
  public void onSeriesClicked(PreachSeries series) {
    if (series.isARealSeries()) {
      PreachSeriesListActivity.start(requireActivity(), series, null);
    } else {
      PreachDetailActivity.start(requireActivity(), series.getPreach());
    }
  }
}
