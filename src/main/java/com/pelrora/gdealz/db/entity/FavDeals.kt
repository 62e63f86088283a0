package com.pelrora.gdealz.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite game. dealID is an IsThereAnyDeal game id or a CheapShark deal id; id 0 lets the
 * database pick the key on insert.
 */
@Entity(tableName = "fav-deals")
data class FavDeals(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val dealID: String,
    val gameID: String,
    val thumb: String?,
    val title: String?,
    val steamAppId: String?
)
