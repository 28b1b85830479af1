/*
 * Displays one hymn fetched from the API by id, with loading, error and content states, a
 * day/night colour toggle in the options menu, font size buttons and a sheet of extra info.
 * start() packs the id and title into the Intent, and onCreate reads them back, or reads them from
 * the saved state after recreation. loadHymnal then switches to the loading state and enqueues the
 * request. A good response goes to showHymnal, which fills the text views and applies the stored
 * font size; anything else shows the error view, and tapping it retries. The text size lives both
 * in the TextView and in a preference, so both font buttons read the current size back from the
 * view.
 */
package br.com.velrerix.presentation.hymnal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.hymnal.Hymnal;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.utils.DimensionUtils;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

public class HymnalDetailActivity extends BaseOldActivity {
    /**
     * Launches the detail screen. The extras keys are the same ones onSaveInstanceState writes, so
     * readArguments can read either bundle.
     */
    public static void start(Activity activity, Long hymnalId, String hymnalTitle) {
        Intent intent = new Intent(activity, HymnalDetailActivity.class);
        intent.putExtra(PARAM_HYMNAL_ID, hymnalId);
        intent.putExtra(PARAM_HYMNAL_TITLE, hymnalTitle);
        activity.startActivity(intent);
    }

    private static final String PARAM_HYMNAL_ID = "PARAM_HYMNAL_ID";
    private static final String PARAM_HYMNAL_TITLE = "PARAM_HYMNAL_TITLE";
    private static final String PARAM_HYMNAL = "PARAM_HYMNAL";

    @BindView(R.id.hymnal_detail_view_container) protected View mViewContainer;
    @BindView(R.id.hymnal_detail_view_container_text) protected View mViewContainerText;
    @BindView(R.id.hymnal_detail_view_container_bottom) protected View mViewContainerBottom;

    @BindView(R.id.hymnal_detail_txt_title) protected TextView mTxtTitle;
    @BindView(R.id.hymnal_detail_txt_text) protected TextView mTxtText;

    @BindView(R.id.hymnal_detail_img_decrease_text) protected ImageView mImgDecreaseFontSize;
    @BindView(R.id.hymnal_detail_img_increase_text) protected ImageView mImgIncreaseFontSize;
    @BindView(R.id.hymnal_detail_img_more_info) protected ImageView mImgMoreInfo;

    @BindView(R.id.view_container_load) protected View mViewLoading;
    @BindView(R.id.view_container_error) protected View mViewError;

    private Long hymnalId;
    private String hymnalTitle;
    /**
     * Tracks the colour scheme currently shown. It starts at DAY and is not written to the saved
     * state, so a recreated activity comes back in DAY.
     */
    private Mode mode = Mode.DAY;
    /**
     * Kept so onDestroy can cancel a request still in flight. Each retry overwrites it, so only
     * the latest call is cancelled.
     */
    private Call<Hymnal> hymnalCall;

    private Menu menu;
    /**
     * Set by showHymnal on success or restored from the saved bundle. showContent uses it to
     * decide whether the bottom bar appears.
     */
    private Hymnal hymnal;

    @Override protected int getLayoutId() {
        return R.layout.activity_hymnal_detail;
    }

    @Override protected String getToolbarTitle() {
        return "";
    }

    @Override
    protected void showContent() {
        // The text container is shown even before any hymn has arrived; the bottom bar with the
        // font and info buttons waits until a hymn is held.
        mViewContainerText.setVisibility(View.VISIBLE);

        if (hymnal != null) {
            mViewContainerBottom.setVisibility(View.VISIBLE);
        }

        mViewError.setVisibility(View.GONE);
        mViewLoading.setVisibility(View.GONE);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();

        // A fresh start reads the Intent extras. After recreation the saved bundle also carries
        // the last hymn, although loadHymnal still fetches it again.
        if (savedInstanceState == null) {
            readArguments(getIntent().getExtras());
        } else {
            readArguments(savedInstanceState);
        }

        setErrorClickListener();

        loadHymnal();
    }

