/*
 * Runs a curriculum search screen. It has one tab, a view pager holding a single
 * CurriculoFragment, a search field, distance and city filters, and a banner that starts a
 * curriculum application request. User actions (editor action, search icon, distance taps) go to
 * JobsLocationPermissionHelper. searchJobs then refreshes the GPS coordinates, clears shared
 * AppConstants flags and asks the fragment to search, but only while the tab index is 0. Shared
 * state lives in latitude/longitude, distance, cityName, distanceSelected and currentTabIndex.
 * onCreate must build the pager before the tabs, because setupTabs reads jobsFragment and
 * onTabChanged reads viewPager.
 */
package br.com.velrerix.presentation.business;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.activities.HomeActivity;
import br.com.velrerix.format.AppConstants;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.Curriculo;
import br.com.velrerix.models.Message;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.NotScrollableViewPager;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.DimensionUtils;
import br.com.velrerix.presentation.utils.GPSTracker;
import br.com.velrerix.presentation.utils.LocationUtils;
import br.com.velrerix.presentation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the click listener for its own views, the tab-change and page-change listener, and the
 * CallbackWrapper gate for its own network call.
 */
public class JobsActivity extends AppCompatActivity implements View.OnClickListener, TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener, CallbackWrapper.Gate {
    /**
     * Copied from tabHost.getCurrentTab() in onTabChanged; the search paths only start a fragment
     * search when this is 0.
     */
    public int currentTabIndex = 0;
    /**
     * When true, a distance tap or city confirmation searches even with an empty search field;
     * within this class it is only ever assigned false, in searchJobs.
     */
    public boolean distanceSelected = false;
    /**
     * -1 means nothing pending; onResume handles the values 4, 5, 6 and 7 and resets the field to
     * -1 before acting.
     */
    public int pendingAction = -1;
    public EditText searchField;
    /**
     * latitude and longitude start at 0.0 and are only overwritten when location permission is
     * held and GPSTracker reports it can get a location; otherwise earlier values remain.
     */
    public double latitude;
    public double longitude;
    public TabHost tabHost;
    public CurriculoFragment jobsFragment;
    public boolean firstLoad = true;
    public String cityName = null;
    /**
     * Set to 0.5, 1.0, 5.0 or 20.0 by the distance options and to 0.0 when the other-city dialog
     * opens; onCreate defaults it to 20 when the city text is empty.
     */
    public double distance;
    public ArrayList<Curriculo> curriculums;
    public CurriculoAdapter curriculumAdapter;
    public NotScrollableViewPager viewPager;
    public ImageView bannerImage;
    public LinearLayout mainLayout;
    private TextView distance500Text;
    private TextView distance1kText;
    private TextView distance5kText;
    private TextView distance20kText;
    private TextView distanceOtherText;
    private TextView cityText;
    private TextView otherCityText;
    /**
     * Keyed by TabInfo.tag; setupTabs stores one entry, under "Tab1".
     */
    private HashMap<String, TabInfo> tabInfos = new HashMap<>();
    private FragmentListAdapter pagerAdapter;
    private ImageView searchIcon;
    private ImageView subBarImage;
    private ProgressDialog progressDialog;
    private Toolbar toolbar;
    private LinearLayout distancesLayout;
    private LinearLayout curriculumOptionsLayout;
    private RelativeLayout searchLayout;
    /**
     * Kept so onDestroy can pass the in-flight apply request to CallCanceller.
     */
    private Call<Message> applyCall;

    /**
     * Banner taps lead to the login check and confirmation in showApplyDialog.
     */
    private void onBannerClick(View view) {
        showApplyDialog();
    }

