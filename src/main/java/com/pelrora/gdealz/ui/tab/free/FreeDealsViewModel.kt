/*
 * Backs the free-deals tab with three table-backed lists (all giveaways in order, unclaimed,
 * claimed) and a one-shot refresh state. The refresh starts once, when the view model is created.
 * It rewrites the table, which the three lists then reflect, while giveawayState only reports
 * loading, the fetched data or the error string.
 */
package com.pelrora.gdealz.ui.tab.free

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.pelrora.gdealz.db.dao.GiveawaysDao
import com.pelrora.gdealz.models.Giveaway
import com.pelrora.gdealz.models.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class FreeDealsViewModel @Inject constructor(
    private val repository: FreeDealsRepository,
    private val gson: Gson,
    giveawaysDao: GiveawaysDao
) : ViewModel() {

    // The lists come from the table, so a claim made on the details screen moves its card.
    val giveaways: StateFlow<List<Giveaway>> = giveawaysDao.getGiveawaysByOrder()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    val unClaimedGiveaway: StateFlow<List<Giveaway>> = giveawaysDao.getGiveawaysByClaimed(false)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    val claimedGiveaway: StateFlow<List<Giveaway>> = giveawaysDao.getGiveawaysByClaimed(true)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Starts as loading because init launches the refresh straight away, and nothing sets it back
     * to loading since the refresh runs only once.
     */
    private val _giveawayState = MutableStateFlow(UiState<List<Giveaway>>(isLoading = true))
    val giveawayState: StateFlow<UiState<List<Giveaway>>> = _giveawayState.asStateFlow()

    init {
        viewModelScope.launch {
            _giveawayState.value = repository.refreshGiveaways()
        }
    }

    /**
     * The resulting JSON string is what ClaimedFreeDealsItemContent passes as the details route
     * argument.
     */
    fun getGiveawayJson(giveaway: Giveaway): String = gson.toJson(giveaway)
}
