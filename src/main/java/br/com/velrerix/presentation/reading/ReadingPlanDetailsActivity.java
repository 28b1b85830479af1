/*
 * Shows one reading plan: a collapsing app bar with the plan's cover image, and below it a paged
 * list of the plan's daily readings fetched 15 at a time from VelreRixApi. The plan arrives as a
 * serializable extra, or from saved state. It is used to build the cover and the adapter, and then
 * drives the first page request. The endless scroll listener asks for more pages while the last
 * response's Meta reports a next page. Tapping a day opens ReadingPlanDayActivity for a result;
 * when that day's read flag comes back changed, the plan's read count and the list progress are
 * updated and the plan is returned to the caller as this activity's result.
 */
package br.com.velrerix.presentation.reading;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Meta;
import br.com.velrerix.models.ReadingPlan;
import br.com.velrerix.models.ReadingPlanDaily;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.adapters.EndlessScrollListener;
import br.com.velrerix.presentation.base.components.ScaleImageView;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;
import br.com.velrerix.presentation.pagination.AppBarOffsetListener;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ReadingPlanDetailsActivity extends BaseOldActivity {
    private static final String EXTRA_READING_PLAN = "READING_PLAN_EXTRA";
    private static final String EXTRA_READING_PLAN_DAY = "READING_PLAN_DAILY";
    private static final String EXTRA_READING_PLAN_TITLE = "READING_PLAN_TITLE_EXTRA";
    /**
     * ReadingPlanListFragment reads the returned plan under this same literal, and the day
     * screen's result is read under it too, so the string must stay in step with both.
     */
    private static final String EXTRA_READING_PLAN_DAY_RESULT = "READING_PLAN_DAY_RESULT_INTENT";

    /**
     * Request code used when opening a day; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int DAILY_FACET_REQUEST_CODE = 1234;

    @BindView(R.id.readingplan_detail_apl_app_bar)
    protected AppBarLayout mAppBar;

    @BindView(R.id.readingplan_detail_ctl_collapsing_toolbar)
    protected CollapsingToolbarLayout mCollapsingToolbar;

    @BindView(R.id.readingplan_detail_img_cover)
    protected ScaleImageView mImgCover;

    @BindView(R.id.readingplan_detail_days_rcv)
    protected RecyclerView mRcvDailyReadingList;

    private ReadingPlanDailyAdapter adapter;

    private ReadingPlan plan;
    /**
     * onResourceReady assigns both only while paletteApplied is still false, so the colors are
     * applied once even if the bitmap is delivered again.
     */
    private int dominantColor = -1;
    private int titleColor = -1;
    private boolean paletteApplied;
    /**
     * Paging info from the last non-empty response; it stays null until the first page arrives,
     * and while it is null loadDailyReadings requests offset 0.
     */
    private Meta pageMeta;
    private Call<BaseListResponse<ReadingPlanDaily>> dailyCall;
    /**
     * Set by the scroll listener before each later page and 0 until then, which is how the success
     * handler knows to expand the app bar and retryLoad knows not to show the row spinner.
     */
    private long offset;
    /**
     * Handed to adapter.setDays so the first page can be handled apart from appended pages; it is
     * cleared only after a non-empty page.
     */
    private boolean firstLoad = true;


    /**
     * Adapter position of the day last opened; onActivityResult uses it to find and replace that
     * row.
     */
    private int dayPosition;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_readingplan_details;
    }

    @Override
    protected String getActivityTitle() {
        return "";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Saved state takes precedence over the launching intent, so a recreated activity uses the
        // plan as it was last saved.
        if (bundle != null) {
            restoreState(bundle);
        } else {
            restoreState(getIntent().getExtras());
        }

        // The plan must already be restored here, because every setup step reads it and setupList
        // starts the first request at once.
        setupViews();
        setupActionBar();
        setupAppBarListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest request is tracked, since every load overwrites dailyCall.
        CallCanceller.cancelCalls(dailyCall);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the plan is saved; the loaded days, the paging Meta and the palette colors are not,
        // so after recreation the list reloads from offset 0.
        outState.putSerializable(EXTRA_READING_PLAN, plan);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && resultCode == RESULT_OK && requestCode == DAILY_FACET_REQUEST_CODE) {
            ReadingPlanDaily day = (ReadingPlanDaily) data.getSerializableExtra(EXTRA_READING_PLAN_DAY_RESULT);

            // The result is applied only when the adapter holds more than one item; with zero or
            // one item it is ignored.
            if (adapter.getItemCount() > 1) {
                // Comparing with the stored row keeps the count from moving when the user returns
                // without toggling. For example, a day already read that comes back read does
                // nothing, while an unread day that comes back read adds one.
                if (isDayChanged(day)) {
                    if (day.getWasRead()) {
                        plan.plusOneRead();
                    } else {
                        plan.lessOneRead();
                    }

                    updateDay(day);
                    // A result is set only after a real change, and each change overwrites it, so
                    // the caller receives the plan as of the last toggle.
                    setDayResult();
                }
            }
        }
    }

    /**
     * Compares only the read flag of the returned day with the row stored at dayPosition.
     */
    private boolean isDayChanged(ReadingPlanDaily day) {
        ReadingPlanDaily itemDaily = adapter.getDay(dayPosition);

        return itemDaily.getWasRead() != day.getWasRead();
    }

    private void updateDay(ReadingPlanDaily day) {
        adapter.updateDay(dayPosition, day);
        // Progress comes from the plan's recalculated percentage after the count change, not from
        // the value the list was built with.
        adapter.setProgress2(plan.getRecalculatedPercentRead());
    }

    private void setDayResult() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_READING_PLAN_DAY_RESULT, plan);
        setResult(RESULT_OK, intent);
    }

    private void restoreState(Bundle bundle) {
        // Every later setup step dereferences plan, so the bundle must carry it under
        // EXTRA_READING_PLAN.
        plan = (ReadingPlan) bundle.getSerializable(EXTRA_READING_PLAN);
    }

    private void setupViews() {
        setupCover();
        setupList();
    }

    private void setupList() {
        // The adapter receives the open-day and retry callbacks plus the plan's name, description
        // and starting read percentage.
        adapter = new ReadingPlanDailyAdapter(
                this::openDay,
                () -> loadDailyReadings(),
                plan.getName(),
                plan.getDescription(),
                plan.getPercentRead()
        );

        mRcvDailyReadingList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mRcvDailyReadingList.addItemDecoration(new RowSpacingDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_medium), true));
        mRcvDailyReadingList.addItemDecoration(new SpacingDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_medium), true));
        mRcvDailyReadingList.setAdapter(adapter);
        mRcvDailyReadingList.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) mRcvDailyReadingList.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // No paging happens before the first page has arrived, or once Meta reports no
                // next page.
                if (pageMeta == null || !pageMeta.hasNext()) return;

                adapter.showLoading();
                // loadDailyReadings reads pageMeta.getNextOffset() on its own, so storing it here
                // mainly lets the other steps tell a later page from the first.
                offset = pageMeta.getNextOffset();
                loadDailyReadings();
            }
        });

        // First page request, issued while pageMeta is still null.
        loadDailyReadings();
    }

    private void setupCover() {
        // The bar starts collapsed and the cover invisible; the first successful page expands the
        // bar and shows the cover.
        mAppBar.setExpanded(false);
        mImgCover.setVisibility(View.INVISIBLE);
        mCollapsingToolbar.setTitle(plan.getName());

        // With a cover URI, the collapsing toolbar carries the name and the plain title is
        // cleared. On load failure, or when there is no URI, the plain title shows the name and
        // the cover is removed from the layout.
        if (StringUtils2.isNotNullOrEmpty(plan.getImgUri())) {
            setTitle("");

            // The cover is loaded as a Bitmap because Palette needs one to sample.
            GlideRequestsProvider.withActivity(this)
                    .asBitmap()
                    .load(plan.getImgUri())
                    .placeholder(R.drawable.ic_placeholder_readingplan)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            setTitle(plan.getName());
                            mImgCover.setVisibility(View.GONE);
                            // Returning false lets Glide go on with its normal failure handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // generate() samples the delivered bitmap synchronously, on the thread
                            // that delivered it.
                            Palette palette = Palette.from(resource).generate();

                            // As cores da imagem são aplicadas apenas uma vez
                            if (palette.getDominantSwatch() != null && !ReadingPlanDetailsActivity.this.paletteApplied) {
                                ReadingPlanDetailsActivity.this.paletteApplied = true;
                                ReadingPlanDetailsActivity.this.dominantColor = palette.getDominantSwatch().getRgb();
                                ReadingPlanDetailsActivity.this.titleColor = palette.getDominantSwatch().getTitleTextColor();

                                applyPaletteColors();
                            }

                            // Returning false lets Glide still set the bitmap into mImgCover.
                            return false;
                        }
                    })
                    .error(R.drawable.ic_placeholder_readingplan)
                    .into(mImgCover);
        } else {
            mImgCover.setVisibility(View.GONE);
            mCollapsingToolbar.setTitleEnabled(false);
            setTitle(plan.getName());
        }
    }

    private void setupAppBarListener() {
        mAppBar.addOnOffsetChangedListener(new AppBarOffsetListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                // When the plan has a cover, the plain title is shown only while the listener
                // reports state 1 and is cleared otherwise; without a cover, the name is always
                // set.
                boolean show = (1 == state);
                if (plan.getImgUri() != null && !plan.getImgUri().isEmpty()) {
                    if (show) {
                        setTitle(plan.getName());
                    } else {
                        setTitle("");
                    }
                } else {
                    setTitle(plan.getName());
                }
            }
        });
    }

    private void applyPaletteColors() {
        // Does nothing until both colors have been taken from the palette.
        if (!paletteApplied) return;

        mCollapsingToolbar.setContentScrimColor(dominantColor);
        mAppBar.setBackgroundColor(dominantColor);

        // Full alpha is forced, so a swatch title color with alpha 0x80 is drawn at 0xFF.
        @ColorInt int opaqueTitleColor =
                ColorUtils.setAlphaComponent(titleColor, 255);

        mToolbar.setTitleTextColor(opaqueTitleColor);
        mCollapsingToolbar.setCollapsedTitleTextColor(opaqueTitleColor);

        Drawable navIcon = mToolbar.getNavigationIcon();
        // The navigation icon is tinted by multiplying it with the title color, then set back so
        // the toolbar uses the tinted drawable.
        navIcon.setColorFilter(opaqueTitleColor, PorterDuff.Mode.MULTIPLY);
        mToolbar.setNavigationIcon(navIcon);
    }

    private void openDay(ReadingPlanDaily day, int position) {
        Intent intent = new Intent(this, ReadingPlanDayActivity.class);
        intent.putExtra(EXTRA_READING_PLAN_DAY, day);
        intent.putExtra(EXTRA_READING_PLAN_TITLE, plan.getName());

        startActivityForResult(intent, DAILY_FACET_REQUEST_CODE);
        // The result arrives later in onActivityResult, which reads this position.
        dayPosition = position;
    }

    private void loadDailyReadings() {
        // Leaving ERROR before a new request lets the adapter show progress again, for example
        // when its retry callback calls this method.
        if (adapter.getStatus() == ReadingPlanDailyAdapter.AdapterStatus.ERROR)
            adapter.setStatus(ReadingPlanDailyAdapter.AdapterStatus.LOADING);

        // Page size is 15. The first page comes from offset 0, later ones from the offset the last
        // Meta reports as next. A new API client is created on each call, and the call replaces
        // dailyCall.
        if (pageMeta == null)
            dailyCall = RetrofitClient.create(VelreRixApi.class).getReadingPlansDailyReadingsList(
                    15,
                    0L,
                    plan.getId());
        else
            dailyCall = RetrofitClient.create(VelreRixApi.class).getReadingPlansDailyReadingsList(
                    15,
                    pageMeta.getNextOffset(),
                    plan.getId());

        dailyCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<ReadingPlanDaily>>() {

            @Override
            public void onSuccess(Call<BaseListResponse<ReadingPlanDaily>> call, Response<BaseListResponse<ReadingPlanDaily>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<ReadingPlanDaily> dailies = response.body().getObjects();

                    if (dailies != null && !dailies.isEmpty()) {
                        // Meta is taken only from non-empty pages, so an empty page leaves paging
                        // as it was.
                        pageMeta = response.body().getMeta();

                        // offset is still 0 on the first page, so the app bar is expanded only
                        // then.
                        if (offset == 0)
                            mAppBar.setExpanded(true);

                        adapter.setDays(dailies, firstLoad);

                        firstLoad = false;
                        adapter.setStatus(ReadingPlanDailyAdapter.AdapterStatus.LOADED);

                        mCollapsingToolbar.setVisibility(View.VISIBLE);
                        mImgCover.setVisibility(View.VISIBLE);

                        showList();
                    } else {
                        showList();
                        // An empty page still reaches the adapter with the current firstLoad flag;
                        // firstLoad stays as it was and the status is not set to LOADED.
                        adapter.setDays(new ArrayList<>(), firstLoad);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<ReadingPlanDaily>> call, Throwable t) {
                if (mRcvDailyReadingList != null) {
                    // With the list bound, the toolbar is shown and the adapter switches to ERROR,
                    // which the next loadDailyReadings clears.
                    mCollapsingToolbar.setVisibility(View.VISIBLE);

                    adapter.setStatus(ReadingPlanDailyAdapter.AdapterStatus.ERROR);
                } else {
                    Snackbar.make(mRcvDailyReadingList, R.string.news_msg_fetching_page_error, Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.label_try_again), this::retryLoad)
                            .show();

                    showList();
                }
            }

            private void retryLoad(View v) {
                // The row spinner is shown only when retrying a later page; a retry of the first
                // page (offset 0) shows none.
                if (offset != 0 && adapter != null) adapter.showLoading();

                loadDailyReadings();
            }
        }, this));
    }

    private void showList() {
        // Does nothing when the list view or the adapter is null.
        if (mRcvDailyReadingList != null && adapter != null) {
            mRcvDailyReadingList.setVisibility(View.VISIBLE);
            adapter.hideLoading();
        }
    }

    /**
     * Cria a intent para a activity de detalhe do plano de leitura
     */
    public static Intent newIntent(Context context, ReadingPlan plan) {
        // The plan goes under the same key that restoreState reads back.
        Intent intent = new Intent(context, ReadingPlanDetailsActivity.class);
        intent.putExtra(EXTRA_READING_PLAN, plan);

        return intent;
    }
}
