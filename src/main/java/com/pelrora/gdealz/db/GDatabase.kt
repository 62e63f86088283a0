/*
 * Declares the Room database over the store, favourite-deal and giveaway tables at schema version
 * 2, and exposes one abstract accessor per DAO, which GDatabase_Impl implements with lazily built
 * instances.
 */
package com.pelrora.gdealz.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.pelrora.gdealz.db.dao.FavDealsDao
import com.pelrora.gdealz.db.dao.GiveawaysDao
import com.pelrora.gdealz.db.dao.StoreDao
import com.pelrora.gdealz.db.entity.FavDeals
import com.pelrora.gdealz.db.entity.Store
import com.pelrora.gdealz.models.Giveaway

@Database(entities = [Store::class, FavDeals::class, Giveaway::class], version = 2)
abstract class GDatabase: RoomDatabase() {
    abstract fun storeDao(): StoreDao
    abstract fun favDealsDao(): FavDealsDao
    abstract fun giveawaysDao(): GiveawaysDao
}
