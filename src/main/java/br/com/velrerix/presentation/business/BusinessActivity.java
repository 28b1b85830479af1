/*
 * Hosts a two-tab screen that searches ads and discount coupons: a TabHost supplies the tab strip,
 * while a NotScrollableViewPager shows the AnuncioDetailFragment and CouponFragment pages, and
 * onTabChanged and onPageSelected keep the two on the same index. A search starts from the editor
 * action, the magnifier, a distance label or the city dialogs. Most of these go through
 * LocationPermissionHelper, while applyOtherCityAndSearch calls loadFirstPage directly.
 * searchCurrentTab refreshes the GPS coordinates and asks the current tab's fragment to load its
 * first page behind a progress dialog. The fragments, current tab, location and filter values are
 * public fields, and onResume acts once on pendingResult and on fragment flags before resetting
 * them.
 */
package br.com.velrerix.presentation.business;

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
import android.widget.TabWidget;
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
import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.NotScrollableViewPager;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.GPSTracker;
import br.com.velrerix.presentation.utils.LocationUtils;
import br.com.velrerix.presentation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import permissions.dispatcher.PermissionRequest;

/**
 * Acts as its own click, tab-change and page-change listener, so view taps arrive in onClick, tab
 * switches in onTabChanged and pager moves in onPageSelected.
 */
