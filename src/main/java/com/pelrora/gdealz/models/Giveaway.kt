package com.pelrora.gdealz.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A GamerPower giveaway, also the row of table giveaways. The JSON names are GamerPower's;
 * isClaimed is only kept locally. endDate may be "N/A".
 */
@Entity(tableName = "giveaways")
data class Giveaway(
    @PrimaryKey @SerializedName("id") val id: Int,
    @SerializedName("description") val description: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("gamerpower_url") val gamerPowerUrl: String,
    @SerializedName("image") val image: String,
    @SerializedName("instructions") val instructions: String,
    @SerializedName("open_giveaway") val openGiveaway: String,
    @SerializedName("open_giveaway_url") val openGiveawayUrl: String,
    @SerializedName("platforms") val platforms: String,
    @SerializedName("published_date") val publishedDate: String,
    @SerializedName("status") val status: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("users") val users: Int,
    @SerializedName("worth") val worth: String,
    val isClaimed: Boolean = false
)
