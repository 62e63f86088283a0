/*
 * Refreshes the cached giveaways from GamePowerApi and turns the outcome into a UiState for the
 * free-deals screen. Call failures are handed back by safeApiCall as NetworkResponse.Error, which
 * this function maps to a localized error string.
 */
package com.pelrora.gdealz.ui.tab.free

import android.content.Context
import com.pelrora.gdealz.R
import com.pelrora.gdealz.db.dao.GiveawaysDao
import com.pelrora.gdealz.models.Giveaway
import com.pelrora.gdealz.models.UiState
import com.pelrora.gdealz.network.NetworkResponse
import com.pelrora.gdealz.network.api.GamePowerApi
import com.pelrora.gdealz.network.safeApiCall
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FreeDealsRepository @Inject constructor(
    private val api: GamePowerApi,
    private val giveawaysDao: GiveawaysDao,
    @ApplicationContext private val context: Context
) {
    /**
     * Fetches the giveaways and stores them in place of the cached ones, each stored one keeping
     * its isClaimed. A failed fetch leaves the cache as it was and gives the error to show.
     */
    suspend fun refreshGiveaways(): UiState<List<Giveaway>> =
        when (val response = safeApiCall { api.getGiveaways() }) {
            is NetworkResponse.Success -> {
                // The write finishes before the UiState is returned, so a caller that sees success
                // knows the table has already been updated.
                giveawaysDao.replaceGiveaways(response.value)
                UiState(data = response.value)
            }
            is NetworkResponse.Error -> UiState(error = context.getString(R.string.error_occurred))
        }
}
