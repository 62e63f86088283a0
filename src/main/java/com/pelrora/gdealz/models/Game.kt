/*
 * Holds one game's fields, all nullable strings, including its cheapest price and deal ID.
 */
package com.pelrora.gdealz.models

data class Game(
    val cheapest: String?,
    val cheapestDealID: String?,
    val external: String?,
    val gameID: String?,
    val internalName: String?,
    val steamAppID: String?,
    val thumb: String?
)
