/*
 * Checks the Room database built by DatabaseModule against its declared schema and round-trips its
 * store, favourite deal and giveaway DAOs, then checks that replaceGiveaways keeps each stored
 * isClaimed flag while dropping and adding rows.
 */
package com.pelrora.gdealz.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.pelrora.gdealz.db.entity.FavDeals
import com.pelrora.gdealz.db.entity.Store
import com.pelrora.gdealz.di.DatabaseModule
import com.pelrora.gdealz.models.Giveaway
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Every field depends only on id and isClaimed, so two calls with the same arguments are
     * equal; the id is appended to the end date's day, so only single-digit ids give a two-digit
     * day.
     */
    private fun giveaway(id: Int, isClaimed: Boolean = false) = Giveaway(
        id, "d", "N/A", "u", "i", "in", "o", "ou", "PC", "2024-01-0$id 10:00:00",
        "Active", "t", "Game $id", "Game", 10, "$1.99", isClaimed
    )

    @Test
    fun databaseImplValidatesItsTablesAndDaosRoundTrip() = runBlocking {
        // A new file is created without a schema check; dropping Room's hash row makes the next
        // open compare every table with the expected schema.
        DatabaseModule.provideDatabase(context).apply { storeDao().deleteAll() }.close()
        val path = context.getDatabasePath("gdealz_database").path
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            execSQL("DROP TABLE room_master_table")
        }.close()
        // This open finds no hash row, so it checks every table against Room's expected schema and
        // fails on any mismatch.
        val db = DatabaseModule.provideDatabase(context)

        val store = Store("1", "Steam", "/img/stores/banners/0.png", null, null)
        DatabaseModule.provideStoreDao(db).insertStore(store)
        // findById returns an equal Store, so every column, including the two nulls, survived the
        // round trip.
        assertEquals(store, db.storeDao().findById("1"))

        val favDeals = DatabaseModule.providesFavDealsDao(db)
        // Before the insert, the flow emits null for a deal id that is not stored.
        assertNull(favDeals.getFavDealByDealId("018d937f").first())
        favDeals.insertFavDeal(FavDeals(dealID = "018d937f", gameID = "g", thumb = null, title = "T", steamAppId = "620"))
        val saved = favDeals.getFavDealByDealId("018d937f").first()!!
        // The id 1 comes from the database on insert; every other field comes back as given.
        assertEquals(FavDeals(1, "018d937f", "g", null, "T", "620"), saved)
        favDeals.deleteFavDeal(saved)
        // Deleting the saved row, which carries its id, leaves the table empty.
        assertEquals(emptyList<FavDeals>(), favDeals.getAllFavDeals().first())

        val giveaways = DatabaseModule.providesGiveawaysDao(db)
        giveaways.insertGiveaway(giveaway(1))
        assertEquals(giveaway(1), giveaways.getGiveawayById(1))
        db.close()
    }

    @Test
    fun replaceGiveawaysKeepsStoredClaimedFlag() = runBlocking {
        val db = DatabaseModule.provideDatabase(context)
        val giveaways = db.giveawaysDao()
        giveaways.insertGiveaways(listOf(giveaway(1, isClaimed = true), giveaway(2)))

        // Giveaway 1 was stored claimed and arrives unclaimed, yet must stay claimed; 2 is missing
        // from the new list and must be dropped; 3 arrives unclaimed.
        giveaways.replaceGiveaways(listOf(giveaway(1), giveaway(3)))

        assertEquals(
            listOf(1 to true, 3 to false),
            giveaways.getAllGiveaways().sortedBy { it.id }.map { it.id to it.isClaimed }
        )
        db.close()
    }
}
