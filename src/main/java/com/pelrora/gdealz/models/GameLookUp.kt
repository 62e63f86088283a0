/*
 * Groups a game's cheapest-ever price, deal list and info, each possibly null.
 */
package com.pelrora.gdealz.models

data class GameLookUp(
    val cheapestPriceEver: CheapestPriceEver?,
    val deals: List<Deal>?,
    val info: Info?
)
