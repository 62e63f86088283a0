package com.pelrora.gdealz.models.price

import com.pelrora.gdealz.models.deal.Price
import com.pelrora.gdealz.models.deal.Shop

/**
 * A current deal of one shop for a game (games/prices/v3).
 */
data class Deals(
    val shop: Shop?,
    val price: Price?,
    val regular: Price?,
    val cut: Int?,
    val storeLow: Price?,
    val expiry: String?,
    val url: String?
)
