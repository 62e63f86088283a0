package com.pelrora.gdealz.models.deal

/**
 * currency is the upper-case ISO 4217 code.
 */
data class Price(
    val currency: String?,
    val amount: Double?
)
