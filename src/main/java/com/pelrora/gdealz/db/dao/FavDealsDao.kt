/*
 * Room DAO for the favourites table, with suspending writes and flows that re-run their query
 * whenever the table changes. An insert whose id is already stored replaces that row; id 0 adds a
 * new row.
 */
package com.pelrora.gdealz.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelrora.gdealz.db.entity.FavDeals
import kotlinx.coroutines.flow.Flow

@Dao
interface FavDealsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavDeal(favDeal: FavDeals)

    /**
     * The row is found by id alone.
     */
    @Delete
    suspend fun deleteFavDeal(favDeal: FavDeals)

    @Query("select * from `fav-deals`")
    fun getAllFavDeals(): Flow<List<FavDeals>>

    /**
     * Emits null while no favourite has this dealID, and again on every change of the table.
     */
    @Query("select * from `fav-deals` where dealID = :dealID")
    fun getFavDealByDealId(dealID: String): Flow<FavDeals?>

    /**
     * Empties the table; open flows then emit an empty list or null.
     */
    @Query("delete from `fav-deals`")
    suspend fun deleteAllFavDeals()
}
