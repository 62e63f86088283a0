/*
 * Drives the Steam details page opened from a CheapShark deal. In init it starts two loads, the
 * Steam app details and the deal with its store, and each one writes to its own flow for the
 * screen to collect. Favourite status sits in isFav, which dealFavStatus sets from the stored row
 * and toggleFavDeal sets from the toggle's result.
 */
package com.pelrora.gdealz.ui.screens.steam_details.cheapshark

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.pelrora.gdealz.db.entity.FavDeals
import com.pelrora.gdealz.db.entity.Store
import com.pelrora.gdealz.models.DealLookupData
import com.pelrora.gdealz.models.SteamAppData
import com.pelrora.gdealz.models.SteamAppResponse
import com.pelrora.gdealz.models.UiState
import com.pelrora.gdealz.navigation.Routes
import com.pelrora.gdealz.network.NetworkResponse
import com.pelrora.gdealz.ui.screens.dealslookup.DealLookupRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SteamDetailsViewModel @Inject constructor(
    private val repository: SteamDetailsRepository,
    private val dealsLookupRepository: DealLookupRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The route is parsed once at construction, and the saved state must hold the SteamGameDetails
     * route arguments.
     */
    private val route = savedStateHandle.toRoute<Routes.SteamGameDetails>()
    val title: String? = route.title

    // On this route isthereGameId holds the CheapShark deal id.
    private val dealId = route.isthereGameId
    /**
     * Worked out once from the deal id when the view model is built, not after the deal loads.
     */
    val redirectionUrl: String? = dealsLookupRepository.redirectionUrl(dealId)

    private val _steamGameData = MutableStateFlow(UiState<SteamAppResponse>(isLoading = true))
    val steamGameData: StateFlow<UiState<SteamAppResponse>> = _steamGameData.asStateFlow()

    private val _dealData = MutableStateFlow(UiState<DealLookupData>(isLoading = true))
    val dealData: StateFlow<UiState<DealLookupData>> = _dealData.asStateFlow()

    /**
     * Null until the deal lookup returns, and it stays null if the lookup returns no store.
     */
    private val _storeData = MutableStateFlow<Store?>(null)
    val storeData: StateFlow<Store?> = _storeData.asStateFlow()

    private val isFav = mutableStateOf(false)

    // Keeps isFav in step with the table while collected.
    val dealFavStatus: StateFlow<FavDeals?> = dealsLookupRepository.getFavDeal(dealId)
        .onEach { isFav.value = it != null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    init {
        viewModelScope.launch {
            // Runs alongside the deal lookup below. Neither waits for the other, so the two flows
            // can fill in either order.
            _steamGameData.value = when (val response = repository.getSteamAppDetails(route.steamAppId)) {
                is NetworkResponse.Success -> UiState(data = response.value)
                is NetworkResponse.Error -> UiState(error = repository.errorMessage())
            }
        }
        // The deal only adds the store, prices and the grab button; a failure leaves them out.
        viewModelScope.launch {
            // The store is published before the deal, so a collector reacting to the deal already
            // finds its store.
            val (deal, store) = dealsLookupRepository.getDealWithStore(dealId)
            _storeData.value = store
            _dealData.value = deal
        }
    }

    fun isFavDeal(): State<Boolean> = isFav

    /**
     * Saved with the Steam app id, so the Fav tab reopens this page.
     */
    fun toggleFavDeal(app: SteamAppData) {
        viewModelScope.launch {
            // isFav takes the value the toggle returns. If the deal has not loaded yet, the game
            // id is saved as an empty string, and a missing route title falls back to the Steam
            // app name.
            isFav.value = dealsLookupRepository.toggleFavDeal(
                FavDeals(
                    dealID = dealId,
                    gameID = _dealData.value.data?.gameInfo?.gameID ?: "",
                    thumb = app.headerImage,
                    title = title ?: app.name,
                    steamAppId = route.steamAppId
                )
            )
        }
    }
}
