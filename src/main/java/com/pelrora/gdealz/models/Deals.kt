package com.pelrora.gdealz.models

/**
 * One entry of CheapShark's deals list. CheapShark sends prices and ratings as text.
 */
data class Deals(
    val dealID: String?,
    val gameID: String?,
    val title: String?,
    val storeID: String?,
    val salePrice: String?,
    val savings: String?,
    val metacriticScore: String?,
    val steamRatingText: String?,
    val steamRatingPercent: String?,
    val steamAppID: String?,
    val releaseDate: String?,
    val thumb: String?
)
