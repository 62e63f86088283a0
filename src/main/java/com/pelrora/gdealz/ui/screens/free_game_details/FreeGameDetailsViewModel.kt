/*
 * Restores the giveaway passed to the details screen as JSON in its route and writes its claimed
 * flag to the database when the screen asks. Each mark call runs in viewModelScope, so the write
 * is cancelled if the view model is cleared first.
 */
package com.pelrora.gdealz.ui.screens.free_game_details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.google.gson.Gson
import com.pelrora.gdealz.models.Giveaway
import com.pelrora.gdealz.navigation.Routes
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class FreeGameDetailsViewModel @Inject constructor(
    private val repository: FreeGamesDetailsRepository,
    gson: Gson,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Parsed once; the mark calls do not update this property, so it keeps the claimed value it
     * arrived with.
     */
    val giveaway: Giveaway? = gson.fromJson(
        savedStateHandle.toRoute<Routes.FreeGameDetails>().giveawayJson, Giveaway::class.java
    )

    fun markGiveawayAsClaimed(giveaway: Giveaway) {
        viewModelScope.launch { repository.setClaimed(giveaway, true) }
    }

    fun markGiveawayAsUnClaimed(giveaway: Giveaway) {
        viewModelScope.launch { repository.setClaimed(giveaway, false) }
    }
}