    private void readArguments(Bundle bundle) {
        // Bundle.getLong returns 0 when the key is absent, so a missing id becomes 0 rather than
        // null.
        hymnalId = bundle.getLong(PARAM_HYMNAL_ID);
        hymnalTitle = bundle.getString(PARAM_HYMNAL_TITLE);
        hymnal = (Hymnal) bundle.getSerializable(PARAM_HYMNAL);
    }

    private void loadHymnal() {
        showLoadingState();

        hymnalCall = RetrofitClient.create(VelreRixApi.class).getHymnalDetail(hymnalId);
        hymnalCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<Hymnal>() {
            @Override public void onSuccess(Call<Hymnal> call, Response<Hymnal> response) {
                // The response is checked again here: a non-2xx status or a null body still ends
                // in the error state, replacing the content state just shown.
                showContent();

                if (response.isSuccessful() && response.body() != null) {
                    showHymnal(response.body());
                } else {
                    showErrorState();
                }
            }

            @Override public void onFailure(Call<Hymnal> call, Throwable t) {
                showErrorState();
            }
        }, this));
    }

    private void setErrorClickListener() {
        mViewError.setOnClickListener(this::onErrorClicked);
    }

    private void showErrorState() {
        mViewError.setVisibility(View.VISIBLE);
        mViewLoading.setVisibility(View.GONE);
        mViewContainerText.setVisibility(View.GONE);
        mViewContainerBottom.setVisibility(View.GONE);
    }

    private void showLoadingState() {
        mViewLoading.setVisibility(View.VISIBLE);
        mViewContainerText.setVisibility(View.GONE);
        mViewContainerBottom.setVisibility(View.GONE);
        mViewError.setVisibility(View.GONE);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // hymnalId is never null here because readArguments assigns it from getLong, which returns
        // a primitive.
        outState.putLong(PARAM_HYMNAL_ID, hymnalId);
        outState.putString(PARAM_HYMNAL_TITLE, hymnalTitle);
        outState.putSerializable(PARAM_HYMNAL, hymnal);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        CallCanceller.cancelCalls(hymnalCall);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_hymnal_detail, menu);
        // Kept for toggleDayNightMode, which switches which of the two day/night items is visible.
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_hymnal_day || item.getItemId() == R.id.menu_hymnal_night) {
            toggleDayNightMode();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void toggleDayNightMode() {
        if (menu == null || hymnal == null) return;

        // The colours are chosen for the mode being entered. Leaving DAY applies the dark
        // background and text colours, sets NIGHT, hides the day item and shows the night item;
        // leaving NIGHT does the reverse.
        boolean isDayMode = mode == Mode.DAY;
        int backgroundColorRes = isDayMode ? R.color.bible_background_dark : R.color.bible_background_light;
        int textColorRes = isDayMode ? R.color.bible_on_background_dark : R.color.bible_on_background_light;

        mode = isDayMode ? Mode.NIGHT : Mode.DAY;
        mViewContainer.setBackgroundResource(backgroundColorRes);
        mTxtTitle.setTextColor(ContextCompat.getColor(this, textColorRes));
        mTxtText.setTextColor(ContextCompat.getColor(this, textColorRes));
        menu.findItem(R.id.menu_hymnal_day).setVisible(!isDayMode);
        menu.findItem(R.id.menu_hymnal_night).setVisible(isDayMode);
    }

    private void onErrorClicked(View view) {
        loadHymnal();
    }

    private void showHymnal(Hymnal hymnal) {
        this.hymnal = hymnal;
        // 20sp is the fallback when nothing is stored yet. A stored value is written only by the
        // font buttons, and only when it lies within 16..24.
        int savedFontSize = 20;

        PreferencesWrapper preferences = PreferencesWrapper.getInstance();
        savedFontSize = preferences.getInt("HYMNAL_DETAIL_TEXT_SIZE", savedFontSize);

        // The formatted code-and-title string is used both as the window title and as the heading
        // inside the content.
        String title = getString(R.string.hymnal_hint_title, hymnal.getCode(), hymnal.getTitle());

        setTitle(title);
        mTxtTitle.setText(title);
        mTxtText.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedFontSize);
        // The hymn text is HTML. Compact mode separates block elements with a single line break.
        mTxtText.setText(HtmlCompat.fromHtml(hymnal.getText(), HtmlCompat.FROM_HTML_MODE_COMPACT));

        updateFontSizeButtons();

        // The info button is only ever hidden here and never shown again, so after one hymn
        // without info it stays gone for this activity.
        if (this.hymnal.getInfo() == null) {
            mImgMoreInfo.setVisibility(View.GONE);
        }

        mViewContainerBottom.setVisibility(View.VISIBLE);
    }

    // Font size stays between 16sp and 24sp, changed in steps of 2sp
    private void updateFontSizeButtons() {
        // The size is read from the view in pixels and converted to sp. At exactly 16 or 24 the
        // matching button is dimmed and disabled. This method never re-enables a button; the press
        // handlers do that for the opposite button. For example, decreasing from 18 gives 16,
        // which disables decrease here, and the handler then re-enables increase.
        int currentFontSize = DimensionUtils.pxToSp(this, mTxtText.getTextSize());
        boolean isFullyDecreased = currentFontSize == 16;

        if (isFullyDecreased) {
            disableDecreaseFontSize();
        }

        boolean isFullyIncreased = currentFontSize == 24;

        if (isFullyIncreased) {
            disableIncreaseFontSize();
        }
    }

    @OnClick
    protected void onDecreaseFontSizePressed() {
        int currentFontSize = DimensionUtils.pxToSp(this, mTxtText.getTextSize());
        int newFontSize = currentFontSize - 2;

        // Below the floor nothing changes and nothing is saved; for example, 16 - 2 = 14 is
        // rejected.
        if (newFontSize >= 16) {
            mTxtText.setTextSize(TypedValue.COMPLEX_UNIT_SP, newFontSize);
            PreferencesWrapper.getInstance().setInt("HYMNAL_DETAIL_TEXT_SIZE", newFontSize);
        }

        updateFontSizeButtons();
        // A decrease always leaves room to grow, so increase is re-enabled even if it was disabled
        // at 24.
        enableIncreaseFontSize();
    }

    @OnClick
    protected void onIncreaseFontSizePressed() {
        int currentFontSize = DimensionUtils.pxToSp(this, mTxtText.getTextSize());
        int newFontSize = currentFontSize + 2;

        if (newFontSize <= 24) {
            mTxtText.setTextSize(TypedValue.COMPLEX_UNIT_SP, newFontSize);
            PreferencesWrapper.getInstance().setInt("HYMNAL_DETAIL_TEXT_SIZE", newFontSize);
        }

        updateFontSizeButtons();
        // Likewise, after an increase there is room to shrink, so decrease is re-enabled even if
        // it was disabled at 16.
        enableDecreaseFontSize();
    }

    @OnClick
    protected void onMoreInfoPressed() {
        // The hymn's info object reaches the sheet through its arguments.
        HymnalInfoBottomSheetFragment bottomSheet = HymnalInfoBottomSheetFragment.newInstance(hymnal.getInfo());
        bottomSheet.show(getSupportFragmentManager(), "HymnalInfoBottomSheetFragment");
    }

    private void disableDecreaseFontSize() {
        // Half alpha gives the disabled look; setEnabled(false) keeps the click listener from
        // firing.
        mImgDecreaseFontSize.setAlpha(0.5f);
        mImgDecreaseFontSize.setEnabled(false);
    }

    private void enableDecreaseFontSize() {
        mImgDecreaseFontSize.setAlpha(1f);
        mImgDecreaseFontSize.setEnabled(true);
    }

    private void disableIncreaseFontSize() {
        mImgIncreaseFontSize.setAlpha(0.5f);
        mImgIncreaseFontSize.setEnabled(false);
    }

    private void enableIncreaseFontSize() {
        mImgIncreaseFontSize.setAlpha(1f);
        mImgIncreaseFontSize.setEnabled(true);
    }

    /**
     * The two colour schemes the menu toggle switches between.
     */
    private enum Mode {
        DAY, NIGHT
    }
}
