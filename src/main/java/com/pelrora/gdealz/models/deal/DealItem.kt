package com.pelrora.gdealz.models.deal

/**
 * One IsThereAnyDeal game from deals/v2. type is e.g. "game" or "dlc"; deal is null when the game
 * has no current deal.
 */
data class DealItem(
    val id: String,
    val slug: String?,
    val title: String?,
    val type: String?,
    val mature: Boolean?,
    val assets: Assets?,
    val deal: Deal?
)

/**
 * Image URLs of a game.
 */
data class Assets(
    val banner145: String?,
    val banner600: String?
)

/**
 * cut is the discount in percent; storeLow and historyLow are the lowest prices seen.
 */
data class Deal(
    val shop: Shop?,
    val price: Price?,
    val regular: Price?,
    val cut: Int?,
    val storeLow: Price?,
    val historyLow: Price?,
    val expiry: String?,
    val url: String?
)

/**
 * id is the IsThereAnyDeal shop id, as in util.StoreUtil.
 */
data class Shop(
    val id: Int?,
    val name: String?
)
