/*
 * Implements FavDealsDao over Room's SQLite statement API. The three writes run through
 * performSuspending as writes inside a transaction. The two reads are flows from createFlow that
 * watch the fav-deals table and run their query again on every change. readFavDeals turns the
 * current row into FavDeals for both reads. The insert and delete adapters are built once in init
 * and reused on every call.
 */
package com.pelrora.gdealz.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pelrora.gdealz.db.entity.FavDeals
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class FavDealsDao_Impl(
  __db: RoomDatabase,
) : FavDealsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFavDeals: EntityInsertAdapter<FavDeals>

  private val __deleteAdapterOfFavDeals: EntityDeleteOrUpdateAdapter<FavDeals>
  init {
    this.__db = __db
    this.__insertAdapterOfFavDeals = object : EntityInsertAdapter<FavDeals>() {
      // nullif turns an id of 0 into NULL, so the database assigns the next key; the table name
      // keeps its backticks because of the hyphen.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `fav-deals` (`id`,`dealID`,`gameID`,`thumb`,`title`,`steamAppId`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavDeals) {
        // Positions are 1-based and follow the column list in the query; the id is bound as a long
        // even when it is 0.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.dealID)
        statement.bindText(3, entity.gameID)
        // Nullable columns bind NULL explicitly, since bindText takes only a non-null string;
        // title and steamAppId below follow the same pattern.
        val _tmpThumb: String? = entity.thumb
        if (_tmpThumb == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpThumb)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTitle)
        }
        val _tmpSteamAppId: String? = entity.steamAppId
        if (_tmpSteamAppId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSteamAppId)
        }
      }
    }
    this.__deleteAdapterOfFavDeals = object : EntityDeleteOrUpdateAdapter<FavDeals>() {
      // An id not in the table deletes nothing and raises no error.
      protected override fun createQuery(): String = "DELETE FROM `fav-deals` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FavDeals) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * Runs as a write in a transaction; REPLACE drops a clashing row before inserting, and the new
   * row id is discarded because the method returns Unit.
   */
  public override suspend fun insertFavDeal(favDeal: FavDeals): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFavDeals.insert(_connection, favDeal)
  }

  public override suspend fun deleteFavDeal(favDeal: FavDeals): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfFavDeals.handle(_connection, favDeal)
  }

  public override fun getAllFavDeals(): Flow<List<FavDeals>> {
    val _sql: String = "select * from `fav-deals`"
    // The table is named without backticks because it is an observed table name, not SQL. Any
    // write to fav-deals makes this query run again and emit a fresh list.
    return createFlow(__db, false, arrayOf("fav-deals")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: MutableList<FavDeals> = mutableListOf()
        // step moves one row on and returns false after the last, so an empty table gives an empty
        // list, never null.
        while (_stmt.step()) {
          _result.add(readFavDeals(_stmt))
        }
        _result
      }
    }
  }

  public override fun getFavDealByDealId(dealID: String): Flow<FavDeals?> {
    val _sql: String = "select * from `fav-deals` where dealID = ?"
    return createFlow(__db, false, arrayOf("fav-deals")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Compared with plain '=' on text, so the characters and their case must match exactly.
        _stmt.bindText(_argIndex, dealID)
        // Only the first matching row is read; none gives null.
        if (_stmt.step()) readFavDeals(_stmt) else null
      }
    }
  }

  /**
   * A raw delete that bypasses the adapter; its single step executes the statement.
   */
  public override suspend fun deleteAllFavDeals(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from `fav-deals`"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  // Reads the row the statement stands on; columns are looked up by name.
  private fun readFavDeals(_stmt: SQLiteStatement): FavDeals {
    // The key is read as a long and narrowed to the entity's Int.
    val _tmpId: Int = _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt()
    // dealID and gameID are read without a null check because the entity holds them as non-null.
    val _tmpDealID: String = _stmt.getText(getColumnIndexOrThrow(_stmt, "dealID"))
    val _tmpGameID: String = _stmt.getText(getColumnIndexOrThrow(_stmt, "gameID"))
    val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
    val _tmpThumb: String? = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
    val _columnIndexOfSteamAppId: Int = getColumnIndexOrThrow(_stmt, "steamAppId")
    val _tmpSteamAppId: String? = if (_stmt.isNull(_columnIndexOfSteamAppId)) null else _stmt.getText(_columnIndexOfSteamAppId)
    // Positional call: the order must follow FavDeals' parameters, which are id, dealID, gameID,
    // thumb, title and steamAppId.
    return FavDeals(_tmpId,_tmpDealID,_tmpGameID,_tmpThumb,_tmpTitle,_tmpSteamAppId)
  }

  public companion object {
    /**
     * Empty because every field maps straight to an SQLite type.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
