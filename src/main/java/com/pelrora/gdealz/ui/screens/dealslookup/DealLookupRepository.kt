/*
 * Serves the deal lookup screen. It fetches one CheapShark deal, joins it with the store row
 * cached in the local database, builds the redirect link, and reads and flips the deal's favourite
 * row. Network failures become a UiState carrying the localized error text rather than thrown
 * exceptions.
 */
package com.pelrora.gdealz.ui.screens.dealslookup

import android.content.Context
import com.pelrora.gdealz.R
import com.pelrora.gdealz.db.dao.FavDealsDao
import com.pelrora.gdealz.db.dao.StoreDao
import com.pelrora.gdealz.db.entity.FavDeals
import com.pelrora.gdealz.db.entity.Store
import com.pelrora.gdealz.models.DealLookupData
import com.pelrora.gdealz.models.UiState
import com.pelrora.gdealz.network.ApiConst
import com.pelrora.gdealz.network.NetworkResponse
import com.pelrora.gdealz.network.api.CheapSharkApi
import com.pelrora.gdealz.network.safeApiCall
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.net.URI
import javax.inject.Inject

class DealLookupRepository @Inject constructor(
    private val api: CheapSharkApi,
    private val storeDao: StoreDao,
    private val favDealsDao: FavDealsDao,
    @ApplicationContext private val context: Context
) {
    /**
     * The deal as screen state, with its store from the splash screen's cache (null when the
     * store is not cached or the deal failed).
     */
    suspend fun getDealWithStore(dealId: String): Pair<UiState<DealLookupData>, Store?> =
        when (val response = safeApiCall { api.getDealLookup(dealId) }) {
            is NetworkResponse.Success -> UiState(data = response.value) to
                response.value.gameInfo?.storeID?.let { runCatching { storeDao.findById(it) }.getOrNull() }
            is NetworkResponse.Error -> UiState<DealLookupData>(error = errorMessage()) to null
        }

    /**
     * CheapShark's redirect to the store page, on the host of the CheapShark setting.
     */
    fun redirectionUrl(dealId: String): String =
        URI(ApiConst.cheapSharkUrl).resolve("/redirect?dealID=$dealId").toString()

    fun getFavDeal(dealId: String): Flow<FavDeals?> = favDealsDao.getFavDealByDealId(dealId)

    /**
     * Deletes the favourite with this dealID, or inserts the given row when there is none.
     * Returns whether it is a favourite afterwards.
     */
    suspend fun toggleFavDeal(favDeal: FavDeals): Boolean {
        // first() reads a single current value of the flow instead of collecting it, so the lookup
        // finishes once the current row, or null, has been read.
        val saved = favDealsDao.getFavDealByDealId(favDeal.dealID).first()
        if (saved != null) favDealsDao.deleteFavDeal(saved) else favDealsDao.insertFavDeal(favDeal)
        // The result comes from the read made before the toggle: no saved row means one was just
        // inserted, giving true; a saved row means it was just deleted, giving false.
        return saved == null
    }

    /**
     * The text is read through the application context, so it follows the app's locale and needs
     * no activity.
     */
    fun errorMessage(): String = context.getString(R.string.error_occurred)
}
