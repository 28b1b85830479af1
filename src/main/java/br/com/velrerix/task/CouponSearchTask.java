/*
 * Loads a JSON array of discount coupons off the UI thread, then on the main thread fills the
 * activity's shared descontos list and updates the discount fragment's list and state fields.
 * clearBeforeLoad decides between replacing the list and appending a page with the scroll position
 * restored. selectedPosition records the outcome: 1 after a failure or cancellation, 0 while
 * results are applied, -1 once done.
 */
package br.com.velrerix.task;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.network.client.LegacyApi;
import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.models.Entity;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.business.BusinessActivity;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;

public class CouponSearchTask extends AsyncTask<String, Void, JSONArray> {

	private final WeakReference<Entity> entityRef;
	private final WeakReference<Context> contextRef;

	private boolean clearBeforeLoad = false;
	private BusinessActivity activity;

	public CouponSearchTask(Context context, Entity entity, boolean clearBeforeLoad, BusinessActivity activity) {
		entityRef = new WeakReference<>(entity);
		contextRef = new WeakReference<>(context);
		this.clearBeforeLoad = clearBeforeLoad;
		this.activity = activity;
	}

	@Override
	protected JSONArray doInBackground(String... url) {
		Entity entityRef = this.entityRef.get();

		// When the entity has been collected, a new CupomDesconto built from the activity is sent
		// instead.
		if (entityRef == null) {
			entityRef = new CupomDesconto(activity);
		}

		JSONArray resultado = LegacyApi.getJsonArray(url[0], entityRef);

		return resultado;
	}

	@Override
	protected void onPostExecute(JSONArray result) {
		// The scroll container is shown before the result is checked; the success path hides it
		// again further down.
		if (activity.descontoFragment != null && activity.descontoFragment.simpleScroll != null)
			activity.descontoFragment.simpleScroll.setVisibility(View.VISIBLE);

		// Cancelled and null results both end here after hiding the footer and progress, without
		// touching the list.
		if (isCancelled() || result == null) {
			activity.descontoFragment.selectedPosition = 1;
			AppConstants.dataChanged = true;

			activity.descontoFragment.loadingFooter.setVisibility(View.GONE);

			activity.dismissProgress();

			return;
		}

		activity.descontoFragment.selectedPosition = 0;
		AppConstants.dataChanged = true;

		if (clearBeforeLoad) {
			activity.descontos.clear();
		}

		// Entries that fail to parse are logged and skipped.
		for (int i = 0; i < result.length(); i++) {
			try {
				CupomDesconto descCupom = new CupomDesconto(activity);
				descCupom.setJSONParameters(result.getJSONObject(i));

				activity.descontos.add(descCupom);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		activity.descontoFragment.listView.setAdapter(activity.descontosAdapter);

		activity.descontosAdapter.notifyDataSetChanged();
		if (!clearBeforeLoad)
			activity.descontoFragment.listView.setSelection(activity.descontoFragment.lastVisiblePosition);

		activity.descontoFragment.simpleScroll.setVisibility(View.GONE);
		activity.descontoFragment.logoImage.setVisibility(View.VISIBLE);
		// With no coupons, only the not-found text is set; logo and scroll visibility stay as set
		// just above.
		if (activity.descontos.size() == 0) {
			activity.descontoFragment.defaultMsgDesc.setText(contextRef.get().getString(R.string.inradar_text_search_not_found));
		}

		activity.descontoFragment.loadingFooter.setVisibility(View.GONE);
		activity.descontoFragment.loading = false;
		activity.descontoFragment.selectedPosition = -1;

		activity.dismissProgress();
	}
}
