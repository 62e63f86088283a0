package com.pelrora.gdealz.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A CheapShark store. banner, icon and logo are paths on the CheapShark host, starting with a
 * slash.
 */
@Entity(tableName = "store")
data class Store(
    @PrimaryKey val storeID: String,
    val storeName: String,
    val banner: String?,
    val icon: String?,
    val logo: String?
)
