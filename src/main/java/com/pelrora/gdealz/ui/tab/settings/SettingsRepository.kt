/*
 * Passes the saved country code between the settings screen and PreferenceManager.
 */
package com.pelrora.gdealz.ui.tab.settings

import com.pelrora.gdealz.db.PreferenceManager
import com.pelrora.gdealz.db.dao.GiveawaysDao
import com.pelrora.gdealz.worker.NotificationWorkerRepository
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

// The giveaways DAO and the worker repository are injected (see SettingsRepository_Factory) but
// nothing on the settings screen uses them.
class SettingsRepository @Inject constructor(
    private val prefManager: PreferenceManager,
    giveawaysDao: GiveawaysDao,
    notificationWorkerRepository: NotificationWorkerRepository
) {
    /**
     * A direct reference to the preference manager's flow. The settings screen shows a null value
     * from it as not available.
     */
    val country: StateFlow<String?> = prefManager.countryCode

    fun updateCountry(countryCode: String) = prefManager.setCountryCode(countryCode)
}