public class BusinessActivity extends AppCompatActivity implements View.OnClickListener, TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

    private ImageView searchIcon;
    private TextView cityText, otherCityText;
    private TextView text500, text1k, text5k, text20k, otherText;
    public EditText searchEdit;
    public LinearLayout mainLayout;
    public View anuncieView;
    private RelativeLayout searchLayout;
    private ImageView subBarImage;
    private LinearLayout distancesLayout;
    private LinearLayout currentOptionsLayout;
    public TabHost tabHost;
    public NotScrollableViewPager viewPager;
    /**
     * latitude and longitude stay 0.0 until a GPS fix is read in onCreate or searchCurrentTab;
     * discountFilter holds the chosen distance in thousands, so the tv500 label stores 0.5 and
     * tv20k stores 20, and tvOutro sets it to 0.
     */
    public double latitude, longitude, discountFilter;
    public ArrayList<Anuncio> anuncios;
    public ArrayList<CupomDesconto> descontos;
    public AnuncioAdapter anunciosAdapter;
    public CupomAdapter descontosAdapter;
    public boolean isFirstRun = true;
    /**
     * Cached index of the selected tab, written in this class only by onTabChanged; 0 is the ads
     * page and 1 the coupons page, matching the order in which setupViewPager adds the fragments.
     */
    public int currentTab = 0;
    /**
     * When set, the pending flags make onTabChanged re-show the ads list or the coupon detail on
     * switching back. searchByLocation lets a distance tap or applyOtherCityAndSearch search even
     * with an empty box, and searchCurrentTab clears it.
     */
    public boolean anunciosPending = false, descontosPending = false, searchByLocation = false;
    /**
     * -1 means nothing to do; onResume acts on 4, 5, 6 and 7 and resets the field to -1 before
     * acting, so each value is handled once.
     */
    public int pendingResult = -1;
    private FragmentListAdapter pagerAdapter;
    private ProgressDialog progressDialog;
    /**
     * City typed in a city dialog; it is null until then, and a distance tap sets it back to null
     * before searching.
     */
    public String cityName = null;
    /**
     * Page fragments, either restored from the saved state under the keys anuncio and desconto or
     * created in setupViewPager; after onCreate both are non-null, which setupTabs, onTabChanged
     * and onResume rely on.
     */
    public AnuncioDetailFragment anuncioFragment;
    public CouponFragment descontoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenTracker.track(this, "Empresas e Cupons");
        setContentView(R.layout.activity_bussiness);
        // Set true while the screen opens; each path in this class that starts a load sets it back
        // to false first.
        AppConstants.isSearching = true;
        this.anuncios = new ArrayList<>();
        // The adapters are built over these two lists, which start empty.
        this.anunciosAdapter = new AnuncioAdapter(this, R.layout.anuncio_item, this.anuncios);
        this.descontos = new ArrayList<>();
        this.descontosAdapter = new CupomAdapter(this, R.layout.desconto_item, this.descontos);
        searchIcon = (ImageView) findViewById(R.id.imgLupa);
        subBarImage = (ImageView) findViewById(R.id.imgSubBarra);
        searchEdit = (EditText) findViewById(R.id.etSearch);
        text500 = (TextView) findViewById(R.id.tv500);
        text1k = (TextView) findViewById(R.id.tv1k);
        text5k = (TextView) findViewById(R.id.tv5k);
        text20k = (TextView) findViewById(R.id.tv20k);
        otherText = (TextView) findViewById(R.id.tvOutro);
        cityText = (TextView) findViewById(R.id.tvCidade);
        this.anuncieView = findViewById(R.id.ctAnuncie);

        // cityText still holds the layout's own text here, so with no city shown the 20 label is
        // preselected: it is coloured as selected, made unclickable so that tapping it again does
        // nothing, and discountFilter becomes 20.0.
        if (this.cityText == null || this.cityText.getText().toString().equals("")) {
            text20k.setTextColor(getResources().getColor(R.color.selected));
            text20k.setClickable(false);
            this.discountFilter = Double.valueOf("20");
        }

        // Seeds the coordinates only when location is enabled and the tracker reports a fix;
        // otherwise both stay 0.0 until searchCurrentTab tries again.
        if (LocationUtils.isLocationEnabled(this)) {
            GPSTracker gps = new GPSTracker(this);
            if (gps.getCanGetLocation()) {
                latitude = gps.latitude;
                longitude = gps.longitude;
            }
        }


        anuncieView.setOnClickListener(v -> onAnuncieClick(v));

        otherCityText = (TextView) findViewById(R.id.tvOtherCid);
        mainLayout = (LinearLayout) findViewById(R.id.llMain);

        // The underline below the city shows only when the city label has text; applyOtherCity and
        // applyOtherCityAndSearch toggle it the same way later.
        if (this.cityText.getText().toString().equals("")) {
            findViewById(R.id.ivCidadeLine).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ivCidadeLine).setVisibility(View.VISIBLE);
        }
        this.searchLayout = (RelativeLayout) findViewById(R.id.rlsearch);
        this.distancesLayout = (LinearLayout) findViewById(R.id.llDistancias);
        this.currentOptionsLayout = (LinearLayout) findViewById(R.id.llCurrOp);
        searchIcon.setOnClickListener(this);
        text500.setOnClickListener(this);
        text1k.setOnClickListener(this);
        text5k.setOnClickListener(this);
        text20k.setOnClickListener(this);
        otherText.setOnClickListener(this);
        otherCityText.setOnClickListener(this);
        getIntent().getBooleanExtra("loged", false);
        // Pressing the keyboard action with an empty search box is not consumed; with text, it
        // asks for the location permission.
        this.searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));

        // Restore the previously saved fragments.
        if (savedInstanceState != null) {
            // Restoring the fragments must come before setupViewPager, which reuses non-null
            // fields instead of instantiating new fragments, so a recreated activity keeps the
            // instances the FragmentManager already holds.
            if (this.anuncioFragment == null)
                this.anuncioFragment = (AnuncioDetailFragment) getSupportFragmentManager().getFragment(savedInstanceState, "anuncio");
            if (this.descontoFragment == null)
                this.descontoFragment = (CouponFragment) getSupportFragmentManager().getFragment(savedInstanceState, "desconto");
        }
        // setupViewPager must run before setupTabs, because setupTabs calls getClass on both
        // fragment fields and then onTabChanged, which uses viewPager.
        setupViewPager();
        // Set up the tabs
        setupTabs(savedInstanceState);

        // Runs after setupTabs has attached the listener, so selecting the saved tag also goes
        // through onTabChanged and moves the pager.
        if (savedInstanceState != null) {
            this.tabHost.setCurrentTabByTag(savedInstanceState.getString("tab")); // set the tab as per the saved state
        }

        // setupTabs adds exactly two tabs, so children 0 and 1 are the ads and coupons indicators.
        TabWidget tabWidg = this.tabHost.getTabWidget();

        tabWidg.getChildAt(0).setBackgroundResource(R.drawable.tab_indicator_anuncio);
        tabWidg.getChildAt(1).setBackgroundResource(R.drawable.tab_indicator_desconto);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        setTitle(getString(R.string.business_title));
        // A tap anywhere on the toolbar goes through onToolbarClick, the same login check the
        // advertise view uses.
        myToolbar.setOnClickListener(v -> onToolbarClick(v));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Hides the soft keyboard if a view already took focus while the screen was being built.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Returns false on an empty box so the editor keeps its default handling; with text, it
     * requests the location permission and reports the action as handled. The typed text itself is
     * not read here.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {

        if (this.searchEdit.getText().toString().equals("")) {
            return false;
        }

        LocationPermissionHelper.requestLocationPermission(this);
        return true;
    }

    /**
     * These three package-level entry points all run searchCurrentTab, so the search is the same
     * whichever one is invoked.
     */
    void searchNearby() {
        searchCurrentTab();
    }

    void searchNearbyRetry() {
        searchCurrentTab();
    }

    void searchNearbyAgain() {
        searchCurrentTab();
    }

    /**
     * Refreshes the coordinates and clears both nearby-search flags, then shows a progress dialog
     * and loads page one of the current tab's fragment. Returns true when a load started and false
     * for any tab index other than 0 or 1. The progress dialog is left open here; dismissProgress
     * closes it.
     */
    private boolean searchCurrentTab() {
        if (LocationUtils.isLocationEnabled(this)) {
            GPSTracker gps = new GPSTracker(this);
            if (gps.getCanGetLocation()) {
                Double lat = gps.latitude;
                Double lon = gps.longitude;
                // If the tracker yields null, the coordinates from the earlier fix are kept.
                if (lat != null && lon != null) {
                    latitude = lat;
                    longitude = lon;
                }
            }
        }

        searchByLocation = false;
        AppConstants.isNearbySearch = false;
        if (getCurrentTab() == 0) {
            showProgress(getString(R.string.ads_searching));
            AppConstants.isSearching = false;
            anuncioFragment.loadFirstPage();
            return true;
        }

        if (getCurrentTab() == 1) {
            showProgress(getString(R.string.coupon_searching));
            AppConstants.isSearching = false;
            descontoFragment.loadFirstPage();
            return true;
        }

        return false;
    }

    /**
     * Opens an indeterminate dialog the user cannot cancel; a second call replaces the stored
     * reference, so dismissProgress and onDestroy reach only the latest one.
     */
    public void showProgress(String message) {
        progressDialog = ProgressDialog.show(this, null, message, true, false);
    }

    /**
     * The hide helpers use searchEdit's window token, and showSearchKeyboard targets searchEdit
     * itself; onTabChanged and onResume post them so they run after the current event has
     * finished.
     */
    private void hideSearchKeyboardAnun() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    private void hideSearchKeyboardDesc() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    private void hideSearchKeyboardDefault() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    private void showSearchKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                this.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEdit, 0);
    }

    private void hideSearchKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    /**
     * HorizontalScrollView.fullScroll goes to the end only for FOCUS_RIGHT and to the start for
     * any other direction, so scrollTabsUp ends at the same place as scrollTabsLeft.
     */
    private void scrollTabsLeft() {
        final HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findViewById(R.id.hsvAbas);
        horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
    }

    private void scrollTabsUp() {
        final HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findViewById(R.id.hsvAbas);
        horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_UP);
    }

    private void scrollTabsRight() {
        final HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findViewById(R.id.hsvAbas);
        horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
    }

    /**
     * Builds two tabs tagged tab_anun and tab_desc; the tabs map is keyed by the TabInfo tags Tab1
     * and Tab2, not by the TabHost tags. Calling onTabChanged directly applies the ads styling and
     * pager position before the listener is attached.
     */
    private void setupTabs(final Bundle savedInstanceState) {
        this.tabHost = (TabHost) findViewById(R.id.TabHost01);
        this.tabHost.setup();

        TabInfo tabInfo = null;
        TabHost.TabSpec anunciosTabSpec = tabHost.newTabSpec("tab_anun").setIndicator(getString(R.string.business_tab_one_title));
        addTab(this, this.tabHost, anunciosTabSpec, (tabInfo = new TabInfo("Tab1", this.anuncioFragment.getClass(), savedInstanceState)));
        this.tabs.put(tabInfo.tag, tabInfo);

        TabHost.TabSpec descontosTabSpec = tabHost.newTabSpec("tab_desc").setIndicator(getString(R.string.business_tab_two_title));
        addTab(this, this.tabHost, descontosTabSpec, (tabInfo = new TabInfo("Tab2", this.descontoFragment.getClass(), savedInstanceState)));
        this.tabs.put(tabInfo.tag, tabInfo);

        // Default to first tab
        this.onTabChanged("tab_anun");
        this.tabHost.setOnTabChangedListener(this);
    }

    /**
     * Page order is fixed: index 0 is the ads fragment and index 1 the coupons fragment, matching
     * the tab order so that tab and page indexes can stand for each other.
     */
    private void setupViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (this.anuncioFragment != null) {
            fragments.add(this.anuncioFragment);
        } else {
            fragments.add(Fragment.instantiate(this, AnuncioDetailFragment.class.getName()));
            // Reads back the page that was just added, so the field and the pager share one
            // instance.
            this.anuncioFragment = (AnuncioDetailFragment) fragments.get(0);
        }

        if (this.descontoFragment != null) {
            fragments.add(this.descontoFragment);
        } else {
            fragments.add(Fragment.instantiate(this, CouponFragment.class.getName()));
            this.descontoFragment = (CouponFragment) fragments.get(1);
        }

        this.pagerAdapter = new FragmentListAdapter(super.getSupportFragmentManager(), fragments);
        this.viewPager = (NotScrollableViewPager) findViewById(R.id.viewpager);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setOnPageChangeListener(this);
    }

    /**
     * Saves the current tab (tag) in the saved state
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab", tabHost.getCurrentTabTag()); // save the tab selected
        // putFragment only accepts fragments currently in the FragmentManager, hence the isAdded
        // checks; a fragment that is not saved is created again in setupViewPager on the next
        // onCreate.
        if (this.anuncioFragment != null && this.anuncioFragment.isAdded())
            getSupportFragmentManager().putFragment(outState, "anuncio", this.anuncioFragment);
        if (this.descontoFragment != null && this.descontoFragment.isAdded())
            getSupportFragmentManager().putFragment(outState, "desconto", this.descontoFragment);
    }

	/* Over-ridden methods */

    @Override
    protected void onStart() {
        super.onStart();
    }

    public int getCurrentTab() {
        return this.currentTab;
    }

    /**
     * Skips the dismiss once the activity is destroyed, since onDestroy has already handled the
     * dialog by then.
     */
    public void dismissProgress() {
        if (this.progressDialog != null && !isDestroyed()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        // Moves the pager to the tab's index and caches it; the search box is cleared on every tab
        // change, so a query never carries over from one tab to the other.
        viewPager.setCurrentItem(tabHost.getCurrentTab());
        this.currentTab = tabHost.getCurrentTab();
        this.searchEdit.setText("");

        // Ads tab: the header views take the nav-drawer header colour, and the distance row is
        // shown instead of the current-options row.
        if (tabId.equals("tab_anun")) {
            this.searchEdit.setBackgroundResource(R.color.bg_nav_drawer_header);
            this.subBarImage.setBackgroundResource(R.color.bg_nav_drawer_header);
            this.searchLayout.setBackgroundResource(R.color.bg_nav_drawer_header);
            this.currentOptionsLayout.setVisibility(View.GONE);
            this.distancesLayout.setVisibility(View.VISIBLE);
            this.searchIcon.setBackgroundResource(R.color.bg_nav_drawer_header);

            // When ads results are pending, the list is shown if it has rows and the simple scroll
            // view otherwise; either way the detail view is hidden.
            if (this.anunciosPending) {
                if (anuncioFragment.anuncioList.getCount() > 0) {
                    this.anuncioFragment.simpleAnuncioScroll.setVisibility(View.GONE);
                    this.anuncioFragment.anuncioList.setVisibility(View.VISIBLE);
                } else {
                    this.anuncioFragment.simpleAnuncioScroll.setVisibility(View.VISIBLE);
                    this.anuncioFragment.anuncioList.setVisibility(View.GONE);
                }

                this.anuncioFragment.detailScroll.setVisibility(View.GONE);
            }

            // Posting waits until the tab strip is laid out before scrolling; postDelayed with 0
            // likewise defers hiding the keyboard until after this call returns.
            findViewById(R.id.hsvAbas).post(() -> scrollTabsLeft());
            searchEdit.postDelayed(() -> hideSearchKeyboardAnun(), 0);
        } else if (tabId.equals("tab_desc")) {
            // While the coupon detail is open, mainLayout's margins are zeroed; the cast holds
            // only while mainLayout sits inside a FrameLayout.
            if (this.descontoFragment.showingDetail) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.mainLayout.getLayoutParams();
                params.setMargins(0, 0, 0, 0); // substitute parameters for left, top, right, bottom
                this.mainLayout.setLayoutParams(params);
            }

            this.searchEdit.setBackgroundResource(R.color.box_desconto);
            this.subBarImage.setBackgroundResource(R.color.sub_barra_desc);
            this.searchLayout.setBackgroundResource(R.color.search_desconto);
            this.currentOptionsLayout.setVisibility(View.GONE);
            this.distancesLayout.setVisibility(View.VISIBLE);
            this.searchIcon.setBackgroundResource(R.color.box_desconto);

            // Pending coupons reopen the detail view and hide both list views.
            if (this.descontosPending) {
                descontoFragment.simpleScroll.setVisibility(View.GONE);
                descontoFragment.listView.setVisibility(View.GONE);
                descontoFragment.detailScroll.setVisibility(View.VISIBLE);
            }

            findViewById(R.id.hsvAbas).post(() -> scrollTabsUp());
            searchEdit.postDelayed(() -> hideSearchKeyboardDesc(), 0);
        } else {
            this.searchEdit.setBackgroundResource(R.color.box_anuncio);
            this.subBarImage.setBackgroundResource(R.color.box_anuncio);
            this.searchLayout.setBackgroundResource(R.color.search_anuncio);
            this.currentOptionsLayout.setVisibility(View.VISIBLE);
            this.distancesLayout.setVisibility(View.GONE);
            this.searchIcon.setBackgroundResource(R.color.box_anuncio);
            findViewById(R.id.hsvAbas).post(() -> scrollTabsRight());
            searchEdit.postDelayed(() -> hideSearchKeyboardDefault(), 0);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgVoltar:
                onBackPressed();
                break;

            // Opens a non-cancelable dialog prefilled with cityName; OK goes to applyOtherCity,
            // which stores the city but does not start a search.
            case R.id.tvOtherCid:

                LayoutInflater factory = null;

                factory = LayoutInflater.from(this);
                final View textEntryView = factory.inflate(
                        R.layout.other_location, null);
                AlertDialog.Builder alert = new AlertDialog.Builder(this);

                alert.setView(textEntryView);

                final EditText emailText = (EditText) textEntryView
                        .findViewById(R.id.edtOtherCity);
                emailText.setText(this.cityName);

                alert.setCancelable(false)
                        .setPositiveButton(getString(R.string.label_ok), (dialog, id) -> applyOtherCity(emailText, dialog, id))
                        .setNegativeButton(getString(R.string.label_cancel), (dialog, id) -> dialog.cancel());
                alert.create().show();
                break;
            case R.id.imgGetCouponNear:

                LocationPermissionHelper.requestLocationPermission(this);
                break;
            case R.id.tvOutro:

                // The filter is zeroed as soon as the label is tapped, whether or not the dialog
                // is then confirmed; OK goes to applyOtherCityAndSearch.
                this.discountFilter = 0;
                factory = LayoutInflater.from(this);
                final View textEntryView1 = factory.inflate(
                        R.layout.other_location, null);
                AlertDialog.Builder alert1 = new AlertDialog.Builder(this);

                alert1.setView(textEntryView1);

                final EditText emailText1 = (EditText) textEntryView1
                        .findViewById(R.id.edtOtherCity);
                emailText1.setText(this.cityName);
                alert1.setCancelable(false)
                        .setPositiveButton(getString(R.string.label_ok), (dialog, id) -> applyOtherCityAndSearch(emailText1, dialog, id))
                        .setNegativeButton(getString(R.string.label_cancel), (dialog, id) -> dialog.cancel());
                alert1.create().show();
                break;

            // Each distance case follows one pattern: every other label returns to the link colour
            // and becomes clickable, the tapped one is marked selected and unclickable, and
            // discountFilter is set. A search then starts only if the box has text or
            // searchByLocation is set; otherwise the new filter waits for the next search.
            case R.id.tv500:
                this.text1k.setTextColor(getResources().getColor(R.color.link));
                this.text1k.setClickable(true);
                this.text5k.setTextColor(getResources().getColor(R.color.link));
                this.text5k.setClickable(true);
                this.text20k.setTextColor(getResources().getColor(R.color.link));
                this.text20k.setClickable(true);
                this.otherText.setTextColor(getResources().getColor(R.color.link));
                this.otherText.setClickable(true);
                this.text500.setTextColor(getResources().getColor(R.color.selected));
                this.text500.setClickable(false);
                // 0.5 for the 500 label, because the stored value is in thousands.
                this.discountFilter = 0.5;

                if (this.searchEdit.getText().toString().equals("") && !searchByLocation) {
                    return;
                }

                // Clearing cityName means the city from the dialog is no longer held once a
                // distance search starts.
                this.cityName = null;
                LocationPermissionHelper.requestLocationPermission(this);
                break;

            case R.id.tv1k:
                this.text500.setTextColor(getResources().getColor(R.color.link));
                this.text500.setClickable(true);
                this.text5k.setTextColor(getResources().getColor(R.color.link));
                this.text5k.setClickable(true);
                this.text20k.setTextColor(getResources().getColor(R.color.link));
                this.text20k.setClickable(true);
                this.otherText.setTextColor(getResources().getColor(R.color.link));
                this.otherText.setClickable(true);
                this.text1k.setTextColor(getResources().getColor(R.color.selected));
                this.text1k.setClickable(false);
                this.discountFilter = 1;

                if (this.searchEdit.getText().toString().equals("") && !searchByLocation) {
                    return;
                }

                this.cityName = null;
                LocationPermissionHelper.requestLocationPermission(this);
                break;

            case R.id.tv5k:
                this.text1k.setTextColor(getResources().getColor(R.color.link));
                this.text1k.setClickable(true);
                this.text500.setTextColor(getResources().getColor(R.color.link));
                this.text500.setClickable(true);
                this.text20k.setTextColor(getResources().getColor(R.color.link));
                this.text20k.setClickable(true);
                this.otherText.setTextColor(getResources().getColor(R.color.link));
                this.otherText.setClickable(true);
                this.text5k.setTextColor(getResources().getColor(R.color.selected));
                this.text5k.setClickable(false);
                this.discountFilter = 5;

                if (this.searchEdit.getText().toString().equals("") && !searchByLocation) {
                    return;
                }

                this.cityName = null;
                LocationPermissionHelper.requestLocationPermission(this);
                break;

            case R.id.tv20k:
                this.text1k.setTextColor(getResources().getColor(R.color.link));
                this.text1k.setClickable(true);
                this.text5k.setTextColor(getResources().getColor(R.color.link));
                this.text5k.setClickable(true);
                this.text500.setTextColor(getResources().getColor(R.color.link));
                this.text500.setClickable(true);
                this.otherText.setTextColor(getResources().getColor(R.color.link));
                this.otherText.setClickable(true);
                this.text20k.setTextColor(getResources().getColor(R.color.selected));
                this.text20k.setClickable(false);
                this.discountFilter = 20;

                if (this.searchEdit.getText().toString().equals("") && !searchByLocation) {
                    return;
                }

                this.cityName = null;
                LocationPermissionHelper.requestLocationPermission(this);
                break;

            case R.id.imgLupa:

                // The magnifier does nothing on an empty box; with text, it goes through the same
                // permission request as the editor action.
                if (this.searchEdit.getText().toString().equals("")) {
                    return;
                } else {
                    LocationPermissionHelper.requestLocationPermission(this);
                }
                break;
        }
    }

    /**
     * On a non-empty name it shows the city with a trailing space, stores it in cityName and makes
     * the four distance labels clickable again, leaving otherText unchanged. Every path ends
     * without loading; on tab index 2 it only clears isSearching. An empty name hides the city
     * underline.
     */
    private void applyOtherCity(EditText emailText, DialogInterface dialog,
                                int id) {

        if (!emailText.getText().toString().equals("")) {

            findViewById(R.id.ivCidadeLine).setVisibility(View.VISIBLE);

            this.cityText.setText(emailText.getText() + " ");
            this.cityName = emailText.getText().toString();

            this.text1k.setTextColor(getResources().getColor(R.color.link));
            this.text1k.setClickable(true);
            this.text5k.setTextColor(getResources().getColor(R.color.link));
            this.text5k.setClickable(true);
            this.text20k.setTextColor(getResources().getColor(R.color.link));
            this.text20k.setClickable(true);
            this.text500.setTextColor(getResources().getColor(R.color.link));
            this.text500.setClickable(true);

            if (this.searchEdit.getText().toString().equals("")) {
                return;
            }

            if (getCurrentTab() == 2) {
                AppConstants.isSearching = false;
                return;
            }

        } else {
            findViewById(R.id.ivCidadeLine).setVisibility(View.GONE);
        }
    }

    private void applyOtherCityAndSearch(EditText emailText, DialogInterface dialog,
                                         int id) {

        // Works like applyOtherCity, but once a city is set and the box has text or
        // searchByLocation is set, it loads page one of the current tab's fragment at once,
        // without the permission request, progress dialog or coordinate refresh that
        // searchCurrentTab adds.
        if (!emailText.getText().toString().equals("")) {


            this.cityText.setText(emailText.getText() + " ");
            findViewById(R.id.ivCidadeLine).setVisibility(View.VISIBLE);

            this.cityName = emailText.getText().toString();

            this.text1k.setTextColor(getResources().getColor(R.color.link));
            this.text1k.setClickable(true);
            this.text5k.setTextColor(getResources().getColor(R.color.link));
            this.text5k.setClickable(true);
            this.text20k.setTextColor(getResources().getColor(R.color.link));
            this.text20k.setClickable(true);
            this.text500.setTextColor(getResources().getColor(R.color.link));
            this.text500.setClickable(true);

            if (this.searchEdit.getText().toString().equals("") && !searchByLocation) {
                return;
            }

            if (getCurrentTab() == 0) {
                AppConstants.isSearching = false;
                this.anuncioFragment.loadFirstPage();
                return;
            }

            if (getCurrentTab() == 1) {
                AppConstants.isSearching = false;
                this.descontoFragment.loadFirstPage();
                return;
            }

        } else {
            findViewById(R.id.ivCidadeLine).setVisibility(View.GONE);
        }

    }

    /**
     * Filled by setupTabs with the keys Tab1 and Tab2.
     */
    private HashMap<String, TabInfo> tabs = new HashMap<String, TabInfo>();

    /**
     * Add Tab
     *
     * @param activity
     * @param tabHost
     * @param tabSpec
     * @param tabInfo
     */
    private void addTab(BusinessActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec, TabInfo tabInfo) {
        // Tabs provide only the indicator strip; each gets a zero-size placeholder View as
        // content, and the actual pages live in the ViewPager.
        tabSpec.setContent(activity.new EmptyTabFactory(activity));
        tabHost.addTab(tabSpec);
    }

    /**
     * Empty Tab Factory
     *
     */
    private class EmptyTabFactory implements TabHost.TabContentFactory {
        private final Context mContext;

        public EmptyTabFactory(Context context) {
            this.mContext = context;
        }

        @Override
        public View createTabContent(String tag) {

            View v = new View(this.mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    /**
     * TabInfo
     *
     */
    private class TabInfo {
        private String tag;

        /**
         * @param tag
         * @param clazz
         * @param args
         */
        TabInfo(String tag, Class<?> clazz, Bundle args) {
            this.tag = tag;
        }

    }

    /**
     * With no logged-in user, it shows the login dialog with request code 2839, which
     * onActivityResult matches to open AdvertiseActivity when that request returns RESULT_OK; with
     * a user, it opens AdvertiseActivity directly.
     */
    private void onAnuncieClick(View v) {
        if (PreferencesWrapper.getInstance().getUser() == null) {
            AlertDialog loginDialog = DialogFactory.createLoginRequiredDialog(this, 2839);
            loginDialog.show();
        } else {
            AdvertiseActivity.start(this);
        }
    }

    /**
     * Same check as onAnuncieClick, reached from a tap on the toolbar.
     */
    private void onToolbarClick(View v) {
        if (PreferencesWrapper.getInstance().getUser() == null) {
            AlertDialog loginDialog = DialogFactory.createLoginRequiredDialog(BusinessActivity.this, 2839);
            loginDialog.show();

        } else {
            AdvertiseActivity.start(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2839 && resultCode == RESULT_OK) {
            AdvertiseActivity.start(this);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the tab strip on the same index. The resulting onTabChanged sets the pager to the
        // page it is already on, and TabHost ignores a call for the tab already selected, so the
        // two listeners do not loop.
        this.tabHost.setCurrentTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result to LocationPermissionHelper, the same helper that issues every
        // permission request in this class.
        LocationPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Shows a confirm dialog for the permission rationale. The listener given with the no label
     * cancels the pending request and the one given with the yes label lets it proceed; both
     * dismiss the dialog first.
     */
    void showLocationRationale(final PermissionRequest callback) {

        AlertDialog alertDialog = DialogFactory.createTwoButtonDialog(
                BusinessActivity.this,
                getString(R.string.label_confirm),
                getString(R.string.request_permission_location_rationale),
                (dialog, which) -> {
                    dialog.dismiss();
                    callback.cancel();
                },
                getString(R.string.label_no),
                (dialog, which) -> {
                    dialog.dismiss();
                    callback.proceed();
                },
                getString(R.string.label_yes)
        );
        alertDialog.show();
    }

    @Override
    protected void onResume() {

        // Each pending code is reset to -1 before acting so it runs only once, and each
        // early-return branch calls super.onResume itself, which Android requires of every
        // onResume.
        if (this.pendingResult == 5) {
            Bundle extras = new Bundle();
            extras.putBoolean("first", false);

            this.pendingResult = -1;

            // Code 5 finishes this screen and opens HomeActivity with first set to false and
            // isSearching cleared.
            Intent intent = new Intent(this, HomeActivity.class);
            AppConstants.isSearching = false;
            intent.putExtras(extras);
            finish();
            startActivity(intent);
            super.onResume();
            return;
        } else if (this.pendingResult == 4) {

            // Code 4 shows the comment error and clears the ads fragment's comment box; code 6
            // below only shows the retrieve error.
            this.pendingResult = -1;

            ToastUtils.showMessage(this, R.string.business_msg_comment_error);

            this.anuncioFragment.commentEdit.setText("");

            super.onResume();
            return;

        } else if (this.pendingResult == 6) {

            this.pendingResult = -1;

            ToastUtils.showMessage(this, R.string.business_msg_retrieve_error);

            super.onResume();
            return;

        } else if (this.pendingResult == 7) {

            // Code 7 opens MyAddsActivity on top of this screen without finishing it.
            this.pendingResult = -1;

            Intent intent = new Intent(this, MyAddsActivity.class);
            startActivity(intent);

            super.onResume();
            return;
        }

        // With no pending code, a fragment flag equal to 1 shows the internet-unavailable error
        // for the current tab; a coupon selectedPosition of 0 instead posts a show and then a hide
        // of the keyboard.
        if (getCurrentTab() == 0) {
            if (this.anuncioFragment.internetStatus == 1) {
                AppConstants.isNearbySearch = false;
                this.anuncioFragment.internetStatus = -1;

                ToastUtils.showError(this, getString(R.string.error_internet_unavailable));
            }

        } else if (getCurrentTab() == 1) {

            if (this.descontoFragment.selectedPosition == 1) {
                AppConstants.isNearbySearch = false;

                this.descontoFragment.selectedPosition = -1;

                ToastUtils.showError(this, getString(R.string.error_internet_unavailable));

            } else if (this.descontoFragment.selectedPosition == 0) {
                this.searchEdit.postDelayed(() -> showSearchKeyboard(), 0);
                this.searchEdit.postDelayed(() -> hideSearchKeyboard(), 0);
            }

        }

        // Both fragment flags and isNearbySearch are reset on every normal resume, so a value set
        // while the screen was away is reported at most once.
        this.anuncioFragment.internetStatus = -1;
        this.descontoFragment.selectedPosition = -1;
        AppConstants.isNearbySearch = false;

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing a dialog that is still showing before the window goes away avoids Android's
        // leaked-window error; clearing the field drops the reference.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog= null;
        }
    }
}
