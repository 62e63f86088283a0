/*
 * Declares the Room data access operations for the store table: replacing inserts, lookup by id, a
 * live Flow of all rows and a full delete.
 */
package com.pelrora.gdealz.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelrora.gdealz.db.entity.Store
import kotlinx.coroutines.flow.Flow

@Dao
interface StoreDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStore(store: Store)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(stores: List<Store>)

    /**
     * Non-null return type, so a missing id throws rather than returning null.
     */
    @Query("select * from store where storeID =:id")
    suspend fun findById(id: String): Store

    @Query("select * from store")
    fun findAll(): Flow<List<Store>>

    @Query("delete from store")
    suspend fun deleteAll()
}