    /**
     * Returning false for an empty field leaves the editor action unconsumed; non-empty text
     * starts the permission flow and consumes the action.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (searchField.getText().toString().equals("")) {
            return false;
        }
        JobsLocationPermissionHelper.checkLocationPermissions(JobsActivity.this);
        return true;
    }

    // Tabs only serve as indicators; the pages are shown by the view pager.
    private class EmptyTabContentFactory implements TabHost.TabContentFactory {

        private final Context context;

        public EmptyTabContentFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            Context context = this.context;

            // A zero-size placeholder view, because the view pager, not the TabHost, shows the
            // real page.
            View view = new View(context);
            view.setMinimumWidth(0);
            view.setMinimumHeight(0);
            return view;
        }
    }

    /**
     * Shows a progress dialog, then enqueues the apply request. Both outcomes hide the dialog and
     * show one toast: the success toast only when the HTTP call succeeded and the body reports
     * success, and the error toast in every other case.
     */
    private void sendCurriculum() {
        showProgress(getString(R.string.apply_curriculum_text_sending));

        // Stored in applyCall so the request can be cancelled if the activity is destroyed before
        // it finishes.
        applyCall = RetrofitClient.create2(VelreRixApi.class).applyCurriculum();
        applyCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<Message>() {
            @Override
            public void onSuccess(Call<Message> call, Response<Message> response) {
                hideProgress();

                // isSuccessful() is tested first, so a non-2xx reply goes straight to the error
                // toast without reading body().
                if (response.isSuccessful() && response.body().isSuccess()) {
                    ToastUtils.showToast(JobsActivity.this, getString(R.string.apply_curriculum_text_email_sent_successfully));
                } else {
                    ToastUtils.showToast(JobsActivity.this, getString(R.string.apply_curriculum_text_email_sent_error));
                }
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
                hideProgress();
                ToastUtils.showToast(JobsActivity.this, getString(R.string.apply_curriculum_text_email_sent_error));
            }
        }, this));
    }

    /**
     * Posted from onTabChanged for the curriculum branch, so it runs after the tab switch finishes
     * on the UI thread.
     */
    private void hideKeyboardForJobs() {
        InputMethodManager keyboard = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        keyboard.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }


    /**
     * The scroll helpers act on the hsvAbas scroller and are posted from onTabChanged so they run
     * after layout; each tab branch picks one direction.
     */
    private void scrollTabsRight() {
        HorizontalScrollView hs2 = findViewById(R.id.hsvAbas);
        hs2.fullScroll(View.FOCUS_RIGHT);
    }

    private void scrollTabsUp() {
        HorizontalScrollView hs2 = findViewById(R.id.hsvAbas);
        hs2.fullScroll(View.FOCUS_UP);
    }


    private void scrollTabsLeft() {
        HorizontalScrollView hs2 = findViewById(R.id.hsvAbas);
        hs2.fullScroll(View.FOCUS_LEFT);
    }

    /**
     * Returns true only when a search actually starts. For example, with currentTabIndex 1 it
     * still refreshes the location and clears the flags, but shows no progress and returns false.
     */
    private boolean searchJobs() {
        if (LocationUtils.hasLocationPermission(JobsActivity.this)) {
            GPSTracker gpsTracker = new GPSTracker(JobsActivity.this);

            if (gpsTracker.getCanGetLocation()) {
                Double tempLat = gpsTracker.latitude;
                Double tempLng = gpsTracker.longitude;

                // Both coordinates must be present before either is replaced, so latitude and
                // longitude never come from different readings.
                if (tempLat != null && tempLng != null) {
                    latitude = tempLat;
                    longitude = tempLng;
                }
            }
        }

        // Resets the filter flag, so the next distance tap with an empty search field will not
        // search.
        distanceSelected = false;

        // refreshPending is shared static state; a search clears it, as onResume also does when no
        // action is pending.
        AppConstants.refreshPending = false;

        if (getTabIndex() == 0) {
            // The progress dialog is left open; it closes only when hideProgress is called or in
            // onDestroy.
            showProgress(getString(R.string.jobs_searching));
            AppConstants.initialLoadPending = false;
            jobsFragment.searchCurriculos(searchField.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * Only tabSpec and tabHost are used: the tab gets an empty placeholder content and is added to
     * the host.
     */
    private void addTab(JobsActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec, TabInfo tabInfo) {
        tabSpec.setContent(activity.new EmptyTabContentFactory(activity));

        tabHost.addTab(tabSpec);
    }

    /**
     * onLocationReady, onRefreshRequested and onLocationGranted are public entry points that all
     * end in the same searchJobs call.
     */
    public void onLocationReady() {
        searchJobs();
    }

    public void onRefreshRequested() {
        searchJobs();
    }

    public void onLocationGranted() {
        searchJobs();
    }

    /**
     * Indeterminate and not cancelable by the user; progressDialog keeps only the latest dialog,
     * which is the one hideProgress and onDestroy dismiss.
     */
    public void showProgress(String message) {
        progressDialog = ProgressDialog.show(JobsActivity.this, null, message,
                true, false);
    }

    /**
     * With no stored user, shows the login-required dialog with request code 8392;
     * onActivityResult reopens this method when that code returns RESULT_OK. Otherwise it shows a
     * Cancel/Continue dialog, and Continue goes through onApplyConfirmed to sendCurriculum.
     */
    private void showApplyDialog() {
        if (PreferencesWrapper.getInstance().getUser() == null) {
            DialogFactory.createLoginRequiredDialog(this, 8392).show();
            return;
        }

        DialogFactory.createTwoButtonDialog(
                this, getString(R.string.label_attention), getString(R.string.apply_curriculum_text_main),
                (dialog, which) -> dialog.dismiss(), getString(R.string.label_cancel),
                (dialog, which) -> onApplyConfirmed(dialog, which), getString(R.string.label_continue))
                .show();
    }

    /**
     * Adds one tab, tagged "tab_curr". jobsFragment.getClass() needs a non-null fragment, so
     * setupViewPager has to run first.
     */
    private void setupTabs(Bundle savedInstanceState) {
        tabHost = (TabHost) findViewById(R.id.TabHost01);
        tabHost.setup();

        TabInfo tabInfo;
        TabHost.TabSpec tabSpec;
        tabSpec = tabHost.newTabSpec("tab_curr").setIndicator("CURRÍCULO");
        tabInfo = new TabInfo("Tab1", jobsFragment.getClass(), savedInstanceState);
        addTab(this, this.tabHost, tabSpec, tabInfo);
        tabInfos.put(tabInfo.tag, tabInfo);

        // This direct call applies the styling branch for its tag before the listener is attached;
        // after that, onTabChanged runs only when the user switches tabs.
        onTabChanged("tab_anun");
        tabHost.setOnTabChangedListener(this);
    }

    /**
     * Reuses a fragment restored from saved state, or creates a new CurriculoFragment and stores
     * it in jobsFragment so the search paths can reach it. The pager has exactly one page.
     */
    private void setupViewPager() {
        ArrayList<Fragment> fList = new ArrayList<Fragment>();

        if (jobsFragment != null) {
            fList.add(jobsFragment);
        } else {
            fList.add(Fragment.instantiate(this, CurriculoFragment.class.getName()));

            jobsFragment = (CurriculoFragment) fList.get(0);
        }

        pagerAdapter = new FragmentListAdapter(super.getSupportFragmentManager(), fList);

        viewPager = (NotScrollableViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Non-empty input shows the city (with a trailing space) and its underline, stores cityName
     * and makes the 500, 1k, 5k and 20k options clickable again. It then searches on tab 0 when
     * there is search text or distanceSelected is set; on tab 1 it only clears initialLoadPending.
     * Empty input hides the underline and clears cityName.
     */
    private void onCityConfirmed(EditText dialogField, DialogInterface dialog, int id) {
        if (!dialogField.getText().toString().equals("")) {
            cityText.setText(dialogField.getText() + " ");
            findViewById(R.id.ivCidadeLine).setVisibility(View.VISIBLE);
            cityName = dialogField.getText().toString();
            distance1kText.setTextColor(getResources().getColor(R.color.link));
            distance1kText.setClickable(true);
            distance5kText.setTextColor(getResources().getColor(R.color.link));
            distance5kText.setClickable(true);
            distance20kText.setTextColor(getResources().getColor(R.color.link));
            distance20kText.setClickable(true);
            distance500Text.setTextColor(getResources().getColor(R.color.link));
            distance500Text.setClickable(true);

            if (!searchField.getText().toString().equals("") || distanceSelected) {
                if (getTabIndex() == 0) {
                    showProgress(getString(R.string.jobs_searching));
                    AppConstants.initialLoadPending = false;
                    jobsFragment.searchCurriculos(searchField.getText().toString());
                    return;
                } else if (getTabIndex() == 1) {
                    AppConstants.initialLoadPending = false;
                    return;
                }
            }
        } else {
            findViewById(R.id.ivCidadeLine).setVisibility(View.GONE);
            cityName = null;
        }
    }

    /**
     * Same as onCityConfirmed, except it searches only when the search text is non-empty and the
     * tab index is 0. For example, with empty text and distanceSelected true, nothing is searched.
     */
    private void onOtherCityConfirmed(EditText dialogField, DialogInterface dialog, int id) {
        if (!dialogField.getText().toString().equals("")) {
            findViewById(R.id.ivCidadeLine).setVisibility(View.VISIBLE);
            cityText.setText(dialogField.getText() + " ");
            cityName = dialogField.getText().toString();
            distance1kText.setTextColor(getResources().getColor(R.color.link));
            distance1kText.setClickable(true);
            distance5kText.setTextColor(getResources().getColor(R.color.link));
            distance5kText.setClickable(true);
            distance20kText.setTextColor(getResources().getColor(R.color.link));
            distance20kText.setClickable(true);
            distance500Text.setTextColor(getResources().getColor(R.color.link));
            distance500Text.setClickable(true);

            if (!searchField.getText().toString().equals("") && getTabIndex() == 0) {
                showProgress(getString(R.string.jobs_searching));
                AppConstants.initialLoadPending = false;
                jobsFragment.searchCurriculos(searchField.getText().toString());

                return;
            }
        } else {
            findViewById(R.id.ivCidadeLine).setVisibility(View.GONE);
            cityName = null;
        }
    }

    /**
     * Checked by CallbackWrapper, which receives this activity as its gate in sendCurriculum.
     */
    @Override
    public boolean isBlocked() {
        return isDestroyed();
    }

    public int getTabIndex() {
        return currentTabIndex;
    }

    /**
     * Code 8392 matches the login dialog opened in showApplyDialog, so a successful login brings
     * the user back to the apply confirmation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 8392) {
            if (resultCode == Activity.RESULT_OK) {
                showApplyDialog();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Starts the permission flow whether or not the search field has text.
            case R.id.imgGetCouponNear: {
                JobsLocationPermissionHelper.checkLocationPermissions(JobsActivity.this);
                break;
            }
            case R.id.imgVoltar: {
                onBackPressed();
                break;
            }
            case R.id.imgLupa: {
                // An empty search field makes the search icon do nothing.
                if (searchField.getText().toString().equals("")) {
                    break;
                }

                JobsLocationPermissionHelper.checkLocationPermissions(JobsActivity.this);

                break;
            }
            // Each distance case sets the other options to the link colour and makes them
            // clickable, then marks itself selected and unclickable, so tapping the current choice
            // again does nothing. A search runs only if there is text or distanceSelected is set,
            // and it clears cityName first so the distance filter replaces any city.
            case R.id.tv1k: {
                distance500Text.setTextColor(getResources().getColor(R.color.link));
                distance500Text.setClickable(true);
                distance5kText.setTextColor(getResources().getColor(R.color.link));
                distance5kText.setClickable(true);
                distance20kText.setTextColor(getResources().getColor(R.color.link));
                distance20kText.setClickable(true);
                distanceOtherText.setTextColor(getResources().getColor(R.color.link));
                distanceOtherText.setClickable(true);

                distance1kText.setTextColor(getResources().getColor(R.color.selected));
                distance1kText.setClickable(false);

                distance = 1.0;

                if (!searchField.getText().toString().equals("") || distanceSelected) {
                    cityName = null;
                    JobsLocationPermissionHelper.checkLocationPermissions(JobsActivity.this);

                    break;
                }

                break;
            }
            case R.id.tv5k: {
                distance1kText.setTextColor(getResources().getColor(R.color.link));
                distance1kText.setClickable(true);
                distance500Text.setTextColor(getResources().getColor(R.color.link));
                distance500Text.setClickable(true);
                distance20kText.setTextColor(getResources().getColor(R.color.link));
                distance20kText.setClickable(true);
                distanceOtherText.setTextColor(getResources().getColor(R.color.link));
                distanceOtherText.setClickable(true);
                distance5kText.setTextColor(getResources().getColor(R.color.selected));
                distance5kText.setClickable(false);

                distance = 5.0;

                // Unlike the other distance cases, 5k clears cityName even when no search follows.
                cityName = null;

                if (!searchField.getText().toString().equals("") || distanceSelected) {
                    cityName = null;
                    JobsLocationPermissionHelper.checkLocationPermissions(JobsActivity.this);

                    break;
                }
                break;
            }
            case R.id.tv20k: {
                distance1kText.setTextColor(getResources().getColor(R.color.link));
                distance1kText.setClickable(true);
                distance5kText.setTextColor(getResources().getColor(R.color.link));
                distance5kText.setClickable(true);
                distance500Text.setTextColor(getResources().getColor(R.color.link));
                distance500Text.setClickable(true);
                distanceOtherText.setTextColor(getResources().getColor(R.color.link));
                distanceOtherText.setClickable(true);

                distance20kText.setTextColor(getResources().getColor(R.color.selected));
                distance20kText.setClickable(false);

                distance = 20.0;

                if (!searchField.getText().toString().equals("") || distanceSelected) {
                    cityName = null;
                    JobsLocationPermissionHelper.checkLocationPermissions(JobsActivity.this);

                    break;
                }
                break;
            }
            case R.id.tv500: {
                distance1kText.setTextColor(getResources().getColor(R.color.link));
                distance1kText.setClickable(true);
                distance5kText.setTextColor(getResources().getColor(R.color.link));
                distance5kText.setClickable(true);
                distance20kText.setTextColor(getResources().getColor(R.color.link));
                distance20kText.setClickable(true);
                distanceOtherText.setTextColor(getResources().getColor(R.color.link));
                distanceOtherText.setClickable(true);

                distance500Text.setTextColor(getResources().getColor(R.color.selected));
                distance500Text.setClickable(false);

                distance = 0.5;

                if (!searchField.getText().toString().equals("") || distanceSelected) {
                    cityName = null;
                    JobsLocationPermissionHelper.checkLocationPermissions(JobsActivity.this);

                    break;
                }
                break;
            }
            case R.id.tvOutro: {
                // Opening this dialog sets distance to 0.0 straight away, and Cancel does not
                // restore the previous value.
                distance = 0.0;

                LayoutInflater inflater = LayoutInflater.from(JobsActivity.this);

                // Inflated with no parent; the dialog builder takes the view through setView.
                View mInput = inflater.inflate(R.layout.other_location, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(JobsActivity.this);
                builder.setView(mInput);

                EditText dialogField = (EditText) mInput.findViewById(R.id.edtOtherCity);
                // A null cityName shows an empty field; otherwise the last confirmed city is
                // prefilled.
                dialogField.setText(cityName);
                // Not cancelable, so only OK (which goes to onCityConfirmed) or Cancel closes the
                // dialog.
                builder.setCancelable(false)
                        .setPositiveButton(
                                getString(R.string.label_ok),
                                (dialog, id) -> onCityConfirmed(dialogField, dialog, id))
                        .setNegativeButton(getString(R.string.label_cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alert = builder.create();
                alert.show();


                break;
            }
            // Same city dialog as tvOutro, but it leaves distance unchanged, and OK goes to the
            // stricter onOtherCityConfirmed.
            case R.id.tvOtherCid: {
                LayoutInflater inflater = LayoutInflater.from(JobsActivity.this);

                View mInput = inflater.inflate(R.layout.other_location, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(JobsActivity.this);
                builder.setView(mInput);

                EditText dialogField = (EditText) mInput
                        .findViewById(R.id.edtOtherCity);
                dialogField.setText(cityName);
                builder.setCancelable(false)
                        .setPositiveButton(
                                getString(R.string.label_ok),
                                (dialog, id) -> onOtherCityConfirmed(dialogField, dialog, id))
                        .setNegativeButton(getString(R.string.label_cancel),
                                (dialog, id) -> dialog.cancel());

                AlertDialog dialog = builder.create();
                dialog.show();

                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenTracker.trackScreen(this, "Empregos e Curriculos");

        setContentView(R.layout.activity_jobs);

        // Set before any search so the first fragment search can see a pending initial load; each
        // search path clears it.
        AppConstants.initialLoadPending = true;

        curriculums = new ArrayList<>();
        curriculumAdapter = new CurriculoAdapter(JobsActivity.this, R.layout.curriculo_item, curriculums);

        searchIcon = (ImageView) findViewById(R.id.imgLupa);
        subBarImage = (ImageView) findViewById(R.id.imgSubBarra);
        searchField = (EditText) findViewById(R.id.etSearch);
        distance500Text = (TextView) findViewById(R.id.tv500);
        distance1kText = (TextView) findViewById(R.id.tv1k);
        distance5kText = (TextView) findViewById(R.id.tv5k);
        distance20kText = (TextView) findViewById(R.id.tv20k);
        distanceOtherText = (TextView) findViewById(R.id.tvOutro);
        cityText = (TextView) findViewById(R.id.tvCidade);

        // An empty city label starts with the 20 option selected and distance set to 20.
        if (cityText == null || cityText.getText().toString().equals("")) {
            distance20kText.setTextColor(getResources().getColor(R.color.selected));
            distance20kText.setClickable(false);

            distance = Double.valueOf("20");
        }

        findViewById(R.id.banner_publique).setOnClickListener(this::onBannerClick);

        // Reads the location once at startup; without permission or a fix, the coordinates stay at
        // 0.0 until searchJobs refreshes them.
        if (LocationUtils.hasLocationPermission(JobsActivity.this)) {
            GPSTracker gpsTracker = new GPSTracker(JobsActivity.this);

            if (gpsTracker.getCanGetLocation()) {
                latitude = gpsTracker.latitude;
                longitude = gpsTracker.longitude;
            }
        }

        otherCityText = (TextView) findViewById(R.id.tvOtherCid);
        mainLayout = (LinearLayout) findViewById(R.id.llMain);

        if (cityText.getText().toString().equals("")) {
            findViewById(R.id.ivCidadeLine).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ivCidadeLine).setVisibility(View.VISIBLE);
        }

        searchLayout = (RelativeLayout) findViewById(R.id.rlsearch);
        distancesLayout = (LinearLayout) findViewById(R.id.llDistancias);
        curriculumOptionsLayout = (LinearLayout) findViewById(R.id.llCurrOp);

        // Listeners are attached only to views the layout actually provides.
        if (searchIcon != null) {
            searchIcon.setOnClickListener(this);
        }

        if (distance500Text != null) {
            distance500Text.setOnClickListener(this);
        }

        if (distance1kText != null) {
            distance1kText.setOnClickListener(this);
        }

        if (distance5kText != null) {
            distance5kText.setOnClickListener(this);
        }

        if (distance20kText != null) {
            distance20kText.setOnClickListener(this);
        }

        if (distanceOtherText != null) {
            distanceOtherText.setOnClickListener(this);
        }

        if (otherCityText != null) {
            otherCityText.setOnClickListener(this);
        }

        bannerImage = (ImageView) findViewById(R.id.imgBanner);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The banner image starts hidden; nothing in this class makes it visible.
        bannerImage.setVisibility(View.GONE);

        getIntent().getBooleanExtra("loged", false);

        searchField.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId, event));

        // The "curriculo" key matches onSaveInstanceState, so after recreation the existing
        // fragment is reused instead of a second one being created.
        if (savedInstanceState != null) {
            jobsFragment = (CurriculoFragment) getSupportFragmentManager().getFragment(savedInstanceState, "curriculo");
        }

        // The pager must exist before setupTabs, because setupTabs reads jobsFragment and its
        // onTabChanged call uses viewPager.
        setupViewPager();
        setupTabs(savedInstanceState);

        // Restores the tag saved under "tab" in onSaveInstanceState.
        if (savedInstanceState != null) {
            tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setTitle(getString(R.string.jobs_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Hides the keyboard only if some view already has focus.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Dismisses a visible progress dialog so it does not outlive the window, and cancels any apply
     * request still in flight.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        CallCanceller.cancelCalls(applyCall);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPx) {
    }

    /**
     * Together with onTabChanged, this keeps the pager page and the selected tab in step in both
     * directions.
     */
    @Override
    public void onPageSelected(int position) {
        tabHost.setCurrentTab(position);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to the helper that started the location permission request.
        JobsLocationPermissionHelper.onPermissionResult(JobsActivity.this, requestCode, grantResults);
    }

    /**
     * Handles at most one pending action per resume. Value 5 finishes this screen and opens
     * HomeActivity with "first" set to false; 4 and 6 show error toasts; 7 opens MyAddsActivity.
     * Only when none of these is pending is refreshPending cleared. Every return path calls
     * super.onResume, which Android requires.
     */
    @Override
    protected void onResume() {
        if (pendingAction == 5) {
            Bundle extras = new Bundle();
            extras.putBoolean("first", false);
            pendingAction = -1;

            Intent intent = new Intent(JobsActivity.this,
                    HomeActivity.class);

            AppConstants.initialLoadPending = false;

            intent.putExtras(extras);

            // finish comes before startActivity, so this screen leaves the back stack as
            // HomeActivity opens.
            finish();
            startActivity(intent);

            super.onResume();

            return;
        }

        if (pendingAction == 4) {
            pendingAction = -1;
            ToastUtils.showToastRes(this, R.string.jobs_msg_comment_error);
            super.onResume();
            return;
        }

        if (pendingAction == 6) {
            pendingAction = -1;
            ToastUtils.showToastRes(this, R.string.jobs_msg_retrieve_error);
            super.onResume();
            return;
        }

        if (pendingAction == 7) {
            pendingAction = -1;
            startActivity(new Intent(this, MyAddsActivity.class));
            super.onResume();
            return;
        }

        AppConstants.refreshPending = false;

        super.onResume();
    }

    /**
     * Saves the current tab tag, and saves the fragment only if it is attached, since
     * FragmentManager can save only an added fragment.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("tab", tabHost.getCurrentTabTag());

        if (jobsFragment != null && jobsFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "curriculo", jobsFragment);
        }
    }

    /**
     * Moves the pager, records the tab index and clears the search text, then styles the search
     * bar by tag: "tab_anun" and "tab_desc" show the distance row with their own colours, and any
     * other tag shows the curriculum options. Each branch posts a scroll and a keyboard hide.
     */
    @Override
    public void onTabChanged(String tag) {
        viewPager.setCurrentItem(tabHost.getCurrentTab());

        currentTabIndex = tabHost.getCurrentTab();
        searchField.setText("");

        if (tag.equals("tab_anun")) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainLayout.getLayoutParams();
            params.setMargins(0, 0, 0, DimensionUtils.dpToPx(this, 50));
            mainLayout.setLayoutParams(params);
            searchField.setBackgroundResource(R.color.bg_nav_drawer_header);
            subBarImage.setBackgroundResource(R.color.bg_nav_drawer_header);
            searchLayout.setBackgroundResource(R.color.bg_nav_drawer_header);

            curriculumOptionsLayout.setVisibility(View.GONE);
            distancesLayout.setVisibility(View.VISIBLE);

            searchIcon.setBackgroundResource(R.color.bg_nav_drawer_header);
            findViewById(R.id.hsvAbas).post(JobsActivity.this::scrollTabsLeft);


            // A delay of 0 still queues the call, so the keyboard is hidden after the current
            // tab-change event has finished.
            searchField.postDelayed(JobsActivity.this::hideKeyboardForAds, 0);
        } else if (tag.equals("tab_desc")) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainLayout.getLayoutParams();
            params.setMargins(0, 0, 0, DimensionUtils.dpToPx(this, 50));
            mainLayout.setLayoutParams(params);

            searchField.setBackgroundResource(R.color.box_desconto);
            subBarImage.setBackgroundResource(R.color.sub_barra_desc);
            searchLayout.setBackgroundResource(R.color.search_desconto);

            curriculumOptionsLayout.setVisibility(View.GONE);
            distancesLayout.setVisibility(View.VISIBLE);

            searchIcon.setBackgroundResource(R.color.box_desconto);
            findViewById(R.id.hsvAbas).post(JobsActivity.this::scrollTabsUp);


            searchField.postDelayed(JobsActivity.this::hideKeyboardForDiscounts, 0);
        } else {
            searchField.setBackgroundResource(R.color.box_curriculo);
            subBarImage.setBackgroundResource(R.color.box_curriculo);
            searchLayout.setBackgroundResource(R.color.search_jobs);

            curriculumOptionsLayout.setVisibility(View.VISIBLE);
            distancesLayout.setVisibility(View.GONE);

            searchIcon.setBackgroundResource(R.color.box_curriculo);
            findViewById(R.id.hsvAbas).post(JobsActivity.this::scrollTabsRight);


            searchField.postDelayed(JobsActivity.this::hideKeyboardForJobs, 0);
        }
    }

    private void hideKeyboardForAds() {
        InputMethodManager keyboard = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        keyboard.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }

    private void hideKeyboardForDiscounts() {
        InputMethodManager keyboard = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        keyboard.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }

    /**
     * Skips the dismiss once the activity is destroyed; the field is not cleared, so a later call
     * can dismiss the same dialog again.
     */
    public void hideProgress() {
        if (progressDialog != null && !isDestroyed()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Closes the confirmation dialog before sendCurriculum opens the progress dialog.
     */
    private void onApplyConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        sendCurriculum();
    }

    /**
     * Explains the location request: No calls cb.cancel() and Yes calls cb.proceed(), which lets
     * the PermissionsDispatcher request continue or stop.
     */
    void showLocationRationale(final PermissionRequest cb) {
        DialogFactory.createTwoButtonDialog(
                this, getString(R.string.label_confirm), getString(R.string.request_permission_location_rationale),
                (dialog, which) -> {
                    dialog.dismiss();
                    cb.cancel();
                }, getString(R.string.label_no),
                (dialog, which) -> {
                    dialog.dismiss();
                    cb.proceed();
                }, getString(R.string.label_yes))
                .show();
    }

    /**
     * Holds the tag used as the key in tabInfos; the constructor stores that tag only.
     */
    private class TabInfo {

        private String tag;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
        }
    }
}
