/*
 * Shows a paged list of ads and, when one is tapped, a detail screen for that ad with rating
 * stars, description, photos, comments and contact actions. onCreateView inflates the layout, and
 * bindViews wires the list, the five big rating stars, the share button and a loading footer.
 * loadFirstPage and loadNextPage build an Anuncio filter for a page number and run an
 * AdSearchTask. The scroll listener calls loadNextPage when the list bottom is reached.
 * onItemClick hides the list, binds the detail views, fills them from the host activity's anuncios
 * entry at that position and starts the photo and profile tasks it records in the ad's threads
 * list. The fragment casts its activity to BusinessActivity throughout and shares its anuncios,
 * searchEdit, mainLayout and anuncioFragment fields. Posting a comment relies on selectedPosition
 * from onItemClick and selectedRating from the star taps.
 */
package br.com.velrerix.presentation.business;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.task.AdSearchTask;
import br.com.velrerix.task.AnuncioPhotosLoadTask;
import br.com.velrerix.task.CommentPostTask;
import br.com.velrerix.task.DirectionsUrlTask;
import br.com.velrerix.task.EntityLoadTask;
import br.com.velrerix.task.ProfileLoadTask;
import br.com.velrerix.task.SendEmailTask;
import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.Coment;
import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.models.SendEmail;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.KeyboardUtils;
import br.com.velrerix.presentation.utils.ToastUtils;

import com.facebook.share.widget.LikeView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * The fragment is its own click, scroll and item-click listener, so a single onClick switch covers
 * sharing, the five big rating stars and sending a comment. Many fields are public because other
 * code reads or writes them, as requestCoupon does through the activity's anuncioFragment
 * reference.
 */
public class AnuncioDetailFragment extends Fragment implements View.OnClickListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {

    /**
     * Cleared at the start of each onItemClick before that ad's photos are loaded.
     */
    public LinearLayout photosLayout;
    public EditText commentEdit;
    public ImageView star1Big;
    public ImageView star2Big;
    public ImageView star3Big;
    public ImageView star4Big;
    public ImageView star5Big;
    public ImageView star1Detalhe;
    public ImageView star2Detalhe;
    public ImageView star3Detalhe;
    public ImageView star4Detalhe;
    public ImageView star5Detalhe;
    public ImageView star1Ava;
    public ImageView star2Ava;
    public ImageView star3Ava;
    public ImageView star4Ava;
    public ImageView star5Ava;
    public TextView titleAva;
    public TextView rateVerbose;
    public View loadingFooter;
    /**
     * Set to true by loadFirstPage, and by the scroll handler just before loadNextPage. While it
     * is true, reaching the list bottom starts no further page request.
     */
    public boolean isLoading = false;
    /**
     * Captured when a next page is requested, as the list's last visible position minus one.
     */
    public int lastVisiblePosition = 0;
    /**
     * One-based page number sent in the search filter. loadFirstPage resets it to 1, and
     * loadNextPage increments it before building the filter, so the first scroll-triggered request
     * asks for page 2.
     */
    public int currentPage = 1;
    // 1 after a failed search, reset to -1 once the screen has reported it
    public int internetStatus;


    /**
     * The inflated layout. Every findViewById in bindViews and bindDetailViews goes through it, so
     * onCreateView must have assigned it before either runs.
     */
    public View rootView;

    /**
     * Hidden when an ad's detail is opened.
     */
    public ScrollView simpleAnuncioScroll;
    public LinearLayout commentsLayout;
    public ListView anuncioList;

    /**
     * Container of the detail screen. onItemClick makes it visible and loadFirstPage hides it
     * again, switching back to the list.
     */
    public ScrollView detailScroll;
    /**
     * This and the other private detail views are looked up only in bindDetailViews, so they stay
     * null until the first item click.
     */
    private ImageView carDetailIcon;
    private ImageView discountIcon;
    private ImageView deliveryIcon;
    private ImageView groupIcon;
    private TextView titleDetalhe;
    private TextView typeView;
    public TextView distanceView;
    private TextView addressView;
    private TextView specialtyView;
    private TextView routeView;
    private TextView phoneDetailView;
    private TextView freePhoneView;
    public TextView siteView;
    public TextView sendEmailView;
    public TextView readMoreView;
    public TextView businessHoursView;
    public TextView paymentView;
    public TextView videoLinkView;
    public TextView descriptionView;

    public ImageView menIcon;
    public ImageView terraLogo;
    public ImageView logoAnun;
    public ImageView sendCommentButton;
    public ImageView sharedButton;
    private ImageView freePhoneIcon;

    public TextView defaultMessage;
    public TextView defaultMessageTitle;
    public LinearLayout linksLayout;
    /**
     * Index into the activity's anuncios list of the ad currently in detail. The send-comment
     * branch of onClick reads it to pick the ad id.
     */
    public int selectedPosition;
    public int defaultPosition = -1;
    /**
     * Counter advanced by showNextPhoto. Taken modulo the frame array length, it chooses which
     * frame the footer image shows next.
     */
    public int photoIndex = 0;
    public LikeView likeView;
    /**
     * Cleared by requestCoupon, through the activity's anuncioFragment reference, before a coupon
     * fetch starts.
     */
    public boolean hasCoupon;

