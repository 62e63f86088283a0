package com.pelrora.gdealz.models

/**
 * date is Unix seconds.
 */
data class CheapestPriceEver(
    val price: String?,
    val date: Long?
)
