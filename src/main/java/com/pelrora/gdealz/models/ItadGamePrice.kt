package com.pelrora.gdealz.models

import com.pelrora.gdealz.models.deal.Price
import com.pelrora.gdealz.models.price.Deals

/**
 * Price data of one game from games/prices/v3: lowest prices and the current deals.
 */
data class ItadGamePrice(
    val id: String?,
    val historyLow: HistoryLow?,
    val deals: List<Deals>?
)

/**
 * Lowest price of all time, of the last year and of the last three months.
 */
data class HistoryLow(
    val all: Price?,
    val y1: Price?,
    val m3: Price?
)
