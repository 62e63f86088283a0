/*
 * Lists every navigation destination as a serializable type, so Navigation Compose can encode each
 * route and its arguments into the back stack and rebuild them from there.
 */
package com.pelrora.gdealz.navigation

import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over Routes must handle every destination.
 */
sealed interface Routes {

    @Serializable
    data object Splash : Routes

    @Serializable
    data object Main : Routes

    @Serializable
    data object Deals : Routes

    @Serializable
    data object FreeDeals : Routes

    @Serializable
    data object Search : Routes

    @Serializable
    data object Fav : Routes

    @Serializable
    data object Settings : Routes

    /**
     * Objects are screens without arguments, while data classes carry theirs; a title here may be
     * null.
     */
    @Serializable
    data class DealsLookup(val dealId: String, val title: String?) : Routes

    @Serializable
    data class SteamGameDetails(
        val steamAppId: String,
        val isthereGameId: String,
        val title: String?
    ) : Routes

    // The Giveaway travels as Gson JSON.
    @Serializable
    data class FreeGameDetails(val giveawayJson: String) : Routes

    @Serializable
    data class GameInfo(val dealId: String, val title: String?) : Routes

    @Serializable
    data class IsThereAnyDealSteamGameDetails(val isthereGameId: String, val title: String?) : Routes

    /**
     * The URL goes through as a plain string argument that Navigation encodes into the route.
     */
    @Serializable
    data class ImagePreview(val imageUrl: String) : Routes
}
