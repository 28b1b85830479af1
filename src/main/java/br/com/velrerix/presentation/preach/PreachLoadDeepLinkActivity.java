/*
 * Opens a preach from a deep link. onCreate reads the id query parameter of the intent's data URI
 * and fetches that preach from the API; on success it starts the detail screen and finishes
 * itself. A loading view is shown while the request runs. Any failure swaps it for an error view,
 * and tapping that view repeats the same request. If the URI or its id is absent, the activity
 * closes at once, and the pending call is kept so onDestroy can cancel it.
 */
package br.com.velrerix.presentation.preach;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.preach.Preach;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

public class PreachLoadDeepLinkActivity extends BaseOldActivity {
  @BindView(R.id.view_container_load) protected View mViewLoading;
  @BindView(R.id.view_container_error) protected View mViewError;

  /**
   * Parsed once in onCreate and reused by every retry.
   */
  private Long preachId;

  /**
   * The latest request. Each retry replaces it, and only this one is cancelled on destroy.
   */
  private Call<Preach> preachCall;

  private void onRetryClicked(View view) {
    loadPreach();
  }

  private void loadPreach() {
    showLoading();

    preachCall = RetrofitClient.create(VelreRixApi.class).getPreach(preachId);

    preachCall.enqueue(
        new CallbackWrapper<>(
            new CallbackWrapper.ResultListener<Preach>() {
              @Override
              public void onSuccess(Call<Preach> call, Response<Preach> response) {
                Preach preach = response.body();
                // A successful status with an empty body is treated as an error rather than passed
                // to the detail screen.
                if (response.isSuccessful() && preach != null) {
                  PreachDetailActivity.start(PreachLoadDeepLinkActivity.this, preach);
                  finish();
                } else if (response.code() == 401) {
                  showError(R.string.error_content_not_available);
                } else {
                  showError(R.string.preaches_detail_msg_fetching_error);
                }
              }

              @Override
              public void onFailure(Call<Preach> call, Throwable t) {
                // Network or parse failures share the generic fetch error message.
                showError(R.string.preaches_detail_msg_fetching_error);
              }
            },
            this));
  }

  private void showError(@StringRes int resErrorMessage) {
    mViewLoading.setVisibility(View.GONE);

    mViewError.setVisibility(View.VISIBLE);
    ((TextView) mViewError.findViewById(R.id.txt_error)).setText(resErrorMessage);
    // The whole error container is the retry target. Each error resets its listener, replacing the
    // previous one.
    mViewError.setOnClickListener(v -> onRetryClicked(v));
  }

  private void showLoading() {
    mViewLoading.setVisibility(View.VISIBLE);
    mViewError.setVisibility(View.GONE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupActionBar();

    Intent intent = getIntent();

    Uri deepLink = intent.getData();

    // Both missing-data paths end the activity without showing anything, so a launch without a
    // link or without an id simply closes.
    if (deepLink != null) {
      String idString = deepLink.getQueryParameter("id");

      if (idString != null) {
        try {
          preachId = Long.valueOf(idString);
        } catch (NumberFormatException e) {
          finish();
          return;
        }

        loadPreach();
      } else {
        finish();
      }
    } else {
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Stops the outstanding request when the screen is destroyed; the field is still null if
    // onCreate finished without loading.
    CallCanceller.cancelCalls(preachCall);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_load_deep_link;
  }

  @Override
  protected String getActivityTitle() {
    return "";
  }
}
