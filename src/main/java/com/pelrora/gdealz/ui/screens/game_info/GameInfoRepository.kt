/*
 * Fetches one game's details and prices from IsThereAnyDeal and manages its favourite row, turning
 * network failures into a UiState with localized error text. Prices use the country stored in
 * preferences. Favourites from this screen store the game id as both dealID and gameID, so the id
 * that looks a row up is also the one that toggles it.
 */
package com.pelrora.gdealz.ui.screens.game_info

import android.content.Context
import com.pelrora.gdealz.R
import com.pelrora.gdealz.db.PreferenceManager
import com.pelrora.gdealz.db.dao.FavDealsDao
import com.pelrora.gdealz.db.entity.FavDeals
import com.pelrora.gdealz.models.ItadGameInfo
import com.pelrora.gdealz.models.ItadGamePrice
import com.pelrora.gdealz.models.UiState
import com.pelrora.gdealz.network.NetworkResponse
import com.pelrora.gdealz.network.api.IsThereAnyDealApi
import com.pelrora.gdealz.network.safeApiCall
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class GameInfoRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiService: IsThereAnyDealApi,
    private val favDealsDao: FavDealsDao,
    private val prefManager: PreferenceManager
) {
    suspend fun getGameInfo(gameId: String): UiState<ItadGameInfo> =
        when (val response = safeApiCall { apiService.getGameInfo(gameId) }) {
            is NetworkResponse.Success -> UiState(data = response.value)
            is NetworkResponse.Error -> UiState(error = context.getString(R.string.error_occurred))
        }

    /**
     * History lows and current deals of one game, for the stored country (US until one is chosen).
     */
    suspend fun getGamePrice(gameId: String): UiState<ItadGamePrice> {
        // The country is read once per call, so changing it later does not refetch prices already
        // loaded.
        val country = prefManager.countryCode.value ?: "US"
        // The request takes a list of ids and may answer with none or several entries. Only the
        // entry whose id equals gameId is used. A success with no such entry, for example an empty
        // list, becomes the no_deals_found error.
        return when (val response = safeApiCall { apiService.getGamePrices(country, listOf(gameId)) }) {
            is NetworkResponse.Success -> response.value.firstOrNull { it.id == gameId }
                ?.let { UiState(data = it) }
                ?: UiState(error = context.getString(R.string.no_deals_found))
            is NetworkResponse.Error -> UiState(error = context.getString(R.string.error_occurred))
        }
    }

    fun getFavDeal(gameId: String): Flow<FavDeals?> = favDealsDao.getFavDealByDealId(gameId)

    /**
     * Deletes the game's favourite, or saves one; a non-null steamAppId makes the Fav tab reopen
     * the Steam page instead of game info. Returns whether it is a favourite afterwards.
     */
    suspend fun toggleFavDeal(info: ItadGameInfo, steamAppId: String?): Boolean {
        val saved = getFavDeal(info.id).first()
        if (saved != null) {
            favDealsDao.deleteFavDeal(saved)
        } else {
            favDealsDao.insertFavDeal(
                FavDeals(
                    dealID = info.id,
                    gameID = info.id,
                    thumb = info.assets?.banner145,
                    title = info.title,
                    steamAppId = steamAppId
                )
            )
        }
        // True only when no row existed before, meaning a new favourite was just inserted.
        return saved == null
    }
}
