package com.pelrora.gdealz.models

import com.google.gson.annotations.SerializedName

/**
 * CheapShark deal lookup (deals?id=).
 */
data class DealLookupData(
    val gameInfo: DealGameInfo?
)

/**
 * Prices and ratings come as text. releaseDate is Unix seconds, 0 when unknown.
 */
data class DealGameInfo(
    val storeID: String?,
    val gameID: String?,
    val name: String?,
    val steamAppID: String?,
    val salePrice: String?,
    val retailPrice: String?,
    val steamRatingText: String?,
    val steamRatingPercent: String?,
    val steamRatingCount: String?,
    @SerializedName("metacriticScore") val metaCriticScore: String?,
    val releaseDate: String?,
    val publisher: String?,
    val thumb: String?
)
