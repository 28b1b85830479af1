/*
 * Shows the preaches of one series under a collapsing toolbar. The series supplies its cover and
 * colors. start packs the series, plus palette colors if there are any, into the intent. onCreate
 * restores them from saved state or from that intent, then sets up the toolbar, the app-bar
 * listener and the list. onStart fetches the series' preaches and onStop cancels that call, so the
 * list reloads each time the screen becomes visible. dominantColor and dominantTextColor use -1
 * for "unknown". When the cover loads, colors are taken from it only if both are still unknown.
 */
package br.com.velrerix.presentation.preach;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.preach.Preach;
import br.com.velrerix.models.preach.PreachSeries;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.components.ScaleImageView;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.presentation.pagination.AppBarOffsetListener;
import br.com.velrerix.ui.decoration.GridEdgeDecoration;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class PreachSeriesListActivity extends BaseOldActivity
{
	/**
	 * Set by readExtras. The setup methods and loadPreaches dereference it, so readExtras must run
	 * before them.
	 */
	private PreachSeries series;

	private PreachSeriesAdapter adapter;

	@BindView(R.id.preach_series_view_container_toolbar)
	protected View mViewContainerToolbar;

	@BindView(R.id.preach_series_img_cover)
	protected ScaleImageView mImgCover;

	@BindView(R.id.preach_series_ctl_collapsing_toolbar)
	protected CollapsingToolbarLayout mCollapsingToolbar;

	@BindView(R.id.preach_series_apl_app_bar)
	protected AppBarLayout mAppBar;

	@BindView(R.id.preach_series_rcv_items)
	protected PowerfulRecyclerView mRcvItems;

	// Variáveis necessarias para as cores extraidas da imagem
	private int dominantColor = -1;
	private int dominantTextColor = -1;
	/**
	 * The last app-bar state seen. The icon tint changes only when this flips, not on every offset
	 * event.
	 */
	private boolean titleVisible = true;

	/**
	 * Kept so onStop can cancel the request still in flight. Each loadPreaches call replaces it.
	 */
	private Call<BaseListResponse<Preach>> seriesCall;

	public static void start(Activity activity, PreachSeries series, Palette palette)
	{
		Intent intent = new Intent(activity, PreachSeriesListActivity.class);
		intent.putExtra(EXTRA_SERIES, series);

		// Without a dominant swatch no colors are sent, and readExtras falls back to -1 for both.
		if (palette != null && palette.getDominantSwatch() != null) 
		{
			intent.putExtra(EXTRA_COLOR_DOMINANT, palette.getDominantSwatch().getRgb());
			intent.putExtra(EXTRA_COLOR_DOMINANT_TEXT, palette.getDominantSwatch().getTitleTextColor());
		}

		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		initToolbar();

		ScreenTracker.trackScreen(this, "Serie de Palavras");

		// Saved state comes first, so colors taken from the cover after launch survive recreation.
		// onSaveInstanceState stores the current values.
		if (savedInstanceState != null) 
		{
			readExtras(savedInstanceState);
		}

		else 
		{
			readExtras(getIntent().getExtras());
		}

		setupCollapsingToolbar();
		setupAppBarListener();
		setupRecycler();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		outState.putSerializable(EXTRA_SERIES, series);
		outState.putInt(EXTRA_COLOR_DOMINANT, dominantColor);
		outState.putInt(EXTRA_COLOR_DOMINANT_TEXT, dominantTextColor);
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		// Fetching here, and cancelling in onStop, means every return to the foreground loads the
		// list again.
		loadPreaches();
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		if (seriesCall != null) 
		{
			CallCanceller.cancelCalls(seriesCall);
		}
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_preach_series_list;
	}

	@Override
	protected String getToolbarTitle()
	{
		// The visible title comes from the collapsing toolbar, or from setTitle when there is no
		// cover.
		return "";
	}

	private void openPreach(Preach preach)
	{
		PreachDetailActivity.startWithSeries(this, preach, series.getTitle());
	}

	private void retry(View view)
	{
		// Makes the same call on the list as setupRecycler does at start, then fetches again.
		mRcvItems.s();

		loadPreaches();
	}

	private void bindRetry(View retryButton)
	{
		retryButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				retry(view);
			}
		});
	}

	private void readExtras(Bundle extras)
	{
		series = (PreachSeries) extras.getSerializable(EXTRA_SERIES);
		dominantColor = extras.getInt(EXTRA_COLOR_DOMINANT, -1);
		dominantTextColor = extras.getInt(EXTRA_COLOR_DOMINANT_TEXT, -1);
	}

	private void loadPreaches()
	{
		seriesCall = RetrofitClient.create(VelreRixApi.class).getPreachBySeries(series.getId());
		seriesCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<Preach>>()
		{
			@Override
			public void onSuccess(Call<BaseListResponse<Preach>> call, Response<BaseListResponse<Preach>> response)
			{
				mRcvItems.f();

				if (response.isSuccessful()) 
				{
					// Only when the body holds a non-empty list is the toolbar container revealed.
					// It was left INVISIBLE in setupCollapsingToolbar. The app bar expands only if
					// the series has a cover.
					if (response.body() != null && response.body().getObjects() != null && !response.body().getObjects().isEmpty()) 
					{
						adapter.submitList(response.body().getObjects());

						if (StringUtils2.isNotNullOrEmpty(series.getImage())) 
						{
							mViewContainerToolbar.setVisibility(View.VISIBLE);
							mAppBar.setExpanded(true, true);
						}

						else 
						{
							mAppBar.setExpanded(false, true);
						}

					} 

					else 
					{
						// A missing or empty list submits an empty one and forces a full refresh.
						adapter.submitList(new ArrayList<>());
						adapter.notifyDataSetChanged();
					}
				} 

				else 
				{
					// A non-successful HTTP status gets the same list call as a network failure.
					mRcvItems.r();
				}
			}

			@Override
			public void onFailure(Call<BaseListResponse<Preach>> call, Throwable throwable)
			{
				// The callback can arrive after unbind has set the bound views to null, hence the
				// check.
				if (mRcvItems != null) 
				{
					mRcvItems.r();
				}
			}
		}, this));
	}

	private void setupRecycler()
	{
		// The adapter receives the series image, and each row click opens that preach with the
		// series title.
		adapter = new PreachSeriesAdapter(series.getImage(), this::openPreach);

		int microSize = (int) getResources().getDimension(R.dimen.padding_or_margin_micro);
		int mediumSize = (int) getResources().getDimension(R.dimen.padding_or_margin_medium);

		mRcvItems.setLayoutManager(new LinearLayoutManager(this));
		mRcvItems.getRecyclerView().addItemDecoration(new GridEdgeDecoration(mediumSize));
		mRcvItems.getRecyclerView().addItemDecoration(new RowSpacingDecoration(microSize, false));
		mRcvItems.getRecyclerView().addItemDecoration(new SpacingDecoration(mediumSize, true));
		// Sets a fixed message each time the empty view is inflated.
		mRcvItems.setOnEmptyInflate(view -> ((TextView) view.findViewById(R.id.txt_empty)).setText("N\u00e3o existem itens nessa s\u00e9rie."));
		mRcvItems.setOnErrorInflate(this::bindRetry);
		mRcvItems.setAdapter(adapter);

		mRcvItems.s();
	}

	private void setupAppBarListener()
	{
		// The listener is added only when there is a cover. Without one the collapsing title is
		// disabled and the toolbar keeps its default look.
		if (StringUtils2.isNotNullOrEmpty(series.getImage())) 
		{
			mAppBar.addOnOffsetChangedListener(new AppBarOffsetListener()
			{
				@Override
				public void onStateChanged(AppBarLayout appBarLayout, int i)
				{
					boolean change =1 == i;

					if (titleVisible != change) 
					{
						titleVisible = change;

						int color;

						if (titleVisible) 
						{
							color = dominantTextColor;
							// Forces full alpha so the tint is opaque. With the unknown value -1,
							// setting alpha 255 leaves 0xFFFFFFFF, which is white.
							color = ColorUtils.setAlphaComponent(color, 255);
						}

						else 
						{
							color = ContextCompat.getColor(PreachSeriesListActivity.this, R.color.white);
						}

						Drawable navigationIcon = mToolbar.getNavigationIcon();
						// MULTIPLY scales the icon's own colors by the chosen color. The icon is
						// set again so the toolbar shows the filtered drawable.
						navigationIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

						mToolbar.setNavigationIcon(navigationIcon);
					}
				}
			});
		}
	}

	private void setupCollapsingToolbar()
	{
		// Starts collapsed. loadPreaches expands it once data has arrived and the series has a
		// cover.
		mAppBar.setExpanded(false);
		mCollapsingToolbar.setTitle(series.getTitle());
		mCollapsingToolbar.setCollapsedTitleTypeface(ResourcesCompat.getFont(this, R.font.circular_book));
		mCollapsingToolbar.setExpandedTitleTypeface(ResourcesCompat.getFont(this, R.font.circular_bold));

		if (StringUtils2.isNotNullOrEmpty(series.getImage())) 
		{
			setTitle("");
			mImgCover.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps its space in the layout until the list has loaded.
			mViewContainerToolbar.setVisibility(View.INVISIBLE);

			Drawable placeholder;

			// When the caller passed a dominant color, the placeholder is tinted with it using
			// ADD, so the color shows while the cover loads.
			if (dominantColor != -1) 
			{
				placeholder = AppCompatResources.getDrawable(this, R.drawable.ic_placeholder_transparent_4_3);
				placeholder.setColorFilter(dominantColor, PorterDuff.Mode.ADD);

			} 

			else 
			{
				placeholder = AppCompatResources.getDrawable(this, R.drawable.ic_placeholder_transparent_4_3);
			}

			GlideRequestsProvider.withActivity(this)
				.asBitmap()
				.load(series.getImage())
				.placeholder(placeholder)
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
				.transition(BitmapTransitionOptions.withCrossFade())
				.listener(new RequestListener<Bitmap>()
							  {
								  @Override
								  public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
								  {
									  // If the cover fails to load, the screen falls back to a
									  // plain toolbar title. Returning false lets Glide still
									  // apply the error drawable.
									  setTitle(series.getTitle());
									  mImgCover.setVisibility(View.GONE);

									  return false;
								  }

								  @Override
								  public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
								  {
									  // Palette.generate runs synchronously on the bitmap inside
									  // this callback.
									  Palette palette = Palette.from(resource).generate();

									  // Extrai as cores da capa somente se nao vieram definidas
									  if (palette.getDominantSwatch() != null && dominantColor == -1 && dominantTextColor == -1) 
									  {
										  dominantColor = palette.getDominantSwatch().getRgb();
										  dominantTextColor = palette.getDominantSwatch().getTitleTextColor();

										  applyPalette();
									  }

									  // Returning false lets Glide put the bitmap into mImgCover
									  // as usual.
									  return false;
								  }
							  }
				)
				 .error(placeholder)
				 .into(mImgCover);
		}

		else 
		{
			// Without a cover, the cover and its container are hidden, the collapsing title is
			// disabled, and the plain activity title is used.
			mImgCover.setVisibility(View.GONE);
			mViewContainerToolbar.setVisibility(View.GONE);
			mCollapsingToolbar.setTitleEnabled(false);
			setTitle(series.getTitle());
		}
	}

	private void applyPalette()
	{
		// Requires both colors. In this class it is called only after they were taken from the
		// cover.
		if (dominantColor != -1 && dominantTextColor != -1) 
		{
			mCollapsingToolbar.setContentScrimColor(dominantColor);
			mAppBar.setBackgroundColor(dominantColor);

			int color= dominantTextColor;
			color = ColorUtils.setAlphaComponent(color, 255);

			mToolbar.setTitleTextColor(color);
			mCollapsingToolbar.setCollapsedTitleTextColor(color);

			Drawable navigationIcon = mToolbar.getNavigationIcon();
			navigationIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

			mToolbar.setNavigationIcon(navigationIcon);
		}
	}

	/**
	 * The same keys serve the launch intent and the saved instance state.
	 */
	public static final String EXTRA_SERIES = "EXTRA_SERIES";
	public static final String EXTRA_COLOR_DOMINANT = "EXTRA_COLOR_DOMINANT";
	public static final String EXTRA_COLOR_DOMINANT_TEXT = "EXTRA_COLOR_DOMINANT_TEXT";

}
