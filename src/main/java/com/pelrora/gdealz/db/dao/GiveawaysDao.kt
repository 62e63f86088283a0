/*
 * Room DAO for the giveaways table. It offers replacing inserts, update and delete by primary key,
 * flows that watch the table, and one-shot reads. replaceGiveaways rebuilds the table in one
 * transaction from the three plain methods.
 */
package com.pelrora.gdealz.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.pelrora.gdealz.models.Giveaway
import kotlinx.coroutines.flow.Flow

@Dao
interface GiveawaysDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGiveaways(giveaways: List<Giveaway>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGiveaway(giveaway: Giveaway)

    @Delete
    suspend fun deleteGiveaway(giveaway: Giveaway)

    /**
     * Matches by primary key; a giveaway whose id is not stored changes nothing.
     */
    @Update
    suspend fun updateGiveaway(giveaway: Giveaway)

    /**
     * Replaces the table with the given list. A giveaway that is stored already keeps its
     * isClaimed; stored giveaways missing from the list are removed.
     */
    @Transaction
    suspend fun replaceGiveaways(giveaways: List<Giveaway>) {
        // The read has to come before the delete below, or there would be no claims to carry over.
        // For example, stored ids 1 (claimed) and 2 with a new list of ids 1 and 3 give 1 claimed,
        // 3 unclaimed, and 2 removed. An incoming item's own isClaimed is always overwritten.
        val claimedIds = getAllGiveaways().filter { it.isClaimed }.map { it.id }.toSet()
        // Inside the transaction, so flow observers see only the finished table, never the empty
        // one.
        deleteAllGiveaways()
        insertGiveaways(giveaways.map { it.copy(isClaimed = it.id in claimedIds) })
    }

    @Query("SELECT * FROM giveaways")
    fun giveaways(): Flow<List<Giveaway>>

    @Query("SELECT * FROM giveaways order by publishedDate DESC")
    fun getGiveawaysByOrder(): Flow<List<Giveaway>>

    @Query("SELECT * FROM giveaways")
    suspend fun getAllGiveaways(): List<Giveaway>

    /**
     * Room stores booleans as 0 and 1, and the bound argument is compared in that form.
     */
    @Query("SELECT * FROM giveaways WHERE isClaimed =:isClaimed order by publishedDate DESC")
    fun getGiveawaysByClaimed(isClaimed: Boolean): Flow<List<Giveaway>>

    /**
     * One-shot suspending read that gives null when no row has the id.
     */
    @Query("select * from giveaways where id=:id")
    suspend fun getGiveawayById(id: Int): Giveaway?

    @Query("delete FROM giveaways")
    suspend fun deleteAllGiveaways()

    /**
     * Removes only the rows whose claim flag matches; the rest stay.
     */
    @Query("DELETE FROM giveaways WHERE isClaimed =:isClaimed")
    suspend fun deleteGiveawaysByClaimed(isClaimed: Boolean)
}
