package com.pelrora.gdealz.models.deal

/**
 * One page of deals/v2.
 */
data class DealsResponse(
    val hasMore: Boolean?,
    val list: List<DealItem>
)
