/*
 * Builds a maps directions URL by fetching a JSON resource from the app's base URL. The origin is
 * the activity's current coordinates, and the destination is the resource's coordinates, or its
 * street address when those are missing. The context must be a BusinessActivity, since its
 * latitude and longitude are read.
 */
package br.com.velrerix.task;

import android.content.Context;
import android.os.AsyncTask;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.network.client.LegacyApi;
import br.com.velrerix.presentation.business.BusinessActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsUrlTask extends AsyncTask<String, Void, String> {

	private Context mContext;

	public DirectionsUrlTask(Context context) {
		mContext = context;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = AppConstants.baseUrl + params[0] + "?format=json";

		// Caminho para fazer a requisição no endereço
		JSONObject jObjDirectionsURL = LegacyApi.getJson(result);
		// A failed fetch or a missing field yields null instead of a URL.
		if (jObjDirectionsURL == null) {
			return null;
		}

		try {
			// Adicionar Origem
			result = AppConstants.mapsUrl +
					"addr=" +
					((BusinessActivity) mContext).latitude +
					", " +
					((BusinessActivity)mContext).longitude;

			// Adicionar Destino
			if (!jObjDirectionsURL.getString("latitude").equals("null") && !jObjDirectionsURL.getString("longitude").equals("null")) {
				// JSONObject returns the text "null" for a JSON null, so only real coordinates are
				// used here; otherwise address, number and neighborhood form the destination.
				result += "&daddr=" + jObjDirectionsURL.getString("latitude") + ", " + jObjDirectionsURL.getString("longitude");
			} else {
				result += "&daddr=" + jObjDirectionsURL.getString("address") + ", " + jObjDirectionsURL.getString("address_number") + ", " + jObjDirectionsURL.getString("neighborhood");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}
}
