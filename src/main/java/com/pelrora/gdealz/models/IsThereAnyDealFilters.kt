/*
 * Holds the IsThereAnyDeal deal-list filters and turns the price and discount values into the
 * single filter string that the API takes.
 */
package com.pelrora.gdealz.models

import com.pelrora.gdealz.util.IsThereAnyDealSortingOptions

/**
 * Filters of the IsThereAnyDeal deals list. The defaults mean no filter; stores holds shop ids.
 */
data class IsThereAnyDealFilters(
    val lowerPrice: Int? = null,
    val upperPrice: Int? = null,
    val discount: Int? = null,
    val sort: IsThereAnyDealSortingOptions = IsThereAnyDealSortingOptions.entries.first(),
    val stores: List<Int> = emptyList()
) {
    /**
     * "price:10-50,cut:20-100"; the price part needs lowerPrice, its upper bound is left out when
     * upperPrice is null. Null when neither price nor discount is set.
     */
    fun generateFilter(): String? {
        val parts = mutableListOf<String>()
        // lowerPrice 10 with no upperPrice gives "price:10-", which leaves the top open. An
        // upperPrice without a lowerPrice is dropped entirely.
        if (lowerPrice != null) parts.add("price:$lowerPrice-${upperPrice ?: ""}")
        // discount 20 gives "cut:20-100", so the discount acts as a minimum.
        if (discount != null) parts.add("cut:$discount-100")
        // With no parts set, the result is null rather than an empty string.
        return if (parts.isEmpty()) null else parts.joinToString(",")
    }
}
