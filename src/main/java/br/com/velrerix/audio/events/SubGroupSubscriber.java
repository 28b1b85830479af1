/*
 * Keeps one SubGroup for this app in preferences, fetching it again from the server when none is
 * stored or the stored timestamp is more than two hours old. It also clears TertiaryGroupsCache on
 * request. Both handlers swallow failures and post no reply event, so callers only see the result
 * through the preferences or cache afterwards.
 */
package br.com.velrerix.audio.events;

import android.util.Log;

import br.com.velrerix.audio.events.messages.SubGroupRequestEvent;
import br.com.velrerix.audio.events.messages.TertiaryGroupsClearEvent;
import br.com.velrerix.cache.TertiaryGroupsCache;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.format.AppLogger;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.network.client.RetrofitClient;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

public class SubGroupSubscriber {
    private final static String LOG_TAG = AppLogger.getTag(SubGroupSubscriber.class);

    @SuppressWarnings("unused")
    public void onEventAsync(SubGroupRequestEvent event) {
        final PreferencesWrapper preferences = PreferencesWrapper.getInstance();

        SubGroup subGroupCache = preferences.getSubGroup();

        long lastTimeCacheMillis = preferences.getLong("PREFERENCES_SUBGROUP_LAST_TIME_CACHE");

        // Staleness check: with a stored time of 1000 and a current time of 1000 + 7,200,001 ms,
        // the difference exceeds the 7,200,000 ms of two hours, so a refetch runs.
        boolean shouldRefreshCache = (Calendar.getInstance().getTimeInMillis() - lastTimeCacheMillis) > TimeUnit.HOURS.toMillis(2L);

        if (subGroupCache == null || shouldRefreshCache) {
            VelreRixApi api = RetrofitClient.create(VelreRixApi.class);

            // The request is keyed by the app id from preferences and runs blocking on the
            // EventBus background thread.
            Call<BaseListResponse<SubGroup>> callSubGroups = api.getSubgroup(preferences.getAppId());

            try {
                Response<BaseListResponse<SubGroup>> owner = callSubGroups.execute();

                if (owner.isSuccessful()) {
                    if (owner.body() != null) {
                        // Only the first subgroup returned is kept; a null body, null list or
                        // empty list leaves the previously stored subgroup in place.
                        List<SubGroup> subGroups = owner.body().getObjects();

                        // Check if we get the response...
                        if (subGroups != null && !subGroups.isEmpty()) {
                            // Get the first object
                            SubGroup subGroup = subGroups.get(0);

                            // Save into the cache
                            preferences.setSubGroup(subGroup);
                        }
                    }
                }
            } catch (Exception e) {
                // Errors are only logged, so a failed refresh keeps serving the older stored
                // subgroup.
                Log.e(LOG_TAG, "Error when getting subgroup by App id [" + preferences.getAppId() + "]", e);
            }
        }
    }

    /**
     * Any exception thrown while clearing the cache is ignored.
     */
    public void onEventAsync(TertiaryGroupsClearEvent event) {
        try {
            TertiaryGroupsCache.clear();
        } catch (Exception e) {

        }
    }
}
