/*
 * Gives the deals tab its state. Country and favourite-store flows pass straight through from
 * DealsTabRepository, alongside one shared paged deals stream. Filter and country changes are
 * written to the repository rather than kept here. The deals stream reads only the repository's
 * flows, so every change reaches the list as a new pager.
 */
package com.pelrora.gdealz.ui.tab.deals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.gson.Gson
import com.pelrora.gdealz.models.IsThereAnyDealFilters
import com.pelrora.gdealz.models.deal.DealItem
import com.pelrora.gdealz.util.FavStoreIds
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

/**
 * Hilt builds this view model with the repository and a Gson instance injected.
 */
@HiltViewModel
class DealsTabViewModel @Inject constructor(
    private val repository: DealsTabRepository,
    gson: Gson
) : ViewModel() {

    /**
     * Null means no country is chosen yet, which keeps the deals stream empty.
     */
    val country: StateFlow<String?> = repository.country
    val favStoreIds: StateFlow<FavStoreIds?> = repository.favStoreIds

    // One pager per country and filters; nothing loads until a country is chosen, so the list
    // keeps its loading rows behind the country dialog.
    @OptIn(ExperimentalCoroutinesApi::class)
    private val isThereAnyDeals: Flow<PagingData<DealItem>> =
        combine(repository.isThereAnyDealFilters, repository.country) { filters, country ->
            filters to country
        }.flatMapLatest { (filters, country) ->
            if (country == null) emptyFlow() else repository.isThereAnyDeals(filters, country)
        }.cachedIn(viewModelScope)

    fun isThereAnyDealFilter(): StateFlow<IsThereAnyDealFilters> = repository.isThereAnyDealFilters

    /**
     * Returns the same cached flow on every call, so all collectors share one paging stream.
     * flatMapLatest cancels the old pager as soon as filters or country change. cachedIn keeps
     * loaded pages in viewModelScope across recompositions and configuration changes.
     */
    fun isThereAnyDeals(): Flow<PagingData<DealItem>> = isThereAnyDeals

    fun updateCountry(countryCode: String) = repository.updateCountry(countryCode)

    /**
     * The stream only reacts if the new filters differ from the current ones, since StateFlow
     * skips values equal to the last.
     */
    fun updateIsThereAnyDealFilter(filters: IsThereAnyDealFilters) =
        repository.updateIsThereAnyDealFilters(filters)

    /**
     * Writes a default-constructed IsThereAnyDealFilters. If the filters already equal the
     * defaults, the StateFlow does not emit and the current pager stays.
     */
    fun clearIsThereAnyDealFilter() =
        repository.updateIsThereAnyDealFilters(IsThereAnyDealFilters())
}
