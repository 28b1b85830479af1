/*
 * Shows a paged list of discount coupons and, when one is tapped, a detail panel for it, inside
 * the hosting BusinessActivity. The coupon data lives in the activity's descontos list. This
 * fragment only starts CouponSearchTask requests: page 1 through loadFirstPage, and later pages
 * through loadNextPage once the list is scrolled to its bottom. bindViews must run before anything
 * else touches the widgets, and bindDetailViews runs again on each tap. The near-me button goes
 * through LocationPermissionHelper2, which calls startNearbySearch once fine location is granted.
 * AppConstants carries the share link and the search filter flag.
 */
package br.com.velrerix.presentation.business;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.task.CouponSearchTask;
import br.com.velrerix.task.EntityLoadTask;
import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;
import br.com.velrerix.presentation.utils.KeyboardUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

public class CouponFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * Ad API URL built from the tapped coupon's ad link. It stays null when the coupon has no ad
     * or the link cannot be parsed, and then loadAd does nothing.
     */
    private String pendingAdId;
    /**
     * Drives the footer animation; it is replaced on each loadNextPage and cancelled in
     * onDestroyView.
     */
    private Timer frameTimer;
    public View rootView;
    public ListView listView;
    /**
     * Count of frames shown so far; only its remainder modulo the frame array length picks the
     * image.
     */
    public int frameIndex = 0;
    public boolean showingDetail = false;
    /**
     * Keeps a second page request from starting while one is in flight; it is set in
     * onScrollStateChanged and in loadFirstPage.
     */
    public boolean loading = false;
    public int selectedPosition = -1;
    /**
     * Page number sent as descontoPage in each request; loadFirstPage resets it to 1 and
     * loadNextPage increments it before each request.
     */
    public int page = 1;
    public int pageCount;
    public View loadingFooter;
    public ImageView loadingImage;
    /**
     * Row just above the last visible one, recorded when a next-page load starts.
     */
    public int lastVisiblePosition;
    // Descriçao Widgets
    public TextView defaultMsgDesc;
    public TextView defaultMsgTitle;
    public ImageView logoImage;
    public TextView couponDescription;
    public TextView couponRules;
    public ScrollView detailScroll;
    public ScrollView simpleScroll;
    public TextView expiryText;
    public TextView couponData;
    public ImageView getCouponButton;
    public ImageView getNearImage;
    public ImageView shareButton;
    // detalhe Widgets
    public ImageView detailPhoto;
    public ImageView groupIcon;
    public TextView detailTitle;
    public TextView detailPromotion;
    public TextView detailRules;
    public TextView detailDistance;

    /**
     * Starts a fresh location-based coupon search: it shows progress, clears the activity's search
     * text and the filter flag, reloads page 1, then marks the activity as searching by location.
     */
    public void startNearbySearch() {
        ((BusinessActivity) requireActivity()).showProgress("Rastreando cupons de desconto próximo a você...");
        ((BusinessActivity) requireActivity()).searchEdit.setText("");
        AppConstants.searchFilterActive = false;
        loadFirstPage();
        ((BusinessActivity) requireActivity()).searchByLocation = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container there is nothing to inflate into, so no view is built and
        // bindViews is skipped.
        if (container == null) {
            return null;
        } else {
            this.rootView = (LinearLayout) inflater.inflate(R.layout.cupon_desconto, container, false);
            this.bindViews();
            return this.rootView;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores any position that has no matching entry in the activity's descontos list.
        if (position >= ((BusinessActivity) this.requireActivity()).descontos.size()) {
            return;
        }
        // Switches from the list to the detail panel by hiding both the simple scroll and the
        // list.
        this.showingDetail = true;
        this.simpleScroll.setVisibility(View.GONE);
        this.listView.setVisibility(View.GONE);
        this.detailScroll.setVisibility(View.VISIBLE);
        // Clears all margins of the activity's main layout while the detail panel is shown; its
        // layout params must be FrameLayout params or the cast fails.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((BusinessActivity) requireActivity()).mainLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        ((BusinessActivity) requireActivity()).mainLayout.setLayoutParams(params);
        // The detail widgets are looked up again on every tap before they are filled.
        this.bindDetailViews();
        CupomDesconto desconto = ((BusinessActivity) this.requireActivity()).descontos.get(position);
        // A photo URL is loaded through Glide, center-cropped. Without one the photo view is
        // INVISIBLE, so it still keeps its space in the layout.
        if (StringUtils2.isNotNullOrEmpty(desconto.getImage())) {
            this.detailPhoto.setVisibility(View.VISIBLE);
            GlideRequestsProvider.withContext(requireContext())
                    .load(desconto.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .into(this.detailPhoto);
        } else {
            this.detailPhoto.setVisibility(View.INVISIBLE);
        }

        this.detailTitle.setText(desconto.getAdTitle());
        this.detailPromotion.setText(Html.fromHtml(desconto.getTitle()));
        this.detailDistance.setText(desconto.getDistance());
        // The group icon appears only for coupons in the same group: the subgroup icon if they are
        // also in the same subgroup, the app logo otherwise.
        if (desconto.isSameGroup()) {
            this.groupIcon.setVisibility(View.VISIBLE);
            if (desconto.isSameSubgroup())
                this.groupIcon.setImageDrawable(AppCompatResources.getDrawable(this.requireContext(), R.drawable.ic_search_subgroup));
            else
                this.groupIcon.setImageDrawable(AppCompatResources.getDrawable(this.requireContext(), R.drawable.logo_icon));
        } else {
            this.groupIcon.setVisibility(View.GONE);
        }

        // Short preview of the description: a 30-character text becomes its first 25 characters
        // plus "...", and so does a text of exactly 25. Shorter text is shown whole.
        if (desconto.getDescription().length() >= 25) {
            this.detailRules.setText(Html.fromHtml(desconto.getDescription().substring(0, 25) + "..."));
        } else {
            this.detailRules.setText(Html.fromHtml(desconto.getDescription()));
        }

        // Stored globally so that shareCoupon can send it later.
        AppConstants.shareLink = "https://www.listings.example/Ad/View/" + desconto.getId();
        pendingAdId = null;
        // The ad link may hold the literal text "null"; that or an empty link leaves pendingAdId
        // null. A link too short for extractAdId throws inside the try, which also leaves it null.
        if (!desconto.getAd().equals("null") && !desconto.getAd().equals("")) {
            try {
                pendingAdId = AppConstants.baseUrl + "/api/v1/ad/" + CouponFragment.extractAdId(desconto.getAd()) + "/?format=json";
            } catch (Exception ignored) {
            }
        }

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) ((BusinessActivity) requireActivity()).mainLayout.getLayoutParams();
        params2.setMargins(0, 0, 0, 0);
        ((BusinessActivity) requireActivity()).mainLayout.setLayoutParams(params2);
        this.couponDescription.setText(Html.fromHtml(desconto.getDescription()));
        this.couponRules.setText(Html.fromHtml(desconto.getRules()));
        // The close date is appended to the label in day/month/year form, after an extra space.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        this.expiryText.setText("Expira em: ");
        TextView expiryView = this.expiryText;
        expiryView.setText(expiryText.getText() + " " + sdf.format(desconto.getCloseDate()));

        // The redeem button captures this coupon, so it always opens the one currently shown.
        this.getCouponButton.setOnClickListener(v -> openCoupon(desconto, v));
        ((BusinessActivity) this.requireActivity()).searchEdit.post(this::focusSearchField);
        this.detailScroll.post(this::scrollToTop);
    }

    private void openCoupon(CupomDesconto desconto, View v) {
        // Opens the redeem page (baseUrl plus couponRedeemUrl plus the coupon id) in whichever app
        // handles VIEW intents for that URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.baseUrl + AppConstants.couponRedeemUrl + desconto.getId()));
        this.requireActivity().startActivity(intent);
    }

    private void focusSearchField() {
        ((BusinessActivity) this.requireActivity()).searchEdit.requestFocus();
    }

    private void scrollToTop() {
        this.detailScroll.scrollTo(0, 0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Before the adapter is set there is nothing to page through.
        if (this.listView == null || this.listView.getAdapter() == null) {
            return;
        }
        View lastChild = this.listView.getChildAt(this.listView.getChildCount() - 1);
        // diff is zero when the last child's bottom edge lines up with the visible bottom. For
        // example, a list 800 px tall with scrollY 0 and a last child ending at 800 gives 0 and
        // triggers a load.
        int diff = lastChild.getBottom() - (this.listView.getHeight() + this.listView.getScrollY());
        // Load the next page once the list is scrolled to its bottom
        if ((this.listView.getCount() > 2) && !this.loading && diff == 0) {
            // Setting loading first stops later scroll-state events from starting duplicate
            // requests. The count check needs more than two rows, and the footer counts as one of
            // them.
            this.loading = true;
            this.lastVisiblePosition = this.listView.getLastVisiblePosition() - 1;
            this.loadNextPage();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void loadFirstPage() {
        // Hides the keyboard, goes back from the detail panel to the list and hides the footer
        // before requesting page 1.
        KeyboardUtils.hideKeyboard(this.requireActivity(), this.getView());
        if (this.detailScroll != null) {
            this.detailScroll.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
        }
        if (this.loadingFooter != null) {
            this.loadingFooter.setVisibility(View.GONE);
        }

        this.loading = true;
        this.showingDetail = false;
        this.page = 1;
        CupomDesconto desconto = new CupomDesconto((BusinessActivity) this.requireActivity());
        desconto.setDescontoPage(String.valueOf(this.page));
        // Passes true, where loadNextPage passes false; the request goes to baseUrl plus
        // couponsUrl, with the page carried in the CupomDesconto.
        new CouponSearchTask(requireActivity(), desconto, true, (BusinessActivity) requireActivity()).execute(AppConstants.baseUrl + AppConstants.couponsUrl);
    }

    private void requestNearCoupons(View v) {
        // Either starts the nearby search at once or asks for fine location first; the answer
        // comes back through onRequestPermissionsResult.
        LocationPermissionHelper2.requestLocation(this);
    }

    private void shareCoupon(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Sends the link last stored by onItemClick as plain text through the system chooser.
        share.putExtra(Intent.EXTRA_TEXT, AppConstants.shareLink);
        startActivity(Intent.createChooser(share, "Compartilhar via"));
    }

    private void loadAd(View v) {
        // A coupon opens an ad only when its ad link was parsed. The ad fragment's list is reset
        // to page 1 and emptied, then EntityLoadTask fetches the ad as an Anuncio.
        if (this.pendingAdId != null) {
            AppConstants.searchFilterActive = false;
            ((BusinessActivity) requireActivity()).anuncioFragment.loadingFooter.setVisibility(View.GONE);
            ((BusinessActivity) requireActivity()).anuncioFragment.currentPage = 1;
            ((BusinessActivity) requireActivity()).anuncioFragment.commentsLayout.removeAllViews();
            BusinessActivity businessActivity = (BusinessActivity) requireActivity();
            EntityLoadTask<Anuncio> task = new EntityLoadTask<>(businessActivity, Anuncio.class, 0);
            task.execute(this.pendingAdId);
        }
    }

    private static String extractAdId(String link) {
        String result = null;
        if (link != null) result = link.split("/")[4];
        return result;
    }

    public void loadNextPage() {
        // The counter advances before the request, so the first call after loadFirstPage asks for
        // page 2.
        this.page++;
        CupomDesconto desconto = new CupomDesconto((BusinessActivity) this.requireActivity());
        desconto.setDescontoPage(String.valueOf(this.page));
        this.loadingFooter.setVisibility(View.VISIBLE);
        final Drawable[] frames = new Drawable[8];
        final Handler handler = new Handler();
        final Runnable frameRunnable = new Runnable() {
            @Override
            public void run() {
                CouponFragment.this.showLoadingFrame(frames);
            }
        };
        // Any earlier animation timer is cancelled first, so only one timer posts frames.
        if (this.frameTimer != null) {
            this.frameTimer.cancel();
        }
        this.frameTimer = new Timer();
        // Timer threads cannot touch views, so each 300 ms tick posts to the Handler created
        // above, on the thread that called loadNextPage.
        this.frameTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.post(frameRunnable);
            }
        }, 0, 300);
        new CouponSearchTask(requireActivity(), desconto, false, (BusinessActivity) requireActivity()).execute(AppConstants.baseUrl + AppConstants.couponsUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the animation along with the view, so no more frames are posted to widgets that
        // are gone.
        if (this.frameTimer != null) {
            this.frameTimer.cancel();
            this.frameTimer = null;
        }
    }

    private void showLoadingFrame(Drawable[] frames) {
        // Cycles through the frames: with eight frames, a frameIndex of 9 shows frame 1.
        this.loadingImage.setImageDrawable(frames[this.frameIndex % frames.length]);
        ++this.frameIndex;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes on the result of the request made by LocationPermissionHelper2, which acts only
        // on request code 1.
        LocationPermissionHelper2.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Caches the list and coupon widgets from rootView and wires the listeners; onCreateView must
     * have set rootView first.
     */
    public void bindViews() {
        this.defaultMsgDesc = this.rootView.findViewById(R.id.tvDefaultMsnDesc);
        this.defaultMsgTitle = this.rootView.findViewById(R.id.tvDefaultMsnDescTitle);
        this.logoImage = this.rootView.findViewById(R.id.imgLogoDesc);
        this.couponDescription = this.rootView.findViewById(R.id.tvCupomDesc);
        this.couponRules = this.rootView.findViewById(R.id.tvCupomRegras);
        TextView getNearText = this.rootView.findViewById(R.id.tvGetNearText);
        this.expiryText = this.rootView.findViewById(R.id.tvExpira);
        this.couponData = this.rootView.findViewById(R.id.tvCupomDados);
        this.getCouponButton = this.rootView.findViewById(R.id.imgPegarCupom);
        this.shareButton = this.rootView.findViewById(R.id.imgShare);
        this.listView = this.rootView.findViewById(R.id.listDesconto);
        this.detailScroll = this.rootView.findViewById(R.id.svDescontoDetalhe);
        this.getNearImage = this.rootView.findViewById(R.id.imgGetCouponNear);
        LinearLayout llDescDetail = this.rootView.findViewById(R.id.llDescontoDetalhe);
        this.simpleScroll = this.rootView.findViewById(R.id.llDescontoSimples);
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The loading footer is inflated without a parent and added to the list once; it stays
        // hidden until a next page is requested.
        this.loadingFooter = inflater.inflate(R.layout.loading_layout, null, false);
        this.loadingImage = this.loadingFooter.findViewById(R.id.imgLoadingAnuncio);
        this.listView.addFooterView(this.loadingFooter);
        this.loadingFooter.setVisibility(View.GONE);
        this.getNearImage.setOnClickListener(this::requestNearCoupons);
        this.shareButton.setOnClickListener(this::shareCoupon);
        this.couponData.setOnClickListener(this::loadAd);
        this.listView.setOnItemClickListener(this);
        this.listView.setOnScrollListener(this);
    }

    /**
     * Looks up the detail panel widgets; onItemClick calls it before filling them.
     */
    public void bindDetailViews() {
        this.detailPhoto = this.rootView.findViewById(R.id.imgPhotoDetalhe);
        this.groupIcon = this.rootView.findViewById(R.id.imgGrupoDetalhe);
        this.detailTitle = this.rootView.findViewById(R.id.tvTitleDetalhe);
        this.detailPromotion = this.rootView.findViewById(R.id.tvPromocaoDetalhe);
        this.detailRules = this.rootView.findViewById(R.id.tvRulesDetalhe);
        this.detailDistance = this.rootView.findViewById(R.id.tvDistanciaDetalhe);
    }
}
