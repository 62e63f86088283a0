/*
 * Drives the deal lookup screen from its navigation route. On creation it loads the deal and its
 * cached store once and exposes them as state flows, and it keeps a Compose flag for the favourite
 * icon. The flag follows the favourites table only while dealFavStatus is collected. Each toggle
 * also sets the flag from its own result, so the icon updates before the table flow emits again.
 */
package com.pelrora.gdealz.ui.screens.dealslookup

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.pelrora.gdealz.db.entity.FavDeals
import com.pelrora.gdealz.db.entity.Store
import com.pelrora.gdealz.models.DealLookupData
import com.pelrora.gdealz.models.UiState
import com.pelrora.gdealz.navigation.Routes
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
class DealLookupViewModel @Inject constructor(
    private val repository: DealLookupRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The route is decoded from the SavedStateHandle once, so title and dealId stay fixed for this
     * view model's life.
     */
    private val route = savedStateHandle.toRoute<Routes.DealsLookup>()
    val title: String? = route.title
    /**
     * Built eagerly from dealId alone, so it does not wait for the deal to load.
     */
    val redirectionUrl: String? = repository.redirectionUrl(route.dealId)

    private val _dealData = MutableStateFlow(UiState<DealLookupData>(isLoading = true))
    val dealData: StateFlow<UiState<DealLookupData>> = _dealData.asStateFlow()

    private val _storeData = MutableStateFlow<Store?>(null)
    val storeData: StateFlow<Store?> = _storeData.asStateFlow()

    private val isFav = mutableStateOf(false)

    // Keeps isFav in step with the table while collected.
    val dealFavStatus: StateFlow<FavDeals?> = repository.getFavDeal(route.dealId)
        .onEach { isFav.value = it != null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    init {
        viewModelScope.launch {
            val (deal, store) = repository.getDealWithStore(route.dealId)
            // The store is set before the deal, so by the time dealData leaves its loading state
            // the matching store is already in storeData.
            _storeData.value = store
            _dealData.value = deal
        }
    }

    fun isFavDeal(): State<Boolean> = isFav

    /**
     * Saved with steamAppId null, so the Fav tab reopens the CheapShark deal screen.
     */
    fun toggleFavDeal(deal: DealLookupData) {
        viewModelScope.launch {
            // The title falls back to the deal's game name when the route had none, and a missing
            // gameID is saved as an empty string.
            isFav.value = repository.toggleFavDeal(
                FavDeals(
                    dealID = route.dealId,
                    gameID = deal.gameInfo?.gameID ?: "",
                    thumb = deal.gameInfo?.thumb,
                    title = title ?: deal.gameInfo?.name,
                    steamAppId = null
                )
            )
        }
    }
}
