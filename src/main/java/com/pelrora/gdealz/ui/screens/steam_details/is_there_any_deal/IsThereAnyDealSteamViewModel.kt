/*
 * Drives the Steam details page opened from an IsThereAnyDeal game. From the route's game id it
 * loads the game info and then, chained on its Steam app id, the Steam store details, while price
 * info loads on its own. Each result lands in a separate UiState flow. Favourite status is kept in
 * isFav, set from the stored row through dealFavStatus and from each toggle's result.
 */
package com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.pelrora.gdealz.db.entity.FavDeals
import com.pelrora.gdealz.models.ItadGameInfo
import com.pelrora.gdealz.models.ItadGamePrice
import com.pelrora.gdealz.models.SteamAppResponse
import com.pelrora.gdealz.models.UiState
import com.pelrora.gdealz.navigation.Routes
import com.pelrora.gdealz.network.NetworkResponse
import com.pelrora.gdealz.ui.screens.game_info.GameInfoRepository
import com.pelrora.gdealz.ui.screens.steam_details.cheapshark.SteamDetailsRepository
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
class IsThereAnyDealSteamViewModel @Inject constructor(
    private val steamDetailsRepository: SteamDetailsRepository,
    private val gameInfoRepository: GameInfoRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val route = savedStateHandle.toRoute<Routes.IsThereAnyDealSteamGameDetails>()
    val title: String? = route.title
    /**
     * The id is non-null, so the favourite lookup and both requests can use it straight away.
     */
    val gameId: String = route.isthereGameId

    private val _gameInfo = MutableStateFlow(UiState<ItadGameInfo>(isLoading = true))
    val gameInfo: StateFlow<UiState<ItadGameInfo>> = _gameInfo.asStateFlow()

    private val _gamePriceInfo = MutableStateFlow(UiState<ItadGamePrice>(isLoading = true))
    val gamePriceInfo: StateFlow<UiState<ItadGamePrice>> = _gamePriceInfo.asStateFlow()

    private val _steamGameData = MutableStateFlow(UiState<SteamAppResponse>(isLoading = true))
    val steamGameData: StateFlow<UiState<SteamAppResponse>> = _steamGameData.asStateFlow()

    private val isFav = mutableStateOf(false)

    // Keeps isFav in step with the table while collected.
    val dealFavStatus: StateFlow<FavDeals?> = gameInfoRepository.getFavDeal(gameId)
        .onEach { isFav.value = it != null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    init {
        // The Steam app id comes from the game info. Without one, or when either request fails,
        // steamGameData holds an error and the page falls back to game info.
        viewModelScope.launch {
            val info = gameInfoRepository.getGameInfo(gameId)
            // Published before the Steam request starts, so the page can show the game info while
            // the Steam details are still loading.
            _gameInfo.value = info
            val appId = info.data?.appid
            // When appId is null, the safe call yields null, which matches no is-branch and falls
            // to else. For example, an appid of 620 is sent as "620".
            _steamGameData.value = when (
                val response = appId?.let { steamDetailsRepository.getSteamAppDetails(it.toString()) }
            ) {
                is NetworkResponse.Success -> UiState(data = response.value)
                else -> UiState(error = steamDetailsRepository.errorMessage())
            }
        }
        // Price info loads in parallel with the chain above and does not depend on it.
        viewModelScope.launch { _gamePriceInfo.value = gameInfoRepository.getGamePrice(gameId) }
    }

    fun isFavDeal(): State<Boolean> = isFav

    /**
     * Saved with the Steam app id, so the Fav tab reopens this page.
     */
    fun toggleFavDeal(info: ItadGameInfo) {
        viewModelScope.launch {
            // The Steam app id goes in as a string, or as null when the game info has none.
            isFav.value = gameInfoRepository.toggleFavDeal(info, info.appid?.toString())
        }
    }
}