    /**
     * The opened ad's rating as an integer, copied in onItemClick from the ad's rate string.
     */
    public int rate;
    public ViewPager photoPager;
    /**
     * Bound in bindViews to the image inside loadingFooter, not to a detail photo, so the paging
     * animation in loadNextPage swaps this view's drawable.
     */
    public ImageView mainPhotoView;
    /**
     * Layout inflater from the activity's system service. It inflates one row per comment in
     * onItemClick.
     */
    public LayoutInflater inflater;

    /**
     * 0 means no star chosen, and 1 to 5 are set by the big star taps. The send button refuses to
     * post while it is 0.
     */
    public int selectedRating = 0;

    /**
     * Drives the footer animation. loadNextPage replaces it on every call, and onDestroyView
     * cancels it.
     */
    private Timer loadingTimer;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With no container there is nothing to attach to, so the fragment returns no view and
        // skips binding entirely.
        if (container == null) {
            return null;
        }

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.anuncio, container, false);

        bindViews();

        return rootView;
    }

    /**
     * Builds a dial URI from the ad phone and asks for confirmation before opening the dialer. A
     * null phone, or the literal text "null", means there is nothing to call, and no dialog
     * appears.
     */
    private void showPhoneDialog(final Anuncio a, View view) {
        Uri uri = null;
        if ((a.getPhone() != null) && !a.getPhone().equals("null")) {
            // A phone with no space is reduced to its digits, e.g. "51-3333-4444" becomes
            // "5133334444".
            if (!a.getPhone().contains(" ")) {
                String digits = a.getPhone().replaceAll("[^0-9]", "");
                // If no digits remain, the uri stays null and the method returns before any dialog
                // is built.
                uri = digits.isEmpty() ? null : Uri.parse("tel: " + digits);
            } else {
                // A spaced phone must split into exactly two parts, area code and number. "(51)
                // 3333-4444" gives "(51)" and "3333-4444", and the parentheses and hyphen are
                // stripped to "5133334444". Three or more parts leave uri null, and no dialog is
                // shown.
                String[] aux = a.getPhone().split(" ");
                if (aux.length == 2) {
                    uri = Uri.parse("tel: " + aux[0].replace("(", "").replace(")", "") + aux[1].replace("-", ""));
                }
            }
        }

        if (uri == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        // Inflated with no parent because the dialog hosts the view.
        @SuppressLint("InflateParams")
        View v = inflater.inflate(R.layout.redirect, null);
        // The message shows the number by replacing the URI's "tel:" prefix with a readable label.
        String number = uri.toString().replace("tel:", "Tel.: ");
        TextView txt = (TextView) v.findViewById(R.id.tvMensagem);
        txt.setText(number);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
        alertDialogBuilder.setView(v);
        // Final copy so the anonymous button listener can capture the URI.
        final Uri a2 = uri;
        alertDialogBuilder
                .setCancelable(true)
                .setPositiveButton("Ligar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent i = new Intent(android.content.Intent.ACTION_DIAL, a2);
                        requireActivity().startActivity(i);
                    }
                })
                .setNegativeButton("Fechar", new DialogInterface.OnClickListener() {
                    // Empty on purpose: the dialog dismisses itself when a button is pressed, so
                    // "Fechar" only closes it.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Moves input focus to the activity's searchEdit. onItemClick posts it so it runs after the
     * new detail content is queued for layout.
     */
    private void focusComment() {
        ((BusinessActivity) requireActivity()).searchEdit.requestFocus();
    }

    /**
     * Resets the detail scroll so a newly opened ad starts at the top instead of at the previous
     * ad's offset.
     */
    private void scrollToTop() {
        detailScroll.scrollTo(0, 0);
    }

    /**
     * Shows the frame at photoIndex modulo the array length, then advances the counter. With 8
     * frames and photoIndex 10 it shows frame 2 and leaves photoIndex at 11. It runs on the UI
     * thread because loadNextPage posts it through a Handler.
     */
    private void showNextPhoto(Drawable[] ar) {
        mainPhotoView.setImageDrawable(ar[photoIndex % ar.length]);
        photoIndex++;
    }

    /**
     * Called once per view creation from onCreateView. It binds the views that exist for both the
     * list and the detail, and registers this fragment as listener for the stars, the send and
     * share buttons and the list.
     */
    private void bindViews() {
        titleAva = (TextView) rootView.findViewById(R.id.tvTitleAva);
        businessHoursView = (TextView) rootView.findViewById(R.id.tvHorario);
        paymentView = (TextView) rootView.findViewById(R.id.tvPagamento);
        descriptionView = (TextView) rootView.findViewById(R.id.tvDesc);
        readMoreView = (TextView) rootView.findViewById(R.id.tvReadMore);
        photoPager = (ViewPager) rootView.findViewById(R.id.viewPagerPhotos);
        HorizontalScrollView photosListView = (HorizontalScrollView) rootView.findViewById(R.id.hsvPhotos);
        LinearLayout line = (LinearLayout) rootView.findViewById(R.id.llLineSMS);
        simpleAnuncioScroll = (ScrollView) rootView.findViewById(R.id.llAnuncioSimples);
        videoLinkView = (TextView) rootView.findViewById(R.id.tvVideoLink);
        siteView = (TextView) rootView.findViewById(R.id.tvSite);
        sendEmailView = (TextView) rootView.findViewById(R.id.tvSEnviarEmail);
        TextView smsView = (TextView) rootView.findViewById(R.id.tvSMS);
        commentsLayout = (LinearLayout) rootView.findViewById(R.id.llComentarios);
        anuncioList = (ListView) rootView.findViewById(R.id.listAnuncios);
        photosLayout = (LinearLayout) rootView.findViewById(R.id.llPhotos);
        commentEdit = (EditText) rootView.findViewById(R.id.edtComentario);
        menIcon = (ImageView) rootView.findViewById(R.id.imgMen);
        terraLogo = (ImageView) rootView.findViewById(R.id.imgTerra);
        sendCommentButton = (ImageView) rootView.findViewById(R.id.imgSendComent);
        logoAnun = (ImageView) rootView.findViewById(R.id.imgLogoAnun);
        defaultMessage = (TextView) rootView.findViewById(R.id.tvDefaultMsnAnun);
        defaultMessageTitle = (TextView) rootView.findViewById(R.id.tvDefaultMsnAnunTitle);
        rateVerbose = (TextView) rootView.findViewById(R.id.tvAva);
        detailScroll = (ScrollView) rootView.findViewById(R.id.svAnuncioDetalhe);

        // Kept in a field for inflating comment rows later in onItemClick.
        inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        likeView = (LikeView) rootView.findViewById(R.id.likeView);
        // Configures the like button as a centered button with its count shown inline.
        likeView.setLikeViewStyle(LikeView.Style.BUTTON);
        likeView.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.INLINE);
        likeView.setHorizontalAlignment(LikeView.HorizontalAlignment.CENTER);
        sharedButton = (ImageView) rootView.findViewById(R.id.imgShared);
        sharedButton.setOnClickListener(this);
        // Inflated with no parent and added as the list footer. It stays hidden until a next page
        // is requested.
        loadingFooter = ((LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.loading_layout, null, false);
        mainPhotoView = (ImageView) loadingFooter.findViewById(R.id.imgLoadingAnuncio);
        // The footer counts as a list position. onItemClick therefore ignores positions at or
        // beyond the size of the activity's ad list.
        anuncioList.addFooterView(loadingFooter);
        loadingFooter.setVisibility(View.GONE);
        star1Ava = (ImageView) rootView.findViewById(R.id.imgStar1Ava);
        star2Ava = (ImageView) rootView.findViewById(R.id.imgStar2Ava);
        star3Ava = (ImageView) rootView.findViewById(R.id.imgStar3Ava);
        star4Ava = (ImageView) rootView.findViewById(R.id.imgStar4Ava);
        star5Ava = (ImageView) rootView.findViewById(R.id.imgStar5Ava);
        star1Big = (ImageView) rootView.findViewById(R.id.imgStar1Big);
        linksLayout = (LinearLayout) rootView.findViewById(R.id.llLinks);

        // All five big stars start unlit and route taps to onClick, where selectedRating is kept
        // in step with the lit stars.
        star1Big.setBackgroundResource(R.drawable.star_big_off);
        star1Big.setOnClickListener(this);
        star2Big = (ImageView) rootView.findViewById(R.id.imgStar2Big);
        star2Big.setBackgroundResource(R.drawable.star_big_off);
        star2Big.setOnClickListener(this);
        star3Big = (ImageView) rootView.findViewById(R.id.imgStar3Big);
        star3Big.setBackgroundResource(R.drawable.star_big_off);
        star3Big.setOnClickListener(this);
        star4Big = (ImageView) rootView.findViewById(R.id.imgStar4Big);
        star4Big.setBackgroundResource(R.drawable.star_big_off);
        star4Big.setOnClickListener(this);
        star5Big = (ImageView) rootView.findViewById(R.id.imgStar5Big);
        star5Big.setBackgroundResource(R.drawable.star_big_off);
        star5Big.setOnClickListener(this);
        sendCommentButton.setOnClickListener(this);
        anuncioList.setOnScrollListener(this);
        anuncioList.setOnItemClickListener(this);
    }

    /**
     * Runs on every item click. It rebinds the detail-only views and resets all ten small stars,
     * detail and review, to off. onItemClick then only turns stars on, so without this reset a
     * lower-rated ad would keep the previous ad's extra lit stars.
     */
    private void bindDetailViews() {
        carDetailIcon = (ImageView) rootView.findViewById(R.id.imgCarDetalhe);
        discountIcon = (ImageView) rootView.findViewById(R.id.imgDescontoDetalhe);
        deliveryIcon = (ImageView) rootView.findViewById(R.id.imgDelDetalhe);
        groupIcon = (ImageView) rootView.findViewById(R.id.imgGrupoDetalhe);

        titleDetalhe = (TextView) rootView.findViewById(R.id.tvTitleDetalhe);
        star1Detalhe = (ImageView) rootView.findViewById(R.id.imgStar1Detalhe);
        star2Detalhe = (ImageView) rootView.findViewById(R.id.imgStar2Detalhe);
        star3Detalhe = (ImageView) rootView.findViewById(R.id.imgStar3Detalhe);
        star4Detalhe = (ImageView) rootView.findViewById(R.id.imgStar4Detalhe);
        star5Detalhe = (ImageView) rootView.findViewById(R.id.imgStar5Detalhe);
        star1Detalhe.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));
        star2Detalhe.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));
        star3Detalhe.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));
        star4Detalhe.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));
        star5Detalhe.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));
        star1Ava.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));
        star2Ava.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));
        star3Ava.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));
        star4Ava.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));
        star5Ava.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.star_off));
        typeView = (TextView) rootView.findViewById(R.id.tvTypeDetalhe);
        distanceView = (TextView) rootView.findViewById(R.id.tvDistanciaDetalhe);
        addressView = (TextView) rootView.findViewById(R.id.tvEnderecoDetalhe);
        specialtyView = (TextView) rootView.findViewById(R.id.tvEspDetalhe);
        routeView = (TextView) rootView.findViewById(R.id.tvRotaDetalhe);
        phoneDetailView = (TextView) rootView.findViewById(R.id.tvTelDetalhe);
        freePhoneIcon = (ImageView) rootView.findViewById(R.id.imgTelGratis);
        freePhoneView = (TextView) rootView.findViewById(R.id.tvTelGratis);
    }

    /**
     * Prepares the screen for a coupon and starts fetching it. It writes through the activity's
     * anuncioFragment reference, clearing hasCoupon and hiding the loading footer, business hours,
     * site and send-email views of that instance, before the request.
     */
    private void requestCoupon(final Anuncio a, View v) {
        ((BusinessActivity) requireActivity()).anuncioFragment.hasCoupon = false;
        ((BusinessActivity) requireActivity()).anuncioFragment.loadingFooter.setVisibility(View.GONE);
        ((BusinessActivity) requireActivity()).anuncioFragment.businessHoursView.setVisibility(View.GONE);
        ((BusinessActivity) requireActivity()).anuncioFragment.siteView.setVisibility(View.GONE);
        ((BusinessActivity) requireActivity()).anuncioFragment.sendEmailView.setVisibility(View.GONE);

        // Coupon endpoint for this ad, selected by the ad id in the query string and asking for
        // JSON.
        String cuponUrl = AppConstants.baseUrl + "/api/v1/coupon/?format=json&ad="
                + a.getId();

        ((BusinessActivity) requireActivity()).showProgress("Buscando o cupom...");
        // The task is given the activity, the CupomDesconto class to load and the value 1. The
        // progress message above is shown before it starts.
        new EntityLoadTask<CupomDesconto>((BusinessActivity) requireActivity(),
                CupomDesconto.class, 1).execute(cuponUrl);
    }

    /**
     * Builds a dialog describing the ad owner's groups, occupation and message. Each optional
     * field hides both its label and its value when null or empty, while the owner's full name is
     * always filled in.
     */
    private void showGroupTooltip(Anuncio a, View v) {
        AlertDialog alertDialog;

        View layout = LayoutInflater.from(requireContext()).inflate(R.layout.tooltip_my_group, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(layout);
        // The dialog is created before its fields are filled. That works because only the
        // already-inflated layout views are changed, and show comes last.
        alertDialog = builder.create();

        if (StringUtils2.isNullOrEmpty(a.getOwnerGroupName())) {
            layout.findViewById(R.id.tooltip_my_group_txt_group_label).setVisibility(View.GONE);
            layout.findViewById(R.id.tooltip_my_group_txt_group).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) layout.findViewById(R.id.tooltip_my_group_txt_group);
            txt.setText(a.getOwnerGroupName());
        }

        {
            TextView txt = (TextView) layout.findViewById(R.id.tooltip_my_group_txt_owner_name);
            txt.setText(a.getOwnerFullName());
        }

        if (StringUtils2.isNullOrEmpty(a.getOwnerSubGroupName())) {
            layout.findViewById(R.id.tooltip_my_group_txt_subgroup_label).setVisibility(View.GONE);
            layout.findViewById(R.id.tooltip_my_group_txt_subgroup).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) layout.findViewById(R.id.tooltip_my_group_txt_subgroup);
            txt.setText(a.getOwnerSubGroupName());
        }

        if (StringUtils2.isNullOrEmpty(a.getOwnerTertiaryGroupName())) {
            layout.findViewById(R.id.tooltip_my_group_txt_tertiary_group_label).setVisibility(View.GONE);
            layout.findViewById(R.id.tooltip_my_group_txt_tertiary_group).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) layout.findViewById(R.id.tooltip_my_group_txt_tertiary_group);
            txt.setText(a.getOwnerTertiaryGroupName());
        }

        if (StringUtils2.isNullOrEmpty(a.getAdvertiserOcu())) {
            layout.findViewById(R.id.tooltip_my_group_txt_owner_occupation_label).setVisibility(View.GONE);
            layout.findViewById(R.id.tooltip_my_group_txt_owner_occupation).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) layout.findViewById(R.id.tooltip_my_group_txt_owner_occupation);
            txt.setText(a.getAdvertiserOcu());
        }

        if (StringUtils2.isNullOrEmpty(a.getAdvertiserMesssage())) {
            layout.findViewById(R.id.tooltip_my_group_txt_owner_message_label).setVisibility(View.GONE);
            layout.findViewById(R.id.tooltip_my_group_txt_owner_message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) layout.findViewById(R.id.tooltip_my_group_txt_owner_message);
            txt.setText(a.getAdvertiserMesssage());
        }

        alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Stops the footer animation so no frame is posted to a destroyed view. Clearing the field
        // lets the next loadNextPage start from a fresh timer.
        if (loadingTimer != null) {
            loadingTimer.cancel();
            loadingTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. Only the share button, the five big stars and
        // the send button register this listener.
        switch (v.getId()) {
            case R.id.imgShared:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Shares AppConstants.shareLink, which onItemClick sets to the opened ad's link.
                // Before any ad is opened it holds whatever value it had when the fragment
                // started.
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        AppConstants.shareLink);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Compartilhar via"));
                break;
            case R.id.imgStar1Big:
                // Star 1 toggles. Tapping it when the rating is already 1 clears every star back
                // to 0, and otherwise sets the rating to 1. With rating 3, a tap gives 1, and a
                // second tap gives 0.
                if ((selectedRating >= 0) && (selectedRating != 1)) {
                    ((ImageView) v).setBackgroundResource(R.drawable.star_big);
                    star2Big.setBackgroundResource(R.drawable.star_big_off);
                    star3Big.setBackgroundResource(R.drawable.star_big_off);
                    star4Big.setBackgroundResource(R.drawable.star_big_off);
                    star5Big.setBackgroundResource(R.drawable.star_big_off);
                    selectedRating = 1;
                } else {
                    ((ImageView) v).setBackgroundResource(R.drawable.star_big_off);
                    star2Big.setBackgroundResource(R.drawable.star_big_off);
                    star3Big.setBackgroundResource(R.drawable.star_big_off);
                    star4Big.setBackgroundResource(R.drawable.star_big_off);
                    star5Big.setBackgroundResource(R.drawable.star_big_off);
                    selectedRating = 0;
                }
                break;
            // Stars 2 to 5 do not toggle: each tap lights that star and all below it, turns off
            // those above, and sets the rating to the star's number.
            case R.id.imgStar2Big:
                star1Big.setBackgroundResource(R.drawable.star_big);
                ((ImageView) v).setBackgroundResource(R.drawable.star_big);
                star3Big.setBackgroundResource(R.drawable.star_big_off);
                star4Big.setBackgroundResource(R.drawable.star_big_off);
                star5Big.setBackgroundResource(R.drawable.star_big_off);
                selectedRating = 2;
                break;
            case R.id.imgStar3Big:
                star1Big.setBackgroundResource(R.drawable.star_big);
                star2Big.setBackgroundResource(R.drawable.star_big);
                ((ImageView) v).setBackgroundResource(R.drawable.star_big);
                star4Big.setBackgroundResource(R.drawable.star_big_off);
                star5Big.setBackgroundResource(R.drawable.star_big_off);
                selectedRating = 3;
                break;
            case R.id.imgStar4Big:
                star1Big.setBackgroundResource(R.drawable.star_big);
                star2Big.setBackgroundResource(R.drawable.star_big);
                star3Big.setBackgroundResource(R.drawable.star_big);
                ((ImageView) v).setBackgroundResource(R.drawable.star_big);
                star5Big.setBackgroundResource(R.drawable.star_big_off);
                selectedRating = 4;
                break;
            case R.id.imgStar5Big:
                star1Big.setBackgroundResource(R.drawable.star_big);
                star2Big.setBackgroundResource(R.drawable.star_big);
                star3Big.setBackgroundResource(R.drawable.star_big);
                star4Big.setBackgroundResource(R.drawable.star_big);
                ((ImageView) v).setBackgroundResource(R.drawable.star_big);
                selectedRating = 5;
                break;
            case R.id.imgSendComent:

                // Only an exactly empty text is rejected, so text made only of spaces passes this
                // check.
                if (commentEdit.getText().toString().equals("")) {

                    commentEdit.setError("Digite o comentário.");
                } else if (selectedRating == 0) {
                    ToastUtils.show(requireActivity(),
                            "Dê um voto ao seu comentário.");
                } else {

                    Coment comment = new Coment();
                    // The ad id comes from the activity's list at selectedPosition, which
                    // onItemClick set for the ad on screen.
                    comment.setAd(((BusinessActivity) requireActivity()).anuncios.get(selectedPosition).getId());
                    comment.setText(commentEdit.getText().toString());
                    comment.setVote(selectedRating);
                    // The author is the stored user's resource URI. This branch expects
                    // PreferencesWrapper to hold a user.
                    comment.setAuthor(PreferencesWrapper.getInstance().getUser().getResourceUri());

                    // The task also receives the ad itself, along with the comment and the
                    // activity, and posts to the comment endpoint.
                    new CommentPostTask(comment, requireActivity(),
                            ((BusinessActivity) requireActivity()).anuncios.get(selectedPosition))
                            .execute(AppConstants.baseUrl + AppConstants.commentUrl);
                }
                break;
        }
    }

    private void openLocationDialog(final Anuncio a, View v) {
        // The task builds the route URL off the UI thread and opens the dialog when it is done.
        new DirectionsUrlTask(requireActivity()) {
            @Override
            protected void onPostExecute(String url) {
                // The task can finish after the fragment is detached, and requireActivity would
                // then throw. A null URL also means there is no route to offer, so nothing is
                // shown.
                if (url == null || !isAdded()) {
                    return;
                }

                LayoutInflater inflater = LayoutInflater.from(requireActivity());
                @SuppressLint("InflateParams")
                View vd = inflater.inflate(R.layout.redirect, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
                alertDialogBuilder.setView(vd);
                // Final copy so the dialog's positive-button listener can open the route URL.
                final String a2 = url;
                alertDialogBuilder
                        .setCancelable(true)
                        .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(a2));
                                requireActivity().startActivity(i);
                            }
                        })
                        .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }.execute(a.getLocation());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Runs only when the scroll state changes, not on every scroll event, and needs a list
        // with an adapter.
        if ((anuncioList != null) && (anuncioList.getAdapter() != null)) {
            // Distance between the last visible child's bottom and the list's bottom edge. With a
            // height of 1000, scrollY 0 and a child bottom of 1000 it is 0, so the end has been
            // reached. A child bottom of 1040 gives 40 and loads nothing yet.
            int visibleRange = anuncioList.getChildAt(anuncioList.getChildCount() - 1)
                    .getBottom()
                    - (anuncioList.getHeight() + anuncioList.getScrollY());

            // The count includes the footer, so more than 2 means at least two ad rows. isLoading
            // keeps a second request from starting while one is in progress.
            if ((anuncioList.getCount() > 2) && (!isLoading) && (visibleRange == 0)) {
                isLoading = true;
                lastVisiblePosition = anuncioList.getLastVisiblePosition() - 1;
                loadNextPage();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions at or past the ad count belong to the loading footer, which has no ad behind
        // it.
        if (position >= ((BusinessActivity) requireActivity()).anuncios.size()) {
            return;
        }

        simpleAnuncioScroll.setVisibility(View.GONE);
        anuncioList.setVisibility(View.GONE);
        detailScroll.setVisibility(View.VISIBLE);

        // Clears the activity's mainLayout margins for the detail screen. The cast expects its
        // layout params to be FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((BusinessActivity) requireActivity()).mainLayout
                .getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        ((BusinessActivity) requireActivity()).mainLayout.setLayoutParams(layoutParams);
        // Must come before the views are filled: it binds the detail fields and resets the small
        // stars.
        bindDetailViews();
        final Anuncio a = ((BusinessActivity) requireActivity()).anuncios.get(position);
        // A fresh list that collects the tasks started below for this ad's photos and comment
        // authors.
        a.threads = new ArrayList<>();
        selectedPosition = position;

        titleDetalhe.setText(a.getTitle());
        typeView.setText(Html.fromHtml(a.getCategory()));
        distanceView.setText(a.getDistance());
        addressView.setText(Html.fromHtml(a.getAddress()));
        specialtyView.setText(Html.fromHtml(a.getTags()));

        // The site and send-email links are shown only when the ad has an email contact form.
        // Otherwise the whole links row and its divider are hidden.
        if (a.getEmailContactForm() != null) {
            linksLayout.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.imgLine2).setVisibility(View.VISIBLE);
            siteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = a.getWebSite();
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }

                    LayoutInflater inflater = LayoutInflater.from(requireActivity());
                    @SuppressLint("InflateParams")
                    View vd = inflater.inflate(R.layout.redirect, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            requireActivity());
                    alertDialogBuilder.setView(vd);
                    final String a2 = url;
                    alertDialogBuilder
                            .setCancelable(true)
                            .setPositiveButton("Sim", (dialog, id1) -> {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(a2));
                                requireActivity().startActivity(i);
                            })
                            .setNegativeButton("Não", (dialog, id2) -> {
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            });
            // Opens a form for emailing the advertiser. The name and email are prefilled when a
            // user is stored.
            sendEmailView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("InflateParams")
                @Override
                public void onClick(View v) {
                    LayoutInflater inflater = LayoutInflater.from(requireActivity());
                    @SuppressLint("InflateParams")
                    View vd = inflater.inflate(R.layout.compor_email, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            requireActivity());
                    alertDialogBuilder.setView(vd);
                    final EditText nomeEdit = (EditText) vd
                            .findViewById(R.id.edtEmailNome);
                    final EditText emailEdit = (EditText) vd
                            .findViewById(R.id.edtEmail);
                    final EditText messageEdit = (EditText) vd
                            .findViewById(R.id.edtMessage);
                    final BasicUserPerson p = PreferencesWrapper.getInstance().getUser();

                    if (p != null) {
                        nomeEdit.setText(p.getFullName());
                        emailEdit.setText(p.getUser().getEmail());
                    }

                    alertDialogBuilder
                            .setCancelable(true)
                            .setPositiveButton("Enviar", null)
                            .setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(button -> {
                        // The email is checked first, then the message, and each failure marks the
                        // field and keeps the dialog open. The name may be empty.
                        if (emailEdit.getText().toString().equals("")) {
                            emailEdit.setError("Email é obrigatório");
                        } else if (messageEdit.getText().toString().equals("")) {
                            messageEdit.setError("Mensagem é obrigatório");
                        } else {
                            SendEmail mail = new SendEmail();
                            mail.setAd(String.valueOf(a.getId()));
                            mail.setNome(nomeEdit.getText().toString());
                            mail.setMessage(messageEdit.getText().toString());
                            mail.setEmail(emailEdit.getText().toString());

                            // The stored user's phone is sent when present, otherwise an empty
                            // string, so the phone field is always set.
                            if (p != null && StringUtils2.isNotNullOrEmpty(p.getPhone())){
                                mail.setPhone(p.getPhone());
                            }else{
                                mail.setPhone("");
                            }

                            new SendEmailTask(mail, requireActivity())
                                    .execute(AppConstants.baseUrl + AppConstants.sendEmailUrl);
                            // The dialog closes only after the send task has started, and only on
                            // the valid path.
                            alertDialog.dismiss();
                        }
                    });
                }
            });
        } else {
            linksLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.imgLine2).setVisibility(View.GONE);
        }

        // The feature flags are strings compared with the exact text "true". Any other value hides
        // the icon.
        if (a.getHasCupon().equals("true")) {
            discountIcon.setVisibility(View.VISIBLE);
            // Tapping the discount icon fetches this ad's coupon.
            discountIcon.setOnClickListener(v -> requestCoupon(a, v));
        } else {
            discountIcon.setVisibility(View.GONE);
        }

        if (a.getHasECommerce().equals("true")) {
            carDetailIcon.setVisibility(View.VISIBLE);
            // The store dialog is created on every tap, but shown only when the store link is
            // neither empty nor the text "null".
            carDetailIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater inflater = LayoutInflater.from(requireActivity());
                    @SuppressLint("InflateParams")
                    View vd = inflater.inflate(R.layout.redirect, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
                    alertDialogBuilder.setView(vd);
                    alertDialogBuilder
                            .setCancelable(true)
                            .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(a
                                            .geteCommerce()));
                                    requireActivity().startActivity(i);
                                }
                            })
                            .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    if (!a.geteCommerce().equals("") && !a.geteCommerce().equals("null")) {

                        alertDialog.show();
                    }
                }
            });
        } else {
            carDetailIcon.setVisibility(View.GONE);
        }

        if (!a.getDelivery().equals("true")) {
            deliveryIcon.setVisibility(View.GONE);
        } else {
            deliveryIcon.setVisibility(View.VISIBLE);
        }

        // Group-member ads show an icon that opens the owner tooltip. The same-subgroup case gets
        // its own icon, and the rest of the group the logo icon.
        if (a.isSameGroup()) {
            if (a.isSameSubgroup()) {
                groupIcon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_search_subgroup));
            } else {
                groupIcon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.logo_icon));
            }

            groupIcon.setVisibility(View.VISIBLE);
            groupIcon.setOnClickListener(v -> showGroupTooltip(a, v));
        } else {
            groupIcon.setVisibility(View.GONE);
        }

        titleDetalhe.setText(a.getTitle());
        titleDetalhe.setTypeface(null, Typeface.BOLD);

        // Lights one star per rating point in both the header and the review rows. A rating of 3
        // lights stars 1 to 3, 0 or less lights none, and anything above 5 lights all five. A rate
        // string that is not an integer throws here.
        int rate = Integer.parseInt(a.getRate());
        if (rate > 0) {
            star1Detalhe.setImageResource(R.drawable.star);
            star1Ava.setImageResource(R.drawable.star);
        }

        if (rate > 1) {
            star2Detalhe.setImageResource(R.drawable.star);
            star2Ava.setImageResource(R.drawable.star);
        }

        if (rate > 2) {
            star3Detalhe.setImageResource(R.drawable.star);
            star3Ava.setImageResource(R.drawable.star);
        }

        if (rate > 3) {
            star4Detalhe.setImageResource(R.drawable.star);
            star4Ava.setImageResource(R.drawable.star);
        }

        if (rate > 4) {
            star5Detalhe.setImageResource(R.drawable.star);
            star5Ava.setImageResource(R.drawable.star);
        }

        typeView.setText(Html.fromHtml(a.getCategory()));
        distanceView.setText(a.getDistance());
        addressView.setText(Html.fromHtml(a.getAddress()));
        specialtyView.setText(Html.fromHtml(a.getTags()));

        routeView.setOnClickListener(following -> {
            openLocationDialog(a, following);
        });

        phoneDetailView.setOnClickListener(following -> showPhoneDialog(a, following));
        // INVISIBLE rather than GONE, so the free-phone slot keeps its space in the layout.
        freePhoneIcon.setVisibility(View.INVISIBLE);
        freePhoneView.setVisibility(View.INVISIBLE);

        {

            // The share link is built from the ad id and stored in AppConstants.shareLink, which
            // the share button reads. It is also the object the like button refers to.
            String linkShare = "https://www.adportal.example/Ad/View/" + a.getId();
            AppConstants.shareLink = linkShare;
            likeView.setObjectIdAndType(linkShare, LikeView.ObjectType.PAGE);

            // Descriptions over 250 characters show only their first 250, e.g. 300 characters
            // shows 250. Read-more then restores the full text and hides itself.
            if (a.getDescription().length() > 250) {
                descriptionView.setText(a.getDescription().subSequence(0, 250));
                readMoreView.setVisibility(View.VISIBLE);
                readMoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        descriptionView.setText(a.getDescription());
                        readMoreView.setVisibility(View.GONE);
                    }
                });
            } else {
                descriptionView.setText(a.getDescription());
                readMoreView.setVisibility(View.GONE);
            }

            // The divider before the description is hidden when the description is empty.
            if (a.getDescription().equals("")) {
                rootView.findViewById(R.id.imgLine4).setVisibility(View.GONE);
            } else {

                rootView.findViewById(R.id.imgLine4).setVisibility(View.VISIBLE);
            }

            // Clears the previous ad's photos, comments and pager pages before this ad's are
            // added.
            photosLayout.removeAllViews();
            commentsLayout.removeAllViews();
            photoPager.removeAllViews();

            // The photo-section divider is shown only when the ad has photos. The photo task below
            // is started either way.
            if (a.getPhotos().length == 0) {
                rootView.findViewById(R.id.imgLine5).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.imgLine5).setVisibility(View.VISIBLE);
            }

            // Photos load in the background, and the task is kept in the ad's threads list with
            // the other tasks for this ad.
            AsyncTask photosTask = new AnuncioPhotosLoadTask(a,
                    requireActivity());
            a.threads.add(photosTask);
            photosTask.execute(a.getPhotos());

            businessHoursView.setText(a.getBusinessHours());
            paymentView.setText(a.getPaymentMet());
            // The video link is shown only for a non-empty URL, and tapping it opens the URL in a
            // viewer.
            if (!a.getVideoUrl().equals("")) {
                videoLinkView.setVisibility(View.VISIBLE);
                videoLinkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requireActivity().startActivity(new Intent(
                                Intent.ACTION_VIEW, Uri.parse(a.getVideoUrl())));
                    }
                });

            } else {
                videoLinkView.setVisibility(View.GONE);
            }

            titleAva.setText(a.getTitle());
            rateVerbose.setText(a.getRateVerbosed());

            this.rate = Integer.parseInt(a.getRate());

            // One row per comment object, read from its "vote", "text" and "author" keys. Any
            // exception in an item is printed and that row is skipped, because the row is added to
            // the layout only as the last step.
            for (int i = 0; i < a.getComments().length(); i++) {
                try {
                    final JSONObject obj = a.getComments().getJSONObject(i);
                    @SuppressLint("InflateParams")
                    LinearLayout commentLayout = (LinearLayout) inflater.inflate(
                            R.layout.comentario_item, null);
                    ImageView userPhoto = (ImageView) commentLayout.findViewById(R.id.imgPhoto);
                    TextView userName = (TextView) commentLayout.findViewById(R.id.tvNome);
                    TextView userComment = (TextView) commentLayout
                            .findViewById(R.id.tvComentario);
                    ImageView cstar1 = (ImageView) commentLayout.findViewById(R.id.imgStar1);
                    ImageView cstar2 = (ImageView) commentLayout.findViewById(R.id.imgStar2);
                    ImageView cstar3 = (ImageView) commentLayout.findViewById(R.id.imgStar3);
                    ImageView cstar4 = (ImageView) commentLayout.findViewById(R.id.imgStar4);
                    ImageView cstar5 = (ImageView) commentLayout.findViewById(R.id.imgStar5);

                    String vote = obj.getString("vote");
                    // Same star thresholds as the ad rating: a vote of 2 lights the first two
                    // stars of the row.
                    if (Integer.parseInt(vote) > 0) {
                        cstar1.setImageResource(R.drawable.star);
                    }

                    if (Integer.parseInt(vote) > 1) {
                        cstar2.setImageResource(R.drawable.star);
                    }

                    if (Integer.parseInt(vote) > 2) {
                        cstar3.setImageResource(R.drawable.star);
                    }

                    if (Integer.parseInt(vote) > 3) {
                        cstar4.setImageResource(R.drawable.star);
                    }

                    if (Integer.parseInt(vote) > 4) {
                        cstar5.setImageResource(R.drawable.star);
                    }

                    userComment.setText(obj.getString("text"));
                    // The author's photo and name are filled in by a background task started with
                    // the author value. It is tracked in threads like the photo task.
                    ProfileLoadTask profileTask = new ProfileLoadTask(userPhoto, userName);
                    a.threads.add(profileTask);
                    profileTask.execute(obj.getString("author"));
                    commentsLayout.addView(commentLayout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        ((BusinessActivity) requireActivity()).searchEdit.post(this::focusComment);
        detailScroll.post(this::scrollToTop);

    }

    /**
     * Starts a new search from page 1. If the detail is showing, it switches back to the list and
     * hides the footer before requesting.
     */
    public void loadFirstPage() {
        KeyboardUtils.hideKeyboard(requireActivity(), getView());

        // detailScroll is null until bindViews has run. When it is set, anuncioList is bound as
        // well.
        if (detailScroll != null) {
            detailScroll.setVisibility(View.GONE);
            anuncioList.setVisibility(View.VISIBLE);
        }

        if (loadingFooter != null) {
            loadingFooter.setVisibility(View.GONE);
        }

        // Set before the request so the scroll handler cannot request another page meanwhile.
        isLoading = true;
        currentPage = 1;

        // The filter is built from the activity, and only its page is set here.
        Anuncio filter = new Anuncio((BusinessActivity) requireActivity());
        filter.setAnuncioPage(String.valueOf(currentPage));

        // The request differs from loadNextPage's only in the third argument, true here and false
        // there.
        new AdSearchTask(requireActivity(), filter, true, (BusinessActivity) requireActivity())
                .execute(AppConstants.baseUrl + AppConstants.adSearchUrl);
    }

    /**
     * Requests the page after currentPage, incrementing first, so with currentPage 1 it asks for
     * page 2. It shows the footer animation while the request runs.
     */
    public void loadNextPage() {
        currentPage++;
        Anuncio filter = new Anuncio((BusinessActivity) requireActivity());
        filter.setAnuncioPage(String.valueOf(currentPage));
        loadingFooter.setVisibility(View.VISIBLE);

        // Cycles the loading footer image every 300 ms
        final Drawable[] ar = new Drawable[8];
        // The Handler is bound to the calling thread's looper. loadNextPage is reached from the
        // scroll callback on the UI thread, so posted frames update the view there and not on the
        // timer thread.
        Handler h = new Handler();
        // A timer left from an earlier call is cancelled, so that two timers never advance
        // photoIndex at the same time.
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        loadingTimer = new Timer();
        final Runnable r = () -> showNextPhoto(ar);

        // The first frame is posted at once, with no delay.
        loadingTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                h.post(r);
            }
        }, 0, 300);

        // Started after the animation, with false as the third argument, where loadFirstPage
        // passes true.
        new AdSearchTask(requireActivity(), filter, false, (BusinessActivity) requireActivity())
                .execute(AppConstants.baseUrl + AppConstants.adSearchUrl);
    }

    /**
     * Left empty: the decision to page lives in onScrollStateChanged.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

}
