/*
 * Shows a list of banners in a FrameLayout: nothing for an empty list, one clickable image for a
 * single banner, or a pager of images with a circle page indicator and timed auto-advance for
 * more. Images load through Glide with a placeholder, and a click opens the banner URL in
 * YoutubeActivity for videos or through an ACTION_VIEW intent otherwise. Auto-scroll runs on a
 * CountDownTimer whose onFinish moves to the next page and restarts it; it first starts when a
 * chosen page image has loaded, then touches, visibility and window focus stop and restart it,
 * with autoScrollArmed recording whether it is counting.
 */
package br.com.velrerix.presentation.base.components;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.YoutubeActivity;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;
import br.com.velrerix.presentation.model.BannerUI;
import br.com.velrerix.presentation.utils.DimensionUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class BannerView extends FrameLayout {
    /**
     * Set only while the multi-banner pager is shown; the timer and startAutoScroll do nothing
     * while it is null.
     */
    private ViewPagerCustomDuration pager;
    private List<BannerUI> banners;
    /**
     * Stays null until auto-scroll first starts; onBannerTouch and onVisibilityChanged use a
     * non-null timer as the sign that auto-scroll is in use.
     */
    private CountDownTimer autoScrollTimer;
    private boolean autoScrollArmed;
    private BannerAddedListener bannerAddedListener;

    public BannerView(Context context) {
        super(context);
        initPreview();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreview();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPreview();
    }

    private CirclePageIndicator getIndicator() {
        CirclePageIndicator indicator = new CirclePageIndicator(getContext());
        // Radius of 4 dp and stroke of 1 dp, placed at the bottom end corner with 6 dp padding.
        indicator.setRadius(DimensionUtils.dpToPx(getContext(), 4));
        indicator.setFillColor(ContextCompat.getColor(getContext(), R.color.white_70));
        indicator.setStrokeColor(ContextCompat.getColor(getContext(), android.R.color.white));
        indicator.setPageColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        indicator.setStrokeWidth(DimensionUtils.dpToPx(getContext(), 1));
        LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.BOTTOM | Gravity.END;
        int padding = DimensionUtils.dpToPx(getContext(), 6);
        indicator.setPadding(padding, padding, padding, padding);
        indicator.setLayoutParams(param);

        return indicator;
    }

    private void stopAutoScroll() {
        // Cancels but keeps the timer, so a later startAutoScroll can restart the same one.
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
        autoScrollArmed = false;
    }

    private void clearBanners() {
        stopAutoScroll();
        // Dropping timer and pager makes a new banner set start auto-scroll from scratch.
        autoScrollTimer = null;
        pager = null;

        if (getChildCount() > 0) {
            removeAllViewsInLayout();
        }
    }

    private void initPreview() {
        // Outside the layout editor the view stays empty until setBanners is called.
        if (isInEditMode()) {
            addPlaceholder();
        }
    }

    private void openBannerLink(BannerUI banner, View view) {
        // A blank URL makes the click do nothing.
        if (StringUtils.isNotBlank(banner.getUrl())) {
            if (banner.isVideo()) {
                YoutubeActivity.start(getContext(), banner.getUrl());
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getUrl()));
                try {
                    ContextCompat.startActivity(getContext(), intent, null);
                } catch (ActivityNotFoundException e) {
                    // no app can open this link
                }
            }
        }
    }

    private boolean onBannerTouch(View v, MotionEvent event) {
        if (null != autoScrollTimer) {
            // Holding a page pauses auto-scroll; lifting or cancelling restarts the full
            // countdown.
            if (event.getAction() == MotionEvent.ACTION_DOWN) { // disarm
                stopAutoScroll();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) { // re-arm
                startAutoScroll(); // re-arm
            }
        }

        // let the OnClick event pass
        return false;
    }

    private void addPlaceholder() {
        // load a single image
        ImageView image = new ImageView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_START);
        image.setLayoutParams(layoutParams);
        image.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_secondary));
        image.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_placeholder_banner));
        addView(image);
    }

    private View.OnClickListener createClickListener(BannerUI banner) {
        return view -> openBannerLink(banner, view);
    }

    private View.OnTouchListener createTouchListener() {
        return (v, event) -> onBannerTouch(v, event);
    }

    private void showSingleBanner() {
        // load a single image
        ImageView image = new ImageView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_START);
        image.setLayoutParams(layoutParams);
        image.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_secondary));
        // The single banner gets no touch listener, so it never drives auto-scroll.
        image.setOnClickListener(createClickListener(banners.get(0)));
        GlideRequestsProvider.withContext(getContext())
                .load(banners.get(0).getImage())
                .placeholder(R.drawable.ic_placeholder_banner)
                .error(R.drawable.ic_placeholder_banner)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);
        addView(image);
        setVisibility(View.VISIBLE);

        if (null != bannerAddedListener) {
            bannerAddedListener.onBannerAdded();
        }
    }

    private void showBannerPager() {
        pager = new ViewPagerCustomDuration(getContext());
        pager.setDurationScroll(400);
        pager.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Keeps up to 3 pages on each side alive; 5 banners give 3, 2 banners give 2.
        pager.setOffscreenPageLimit(Math.min(banners.size(), 3));
        BannerPagerAdapter adapter = new BannerPagerAdapter();
        pager.setAdapter(adapter);
        CirclePageIndicator indicator = getIndicator();
        indicator.setViewPager(pager);
        addView(pager);
        // Added after the pager, so the FrameLayout draws the indicator on top of it.
        addView(indicator);
        setVisibility(View.VISIBLE);

        if (null != bannerAddedListener) {
            bannerAddedListener.onBannerAdded();
        }
    }

    private void startAutoScroll() {
        // only auto scroll active windows
        if (!hasWindowFocus()) {
            // Returns without touching autoScrollArmed.
            return;
        }

        if (null != pager) {
            if (null == autoScrollTimer) {
                // 4000 ms with nothing done on ticks, so only onFinish matters and the pages
                // advance every 4 seconds.
                autoScrollTimer = new CountDownTimer(4000, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        // Skips the step once detaching or clearBanners has nulled the pager or
                        // timer.
                        if (null != pager && null != autoScrollTimer) {
                            int index = pager.getCurrentItem() + 1;
                            // Wraps to the start: with 3 banners, index 2 becomes 3, which is at
                            // least 3, so page 0.
                            pager.setCurrentItem(index >= banners.size() ? 0 : index);
                            autoScrollTimer.start();
                            autoScrollArmed = true;
                        }
                    }
                };

                autoScrollTimer.start();
            } else if (!autoScrollArmed) {
                autoScrollTimer.start();
            }

            autoScrollArmed = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != autoScrollTimer) {
            autoScrollTimer.cancel();
            // Nulling the timer means only a later window focus gain builds a new one; visibility
            // changes alone do nothing until then.
            autoScrollTimer = null;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility only matters once auto-scroll has started.
        if (autoScrollTimer != null) {
            if (visibility == View.VISIBLE) {
                startAutoScroll();
            } else {
                stopAutoScroll();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    public void setBannerAddedListener(BannerAddedListener bannerAddedListener) {
        this.bannerAddedListener = bannerAddedListener;
    }

    /**
     * Sets the banners.
     *
     * @param banners the banners
     */
    public void setBanners(List<BannerUI> banners) {
        // The copy is taken before clearBanners, so later changes to the caller's list do not
        // reach the adapter.
        this.banners = new ArrayList<>(banners);

        clearBanners();

        if (!this.banners.isEmpty()) {
            // The argument and the copy have the same size here.
            if (banners.size() == 1) {
                showSingleBanner();
            } else {
                showBannerPager();
            }
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_START);
            image.setLayoutParams(layoutParams);
            image.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_secondary));
            image.setOnClickListener(createClickListener(banners.get(position)));
            GlideRequestsProvider.withContext(getContext())
                    .load(banners.get(position).getImage())
                    .placeholder(R.drawable.ic_placeholder_banner)
                    .error(R.drawable.ic_placeholder_banner)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The first start happens when page 2 loads with 3 or more banners, or
                            // the last page with 2; for 2 banners that is position 1.
                            if (autoScrollTimer == null) {
                                // start auto scroll if the third banner has been properly loaded
                                if (banners.size() >= 3 && position == 2) {
                                    startAutoScroll();
                                } else if (banners.size() < 3 && banners.size() - 1 == position) {
                                    startAutoScroll();
                                }
                            }
                            // Returning false lets Glide still put the drawable into the image.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(image);
            // Each pager page can pause and resume auto-scroll by touch.
            image.setOnTouchListener(createTouchListener());
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem.
            container.removeView((ImageView) object);
        }
    }

    /**
     * Called after the single banner or the pager has been added and the view made visible.
     */
    public interface BannerAddedListener {
        void onBannerAdded();
    }
}
