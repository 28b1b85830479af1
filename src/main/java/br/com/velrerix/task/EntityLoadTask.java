/*
 * Fetches one JSON record from a legacy endpoint in the background, fills a new entity of the
 * given class from it, and then shows that entity in the BusinessActivity list for the matching
 * tab. entityType chooses both the JSON shape and the UI branch. With 0 it reads the top-level
 * object and fills the anuncio list; with 1 it reads the first element of an "objects" array and
 * fills the descontos list. The entity class needs a constructor that takes a BusinessActivity,
 * because it is built by reflection. When no entity comes back, the activity's progress is
 * dismissed and a failure toast is shown if the activity is still reachable.
 */
package br.com.velrerix.task;

import android.os.AsyncTask;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.models.Entity;
import br.com.velrerix.network.client.LegacyApi;
import br.com.velrerix.presentation.business.BusinessActivity;
import br.com.velrerix.presentation.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntityLoadTask<T extends Entity> extends AsyncTask<String, Void, T> {
	
	private WeakReference<BusinessActivity> activityRef;
	private Class<T> entityClass;
	// 0 loads an Anuncio from the object itself, 1 a CupomDesconto from the "objects" list
	private int entityType;
	
	public EntityLoadTask(BusinessActivity activity, Class<T> entityClass, int entityType) {
		this.activityRef = new WeakReference<>(activity);
		this.entityClass = entityClass;
		this.entityType = entityType;
	}

	/**
	 * Passes the weakly held activity, which may already be null, to the entity's constructor; any
	 * reflection error is printed and gives null.
	 */
	private T createEntity() {
		try	{
			Constructor<T> entityConstructor = entityClass.getDeclaredConstructor(BusinessActivity.class);
			return entityConstructor.newInstance(activityRef.get());
		}
		catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	@Override
	protected T doInBackground(String... params) {
		// params[0] is the full endpoint URL handed to LegacyApi.
		JSONObject json = LegacyApi.getJson(params[0]);
		if(json == null)
		{
			return null;
		}
		else
		{
			T entity = createEntity();
			try	{
				if(entityType == 0)
					entity.setJSONParameters(json);
				else
				{
					// The "objects" value is read as a string and parsed again as an array; an
					// empty array returns null, which onPostExecute reports as a server failure.
					JSONArray objects = new JSONArray(json.getString("objects"));
					if(objects.length() > 0)
						entity.setJSONParameters(objects.getJSONObject(0));
					else
						return null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
				
			return entity;
		}
	}
	
	@Override
	protected void onPostExecute(T result) {
		// A cancelled task and a null result both go through the same failure handling.
		if (isCancelled() || result == null) {
			BusinessActivity activity = activityRef.get();
			if (activity != null) {
				activity.dismissProgress();
				ToastUtils.showToast(activity, "Falha no servidor.");
			}
			AppConstants.loadingFinished = true;
		}
		else
		{
			try	{
				// Any entityType other than 0 or 1 leaves the lists untouched but still ends
				// loading below.
				if(entityType == 0)
				{
					activityRef.get().anuncios.clear();
					activityRef.get().anuncios.add((Anuncio)result);
					activityRef.get().anunciosPending = true;
					// entityType also serves as the tab index, so 0 selects the anuncio tab and 1
					// selects the descontos tab.
					activityRef.get().currentTab = entityType ;
					activityRef.get().anuncioFragment.isLoading = false;
					activityRef.get().anuncioFragment.anuncioList.setAdapter(activityRef.get().anunciosAdapter);
					activityRef.get().anunciosAdapter.notifyDataSetChanged();
					activityRef.get().tabHost.setCurrentTab(entityType);
					// Simulates a tap on the first visible row so its detail opens at once; the
					// row view is built fresh by the adapter, with no recycled view or parent.
					int pos = activityRef.get().anuncioFragment.anuncioList.getFirstVisiblePosition();
					activityRef.get().anuncioFragment.anuncioList.performItemClick(activityRef.get().anuncioFragment.anuncioList.getAdapter().getView(pos, null, null), pos, activityRef.get().anuncioFragment.anuncioList.getAdapter().getItemId(pos));
					activityRef.get().anunciosPending = false;
				}
				else if(entityType == 1)
				{
					activityRef.get().descontos.clear();
					activityRef.get().descontos.add((CupomDesconto)result);
					activityRef.get().descontosPending = true;
					activityRef.get().currentTab = entityType;
					activityRef.get().descontoFragment.loading = false;
					activityRef.get().descontoFragment.listView.setAdapter(activityRef.get().descontosAdapter);
					activityRef.get().descontosAdapter.notifyDataSetChanged();
					activityRef.get().tabHost.setCurrentTab(entityType);
					int pos = activityRef.get().descontoFragment.listView.getFirstVisiblePosition();
					activityRef.get().descontoFragment.listView.performItemClick(activityRef.get().descontoFragment.listView.getAdapter().getView(pos, null, null), pos, activityRef.get().descontoFragment.listView.getAdapter().getItemId(pos));
					activityRef.get().descontosPending = false;
				}
			}
			catch (Exception e) 
			{
				// Also reached with a NullPointerException when the activity has been collected,
				// because every access here goes through activityRef.get().
				e.printStackTrace();
				String entityName = "";
				if(entityType == 0)
					entityName = "An\u00fancio";
				else
					entityName = "Desconto";
				if (activityRef.get() != null)
					ToastUtils.showToast(activityRef.get(), "Falhar ao carregar " + entityName);
				AppConstants.loadingFinished = true;
			}
			// Reached after both the success path and the catch, so loading is marked finished and
			// the progress is dismissed on both.
			AppConstants.loadingFinished = true;
            BusinessActivity activity = activityRef.get();
            if (activity != null)
                activity.dismissProgress();
		}
	}
}
