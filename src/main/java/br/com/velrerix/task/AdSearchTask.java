/*
 * Fetches a JSON array of ads off the UI thread, then on the main thread turns each element into
 * an Anuncio and appends it to the activity's shared anuncios list. It then refreshes the ad
 * fragment's list, empty-state views and loading flags. The caller's Entity and Context are held
 * weakly, while the BusinessActivity is held strongly and its fields are read and written
 * directly. clearBeforeLoad separates a fresh search, which replaces the list, from loading
 * another page, which appends and restores the scroll position.
 */
package br.com.velrerix.task;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;
import android.view.View;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.network.client.LegacyApi;
import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.Entity;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.business.BusinessActivity;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;

public class AdSearchTask extends AsyncTask<String, Void, JSONArray> {

	/**
	 * Strong reference used for every UI update and as the constructor argument for fallback
	 * Anuncio objects.
	 */
	private BusinessActivity activity;

	private final WeakReference<Entity> entityRef;
	private final WeakReference<Context> contextRef;

	/**
	 * True for a new search that replaces the list; false appends the next page and restores the
	 * previous scroll position.
	 */
	private boolean clearBeforeLoad = false;

	public AdSearchTask(Context context, Entity entityRef, boolean clearBeforeLoad, BusinessActivity activity) {
		this.entityRef = new WeakReference<>(entityRef);
		this.contextRef = new WeakReference<>(context);
		this.clearBeforeLoad = clearBeforeLoad;
		this.activity = activity;
	}

	@Override
	protected JSONArray doInBackground(String... url) {
		Entity entityRef = this.entityRef.get();

		// If the referenced entity has been collected, a fresh Anuncio built from the activity is
		// passed to the request instead.
		if (entityRef == null) {
			entityRef = new Anuncio(activity);
		}
		JSONArray results = LegacyApi.getJsonArray(url[0], entityRef);

		return results;
	}

	@Override
	protected void onPostExecute(JSONArray results) {
		// Cancellation and a null result share one exit: internetStatus becomes 1, dataChanged is
		// raised, and the footer, loading flag and progress dialog are reset so another page load
		// can start.
		if (isCancelled() || results == null) {
            activity.anuncioFragment.internetStatus = 1;
			AppConstants.dataChanged = true;

			activity.anuncioFragment.loadingFooter.setVisibility(View.GONE);
			activity.anuncioFragment.isLoading = false;
			activity.dismissProgress();

			return;
		}

		((BusinessActivity) activity).pendingResult = 0;
        AppConstants.dataChanged = true;

		if (clearBeforeLoad) {
			activity.anuncios.clear();
		}

		// An element that fails to parse is logged and skipped, so the rest of the page still
		// loads; a bad third item out of five adds four ads.
		for (int i = 0; i < results.length(); i++) {
			try {
				Anuncio anuncio_search = new Anuncio(activity);
                anuncio_search.setJSONParameters(results.getJSONObject(i));

				activity.anuncios.add(anuncio_search);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Reattaching the adapter moves the list back to the top, which is why appended pages
		// restore lastVisiblePosition right after.
		activity.anuncioFragment.anuncioList.setAdapter(activity.anunciosAdapter);

		activity.anunciosAdapter.notifyDataSetChanged();

		if(!clearBeforeLoad)
			activity.anuncioFragment.anuncioList.setSelection(activity.anuncioFragment.lastVisiblePosition);

		if (activity.anuncios.size() == 0){
			activity.anuncioFragment.simpleAnuncioScroll.setVisibility(View.VISIBLE);
			activity.anuncioFragment.logoAnun.setVisibility(View.GONE);

			activity.anuncioFragment.defaultMessage.setVisibility(View.VISIBLE);
			activity.anuncioFragment.defaultMessageTitle.setVisibility(View.VISIBLE);

			// A zero latitude or longitude is treated as no location fix, so an empty result then
			// also shows the GPS text and offers to open the location settings.
			if(activity.latitude == 0 || activity.longitude == 0){
				activity.anuncioFragment.defaultMessage.setText(contextRef.get().getString(R.string.inradar_text_search_gps_found));

				AlertDialog.Builder builder = new AlertDialog.Builder(contextRef.get());

				builder.setMessage("GPS desligado. Gostaria de abrir as configurações do GPS?")
						.setPositiveButton("Sim", (dialog, id) -> this.openLocationSettings(dialog, id))
						.setNegativeButton("Não", (dialog, id) -> dialog.cancel());

				AlertDialog alert = builder.create();
				alert.show();
			}
		} else {
			activity.anuncioFragment.simpleAnuncioScroll.setVisibility(View.GONE);
			activity.anuncioFragment.logoAnun.setVisibility(View.VISIBLE);
		}

		activity.anuncioFragment.loadingFooter.setVisibility(View.GONE);
		activity.anuncioFragment.isLoading = false;
        // -1 marks a completed load, as opposed to 1 after a failure.
        activity.anuncioFragment.internetStatus = -1;
        activity.dismissProgress();
    }

	/**
	 * Positive-button handler: opens the system location settings screen through the weakly held
	 * context, then dismisses the dialog.
	 */
	private void openLocationSettings(DialogInterface dialog, int id) {
		Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		contextRef.get().startActivity(myIntent);

		dialog.dismiss();
	}
}
