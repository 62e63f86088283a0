/*
 * Serves the deals tab from PreferenceManager and the IsThereAnyDeal API. It re-exposes the
 * country, filter and favourite-store StateFlows, writes country and filters back through
 * PreferenceManager, and builds paged deal streams. DealsTabViewModel combines the filter and
 * country flows exposed here and calls isThereAnyDeals again whenever either one changes.
 */
package com.pelrora.gdealz.ui.tab.deals

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.pelrora.gdealz.db.PreferenceManager
import com.pelrora.gdealz.db.dao.StoreDao
import com.pelrora.gdealz.models.IsThereAnyDealFilters
import com.pelrora.gdealz.models.deal.DealItem
import com.pelrora.gdealz.network.api.CheapSharkApi
import com.pelrora.gdealz.network.api.IsThereAnyDealApi
import com.pelrora.gdealz.util.FavStoreIds
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

class DealsTabRepository @Inject constructor(
    api: CheapSharkApi,
    private val isThereAnyDealApi: IsThereAnyDealApi,
    storeDb: StoreDao,
    private val preferenceManager: PreferenceManager,
    @ApplicationContext context: Context
) {
    /**
     * Null until a country has been stored. The view model treats null as "load nothing yet".
     */
    val country: StateFlow<String?> = preferenceManager.countryCode
    val isThereAnyDealFilters: StateFlow<IsThereAnyDealFilters> =
        preferenceManager.isThereAnyDealFilters
    val favStoreIds: StateFlow<FavStoreIds?> = preferenceManager.favStoreIds

    /**
     * Each call makes a new Pager with filters and countryCode fixed for its lifetime. New filters
     * or a new country need a new call rather than a change to an existing stream.
     */
    fun isThereAnyDeals(
        filters: IsThereAnyDealFilters,
        countryCode: String
    ): Flow<PagingData<DealItem>> = Pager(PagingConfig(pageSize = PAGE_SIZE)) {
        // The factory runs again each time Paging needs a new source, for example after
        // invalidation. This is because a PagingSource instance can't be reused once invalidated.
        IsThereAnyDealPagingSource(isThereAnyDealApi, filters, countryCode)
    }.flow

    fun updateCountry(countryCode: String) = preferenceManager.setCountryCode(countryCode)

    /**
     * Only stores the filters. Any reload happens downstream, through whoever collects
     * isThereAnyDealFilters.
     */
    fun updateIsThereAnyDealFilters(filters: IsThereAnyDealFilters) =
        preferenceManager.setIsThereAnyDealFilters(filters)
}
