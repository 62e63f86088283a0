package com.pelrora.gdealz.ui.screens.dealslookup

import android.content.Context
import com.pelrora.gdealz.R
import com.pelrora.gdealz.db.dao.FavDealsDao
import com.pelrora.gdealz.db.dao.StoreDao
import com.pelrora.gdealz.db.entity.FavDeals
import com.pelrora.gdealz.db.entity.Store
import com.pelrora.gdealz.models.DealLookupData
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
    suspend fun getDealLookup(dealId: String): NetworkResponse<DealLookupData> =
        safeApiCall { api.getDealLookup(dealId) }

    /**
     * The cached CheapShark store, or null when the splash screen has not stored it.
     */
    suspend fun getStore(storeId: String): Store? =
        runCatching { storeDao.findById(storeId) }.getOrNull()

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
        val saved = favDealsDao.getFavDealByDealId(favDeal.dealID).first()
        if (saved != null) favDealsDao.deleteFavDeal(saved) else favDealsDao.insertFavDeal(favDeal)
        return saved == null
    }

    fun errorMessage(): String = context.getString(R.string.error_occurred)
}
