/*
 * Loads the game info screen's data for the game id taken from the route. Details and prices are
 * fetched by two separate coroutines, so either may finish first and each flow leaves its loading
 * state on its own. The favourite flag follows the favourites table for as long as the view model
 * lives. Toggling only writes to the table and relies on that collection to update the flag.
 */
package com.pelrora.gdealz.ui.screens.game_info

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.pelrora.gdealz.models.ItadGameInfo
import com.pelrora.gdealz.models.ItadGamePrice
import com.pelrora.gdealz.models.UiState
import com.pelrora.gdealz.navigation.Routes
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class GameInfoViewModel @Inject constructor(
    private val repository: GameInfoRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val route = savedStateHandle.toRoute<Routes.GameInfo>()

    // On this route dealId holds the IsThereAnyDeal game id.
    private val gameId = route.dealId

    private val _gameInfo = MutableStateFlow(UiState<ItadGameInfo>(isLoading = true))
    val gameInfo: StateFlow<UiState<ItadGameInfo>> = _gameInfo.asStateFlow()

    private val _gamePriceInfo = MutableStateFlow(UiState<ItadGamePrice>(isLoading = true))
    val gamePriceInfo: StateFlow<UiState<ItadGamePrice>> = _gamePriceInfo.asStateFlow()

    private val isFav = mutableStateOf(false)

    init {
        viewModelScope.launch { _gameInfo.value = repository.getGameInfo(gameId) }
        viewModelScope.launch { _gamePriceInfo.value = repository.getGamePrice(gameId) }
        // The screen collects no favourite flow, so the view model follows the table itself.
        viewModelScope.launch {
            // collect does not return while the table flow stays open, which is why it runs in its
            // own launch and not after the fetches.
            repository.getFavDeal(gameId).collect { isFav.value = it != null }
        }
    }

    fun isFavDeal(): State<Boolean> = isFav

    fun getTitle(): String? = route.title

    /**
     * Saved without a Steam app id, so the Fav tab reopens game info.
     */
    fun toggleFavDeal(info: ItadGameInfo) {
        // The returned favourite state is ignored here; isFav changes only when the table flow
        // emits the new row.
        viewModelScope.launch { repository.toggleFavDeal(info, steamAppId = null) }
    }
}
