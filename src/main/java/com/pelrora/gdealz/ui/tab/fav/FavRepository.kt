/*
 * Backs the favourites tab with the favourite-deals DAO and the favourite-store ids kept in
 * PreferenceManager. Deal deletions suspend, while store toggles write the preference directly.
 */
package com.pelrora.gdealz.ui.tab.fav

import com.pelrora.gdealz.db.PreferenceManager
import com.pelrora.gdealz.db.dao.FavDealsDao
import com.pelrora.gdealz.db.entity.FavDeals
import com.pelrora.gdealz.util.FavStoreIds
import javax.inject.Inject

class FavRepository @Inject constructor(
    private val favDb: FavDealsDao,
    private val prefManager: PreferenceManager
) {
    fun getAllFavDeals() = favDb.getAllFavDeals()

    val favStoreIds = prefManager.favStoreIds

    suspend fun deleteFavDeal(deal: FavDeals) = favDb.deleteFavDeal(deal)

    suspend fun deleteAllFavDeals() = favDb.deleteAllFavDeals()

    /**
     * Adds the store id to the favourite stores, or removes it when it is there already.
     */
    fun toggleFavStore(storeId: Int) {
        // A null FavStoreIds or a null ids value both count as empty, so the first toggle always
        // adds the id.
        val ids = favStoreIds.value?.ids.orEmpty()
        // Example: ids [1, 3] with storeId 3 stores [1]; storeId 5 stores [1, 3, 5].
        prefManager.setFavStoreIds(FavStoreIds(if (storeId in ids) ids - storeId else ids + storeId))
    }
}
