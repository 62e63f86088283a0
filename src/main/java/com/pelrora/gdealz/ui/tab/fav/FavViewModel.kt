/*
 * Exposes the saved favourite deals and favourite store ids from FavRepository to the Fav tab, and
 * passes its delete and store-toggle actions back to it. Deletes run in viewModelScope, so they
 * are cancelled if the view model is cleared.
 */
package com.pelrora.gdealz.ui.tab.fav

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrora.gdealz.db.entity.FavDeals
import com.pelrora.gdealz.util.FavStoreIds
import com.pelrora.gdealz.util.Store
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class FavViewModel @Inject constructor(
    private val repository: FavRepository
) : ViewModel() {

    /**
     * The upstream query is kept alive for 5000 ms after the last collector leaves. Before the
     * first emission, collectors see emptyList().
     */
    val favDeals: StateFlow<List<FavDeals>> = repository.getAllFavDeals()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val favStoreIds: StateFlow<FavStoreIds?> = repository.favStoreIds

    fun deleteFavDeal(deal: FavDeals) {
        viewModelScope.launch { repository.deleteFavDeal(deal) }
    }

    fun deleteAllFavDeals() {
        viewModelScope.launch { repository.deleteAllFavDeals() }
    }

    fun toggleFavStore(store: Store) {
        repository.toggleFavStore(store.id)
    }
}
