package com.pelrora.gdealz.util

/**
 * A shop as IsThereAnyDeal numbers it; image is a logo URL.
 */
data class Store(
    val id: Int,
    val name: String,
    val image: String
)
