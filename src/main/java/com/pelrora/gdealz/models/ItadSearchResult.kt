package com.pelrora.gdealz.models

import com.pelrora.gdealz.models.deal.Assets

/**
 * One match of games/search/v1.
 */
data class ItadSearchResult(
    val id: String,
    val slug: String?,
    val title: String?,
    val type: String?,
    val mature: Boolean?,
    val assets: Assets?
)
