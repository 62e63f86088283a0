/*
 * One Steam screenshot with thumbnail and full-size paths, all defaulting to null.
 */
package com.pelrora.gdealz.models

import com.google.gson.annotations.SerializedName

data class Screenshots(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("path_thumbnail") val pathThumbnail: String? = null,
    @SerializedName("path_full") val pathFull: String? = null
)
