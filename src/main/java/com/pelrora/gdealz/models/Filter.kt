/*
 * Carries the user's CheapShark deals query. The constructor defaults select all stores,
 * deal-rating order and no price bounds.
 */
package com.pelrora.gdealz.models

/**
 * CheapShark deals query. store is a CheapShark storeID list ("1,7"); null means all stores.
 */
data class Filter(
    val store: String? = null,
    val sortBy: SortBy = SortBy.DealRating,
    val orderByDesc: Boolean = false,
    val lowerPrice: Int? = null,
    val upperPrice: Int? = null
)

/**
 * option is CheapShark's sortBy value.
 */
enum class SortBy(val option: String) {
    /**
     * Listed first, and it is the sortBy that Filter uses when none is given.
     */
    DealRating("Deal Rating"),
    Title("Title"),
    Savings("Savings"),
    Price("Price"),
    Metacritic("Metacritic"),
    Reviews("Reviews"),
    Release("Release"),
    Store("Store"),
    Recent("Recent")
}
