/*
 * Shows résumés found by a search as a paged list and, on tap, the chosen résumé's details in a
 * scroll view. Switching between the two modes also toggles the host JobsActivity's banner and
 * layout margin. searchCurriculos starts page 1 and loadNextPage later pages through
 * ResumeSearchTask, which is handed the JobsActivity; a tapped entry is read from that activity's
 * curriculums list. Scrolling to the bottom triggers the next page, with loadingMore, page and
 * currentQuery coordinating requests, while a Timer steps the footer's loading image. Most methods
 * use views found by bindViews, which onCreateView calls.
 */
package br.com.velrerix.presentation.business;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.velrerix.format.AppLogger;
import br.com.velrerix.format.DateUtils2;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.task.ImageLoadTask;
import br.com.velrerix.task.ResumeSearchTask;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.Curriculo;
import br.com.velrerix.models.Location;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.KeyboardUtils;
import br.com.velrerix.presentation.utils.ShareHelper;
import br.com.velrerix.presentation.utils.DimensionUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.time.DateUtils;

public class CurriculoFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private static final String TAG = AppLogger.tagFor(CurriculoFragment.class);
    /**
     * Page number of the latest request: a new search resets it to 1 and each further page
     * increments it before the request.
     */
    public int page = 1;
    /**
     * Set true when a request starts; while it stays true, reaching the list's end requests no
     * further page.
     */
    public boolean loadingMore = false;
    /**
     * Set to one before the last visible position when a next page is requested by scrolling.
     */
    public int lastLoadedPosition = 0;
    public int pageSize;
    public View loadingFooter;
    /**
     * Maps the gender codes male and female to the Portuguese labels shown; rebuilt on every item
     * tap.
     */
    public static HashMap<String, String> genderLabels;
    public ListView curriculumList;
    public ScrollView simpleScroll;
    public ScrollView detailScroll;
    public TextView profileView;
    public TextView graduationView;
    public TextView experienceView;
    public TextView interestedPositionView;
    public TextView desiredAreaView;
    public ImageView photoView;
    public ImageView backButton;
    public ImageView loadingImage;
    private String currentQuery;
    /**
     * Counts frames shown so far; taken modulo the frame array length to pick the image.
     */
    private int frameIndex = 0;
    /**
     * Owner of the résumé in the detail view, kept for showPhoto; null when that résumé has no
     * owner.
     */
    private BasicUserPerson selectedOwner;
    /**
     * Timer driving the loading animation; replaced on each next-page request and cancelled when
     * the view is destroyed.
     */
    private Timer loadingTimer;
    public LinearLayout additionalInfoContainer;
    public TextView nameView;
    public TextView areaView;
    public TextView ageView;
    public TextView genderView;
    public TextView addressView;
    public TextView cityView;
    public TextView stateView;
    public TextView phoneView;
    public TextView mobileView;
    public TextView sendEmailView;
    public TextView wageView;
    public TextView emptyMessage;
    private View rootView;
    public ImageView logoView;

    private void sendEmail(BasicUserPerson user, View view) {
        ShareHelper.sendEmail(requireContext(), user.getUser().getEmail());
    }

    private static void initGenderLabels() {
        genderLabels = new HashMap<>();
        genderLabels.put("male", "Masculino");
        genderLabels.put("female", "Feminino");
    }

    /**
     * frameIndex++ modulo the length walks the array in a loop: with 8 slots, frame count 9 shows
     * slot 1.
     */
    private void nextLoadingFrame(Drawable[] loadingDrawables) {
        loadingImage.setImageDrawable(loadingDrawables[frameIndex++ % loadingDrawables.length]);
    }

    private void animateLoading(Drawable[] loadingDrawables) {
        // executa o frame
        nextLoadingFrame(loadingDrawables);
    }

    private void onBackClick(View view) {
        showList();
    }

    /**
     * Swaps the placeholder for the owner's photo: starts an ImageLoadTask for the URL, clears the
     * icon, grows the view from 50x40dp to 80x70dp at the right edge and turns off clicks so the
     * load is not started again. onItemClick restores icon, size and clickability for the next
     * résumé; nothing happens without an owner or photo URL.
     */
    private void showPhoto(View view) {
        BasicUserPerson user = selectedOwner;

        if (user != null && StringUtils2.isNotNullOrEmpty(user.getPhoto())) {
            new ImageLoadTask(photoView, requireActivity()).execute(user.getPhoto());
            photoView.setImageDrawable(null);
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(DimensionUtils.dpToPx(requireActivity(), 80), DimensionUtils.dpToPx(requireActivity(), 70));
            // -1 is the value RelativeLayout reads as true for verb-only rules such as
            // ALIGN_PARENT_RIGHT.
            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            photoView.setLayoutParams(layoutParam);
            photoView.setClickable(false);
        }
    }

    private void scrollToTop() {
        detailScroll.fullScroll(View.FOCUS_UP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container the fragment has no view; rootView stays unset and bindViews is not
        // run.
        if (container == null) {
            return null;
        }

        rootView = inflater.inflate(R.layout.curriculo, container, false);
        bindViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops the timer from posting frame updates to a loading image whose view
        // is gone.
        if (loadingTimer != null) {
            loadingTimer.cancel();
            loadingTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions with no entry in the activity's curriculums list, such as a tap past the data
        // rows, are ignored.
        if (position >= ((JobsActivity) requireActivity()).curriculums.size()) {
            return;
        }
        // Switches to detail mode: list views hidden, detail scroll shown, the activity banner
        // hidden and detached from tabHost, and mainLayout's bottom margin set to 0; showList
        // undoes each step.
        simpleScroll.setVisibility(View.GONE);
        curriculumList.setVisibility(View.GONE);
        detailScroll.setVisibility(View.VISIBLE);

        ((JobsActivity) requireActivity()).bannerImage.setVisibility(View.GONE);
        ((JobsActivity) requireActivity()).tabHost.removeView(((JobsActivity) requireActivity()).bannerImage);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((JobsActivity) requireActivity()).mainLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        ((JobsActivity) requireActivity()).mainLayout.setLayoutParams(params);

        Curriculo selectedCurriculum = ((JobsActivity) requireActivity()).curriculums.get(position);

        initGenderLabels();

        nameView.setText(selectedCurriculum.getNome());
        // Posted so the scroll to the top runs on a later pass of the UI thread, after the new
        // texts have been set.
        detailScroll.post(() -> {
            scrollToTop();
        });
        // Slashes become comma lists, so Vendas/Caixa shows as Vendas, Caixa.
        areaView.setText(selectedCurriculum.getInterestedPosition().replace("/", ", "));

        BasicUserPerson user = selectedCurriculum.getOwner();
        selectedOwner = user;

        if (user != null) {
            if (StringUtils2.isNotNullOrEmpty(user.getBirthday())) {
                try {
                    // Birthdays must be in yyyy-MM-dd form, such as 1990-05-20; any other form
                    // logs an error and shows the not-informed label.
                    Date date = DateUtils.parseDate(user.getBirthday(), new String[]{"yyyy-MM-dd"});
                    ageView.setText(Integer.toString(DateUtils2.getAge(date)));
                } catch (ParseException e) {
                    AppLogger.logError(TAG, "Erro no parse da data de nascimento");
                    ageView.setText("Não informado");
                }
            } else {
                ageView.setText("Não informado");
            }

            if (StringUtils2.isNotNullOrEmpty(user.getGender())) {
                // A gender code other than male or female has no map entry, so the lookup gives
                // null.
                genderView.setText(genderLabels.get(user.getGender()));
            } else {
                genderView.setText("Não informado");
            }

            Location location = user.getLocation();

            if (location != null) {
                if (StringUtils2.isNotNullOrEmpty(location.getAddress())) {
                    // With address Rua A and number 12 this shows Rua A, 12; a null number leaves
                    // the street as it is.
                    String address = location.getAddress();

                    if (location.getAddressNumber() != null) {
                        address += ", " + location.getAddressNumber();
                    }

                    addressView.setText(address);
                } else {
                    addressView.setText("Não informado");
                }

                if (location.getCity() != null) {
                    cityView.setText(location.getCity().getName());
                } else {
                    cityView.setText("Não informado");
                }

                if (location.getState() != null) {
                    stateView.setText(location.getState().getName());
                } else {
                    stateView.setText("Não informado");
                }
            } else {
                addressView.setText("Não informado");
                cityView.setText("Não informado");
                stateView.setText("Não informado");
            }

            if (StringUtils2.isNotNullOrEmpty(user.getPhone())) {
                phoneView.setText(user.getPhone());
            } else {
                phoneView.setText("Não informado");
            }

            if (StringUtils2.isNotNullOrEmpty(user.getMobilePhone())) {
                mobileView.setText(user.getMobilePhone());
            } else {
                mobileView.setText("Não informado");
            }

            // The listener captures this owner; the no-owner branch clears it so a tap cannot
            // email the previously shown owner.
            sendEmailView.setOnClickListener((View v) ->{
                sendEmail(user, v);
            });
        } else {
            sendEmailView.setOnClickListener(null);
            ageView.setText("Não informado");
            genderView.setText("Não informado");

            addressView.setText("Não informado");
            cityView.setText("Não informado");
            stateView.setText("Não informado");

            phoneView.setText("Não informado");
            mobileView.setText("Não informado");
        }

        profileView.setText(Html.fromHtml(selectedCurriculum.getProfile()));
        graduationView.setText(Html.fromHtml(selectedCurriculum.getGraduation()));
        experienceView.setText(Html.fromHtml(selectedCurriculum.getExperience()));
        interestedPositionView.setText(Html.fromHtml(selectedCurriculum.getInterestedPosition()));
        desiredAreaView.setText(Html.fromHtml(selectedCurriculum.getDesiredArea()));
        wageView.setText(Html.fromHtml(selectedCurriculum.getWagePretension()));

        // Resets the photo slot to the small clickable placeholder, undoing what showPhoto did for
        // the previous résumé.
        photoView.setImageResource(R.drawable.photo_ico);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(DimensionUtils.dpToPx(requireActivity(), 50), DimensionUtils.dpToPx(requireActivity(), 40));
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        photoView.setLayoutParams(layoutParam);
        photoView.setClickable(true);

        // Cleared first so extra-info text from earlier résumés does not pile up; each tap adds
        // one TextView with 30dp top padding and 17sp text.
        additionalInfoContainer.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(requireActivity());
        textView.setText(Html.fromHtml(selectedCurriculum.getAdditionalInfo()));
        textView.setLayoutParams(layoutParams);
        textView.setPadding(0, DimensionUtils.dpToPx(requireActivity(), 30), 0, 0);
        textView.setTextSize(17);
        additionalInfoContainer.addView(textView);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        if (this.curriculumList != null && this.curriculumList.getAdapter() != null) {
            // Bottom of the last attached child minus the list height plus its scroll offset; it
            // is 0 when that child ends exactly at the list's bottom edge, that is, the list is
            // scrolled fully down.
            int topRowVerticalPosition = this.curriculumList.getChildAt(this.curriculumList.getChildCount() - 1).getBottom() - (this.curriculumList.getHeight() + this.curriculumList.getScrollY());

            // A page is requested only when the list has more than 2 rows, no request is running
            // and the end is reached; loadingMore is set before the call so further scroll events
            // do not start duplicates.
            if (this.curriculumList.getCount() > 2 && !this.loadingMore && topRowVerticalPosition == 0) {
                this.loadingMore = true;
                this.lastLoadedPosition = this.curriculumList.getLastVisiblePosition() - 1;
                this.loadNextPage(this.currentQuery);
            }

        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // Nothing to do
    }

    /**
     * Starts a fresh search: returns to list mode if the views are bound, hides the keyboard,
     * shows the footer, resets page to 1 and records the query so later pages reuse it; the task
     * gets true where loadNextPage passes false.
     */
    public void searchCurriculos(String query) {
        if (detailScroll != null) {
            detailScroll.setVisibility(View.GONE);
            curriculumList.setVisibility(View.VISIBLE);
        }

        KeyboardUtils.hideKeyboard(requireActivity(), getView());

        if (loadingFooter != null) {
            loadingFooter.setVisibility(View.VISIBLE);
        }

        loadingMore = true;
        page = 1;
        currentQuery = query;

        new ResumeSearchTask(requireActivity(), true, page, (JobsActivity) requireActivity()).execute(query);
    }

    /**
     * Requests the page after the current one for the query and starts the footer animation at one
     * frame every 300 ms, the first at once.
     */
    public void loadNextPage(String query) {
        this.currentQuery = query;
        this.page++;
        loadingFooter.setVisibility(View.VISIBLE);

        Drawable[] loadingDrawables = new Drawable[8];
        // The Handler is bound to the calling thread's Looper; the Timer's own thread posts
        // through it, so frame changes run on that thread, the UI thread when called from the
        // scroll listener.
        Handler loadingTimerHandler = new Handler();
        Runnable loadingTimerRunnable = () -> {
            animateLoading(loadingDrawables);
        };

        // Any earlier timer is cancelled first so only one animation runs at a time.
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        loadingTimer = new Timer();

        loadingTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                loadingTimerHandler.post(loadingTimerRunnable);
            }
        }, 0, 300);

        new ResumeSearchTask(requireActivity(), false, page, (JobsActivity) requireActivity()).execute(query);
    }

    public void bindViews() {
        additionalInfoContainer = (LinearLayout)rootView.findViewById(R.id.llInfoAddCurriculo);
        nameView = (TextView)rootView.findViewById(R.id.tvNomeDetalhe);
        areaView = (TextView)rootView.findViewById(R.id.tvAreaDetalhe);
        ageView = (TextView)rootView.findViewById(R.id.tvIdadeDetalhe);
        genderView = (TextView)rootView.findViewById(R.id.tvSexoDetalhe);
        TextView civilView = (TextView)rootView.findViewById(R.id.tvCivilDetalhe);
        addressView = (TextView)rootView.findViewById(R.id.tvEnderecoDetalhe);
        cityView = (TextView)rootView.findViewById(R.id.tvCidadeDetalhe);
        stateView = (TextView)rootView.findViewById(R.id.tvEstadoDetalhe);
        phoneView = (TextView)rootView.findViewById(R.id.tvTelDetalhe);
        mobileView = (TextView)rootView.findViewById(R.id.tvCelDetalhe);
        sendEmailView = (TextView)rootView.findViewById(R.id.tvEnviarEmail);
        profileView = (TextView)rootView.findViewById(R.id.tvResumoDetalhe);
        graduationView = (TextView)rootView.findViewById(R.id.tvFormacaoDetalhe);
        experienceView = (TextView)rootView.findViewById(R.id.tvExperienciaDetalhe);
        interestedPositionView = (TextView)rootView.findViewById(R.id.tvCargoInteDetalhe);
        desiredAreaView = (TextView)rootView.findViewById(R.id.tvAreaDesejadaDetalhe);
        curriculumList = (ListView)rootView.findViewById(R.id.listCurriculos);
        simpleScroll = (ScrollView)rootView.findViewById(R.id.llCurriculoSimples);
        TextView link = (TextView)rootView.findViewById(R.id.tvLink);
        wageView = (TextView)rootView.findViewById(R.id.tvPretensaoDetalhe);
        emptyMessage = (TextView)rootView.findViewById(R.id.tvDefaultMsnCurr);
        logoView = (ImageView)rootView.findViewById(R.id.imgLogoCurr);
        backButton = (ImageView)rootView.findViewById(R.id.imgVoltar);
        photoView = (ImageView)rootView.findViewById(R.id.imgPhoto);
        photoView.setImageResource(R.drawable.photo_ico);
        detailScroll = (ScrollView)rootView.findViewById(R.id.svCurriculoDetalhe);
        curriculumList.setOnScrollListener(this);
        // The footer is inflated without a parent, added once as the list footer and hidden until
        // a load shows it.
        loadingFooter = ((LayoutInflater)requireActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.loading_layout, null, false);
        this.loadingImage = (ImageView)this.loadingFooter.findViewById(R.id.imgLoadingAnuncio);
        this.curriculumList.addFooterView(this.loadingFooter);
        this.loadingFooter.setVisibility(View.GONE);
        backButton.setOnClickListener((View v) -> {
            onBackClick(v);
        });
        photoView.setOnClickListener((View v) -> {
            showPhoto(v);
        });

        curriculumList.setOnItemClickListener(this);
    }

    /**
     * Returns to list mode, restoring mainLayout's 50dp bottom margin and the banner that
     * onItemClick hid and detached.
     */
    public void showList() {
        detailScroll.setVisibility(View.GONE);
        curriculumList.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((JobsActivity) requireActivity()).mainLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, DimensionUtils.dpToPx(requireActivity(), 50));
        ((JobsActivity) requireActivity()).mainLayout.setLayoutParams(layoutParams);

        ((JobsActivity) requireActivity()).bannerImage.setVisibility(View.VISIBLE);

        // The banner is re-added only if it is not already tabHost's last child, since adding a
        // view that still has a parent throws.
        if (((JobsActivity) requireActivity()).tabHost.getChildAt(((JobsActivity) requireActivity()).tabHost.getChildCount() - 1) != ((JobsActivity) requireActivity()).bannerImage) {
            ((JobsActivity) requireActivity()).tabHost.addView(((JobsActivity) requireActivity()).bannerImage);
        }
    }
}
