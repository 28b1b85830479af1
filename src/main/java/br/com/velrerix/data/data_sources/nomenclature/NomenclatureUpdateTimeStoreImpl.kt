/*
 * Persists the last nomenclature update time through the shared PreferencesWrapper instance, so a
 * later read returns whatever value the most recent set stored.
 */
package br.com.velrerix.data.data_sources.nomenclature

import br.com.velrerix.format.PreferencesWrapper

class NomenclatureUpdateTimeStoreImpl : NomenclatureUpdateTimeStore {

    override fun getLastUpdateTime() =
        PreferencesWrapper.getInstance().getLong(NOMENCLATURES_UPDATE_TIME_PREFERENCE_KEY)

    override fun setLastUpdateTime(time: Long) {
        PreferencesWrapper.getInstance().putLong(NOMENCLATURES_UPDATE_TIME_PREFERENCE_KEY, time)
    }

    companion object {
        /**
         * Both methods use this one key, so changing it leaves any previously stored time unread.
         */
        private const val NOMENCLATURES_UPDATE_TIME_PREFERENCE_KEY =
            "br.com.velrerix.nomenclatures_update_time"
    }
}
