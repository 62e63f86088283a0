/*
 * Holds the search tab's state and starts searches through SearchRepository, with at most one
 * search running at a time.
 */
package com.pelrora.gdealz.ui.tab.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrora.gdealz.models.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: SearchRepository
) : ViewModel() {

    // No data and not loading until the first search.
    private val _searchState = MutableStateFlow(UiState<SearchResults>())
    val searchState: StateFlow<UiState<SearchResults>> = _searchState.asStateFlow()

    /**
     * Kept so that the next search can cancel this one before its result reaches the state.
     */
    private var searchJob: Job? = null

    /**
     * A blank title does nothing. A new search replaces a running one.
     */
    fun search(title: String) {
        if (title.isBlank()) return
        searchJob?.cancel()
        // Set before launching, so the list shows placeholders even before the coroutine starts.
        _searchState.value = UiState(isLoading = true)
        searchJob = viewModelScope.launch {
            // Leading and trailing spaces are dropped, so "  chess " is sent as "chess".
            _searchState.value = repository.searchGames(title.trim())
        }
    }
}
