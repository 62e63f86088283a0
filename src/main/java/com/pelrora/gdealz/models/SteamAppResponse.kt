/*
 * Parses the value found under an app id in Steam's appdetails answer into nested records. The
 * Gson names map Steam's snake_case keys. Every field has a null default, so a key that Steam
 * leaves out stays null instead of failing the parse. Only success and data sit at the top level;
 * everything else hangs off data.
 */
package com.pelrora.gdealz.models

import com.google.gson.annotations.SerializedName

/**
 * The value under the app id key of Steam's appdetails answer. data is null when success is false.
 */
data class SteamAppResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val data: SteamAppData? = null
)

/**
 * pcRequirements values are HTML.
 */
data class SteamAppData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("steam_appid") val steamAppId: Int? = null,
    @SerializedName("required_age") val requiredAge: Int? = null,
    @SerializedName("is_free") val isFree: Boolean? = null,
    @SerializedName("short_description") val shortDescription: String? = null,
    @SerializedName("header_image") val headerImage: String? = null,
    @SerializedName("website") val website: String? = null,
    @SerializedName("developers") val developers: List<String>? = null,
    @SerializedName("publishers") val publishers: List<String>? = null,
    @SerializedName("metacritic") val metacritic: SteamMetacritic? = null,
    @SerializedName("categories") val categories: List<SteamCategory>? = null,
    @SerializedName("genres") val genres: List<Genres>? = null,
    @SerializedName("screenshots") val screenshots: List<Screenshots>? = null,
    @SerializedName("release_date") val releaseDate: SteamReleaseDate? = null,
    @SerializedName("pc_requirements") val pcRequirements: SteamRequirements? = null
)

/**
 * Steam's Metacritic block: the score as a number and a link, either possibly missing.
 */
data class SteamMetacritic(
    @SerializedName("score") val score: Int? = null,
    @SerializedName("url") val url: String? = null
)

/**
 * One Steam store category as a numeric id and its display text.
 */
data class SteamCategory(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("description") val description: String? = null
)

/**
 * date is "D Mon, YYYY" or "Mon D, YYYY".
 */
data class SteamReleaseDate(
    @SerializedName("coming_soon") val comingSoon: Boolean? = null,
    @SerializedName("date") val date: String? = null
)

/**
 * Either part may be missing, since both default to null.
 */
data class SteamRequirements(
    @SerializedName("minimum") val minimum: String? = null,
    @SerializedName("recommended") val recommended: String? = null
)
