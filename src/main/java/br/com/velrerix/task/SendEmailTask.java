/*
 * Posts an entity to a URL in the background and shows a toast on the main thread describing the
 * server's JSON reply. The entity and the activity are both held weakly.
 */
package br.com.velrerix.task;

import android.app.Activity;
import android.os.AsyncTask;

import br.com.velrerix.network.client.LegacyApi;
import br.com.velrerix.models.Entity;
import br.com.velrerix.presentation.utils.ToastUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class SendEmailTask extends AsyncTask<String, Void, JSONObject> {

	private final WeakReference<Entity> entityRef;
	private final WeakReference<Activity> activityRef;

	public SendEmailTask(Entity entity, Activity activity) {
		entityRef = new WeakReference<>(entity);
		activityRef = new WeakReference<>(activity);
	}

	@Override
	protected JSONObject doInBackground(String... url) {
		Entity entityRef = this.entityRef.get();

		JSONObject sendResults = LegacyApi.postJson(url[0], entityRef);

		return sendResults;
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		// A cancelled task is reported like a missing response, with the server-failure toast.
		if (isCancelled()) {
			result = null;
		}

		WeakReference<Activity> activityReference = activityRef;

		if (activityReference != null) {
			Activity activity = activityReference.get();

			try {
				// "success" is read as a string, so both a JSON boolean false and the text "false"
				// match; the message shown then comes from error.error_message.
				if (result != null && result.has("success") && result.getString("success").equals("false")) {
					JSONObject rError = result.getJSONObject("error");
					ToastUtils.showToast(activity, rError.getString("error_message"));
				} else if (result != null && result.has("success")) {
					if (result.has("success") && result.getString("success").equals("true")) {
						ToastUtils.showToast(activity, "Email enviado com sucesso");
					} else {
						ToastUtils.showToast(activity, "Falha no servidor");
					}
				} else {
					ToastUtils.showToast(activity, "Falha no servidor");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
