/*
 * Titled horizontal strip showing the first page of preaching series for one category, with a "see
 * all" link and a retry path on error. The category must be set before the view is attached
 * outside edit mode, because attaching reads its title and loadSeries chooses the request from it.
 * Attaching starts a load only while the adapter is empty. Each load shows the shimmer placeholder
 * and asks for 10 items from offset 0; on success it passes the body to the status listener, hides
 * the shimmer, submits the items and decides whether "see all" shows. Detaching cancels the
 * pending request.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.preach.PreachCategory;
import br.com.velrerix.models.preach.PreachSeries;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.preach.PreachCategorySeriesAdapter;
import br.com.velrerix.ui.decoration.EdgeSpacingDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreachingSeriesView extends ConstraintLayout {
  private TextView titleView;
  private View seeAllContainer;
  private PowerfulRecyclerView seriesList;

  private PreachCategory category;
  private PreachingSeriesView.SeriesClickListener listener;
  /**
   * True when the server reports more series than the 10 shown; it controls whether "see all" is
   * visible.
   */
  private boolean hasMore = false;

  private PreachCategorySeriesAdapter adapter;
  private SkeletonScreen shimmer;

  private Call<BaseListResponse<PreachSeries>> seriesCall;
  private SeriesStatusListener statusListener;

  public PreachingSeriesView(Context context) {
    super(context);
    init();
  }

  public PreachingSeriesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PreachingSeriesView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Runs from the constructor through init, so an override runs before subclass fields are set,
   * and it must return a layout holding the three ids findViews looks up.
   */
  protected int getLayout() {
    return R.layout.component_preaching_series;
  }

  private void init() {
    inflate(getContext(), getLayout(), this);
    findViews();

    setupSeeAll();
    setupRecyclerView();
  }

  private void onSeeAllClick(View v) {
    if (listener != null) {
      listener.onSeeAllClicked(category);
    }
  }

  private void onRetryClick(View v) {
    seriesList.e();

    loadSeries();
  }

  private void bindRetry(View view) {
    view.setOnClickListener(this::onRetryClick);
  }

  private void loadSeries() {
    showShimmer();

    // Same page size as the threshold used for hasMore below.
    Integer limit = 10;
    Long offset = 0L;

    // The locally made most-recent category has its own endpoint; any other category is fetched by
    // its id.
    if (category.isMostRecentCategory()) {
      seriesCall = RetrofitClient.create(VelreRixApi.class).getPreachSeriesMostRecent(limit, offset);
    } else {
      seriesCall = RetrofitClient.create(VelreRixApi.class).getPreachSeriesFromCategory(category.getId(), limit, offset);
    }

    seriesCall.enqueue(new Callback<BaseListResponse<PreachSeries>>() {
      @Override
      public void onResponse(Call<BaseListResponse<PreachSeries>> call, Response<BaseListResponse<PreachSeries>> response) {
        if (response.isSuccessful() && response.body() != null) {
          if (statusListener != null) {
            // The listener gets the whole response body before the list is filled.
            statusListener.onSeriesLoaded(response.body());
          }

          hideShimmer();

          adapter.submitList(response.body().getObjects());

          // With a total count of 25, 25 > 10 makes "see all" visible; with exactly 10, every item
          // already shows and the link is hidden.
          hasMore = response.body().getMeta().getTotalCount() > 10;
          updateSeeAllVisibility();
        } else {
          hideShimmer();
          seriesList.r();
        }
      }

      @Override
      public void onFailure(Call<BaseListResponse<PreachSeries>> call, Throwable t) {
        // Cancelling from onDetachedFromWindow also lands here; skipping cancelled calls keeps a
        // detached view out of the error state.
        if (!call.isCanceled()) {
          hideShimmer();
          seriesList.r();
        }
      }
    });
  }

  private void setupSeeAll() {
    OnClickListener clickListener = this::onSeeAllClick;

    seeAllContainer.setOnClickListener(clickListener);
  }

  private void setupRecyclerView() {
    adapter = new PreachCategorySeriesAdapter();
    seriesList.setAdapter(adapter);
    seriesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    seriesList.getRecyclerView().addItemDecoration(new EdgeSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.padding_or_margin_small), 0));
    seriesList.getRecyclerView().addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.padding_or_margin_small), false));
    seriesList.getRecyclerView().setHasFixedSize(true);
    // Keeps this horizontal list out of nested scrolling with its parent.
    seriesList.getRecyclerView().setNestedScrollingEnabled(false);

    // Each inflated error view gets a click listener that runs loadSeries again.
    seriesList.setOnErrorInflate(this::bindRetry);
  }

  private void showShimmer() {
    // The first call builds the shimmer from the recycler view, the adapter and the skeleton
    // layout and color resources; later calls reuse that stored instance.
    if (shimmer == null) {
      RecyclerViewSkeletonScreen.Builder shimmerBuilder = Skeleton.bind(seriesList.getRecyclerView());
      shimmerBuilder.adapter(adapter);
      shimmerBuilder.load(R.layout.item_preach_category_series_skeleton);
      shimmerBuilder.color(R.color.skeleton_shimmer);
      shimmerBuilder.count(10);
      shimmerBuilder.duration(700);
      shimmerBuilder.angle(3);

      shimmer = shimmerBuilder.show();
    } else {
      shimmer.show();
    }
  }

  private void updateSeeAllVisibility() {
    if (hasMore) {
      seeAllContainer.setVisibility(VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the link's space, so the header does not shift when it
      // appears.
      seeAllContainer.setVisibility(INVISIBLE);
    }
  }

  private void findViews() {
    titleView = findViewById(R.id.component_preaching_txt_title);
    seeAllContainer = findViewById(R.id.component_preaching_container_see_all);
    seriesList = findViewById(R.id.component_preaching_rcv_options);
  }

  private void hideShimmer() {
    if (shimmer != null) {
      shimmer.hide();
    }
  }

  @CallSuper
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // In the layout editor there is no category to read, so a fixed title is shown and nothing
    // loads.
    if (isInEditMode()) {
      titleView.setText("Noticias");
      return;
    }

    titleView.setText(category.getTitle());

    // If items are already present when the view is attached again, they are kept and no new
    // request is made.
    if (adapter.getItemCount() == 0) {
      seriesList.e();
      loadSeries();
    }

    updateSeeAllVisibility();
  }

  @CallSuper
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    if (seriesCall != null) {
      CallCanceller.cancelCalls(seriesCall);
    }
  }

  /**
   * Also sets the title now; titleView already exists because the constructor ran findViews.
   */
  public void setCategory(PreachCategory category) {
    this.category = category;
    titleView.setText(category.getTitle());
  }

  public void setOnClickListener(SeriesClickListener listener) {
    // The same listener handles series taps inside the adapter; "see all" taps reach it through
    // onSeeAllClick.
    this.listener = listener;
    adapter.setSeriesClickListener(listener);
  }

  public void setOnStatusChange(SeriesStatusListener listener) {
    statusListener = listener;
  }

  public interface SeriesClickListener {
    void onSeeAllClicked(PreachCategory category);

    void onSeriesClicked(PreachSeries series);
  }

  public interface SeriesStatusListener {
    void onSeriesLoaded(BaseListResponse<PreachSeries> data);
  }
}
