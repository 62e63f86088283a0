/*
 * Persists a giveaway's claimed flag by writing a copy with isClaimed replaced, and leaves the
 * passed object unchanged.
 */
package com.pelrora.gdealz.ui.screens.free_game_details

import com.pelrora.gdealz.db.dao.GiveawaysDao
import com.pelrora.gdealz.models.Giveaway
import javax.inject.Inject

class FreeGamesDetailsRepository @Inject constructor(
    private val giveawaysDao: GiveawaysDao
) {
    suspend fun setClaimed(giveaway: Giveaway, isClaimed: Boolean) =
        giveawaysDao.updateGiveaway(giveaway.copy(isClaimed = isClaimed))
}
