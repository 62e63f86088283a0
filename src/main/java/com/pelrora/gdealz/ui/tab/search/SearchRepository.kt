/*
 * Runs one title search against IsThereAnyDeal and CheapShark in parallel and merges both answers
 * into a single UiState. coroutineScope waits for both child requests, so the function returns
 * only after both have finished. Cancelling the caller cancels both requests.
 */
package com.pelrora.gdealz.ui.tab.search

import android.content.Context
import com.pelrora.gdealz.R
import com.pelrora.gdealz.models.Game
import com.pelrora.gdealz.models.ItadSearchResult
import com.pelrora.gdealz.models.UiState
import com.pelrora.gdealz.network.NetworkResponse
import com.pelrora.gdealz.network.api.CheapSharkApi
import com.pelrora.gdealz.network.api.IsThereAnyDealApi
import com.pelrora.gdealz.network.safeApiCall
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

/**
 * The matches of one title on both services.
 */
data class SearchResults(
    val isThereAnyDeal: List<ItadSearchResult>,
    val cheapShark: List<Game>
)

class SearchRepository @Inject constructor(
    private val api: CheapSharkApi,
    private val isThereAnyDealApi: IsThereAnyDealApi,
    @ApplicationContext private val context: Context
) {
    /**
     * Asks both services at once. A service that fails adds no matches; the search is an error
     * only when both fail.
     */
    suspend fun searchGames(title: String): UiState<SearchResults> = coroutineScope {
        val isThereAnyDeal = async { safeApiCall { isThereAnyDealApi.searchGames(title) } }
        val cheapShark = async { safeApiCall { api.getGamesByTitle(title) } }
        // Awaiting in this order does not make the requests run one after the other. Both were
        // started above, so the total wait is that of the slower one.
        val itadResponse = isThereAnyDeal.await()
        val cheapSharkResponse = cheapShark.await()
        // Example: IsThereAnyDeal fails and CheapShark returns two games. This test is then false,
        // and the result holds an empty IsThereAnyDeal list and the two games.
        if (itadResponse !is NetworkResponse.Success && cheapSharkResponse !is NetworkResponse.Success) {
            UiState(error = context.getString(R.string.error_occurred))
        } else {
            UiState(
                data = SearchResults(
                    (itadResponse as? NetworkResponse.Success)?.value.orEmpty(),
                    (cheapSharkResponse as? NetworkResponse.Success)?.value.orEmpty()
                )
            )
        }
    }
}
