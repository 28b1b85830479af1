/*
 * Shows the details of one event fetched from the API by id, taking that id from a deep-link URI's
 * "id" query parameter or from intent extras and saved state. onCreate picks the id source and
 * calls fetchEvent, which shows the loading view and enqueues the request. A successful response
 * goes to onEventLoaded, which stores the event, installs the app-bar collapse listener and runs
 * refreshUi to bind text, cover image, share button and map. The cover bitmap is passed through
 * Palette once, and its dominant colors tint the toolbar, app bar and menu icons. Because the
 * options menu can be created before or after the event arrives, menu-dependent steps check for a
 * null menu or event and are repeated from both paths.
 */
package br.com.velrerix.presentation.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.Lifecycle;
import androidx.palette.graphics.Palette;

import br.com.velrerix.format.DateUtils2;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.Location;
import br.com.velrerix.models.event.Event;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.components.ScaleImageView;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.DrawableUtils;
import br.com.velrerix.presentation.utils.ShareHelper;
import br.com.velrerix.presentation.pagination.AppBarOffsetListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class EventDetailActivity extends BaseOldActivity
{
    /**
     * These extra keys are shared by the intent extras and the saved-state bundle, because
     * restoreParams reads whichever bundle is available with the same keys.
     */
    private static final String PARAM_ID = "PARAM_ID";
    private static final String PARAM_TITLE = "PARAM_TITLE";
    private static final String PARAM_CAME_FROM_ENROLLMENT_EVENT = "PARAM_CAME_FROM_ENROLLMENT_EVENT";
    /**
     * Request code used both for the login dialog and for starting SigningUpEventActivity;
     * onActivityResult matches on it.
     */
    private static final int REQ_AUTHENTICATION = 10900;
    /**
     * Zoom level passed to CameraUpdateFactory.newLatLngZoom when the event location is shown.
     */
    private static final int DEFAULT_ZOOM_MAPS = 13;

    private static final String PARAM_COLOR_DOMINANT = "PARAM_COLOR_DOMINANT";
    private static final String PARAM_COLOR_DOMINANT_TEXT = "PARAM_COLOR_DOMINANT_TEXT";

    @BindView(R.id.event_detail_img_cover)
    protected ScaleImageView mImgCover;

    @BindView(R.id.event_detail_apl_app_bar)
    protected AppBarLayout mAppBar;

    @BindView(R.id.event_detail_ctl_collapsing_toolbar)
    protected CollapsingToolbarLayout mCollapsingToolbar;

    @BindView(R.id.event_detail_btn_enroll)
    protected Button mBtnEnroll;

    @BindView(R.id.event_detail_txt_name_header)
    protected TextView mTxtNameHeader;

    @BindView(R.id.event_detail_txt_start_date_header)
    protected TextView mTxtStartDateHeader;

    @BindView(R.id.event_detail_txt_description)
    protected TextView mTxtDescription;

    @BindView(R.id.event_detail_txt_start_date)
    protected TextView mTxtStartDate;

    @BindView(R.id.event_detail_txt_end_date)
    protected TextView mTxtEndDate;

    @BindView(R.id.event_detail_txt_info_complementary)
    protected TextView mTxtInfoComplementary;

    @BindView(R.id.event_detail_txt_address)
    protected TextView mTxtAddress;

    @BindView(R.id.event_detail_map_location)
    protected MapView mMapLocation;

    @BindView(R.id.event_detail_container_content)
    protected View mContainerContent;

    @BindView(R.id.view_container_error)
    protected View mViewError;

    @BindView(R.id.view_container_load)
    protected View mViewLoading;

    @BindView(R.id.event_detail_fab_share)
    protected FloatingActionButton mFabShare;

    /**
     * Only selects which screen name trackScreen reports; set from the extras written by
     * createIntent or createEnrollmentIntent.
     */
    private boolean cameFromEnrollment;

    private Long eventId;

    private String title;

    /**
     * -1 means no palette color has been picked yet; loadCoverImage checks for it to choose the
     * placeholder tint.
     */
    private int dominantColor = -1;

    private int dominantTextColor = -1;
    /**
     * Set once by the first palette result, so later image loads in the same activity instance
     * keep the first colors instead of recomputing them.
     */
    private boolean paletteApplied;

    /**
     * Null until the first successful fetch; tintMenuIcons and onCreateOptionsMenu check for this.
     */
    private Event event;

    private Call<Event> eventCall;

    /**
     * Null until onCreateOptionsMenu runs, which can happen before or after the event loads, so
     * every use checks for null first.
     */
    private Menu menu;

    private GoogleMap map;

    /**
     * Becomes true only after MapView.onCreate has been called in bindAddressAndMap; it gates
     * forwarding of resume, pause and destroy to the MapView.
     */
    private boolean mapCreated;

    /**
     * True only when the intent carries a data URI with a non-empty "id" query parameter; onCreate
     * uses this to choose the deep-link path over the extras path.
     */
    private boolean isEventIdInIntent() {
        return getIntent().getData() != null && StringUtils2.isNotNullOrEmpty(getIntent().getData().getQueryParameter("id"));
    }

    /**
     * Builds a normal detail intent; the enrollment flag is false, so the screen is tracked as the
     * agenda detail.
     */
    public static Intent createIntent(Context context, Long id, String title)
    {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra(PARAM_ID, id);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_CAME_FROM_ENROLLMENT_EVENT, false);

        return intent;
    }

    /**
     * Same extras as createIntent, but sets the enrollment flag to true, which changes only the
     * screen name sent by trackScreen.
     */
    public static Intent createEnrollmentIntent(Context context, Long id, String title)
    {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra(PARAM_ID, id);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_CAME_FROM_ENROLLMENT_EVENT, true);

        return intent;
    }

    private void bindEventInfo()
    {
        mTxtNameHeader.setText(event.getName());
        Date startDate = event.getStartAsDate();
        // The end date comes through the Calendar accessor, while the start date has a direct Date
        // accessor.
        Date endDate = event.getEndAsCalendar().getTime();

        mTxtStartDateHeader.setText(
                DateUtils2.format(startDate, getString(R.string.event_detail_pattern_full_date_and_time)));

        mTxtDescription.setText(event.getDescription());

        // A same-day event fits on one line. For example, a 19:00 to 21:00 event on one day shows
        // the day and both times in mTxtStartDate, and the end-date line is hidden.
        if (DateUtils2.isSameDay(startDate.getTime(), endDate.getTime()))
        {
            String day = DateUtils2.format(startDate, getString(R.string.event_detail_hint_full_date));
            String startTime = DateUtils2.format(startDate, getString(R.string.event_detail_pattern_full_hour));
            String endTime = DateUtils2.format(endDate, getString(R.string.event_detail_pattern_full_hour));

            mTxtStartDate.setText(getString(R.string.event_detail_hint_start_and_end_date, day, startTime, endTime));
            mTxtEndDate.setVisibility(View.GONE);
        } else
        {
            String pattern = getString(R.string.event_detail_pattern_full_date_and_time);

            mTxtStartDate.setText(getString(R.string.event_detail_hint_start_date, DateUtils2.format(startDate, pattern)));
            mTxtEndDate.setText(getString(R.string.event_detail_hint_end_date, DateUtils2.format(endDate, pattern)));
        }

        Date limitDate = event.getLimitDateAsDate();
        // Without a limit date the complementary line is hidden here, although the closed or
        // sold-out branch below can make it visible again.
        if (limitDate != null)
        {
            mTxtInfoComplementary.setText(
                    getString(R.string.event_detail_hint_limit_date,
                              DateUtils2.format(limitDate,
                                                getString(R.string.event_detail_pattern_short_date_and_time))));
        } else
        {
            mTxtInfoComplementary.setVisibility(View.GONE);
        }

        // The enroll button has three states: hidden with no tickets, hidden with a closed notice
        // when sign-up is out of time or inactive, and visible otherwise.
        if (!event.hasTickets())
        {
            mBtnEnroll.setVisibility(View.GONE);
        } else if (!event.isInTimeToSigningUp() || !event.isSubscriptionActive())
        {
            mBtnEnroll.setVisibility(View.GONE);

            // This overrides the default background set by styleEnrollButton, which is why
            // refreshUi calls styleEnrollButton before bindEventInfo.
            mTxtInfoComplementary
                    .setBackground(DrawableUtils.getTintedDrawable(this, R.drawable.bg_rectangle_rounded_corners,
                                                                   R.color.enrollment_event_bg_enrolment_closed));

            mTxtInfoComplementary.setTextColor(ContextCompat.getColor(this, R.color.white));
            mTxtInfoComplementary.setVisibility(View.VISIBLE);

            // Still inside the sign-up window means the subscription is inactive, so the notice
            // reads sold out. Outside the window it reads closed.
            if (event.isInTimeToSigningUp())
            {
                mTxtInfoComplementary.setText(R.string.event_detail_hint_registration_sold_out);
            } else
            {
                mTxtInfoComplementary.setText(R.string.event_detail_hint_registration_closed);
            }
        } else
        {
            mBtnEnroll.setVisibility(View.VISIBLE);
        }
    }

    private void bindAddressAndMap()
    {
        if (StringUtils2.isNotNullOrEmpty(event.getAddressFull()))
        {
            mTxtAddress.setText(event.getAddressFull());
        } else
        {
            mTxtAddress.setText(getText(R.string.event_detail_hint_without_location));
        }

        Location location = event.getLocation();
        if (location != null)
        {
            // MapView.onCreate is deferred until an event with coordinates arrives, so no map is
            // created for events without a location.
            if (location.hasLatLong())
            {
                mMapLocation.onCreate(null);
                mapCreated = true;
                // The data can arrive after the activity's onResume has already run. In that case
                // onResume is forwarded now, because the lifecycle callback will not fire again.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                {
                    mMapLocation.onResume();
                }
                // The camera and marker can only be set once the GoogleMap is delivered
                // asynchronously.
                mMapLocation.getMapAsync(map -> showLocationOnMap(location, map));
            } else
            {
                mMapLocation.setVisibility(View.GONE);
            }
        } else
        {
            mMapLocation.setVisibility(View.GONE);
        }
    }

    private void loadCoverImage()
    {
        // The title starts as the event name. With a cover image it is blanked, and the app-bar
        // listener shows it again only when the bar collapses.
        setTitle(event.getName());

        if (StringUtils2.isNotNullOrEmpty(event.getImage()))
        {
            setTitle("");
            mImgCover.setVisibility(View.VISIBLE);

            Drawable placeholder;
            // The placeholder tint prefers a palette color from an earlier load, then the event's
            // own main color, then a generic event placeholder.
            if (this.dominantColor != -1)
            {
                placeholder = AppCompatResources.getDrawable(this, R.drawable.ic_placeholder_transparent_4_3);
                placeholder.setColorFilter(dominantColor, PorterDuff.Mode.ADD);
            } else if (StringUtils2.isNotNullOrEmpty(event.getMainColor()))
            {
                placeholder = AppCompatResources.getDrawable(this, R.drawable.ic_placeholder_transparent_4_3);
                // Color.parseColor throws IllegalArgumentException if the main color string is not
                // a color it can parse.
                placeholder.setColorFilter(Color.parseColor(event.getMainColor()), PorterDuff.Mode.ADD);
            } else
            {
                placeholder = AppCompatResources.getDrawable(this, R.drawable.ic_placeholder_event);
            }

            GlideRequestsProvider
                    .withActivity(this)
                    .asBitmap()
                    .load(event.getImage())
                    .placeholder(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .listener(new RequestListener<Bitmap>()
                    {
                        // On failure the title is restored and the cover hidden. Returning false
                        // lets Glide still apply the error drawable.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
                        {
                            EventDetailActivity.this.setTitle(event.getName());
                            mImgCover.setVisibility(View.GONE);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
                        {
                            // Palette.generate runs synchronously on the loaded bitmap.
                            Palette palette = Palette.from(resource).generate();

                            // The paletteApplied check means only the first successful bitmap sets
                            // the colors. Menu icons are tinted here too, in case the menu already
                            // exists.
                            if (palette.getDominantSwatch() != null && !EventDetailActivity.this.paletteApplied)
                            {
                                EventDetailActivity.this.paletteApplied = true;
                                EventDetailActivity.this.dominantColor = palette.getDominantSwatch().getRgb();
                                EventDetailActivity.this.dominantTextColor = palette.getDominantSwatch().getTitleTextColor();

                                applyDominantColors();
                                tintMenuIcons();
                            }

                            // Returning false lets Glide go on to display the bitmap in mImgCover
                            // with the cross-fade.
                            return false;
                        }
                    })
                    .error(placeholder)
                    .into(mImgCover);
        } else
        {
            mImgCover.setVisibility(View.GONE);
            setTitle(event.getName());
        }
    }

    private void loadEventFromDeepLink()
    {
        if (getIntent().getData() != null)
        {
            String queryParameter = getIntent().getData().getQueryParameter("id");

            // A non-numeric id makes Long.valueOf throw, which closes the activity instead of
            // fetching. A missing or empty id closes it as well.
            if (queryParameter != null && !queryParameter.isEmpty())
            {
                try
                {
                    eventId = Long.valueOf(queryParameter);
                } catch (NumberFormatException e)
                {
                    finish();
                    return;
                }
                fetchEvent();
            } else
            {
                finish();
            }
        }
    }

    /**
     * Uses the saved state if present, otherwise the intent extras, and shows the passed title
     * while the fetch runs.
     */
    private void loadEventFromExtras(Bundle savedInstanceState)
    {
        restoreParams(savedInstanceState);

        setTitle(title);
        fetchEvent();
    }

    private void showLocationOnMap(Location location, GoogleMap googleMap)
    {
        // The Maps SDK is initialized before the camera and marker APIs are used on the delivered
        // map.
        MapsInitializer.initialize(getApplicationContext());

        this.map = googleMap;
        LatLng coordinate = new LatLng(location.getLatitude(), location.getLongitude());

        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinate, DEFAULT_ZOOM_MAPS));

        MarkerOptions marker = new MarkerOptions().position(coordinate);
        this.map.addMarker(marker);
        this.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    private void setupViews()
    {
        setupActionBar();
    }

    /**
     * The whole error view is the retry target, and it refetches with the same eventId.
     */
    private void onErrorRetryClicked(View vies)
    {
        fetchEvent();
    }

    private void fetchEvent()
    {
        // The loading view is shown first, and the menu's calendar item is hidden until content is
        // shown.
        showLoading();
        eventCall = RetrofitClient.create(VelreRixApi.class).getEvent(eventId);

        eventCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<Event>()
        {
            @Override
            public void onSuccess(Call<Event> call, Response<Event> response)
            {
                // Content is shown before the response is checked, so that the error branches
                // below can hide it again through showError.
                showContent();

                if (response.isSuccessful() && response.body() != null)
                {
                    onEventLoaded(response.body());
                } else if (response.code() == 401)
                {
                    showError(R.string.error_content_not_available);
                } else
                {
                    showError(R.string.event_detail_error_message);
                }
            }

            @Override
            public void onFailure(Call<Event> call, Throwable t)
            {
                showError(R.string.event_detail_error_message);
            }
        }, this));
    }

    /**
     * A null savedInstanceState falls back to the intent extras. Bundle.getLong returns 0 and
     * getString returns null when a key is absent.
     */
    private void restoreParams(Bundle savedInstanceState)
    {
        if (savedInstanceState == null)
        {
            savedInstanceState = getIntent().getExtras();
        }

        if (savedInstanceState != null)
        {
            cameFromEnrollment = savedInstanceState.getBoolean(PARAM_CAME_FROM_ENROLLMENT_EVENT);
            eventId = savedInstanceState.getLong(PARAM_ID);
            title = savedInstanceState.getString(PARAM_TITLE);
        }
    }

    /**
     * The event must be stored before the other steps run, since both read this.event.
     */
    private void onEventLoaded(Event event)
    {
        this.event = event;
        setupAppBarListener();
        refreshUi();
    }

    private void trackScreen()
    {
        if (cameFromEnrollment)
        {
            ScreenTracker.track(this, "Detalhe da Inscricao");
        } else
        {
            ScreenTracker.track(this, "Detalhe da Agenda");
        }
    }

    /**
     * The listener is added only when there is a cover image; without one the title is set once in
     * loadCoverImage and never toggled.
     */
    private void setupAppBarListener()
    {
        if (StringUtils2.isNotNullOrEmpty(event.getImage()))
        {
            mAppBar.addOnOffsetChangedListener(new AppBarOffsetListener()
            {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, int state)
                {
                    // A state value of 1 is treated as collapsed. Collapsing shows the title and,
                    // for shareable events, the toolbar share item, which stands in for the share
                    // button.
                    boolean isCollapsed = 1 == state;

                    EventDetailActivity.this.setTitle(isCollapsed ? event.getName() : "");

                    if (event.isCanShare() && EventDetailActivity.this.menu != null)
                    {
                        EventDetailActivity.this.menu.findItem(R.id.menu_event_detail_share).setVisible(isCollapsed);
                    }
                }
            });
        }
    }

    /**
     * Order matters: styleEnrollButton sets defaults that bindEventInfo may override, and
     * applyDominantColors reapplies any palette colors already held before the cover reloads.
     */
    private void refreshUi()
    {
        styleEnrollButton();
        applyDominantColors();
        loadCoverImage();
        updateShareButton();
        bindEventInfo();
        bindAddressAndMap();
    }

    /**
     * Hides content, enroll button and loader, fills the error text and arms the retry click. The
     * calendar item is hidden so an event that is not loaded cannot be exported.
     */
    private void showError(@StringRes int message)
    {
        mContainerContent.setVisibility(View.GONE);
        mBtnEnroll.setVisibility(View.GONE);
        mViewLoading.setVisibility(View.GONE);
        mViewError.setVisibility(View.VISIBLE);
        ((TextView) mViewError.findViewById(R.id.txt_error)).setText(message);
        mViewError.setOnClickListener(EventDetailActivity.this::onErrorRetryClicked);

        if (menu != null)
        {
            menu.findItem(R.id.menu_event_detail_add_calendar).setVisible(false);
        }
    }

    private void showLoading()
    {
        mContainerContent.setVisibility(View.GONE);
        mBtnEnroll.setVisibility(View.GONE);
        mViewLoading.setVisibility(View.VISIBLE);
        mViewError.setVisibility(View.GONE);

        if (menu != null)
        {
            menu.findItem(R.id.menu_event_detail_add_calendar).setVisible(false);
        }
    }

    /**
     * Alpha is forced to 255 because the swatch's title text color can be translucent. The
     * navigation icon is multiplied, while share and calendar icons are fully recolored with
     * SRC_IN.
     */
    private void tintMenuIcons()
    {
        if (menu != null && paletteApplied && event != null)
        {
            int color = ColorUtils.setAlphaComponent(dominantTextColor, 255);
            Drawable drawable = mToolbar.getNavigationIcon();
            drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            mToolbar.setNavigationIcon(drawable);

            Drawable icon = AppCompatResources.getDrawable(this, R.drawable.ic_share_outline);
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            menu.findItem(R.id.menu_event_detail_share).setIcon(icon);

            icon = AppCompatResources.getDrawable(this, R.drawable.ic_calendar_import);
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            menu.findItem(R.id.menu_event_detail_add_calendar).setIcon(icon);
        }

        // With no cover image no app-bar listener exists to reveal the share item, so a shareable
        // event shows it here.
        if (event != null && StringUtils2.isNullOrEmpty(event.getImage()) && event.isCanShare())
        {
            menu.findItem(R.id.menu_event_detail_share).setVisible(true);
        }
    }

    /**
     * The floating share button follows the event's share permission; hide and show animate it in
     * or out.
     */
    private void updateShareButton()
    {
        if (event.isCanShare())
        {
            mFabShare.show();
        } else
        {
            mFabShare.hide();
        }
    }

    /**
     * Sets the enroll button's icon and the default colors of the complementary info line, which
     * bindEventInfo may replace for closed sign-ups.
     */
    private void styleEnrollButton()
    {
        Drawable drawable;
        drawable = DrawableUtils.getTintedDrawable(this, R.drawable.ic_calendar_edit, R.color.on_secondary);
        mBtnEnroll.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        mTxtInfoComplementary.setBackground(DrawableUtils.getTintedDrawable(this, R.drawable.bg_rectangle_rounded_corners,
                                                                          R.color
                                                                                  .secondary));
        mTxtInfoComplementary.setTextColor(ContextCompat.getColor(this, R.color.on_secondary));
    }

    /**
     * Does nothing until a palette result exists. The title color is made fully opaque for the
     * same reason as in tintMenuIcons.
     */
    private void applyDominantColors()
    {
        if (this.paletteApplied)
        {
            mCollapsingToolbar.setContentScrimColor(this.dominantColor);
            mAppBar.setBackgroundColor(this.dominantColor);
            mToolbar.setTitleTextColor(ColorUtils.setAlphaComponent(this.dominantTextColor, 255));
        }
    }

    /**
     * Opens the system calendar insert screen prefilled with start, end, name, description and
     * busy availability. A location is added only when the full address is non-empty.
     */
    public void addToCalendar()
    {
        Intent calIntent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.getStartAsCalendar().getTimeInMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.getEndAsCalendar().getTimeInMillis())
                .putExtra(CalendarContract.Events.TITLE, event.getName())
                .putExtra(CalendarContract.Events.DESCRIPTION, event.getDescription())
                .putExtra(CalendarContract.Events.AVAILABILITY,
                          CalendarContract.Events.AVAILABILITY_BUSY);

        if (StringUtils2.isNotNullOrEmpty(event.getAddressFull()))
        {
            calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.getAddressFull());
        }
        startActivity(calIntent);
    }

    /**
     * Unlike showError, this does not touch mViewError, so a view from a retried error is hidden
     * only because showLoading ran first.
     */
    @Override
    protected void showContent()
    {
        mContainerContent.setVisibility(View.VISIBLE);
        mViewLoading.setVisibility(View.GONE);

        if (menu != null)
        {
            menu.findItem(R.id.menu_event_detail_add_calendar).setVisible(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK with the authentication code continues to sign-up with the currently
        // loaded event.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == REQ_AUTHENTICATION)
            {
                SigningUpEventActivity.start(this, event, REQ_AUTHENTICATION);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The views are set up before either load path, since fetching immediately toggles the
        // loading and content views.
        setupViews();

        if (isEventIdInIntent()) {
            loadEventFromDeepLink();
        } else {
            loadEventFromExtras(savedInstanceState);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_event_detail, menu);
        this.menu = menu;
        // Tinting here covers a palette that finished before the menu existed. tintMenuIcons
        // returns without tinting while the palette or event is missing.
        tintMenuIcons();

        // The calendar item stays hidden while loading or before an event exists, because
        // addToCalendar reads the event.
        if (mViewLoading.getVisibility() == View.VISIBLE || event == null)
        {
            this.menu.findItem(R.id.menu_event_detail_add_calendar).setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy()
    {
        // The MapView is told to destroy only if it was created, matching the guarded onCreate in
        // bindAddressAndMap.
        if (mapCreated)
        {
            mMapLocation.onDestroy();
        }
        super.onDestroy();
        // The request handle is passed to CallCanceller after super.onDestroy.
        CallCanceller.cancelCalls(eventCall);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Both menu actions depend on a loaded event; their visibility is managed elsewhere so
        // they only appear once one exists.
        if (item.getItemId() == R.id.menu_event_detail_add_calendar)
        {
            addToCalendar();
            return true;
        } else if (item.getItemId() == R.id.menu_event_detail_share)
        {
            onSharePressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.event_detail_btn_enroll)
    public void onPressedEnrollButton()
    {
        // Without a stored user, a login dialog is shown. A successful login comes back through
        // onActivityResult with REQ_AUTHENTICATION and then opens sign-up.
        if (PreferencesWrapper.getInstance().getUser() == null)
        {
            DialogFactory
                    .createLoginRequiredDialog(this, REQ_AUTHENTICATION)
                    .show();
        } else
        {
            SigningUpEventActivity.start(this, event, REQ_AUTHENTICATION);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The resume call is forwarded only to a map that has been created. A map created while
        // the activity was already resumed got its onResume in bindAddressAndMap.
        if (mapCreated)
        {
            mMapLocation.onResume();
        }
        // Tracking runs on every resume, so returning to the screen is counted again.
        trackScreen();
    }

    @Override
    protected void onPause()
    {
        // The MapView is paused before the activity's own onPause.
        if (mapCreated)
        {
            mMapLocation.onPause();
        }
        super.onPause();
    }

    /**
     * Id, title and enrollment flag are saved for restoreParams, along with the two palette
     * colors.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // putLong takes a primitive, so eventId must be non-null at this point.
        outState.putLong(PARAM_ID, eventId);
        outState.putString(PARAM_TITLE, title);
        outState.putInt(PARAM_COLOR_DOMINANT, dominantColor);
        outState.putInt(PARAM_COLOR_DOMINANT_TEXT, dominantTextColor);
        outState.putBoolean(PARAM_CAME_FROM_ENROLLMENT_EVENT, cameFromEnrollment);
    }

    /**
     * The text is the optional external URL, the name and the description, separated by blank
     * lines. For example, url U, name N and description D give "U\n\nN\n\nD"; without a URL the
     * text is "N\n\nD".
     */
    @OnClick(R.id.event_detail_fab_share)
    public void onSharePressed()
    {
        StringBuilder text = new StringBuilder();

        if (StringUtils2.isNotNullOrEmpty(event.getExternalUrl()))
        {
            text.append(event.getExternalUrl()).append("\n\n");
        }

        text.append(event.getName()).append("\n\n");
        text.append(event.getDescription());

        ShareHelper.shareText(this, event.getName(), text.toString(), getString(R.string.share_app_title));
    }

    @Override
    protected String getScreenTitle()
    {
        return "";
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_event_detail;
    }
}
