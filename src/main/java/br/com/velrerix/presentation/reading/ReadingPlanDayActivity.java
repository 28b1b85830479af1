/*
 * Shows one day of a reading plan, with its number, title, summary and text, and lets the user
 * toggle whether it was read. The day and screen title come from saved state or from the launching
 * intent, and onSaveInstanceState writes them back under the same keys. Tapping the button opens a
 * progress dialog and sends the opposite of the button's current selected state to the API. Only a
 * successful response flips the local state, restyles the button and stores the updated day as the
 * activity result.
 */
package br.com.velrerix.presentation.reading;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.ResponseUtils;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.ReadingPlanDaily;
import br.com.velrerix.models.WasRead;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.format.StringUtils2;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

public class ReadingPlanDayActivity extends BaseOldActivity {
  @BindView(R.id.reading_plan_day_day_number) protected TextView mDayNumber;
  @BindView(R.id.reading_plan_day_reading_title) protected TextView mReadingTitle;
  @BindView(R.id.reading_plan_day_summary) protected TextView mSummary;
  @BindView(R.id.reading_plan_day_text) protected TextView mReadingText;
  @BindView(R.id.reading_plan_mark_as_read_btn) protected Button mMarkAsReadButton;


  private ReadingPlanDaily day;
  private String title;

  private Call<Void> markAsReadCall;

  /**
   * The keys must match those written in onSaveInstanceState and those carried by the launching
   * intent. Every later step in onCreate needs day.
   */
  private void restoreState(Bundle savedInstanceState) {
    day = (ReadingPlanDaily) savedInstanceState.getSerializable("READING_PLAN_DAILY");
    title = savedInstanceState.getString("READING_PLAN_TITLE_EXTRA");
  }

  private void sendMarkAsReadRequest() {
    WasRead wasRead = new WasRead();
    // The button's selected state mirrors day.getWasRead(), so its negation is the value being
    // requested.
    wasRead.setWasRead(!mMarkAsReadButton.isSelected()); // Inverte o status

    markAsReadCall = RetrofitClient.create(VelreRixApi.class).setReadingAsRead(day.getId(), wasRead);
    markAsReadCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<Void>() {
      @Override
      public void onSuccess(Call<Void> call, Response<Void> response) {
        // Both outcomes call showContentState before anything else, following the progress dialog
        // that onMarkAsReadClick opened.
        showContentState();

        if (response.isSuccessful()) {
          // The button and the day are both inverted so they stay in step. updateMarkAsReadButton
          // then sets the selection again from the day's new value.
          mMarkAsReadButton.setSelected(!mMarkAsReadButton.isSelected());
          day.setWasRead(!day.getWasRead()); // Inverte o wasread

          updateMarkAsReadButton();
          setResultWithDay();
        } else {
          // On an unsuccessful HTTP response, the local state is left unchanged and the response's
          // error message is shown, falling back to the generic mark-as-read error text.
          Message message = ResponseUtils.getErrorMessage(response, getString(R.string.reading_plan_mark_as_read_error));
          ToastUtils.showMessage(ReadingPlanDayActivity.this, message.getMessage());
        }
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        showContentState();
        ToastUtils.showMessage(ReadingPlanDayActivity.this, getString(R.string.error_internet_generic));
      }
    }, this));
  }

  private void setupListeners() {
    mMarkAsReadButton.setOnClickListener(view -> onMarkAsReadClick(view));
  }

  private void populateViews() {
    mDayNumber.setText(getString(R.string.reading_plan_reading_day, day.getDay()));

    // Each optional field hides its view when null or empty instead of leaving a blank line.
    if (StringUtils2.isNullOrEmpty(day.getDescription())) mSummary.setVisibility(View.GONE);
    else mSummary.setText(day.getDescription());

    if (StringUtils2.isNullOrEmpty(day.getName())) mReadingTitle.setVisibility(View.GONE);
    else mReadingTitle.setText(day.getName());

    if (StringUtils2.isNullOrEmpty(day.getVerse())) mReadingText.setVisibility(View.GONE);
    else mReadingText.setText(day.getVerse());

    // Identifica se o usuário já leu
    if (day.getWasRead()) mMarkAsReadButton.setSelected(true);
    else mMarkAsReadButton.setSelected(false);

    this.setTitle(title);
  }

  /**
   * Read days get the mark-as-unread label and a background alpha of 153 out of 255, which is 60%
   * opacity. Unread days get full opacity (255) and the mark-as-read label.
   */
  private void updateMarkAsReadButton() {
    Drawable background = mMarkAsReadButton.getBackground();

    if (day.getWasRead()) {
      mMarkAsReadButton.setText(R.string.reading_plan_mark_as_unread);

      background.setAlpha(153);  // 60% de opacidade
      mMarkAsReadButton.setSelected(true);
      mMarkAsReadButton.setText(R.string.reading_plan_mark_as_unread);
    } else {
      background.setAlpha(255);
      mMarkAsReadButton.setText(R.string.reading_plan_mark_as_read);
      mMarkAsReadButton.setSelected(false);
      mMarkAsReadButton.setText(R.string.reading_plan_mark_as_read);
    }

    mMarkAsReadButton.setBackground(background);
  }

  private void setResultWithDay() {
    // The launching intent is reused as the result, so its extras travel back alongside the
    // updated day. Each successful toggle overwrites the result, so the caller receives the latest
    // state.
    Intent intent = getIntent();

    intent.putExtra("READING_PLAN_DAY_RESULT_INTENT", day);
    setResult(RESULT_OK, intent);
  }

  private void onMarkAsReadClick(View sender) {
    showProgressDialog(getString(R.string.loading));

    sendMarkAsReadRequest();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // restoreState must run before populateViews and updateMarkAsReadButton, because both read
    // day.
    if (savedInstanceState != null)
      restoreState(savedInstanceState);
    else
      restoreState(getIntent().getExtras());

    setupActionBar();
    populateViews();
    setupListeners();
    updateMarkAsReadButton();
  }

  @Override
  protected String getToolbarTitle() {
    return "";
  }

  @Override
  protected void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);

    savedInstanceState.putSerializable("READING_PLAN_DAILY", day);
    savedInstanceState.putString("READING_PLAN_TITLE_EXTRA", title);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_readingplan_day;
  }
}
