/*
 * Models IsThereAnyDeal's game info answer together with its nested company, review and stats
 * records. Every field except id may be null.
 */
package com.pelrora.gdealz.models

import com.pelrora.gdealz.models.deal.Assets

/**
 * IsThereAnyDeal game info (games/info/v2). releaseDate is "YYYY-MM-DD"; appid is the Steam app
 * id, null for games not on Steam.
 */
data class ItadGameInfo(
    val id: String,
    val slug: String?,
    val title: String?,
    val type: String?,
    val mature: Boolean?,
    val assets: Assets?,
    val earlyAccess: Boolean?,
    val appid: Int?,
    val tags: List<String>?,
    val releaseDate: String?,
    val developers: List<ItadCompany>?,
    val publishers: List<ItadCompany>?,
    val reviews: List<ItadReview?>?,
    val stats: ItadStats?
)

/**
 * A developer or publisher named in the game info.
 */
data class ItadCompany(
    val id: Int?,
    val name: String?
)

/**
 * score is in percent.
 */
data class ItadReview(
    val score: Int?,
    val source: String?,
    val count: Int?,
    val url: String?
)

/**
 * Both counts are nullable, so they may be absent from the answer.
 */
data class ItadStats(
    val rank: Int?,
    val collected: Int?
)
