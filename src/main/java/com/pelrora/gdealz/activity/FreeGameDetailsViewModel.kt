/*
 * Loads one giveaway by id into a state flow and writes claim changes back to the giveaways table.
 * The activity reads the flow and calls the two mark methods. The flow takes the changed copy
 * before the database write, so the screen updates at once.
 */
package com.pelrora.gdealz.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrora.gdealz.db.dao.GiveawaysDao
import com.pelrora.gdealz.models.Giveaway
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The giveaway a notification opens, read by id from the table; null until read or when no row
 * has that id.
 */
@HiltViewModel
class FreeGameDetailsViewModel @Inject constructor(
    private val giveawaysDao: GiveawaysDao
) : ViewModel() {

    private val _giveaway = MutableStateFlow<Giveaway?>(null)
    val giveaway: StateFlow<Giveaway?> = _giveaway.asStateFlow()

    fun loadGiveaway(id: Int) {
        // Each call starts its own read; a null from the DAO is stored as is.
        viewModelScope.launch { _giveaway.value = giveawaysDao.getGiveawayById(id) }
    }

    fun markGiveawayAsClaimed(giveaway: Giveaway) = setClaimed(giveaway, true)

    fun markGiveawayAsUnClaimed(giveaway: Giveaway) = setClaimed(giveaway, false)

    private fun setClaimed(giveaway: Giveaway, isClaimed: Boolean) {
        // copy keeps every other field. The update matches the row by primary key and runs on
        // viewModelScope.
        val updated = giveaway.copy(isClaimed = isClaimed)
        _giveaway.value = updated
        viewModelScope.launch { giveawaysDao.updateGiveaway(updated) }
    }
}
