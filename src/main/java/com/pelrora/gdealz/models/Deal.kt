/*
 * One store's deal for a game, with prices kept as strings.
 */
package com.pelrora.gdealz.models

data class Deal(
    val storeID: String?,
    val dealID: String?,
    val price: String?,
    val retailPrice: String?,
    val savings: String?
)
