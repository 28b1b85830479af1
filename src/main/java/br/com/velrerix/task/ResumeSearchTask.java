/*
 * Searches resumes off the UI thread through the Retrofit API, then on the main thread fills the
 * JobsActivity's curriculums list and updates the jobs fragment's list, empty-state views and
 * loading state. The search goes by city name when the activity has one, and by latitude,
 * longitude and distance otherwise. Both calls take the query from the first parameter and the
 * page from the constructor. The response body is a JSON object whose "objects" field holds the
 * array of resumes. pageSize also serves as a status: 1 after failure or cancellation, 0 while
 * results are applied, -1 once done.
 */
package br.com.velrerix.task;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.format.AppLogger;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.Curriculo;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.business.JobsActivity;
import br.com.velrerix.presentation.utils.ToastUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ResumeSearchTask extends AsyncTask<String, Void, JSONArray> {

	/** Lembrar de usar o logTag em todas as invocações do AppLogger */
	private static final String logTag = AppLogger.makeLogTag(ResumeSearchTask.class);

	/**
	 * True replaces the current list; false appends a page and restores the last loaded position.
	 */
	private boolean clearBeforeLoad;
	private int page;

	private final WeakReference<Context> contextRef;
	private JobsActivity jobsActivity;

	public ResumeSearchTask(Context context, boolean clearBeforeLoad, int page, JobsActivity jobsActivity) {
		contextRef = new WeakReference<>(context);
		this.clearBeforeLoad = clearBeforeLoad;
		this.page = page;
		this.jobsActivity = jobsActivity;
	}

	@Override
	protected JSONArray doInBackground(String... params) {
		VelreRixApi apiWrapper = RetrofitClient.create(VelreRixApi.class);

		try {
			// A non-blank city takes precedence over coordinates; a blank or null city falls back
			// to the distance search.
			if (StringUtils.isNotBlank(jobsActivity.cityName)) {
				Call<String> callHttp = apiWrapper.searchResumeByLocation(params[0], page, jobsActivity.cityName);

				Response<String> responseRequest = callHttp.execute();

				// A non-successful response falls through to the null return below, as does every
				// caught exception, and onPostExecute treats null as an error.
				if (responseRequest.isSuccessful()) {
					JSONObject jsonBody = new JSONObject(responseRequest.body());

					String listJson = jsonBody.getString("objects");

					return new JSONArray(listJson);
				}
			} else {
				// Coordinates and distance are sent as their string forms; latitude -29.68 becomes
				// "-29.68".
				Call<String> callHttp = apiWrapper.searchResumeByDistance(params[0], page,
						String.valueOf(jobsActivity.latitude),
						String.valueOf(jobsActivity.longitude),
						String.valueOf(jobsActivity.distance));

				Response<String> responseRequest = callHttp.execute();

				if (responseRequest.isSuccessful()) {
					JSONObject jsonBody = new JSONObject(responseRequest.body());

					String listJson = jsonBody.getString("objects");

					return new JSONArray(listJson);
				}
			}
		} catch (IOException e) {
			AppLogger.logError(logTag, e, "Erro ao buscar os currículos.");
		} catch (JSONException e) {
			AppLogger.logError(logTag, e, "Erro ao buscar os currículos.");
		} catch (Exception e) {
			AppLogger.logError(logTag, e, "Erro ao buscar os currículos.");
		}

		return null;
	}

	@Override
	protected void onPostExecute(JSONArray results) {
		// Cancellation only resets pageSize and hides the progress indicator, without touching the
		// list or footer.
		if (isCancelled()) {
			jobsActivity.jobsFragment.pageSize = 1;
			AppConstants.dataChanged = true;

			jobsActivity.hideProgress();
		} else if (results == null) {
			jobsActivity.jobsFragment.pageSize = 1;
			AppConstants.dataChanged = true;

			jobsActivity.jobsFragment.loadingFooter.setVisibility(View.GONE);
			jobsActivity.jobsFragment.loadingMore = false;

			jobsActivity.hideProgress();

			// The context is held weakly, so the error toast is skipped if it is gone.
			Context context = contextRef.get();
			if (context != null) {
				ToastUtils.showError(context, "Erro ao buscar os currículos.");
			}
		} else {
			jobsActivity.jobsFragment.pageSize = 0;
			AppConstants.dataChanged = true;

			if (clearBeforeLoad) {
				jobsActivity.curriculums.clear();
			}

			// Items that fail to parse are logged and skipped.
			for (int i = 0; i < results.length(); i++) {
				try {
					Curriculo currRes = new Curriculo(jobsActivity);

					currRes.setJSONParameters(results.getJSONObject(i));

					jobsActivity.curriculums.add(currRes);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// Reattaching the adapter returns the list to the top, so an appended page then
			// restores the previous position.
			jobsActivity.jobsFragment.curriculumList.setAdapter(jobsActivity.curriculumAdapter);

			jobsActivity.curriculumAdapter.notifyDataSetChanged();

			if (!clearBeforeLoad) {
				jobsActivity.jobsFragment.curriculumList.setSelection(jobsActivity.jobsFragment.lastLoadedPosition);
			}

			// An empty list after loading shows the not-found message in place of the logo.
			if (jobsActivity.curriculums.size() == 0) {
				jobsActivity.jobsFragment.simpleScroll.setVisibility(View.VISIBLE);
				jobsActivity.jobsFragment.logoView.setVisibility(View.GONE);
				jobsActivity.jobsFragment.emptyMessage.setVisibility(View.VISIBLE);

				jobsActivity.jobsFragment.emptyMessage.setText(contextRef.get().getString(R.string.inradar_text_search_not_found));
			} else {
				jobsActivity.jobsFragment.simpleScroll.setVisibility(View.GONE);
				jobsActivity.jobsFragment.logoView.setVisibility(View.VISIBLE);
			}

			jobsActivity.jobsFragment.loadingFooter.setVisibility(View.GONE);
			jobsActivity.jobsFragment.loadingMore = false;
			jobsActivity.jobsFragment.pageSize = -1;

			jobsActivity.hideProgress();
		}
	}
}
