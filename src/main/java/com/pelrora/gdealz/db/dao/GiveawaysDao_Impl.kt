/*
 * Maps Giveaway objects to rows of the SQLite table giveaways and back, implementing GiveawaysDao
 * on top of a Room database. Three statement adapters are built once in init and hold the insert,
 * delete and update SQL, binding an entity's seventeen fields to numbered placeholders. The entity
 * write methods hand these adapters a connection inside a transaction. Read methods prepare a
 * SELECT, look up each column by name, step through the rows and rebuild Giveaway objects.
 * Flow-returning queries re-run whenever the giveaways table changes, while suspend queries read
 * once; booleans are stored as 1 or 0.
 */
package com.pelrora.gdealz.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pelrora.gdealz.models.Giveaway
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class GiveawaysDao_Impl(
  __db: RoomDatabase,
) : GiveawaysDao {
  /**
   * Database that every method runs against; writes reach it through transactional connections,
   * and the Flow queries use it to watch the giveaways table for changes.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by both insert methods. Its SQL names the columns in the same order as
   * the bind calls below, so a new Giveaway field needs a matching column name, placeholder and
   * bind index.
   */
  private val __insertAdapterOfGiveaway: EntityInsertAdapter<Giveaway>

  /**
   * Used by deleteGiveaway. Only the entity's id is bound, so every other field of the passed
   * object is ignored when picking the row to remove.
   */
  private val __deleteAdapterOfGiveaway: EntityDeleteOrUpdateAdapter<Giveaway>

  /**
   * Used by updateGiveaway to write all seventeen columns of the row whose id matches the entity.
   */
  private val __updateAdapterOfGiveaway: EntityDeleteOrUpdateAdapter<Giveaway>
  init {
    this.__db = __db
    this.__insertAdapterOfGiveaway = object : EntityInsertAdapter<Giveaway>() {
      // With OR REPLACE, a new row that conflicts with a uniqueness constraint makes SQLite delete
      // the conflicting row and insert this one instead of failing. Inserting a giveaway that is
      // already stored therefore overwrites it, including its isClaimed flag.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `giveaways` (`id`,`description`,`endDate`,`gamerPowerUrl`,`image`,`instructions`,`openGiveaway`,`openGiveawayUrl`,`platforms`,`publishedDate`,`status`,`thumbnail`,`title`,`type`,`users`,`worth`,`isClaimed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes start at 1 and follow the column list of the INSERT above; for
      // example, title is the 13th column, so it is bound at index 13.
      protected override fun bind(statement: SQLiteStatement, entity: Giveaway) {
        // The Int id widens to Long because integer binding takes 64-bit values; the read methods
        // narrow it back with toInt.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.description)
        statement.bindText(3, entity.endDate)
        statement.bindText(4, entity.gamerPowerUrl)
        statement.bindText(5, entity.image)
        statement.bindText(6, entity.instructions)
        statement.bindText(7, entity.openGiveaway)
        statement.bindText(8, entity.openGiveawayUrl)
        statement.bindText(9, entity.platforms)
        statement.bindText(10, entity.publishedDate)
        statement.bindText(11, entity.status)
        statement.bindText(12, entity.thumbnail)
        statement.bindText(13, entity.title)
        statement.bindText(14, entity.type)
        statement.bindLong(15, entity.users.toLong())
        statement.bindText(16, entity.worth)
        // SQLite has no boolean type, so isClaimed is stored as 1 for true and 0 for false; the
        // read methods turn any non-zero value back into true.
        val _tmp: Int = if (entity.isClaimed) 1 else 0
        statement.bindLong(17, _tmp.toLong())
      }
    }
    this.__deleteAdapterOfGiveaway = object : EntityDeleteOrUpdateAdapter<Giveaway>() {
      // Matches on id alone, so deleting a giveaway that has no stored row changes nothing and
      // raises no error.
      protected override fun createQuery(): String = "DELETE FROM `giveaways` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Giveaway) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfGiveaway = object : EntityDeleteOrUpdateAdapter<Giveaway>() {
      // With OR ABORT, a constraint violation undoes this statement's changes and raises an error.
      // An id with no stored row updates zero rows without an error.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `giveaways` SET `id` = ?,`description` = ?,`endDate` = ?,`gamerPowerUrl` = ?,`image` = ?,`instructions` = ?,`openGiveaway` = ?,`openGiveawayUrl` = ?,`platforms` = ?,`publishedDate` = ?,`status` = ?,`thumbnail` = ?,`title` = ?,`type` = ?,`users` = ?,`worth` = ?,`isClaimed` = ? WHERE `id` = ?"

      // Takes eighteen bindings: the seventeen SET values in column order, then the id again for
      // the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: Giveaway) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.description)
        statement.bindText(3, entity.endDate)
        statement.bindText(4, entity.gamerPowerUrl)
        statement.bindText(5, entity.image)
        statement.bindText(6, entity.instructions)
        statement.bindText(7, entity.openGiveaway)
        statement.bindText(8, entity.openGiveawayUrl)
        statement.bindText(9, entity.platforms)
        statement.bindText(10, entity.publishedDate)
        statement.bindText(11, entity.status)
        statement.bindText(12, entity.thumbnail)
        statement.bindText(13, entity.title)
        statement.bindText(14, entity.type)
        statement.bindLong(15, entity.users.toLong())
        statement.bindText(16, entity.worth)
        val _tmp: Int = if (entity.isClaimed) 1 else 0
        statement.bindLong(17, _tmp.toLong())
        // Index 18 fills the WHERE placeholder, and index 1 sets id to that same value, so an
        // update never changes a row's id. For example, a Giveaway with id 7 binds 7 at both index
        // 1 and index 18, so only row 7 is rewritten.
        statement.bindLong(18, entity.id.toLong())
      }
    }
  }

  /**
   * Runs with isReadOnly false and inTransaction true, so all rows of the list are written in one
   * transaction. If one insert throws, the rows written before it are rolled back too; an empty
   * list writes nothing.
   */
  public override suspend fun insertGiveaways(giveaways: List<Giveaway>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGiveaway.insert(_connection, giveaways)
  }

  /**
   * Same insert-or-replace path as insertGiveaways, for a single entity.
   */
  public override suspend fun insertGiveaway(giveaway: Giveaway): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGiveaway.insert(_connection, giveaway)
  }

  /**
   * Removes the row whose id equals giveaway.id through the delete adapter, inside a write
   * transaction.
   */
  public override suspend fun deleteGiveaway(giveaway: Giveaway): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfGiveaway.handle(_connection, giveaway)
  }

  /**
   * Rewrites the stored row that has giveaway's id. Unlike insertGiveaway, it never adds a row
   * when none exists.
   */
  public override suspend fun updateGiveaway(giveaway: Giveaway): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfGiveaway.handle(_connection, giveaway)
  }

  // Runs the interface's default implementation inside a single transaction.
  public override suspend fun replaceGiveaways(giveaways: List<Giveaway>): Unit = performInTransactionSuspending(__db) {
    // Calls that the default body makes through this DAO share the surrounding transaction, so if
    // any of them throws, the whole replacement is rolled back.
    super@GiveawaysDao_Impl.replaceGiveaways(giveaways)
  }

  /**
   * Emits the full table as a list and emits again whenever a write touches giveaways, because
   * that is the one table name passed to be observed. The SQL sets no row order.
   */
  public override fun giveaways(): Flow<List<Giveaway>> {
    val _sql: String = "SELECT * FROM giveaways"
    return createFlow(__db, false, arrayOf("giveaways")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name rather than by position, so the column order of SELECT *
        // does not matter; a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfGamerPowerUrl: Int = getColumnIndexOrThrow(_stmt, "gamerPowerUrl")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfInstructions: Int = getColumnIndexOrThrow(_stmt, "instructions")
        val _columnIndexOfOpenGiveaway: Int = getColumnIndexOrThrow(_stmt, "openGiveaway")
        val _columnIndexOfOpenGiveawayUrl: Int = getColumnIndexOrThrow(_stmt, "openGiveawayUrl")
        val _columnIndexOfPlatforms: Int = getColumnIndexOrThrow(_stmt, "platforms")
        val _columnIndexOfPublishedDate: Int = getColumnIndexOrThrow(_stmt, "publishedDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUsers: Int = getColumnIndexOrThrow(_stmt, "users")
        val _columnIndexOfWorth: Int = getColumnIndexOrThrow(_stmt, "worth")
        val _columnIndexOfIsClaimed: Int = getColumnIndexOrThrow(_stmt, "isClaimed")
        // An empty table yields an empty list, not null.
        val _result: MutableList<Giveaway> = mutableListOf()
        // step returns true while a row is available and false after the last one, so each pass
        // maps exactly one row.
        while (_stmt.step()) {
          val _item: Giveaway
          val _tmpId: Int
          // Read as Long and narrowed with toInt, the reverse of the widening used when binding.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpEndDate: String
          _tmpEndDate = _stmt.getText(_columnIndexOfEndDate)
          val _tmpGamerPowerUrl: String
          _tmpGamerPowerUrl = _stmt.getText(_columnIndexOfGamerPowerUrl)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpInstructions: String
          _tmpInstructions = _stmt.getText(_columnIndexOfInstructions)
          val _tmpOpenGiveaway: String
          _tmpOpenGiveaway = _stmt.getText(_columnIndexOfOpenGiveaway)
          val _tmpOpenGiveawayUrl: String
          _tmpOpenGiveawayUrl = _stmt.getText(_columnIndexOfOpenGiveawayUrl)
          val _tmpPlatforms: String
          _tmpPlatforms = _stmt.getText(_columnIndexOfPlatforms)
          val _tmpPublishedDate: String
          _tmpPublishedDate = _stmt.getText(_columnIndexOfPublishedDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUsers: Int
          _tmpUsers = _stmt.getLong(_columnIndexOfUsers).toInt()
          val _tmpWorth: String
          _tmpWorth = _stmt.getText(_columnIndexOfWorth)
          val _tmpIsClaimed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsClaimed).toInt()
          // Any non-zero stored value counts as claimed, so 1 becomes true and 0 becomes false.
          _tmpIsClaimed = _tmp != 0
          // Arguments are positional, so any change to the order of the Giveaway constructor's
          // parameters must be mirrored here.
          _item =
              Giveaway(_tmpId,_tmpDescription,_tmpEndDate,_tmpGamerPowerUrl,_tmpImage,_tmpInstructions,_tmpOpenGiveaway,_tmpOpenGiveawayUrl,_tmpPlatforms,_tmpPublishedDate,_tmpStatus,_tmpThumbnail,_tmpTitle,_tmpType,_tmpUsers,_tmpWorth,_tmpIsClaimed)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a row
        // read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as giveaways, but rows are sorted by publishedDate in descending order. SQLite
   * compares these TEXT values character by character, so the order follows the string form of the
   * stored values.
   */
  public override fun getGiveawaysByOrder(): Flow<List<Giveaway>> {
    val _sql: String = "SELECT * FROM giveaways order by publishedDate DESC"
    // Observes the same table as giveaways, so both flows re-query after the same writes.
    return createFlow(__db, false, arrayOf("giveaways")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfGamerPowerUrl: Int = getColumnIndexOrThrow(_stmt, "gamerPowerUrl")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfInstructions: Int = getColumnIndexOrThrow(_stmt, "instructions")
        val _columnIndexOfOpenGiveaway: Int = getColumnIndexOrThrow(_stmt, "openGiveaway")
        val _columnIndexOfOpenGiveawayUrl: Int = getColumnIndexOrThrow(_stmt, "openGiveawayUrl")
        val _columnIndexOfPlatforms: Int = getColumnIndexOrThrow(_stmt, "platforms")
        val _columnIndexOfPublishedDate: Int = getColumnIndexOrThrow(_stmt, "publishedDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUsers: Int = getColumnIndexOrThrow(_stmt, "users")
        val _columnIndexOfWorth: Int = getColumnIndexOrThrow(_stmt, "worth")
        val _columnIndexOfIsClaimed: Int = getColumnIndexOrThrow(_stmt, "isClaimed")
        val _result: MutableList<Giveaway> = mutableListOf()
        while (_stmt.step()) {
          val _item: Giveaway
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpEndDate: String
          _tmpEndDate = _stmt.getText(_columnIndexOfEndDate)
          val _tmpGamerPowerUrl: String
          _tmpGamerPowerUrl = _stmt.getText(_columnIndexOfGamerPowerUrl)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpInstructions: String
          _tmpInstructions = _stmt.getText(_columnIndexOfInstructions)
          val _tmpOpenGiveaway: String
          _tmpOpenGiveaway = _stmt.getText(_columnIndexOfOpenGiveaway)
          val _tmpOpenGiveawayUrl: String
          _tmpOpenGiveawayUrl = _stmt.getText(_columnIndexOfOpenGiveawayUrl)
          val _tmpPlatforms: String
          _tmpPlatforms = _stmt.getText(_columnIndexOfPlatforms)
          val _tmpPublishedDate: String
          _tmpPublishedDate = _stmt.getText(_columnIndexOfPublishedDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUsers: Int
          _tmpUsers = _stmt.getLong(_columnIndexOfUsers).toInt()
          val _tmpWorth: String
          _tmpWorth = _stmt.getText(_columnIndexOfWorth)
          val _tmpIsClaimed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsClaimed).toInt()
          _tmpIsClaimed = _tmp != 0
          _item =
              Giveaway(_tmpId,_tmpDescription,_tmpEndDate,_tmpGamerPowerUrl,_tmpImage,_tmpInstructions,_tmpOpenGiveaway,_tmpOpenGiveawayUrl,_tmpPlatforms,_tmpPublishedDate,_tmpStatus,_tmpThumbnail,_tmpTitle,_tmpType,_tmpUsers,_tmpWorth,_tmpIsClaimed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read of the whole table that returns a list instead of a Flow, so later writes are
   * not reflected in the value it returns.
   */
  public override suspend fun getAllGiveaways(): List<Giveaway> {
    val _sql: String = "SELECT * FROM giveaways"
    // Passes isReadOnly true and inTransaction false, the reverse of the write methods.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfGamerPowerUrl: Int = getColumnIndexOrThrow(_stmt, "gamerPowerUrl")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfInstructions: Int = getColumnIndexOrThrow(_stmt, "instructions")
        val _columnIndexOfOpenGiveaway: Int = getColumnIndexOrThrow(_stmt, "openGiveaway")
        val _columnIndexOfOpenGiveawayUrl: Int = getColumnIndexOrThrow(_stmt, "openGiveawayUrl")
        val _columnIndexOfPlatforms: Int = getColumnIndexOrThrow(_stmt, "platforms")
        val _columnIndexOfPublishedDate: Int = getColumnIndexOrThrow(_stmt, "publishedDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUsers: Int = getColumnIndexOrThrow(_stmt, "users")
        val _columnIndexOfWorth: Int = getColumnIndexOrThrow(_stmt, "worth")
        val _columnIndexOfIsClaimed: Int = getColumnIndexOrThrow(_stmt, "isClaimed")
        val _result: MutableList<Giveaway> = mutableListOf()
        while (_stmt.step()) {
          val _item: Giveaway
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpEndDate: String
          _tmpEndDate = _stmt.getText(_columnIndexOfEndDate)
          val _tmpGamerPowerUrl: String
          _tmpGamerPowerUrl = _stmt.getText(_columnIndexOfGamerPowerUrl)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpInstructions: String
          _tmpInstructions = _stmt.getText(_columnIndexOfInstructions)
          val _tmpOpenGiveaway: String
          _tmpOpenGiveaway = _stmt.getText(_columnIndexOfOpenGiveaway)
          val _tmpOpenGiveawayUrl: String
          _tmpOpenGiveawayUrl = _stmt.getText(_columnIndexOfOpenGiveawayUrl)
          val _tmpPlatforms: String
          _tmpPlatforms = _stmt.getText(_columnIndexOfPlatforms)
          val _tmpPublishedDate: String
          _tmpPublishedDate = _stmt.getText(_columnIndexOfPublishedDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUsers: Int
          _tmpUsers = _stmt.getLong(_columnIndexOfUsers).toInt()
          val _tmpWorth: String
          _tmpWorth = _stmt.getText(_columnIndexOfWorth)
          val _tmpIsClaimed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsClaimed).toInt()
          _tmpIsClaimed = _tmp != 0
          _item =
              Giveaway(_tmpId,_tmpDescription,_tmpEndDate,_tmpGamerPowerUrl,_tmpImage,_tmpInstructions,_tmpOpenGiveaway,_tmpOpenGiveawayUrl,_tmpPlatforms,_tmpPublishedDate,_tmpStatus,_tmpThumbnail,_tmpTitle,_tmpType,_tmpUsers,_tmpWorth,_tmpIsClaimed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters on the stored 1 or 0 flag and sorts by publishedDate in descending order. The flow
   * re-runs on any change to giveaways, including changes to rows whose flag differs from the
   * requested one.
   */
  public override fun getGiveawaysByClaimed(isClaimed: Boolean): Flow<List<Giveaway>> {
    val _sql: String = "SELECT * FROM giveaways WHERE isClaimed =? order by publishedDate DESC"
    return createFlow(__db, false, arrayOf("giveaways")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isClaimed) 1 else 0
        // The parameter is bound before any row is stepped. Passing true binds 1, so only rows
        // stored with isClaimed 1 match.
        _stmt.bindLong(_argIndex, _tmp.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfGamerPowerUrl: Int = getColumnIndexOrThrow(_stmt, "gamerPowerUrl")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfInstructions: Int = getColumnIndexOrThrow(_stmt, "instructions")
        val _columnIndexOfOpenGiveaway: Int = getColumnIndexOrThrow(_stmt, "openGiveaway")
        val _columnIndexOfOpenGiveawayUrl: Int = getColumnIndexOrThrow(_stmt, "openGiveawayUrl")
        val _columnIndexOfPlatforms: Int = getColumnIndexOrThrow(_stmt, "platforms")
        val _columnIndexOfPublishedDate: Int = getColumnIndexOrThrow(_stmt, "publishedDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUsers: Int = getColumnIndexOrThrow(_stmt, "users")
        val _columnIndexOfWorth: Int = getColumnIndexOrThrow(_stmt, "worth")
        val _columnIndexOfIsClaimed: Int = getColumnIndexOrThrow(_stmt, "isClaimed")
        val _result: MutableList<Giveaway> = mutableListOf()
        while (_stmt.step()) {
          val _item: Giveaway
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpEndDate: String
          _tmpEndDate = _stmt.getText(_columnIndexOfEndDate)
          val _tmpGamerPowerUrl: String
          _tmpGamerPowerUrl = _stmt.getText(_columnIndexOfGamerPowerUrl)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpInstructions: String
          _tmpInstructions = _stmt.getText(_columnIndexOfInstructions)
          val _tmpOpenGiveaway: String
          _tmpOpenGiveaway = _stmt.getText(_columnIndexOfOpenGiveaway)
          val _tmpOpenGiveawayUrl: String
          _tmpOpenGiveawayUrl = _stmt.getText(_columnIndexOfOpenGiveawayUrl)
          val _tmpPlatforms: String
          _tmpPlatforms = _stmt.getText(_columnIndexOfPlatforms)
          val _tmpPublishedDate: String
          _tmpPublishedDate = _stmt.getText(_columnIndexOfPublishedDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUsers: Int
          _tmpUsers = _stmt.getLong(_columnIndexOfUsers).toInt()
          val _tmpWorth: String
          _tmpWorth = _stmt.getText(_columnIndexOfWorth)
          val _tmpIsClaimed: Boolean
          // Named _tmp_1 because _tmp already holds the bound parameter in this scope.
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsClaimed).toInt()
          _tmpIsClaimed = _tmp_1 != 0
          _item =
              Giveaway(_tmpId,_tmpDescription,_tmpEndDate,_tmpGamerPowerUrl,_tmpImage,_tmpInstructions,_tmpOpenGiveaway,_tmpOpenGiveawayUrl,_tmpPlatforms,_tmpPublishedDate,_tmpStatus,_tmpThumbnail,_tmpTitle,_tmpType,_tmpUsers,_tmpWorth,_tmpIsClaimed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row whose id equals the argument, or null when no such row exists.
   */
  public override suspend fun getGiveawayById(id: Int): Giveaway? {
    val _sql: String = "select * from giveaways where id=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfGamerPowerUrl: Int = getColumnIndexOrThrow(_stmt, "gamerPowerUrl")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfInstructions: Int = getColumnIndexOrThrow(_stmt, "instructions")
        val _columnIndexOfOpenGiveaway: Int = getColumnIndexOrThrow(_stmt, "openGiveaway")
        val _columnIndexOfOpenGiveawayUrl: Int = getColumnIndexOrThrow(_stmt, "openGiveawayUrl")
        val _columnIndexOfPlatforms: Int = getColumnIndexOrThrow(_stmt, "platforms")
        val _columnIndexOfPublishedDate: Int = getColumnIndexOrThrow(_stmt, "publishedDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUsers: Int = getColumnIndexOrThrow(_stmt, "users")
        val _columnIndexOfWorth: Int = getColumnIndexOrThrow(_stmt, "worth")
        val _columnIndexOfIsClaimed: Int = getColumnIndexOrThrow(_stmt, "isClaimed")
        val _result: Giveaway?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpEndDate: String
          _tmpEndDate = _stmt.getText(_columnIndexOfEndDate)
          val _tmpGamerPowerUrl: String
          _tmpGamerPowerUrl = _stmt.getText(_columnIndexOfGamerPowerUrl)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpInstructions: String
          _tmpInstructions = _stmt.getText(_columnIndexOfInstructions)
          val _tmpOpenGiveaway: String
          _tmpOpenGiveaway = _stmt.getText(_columnIndexOfOpenGiveaway)
          val _tmpOpenGiveawayUrl: String
          _tmpOpenGiveawayUrl = _stmt.getText(_columnIndexOfOpenGiveawayUrl)
          val _tmpPlatforms: String
          _tmpPlatforms = _stmt.getText(_columnIndexOfPlatforms)
          val _tmpPublishedDate: String
          _tmpPublishedDate = _stmt.getText(_columnIndexOfPublishedDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUsers: Int
          _tmpUsers = _stmt.getLong(_columnIndexOfUsers).toInt()
          val _tmpWorth: String
          _tmpWorth = _stmt.getText(_columnIndexOfWorth)
          val _tmpIsClaimed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsClaimed).toInt()
          _tmpIsClaimed = _tmp != 0
          _result =
              Giveaway(_tmpId,_tmpDescription,_tmpEndDate,_tmpGamerPowerUrl,_tmpImage,_tmpInstructions,_tmpOpenGiveaway,_tmpOpenGiveawayUrl,_tmpPlatforms,_tmpPublishedDate,_tmpStatus,_tmpThumbnail,_tmpTitle,_tmpType,_tmpUsers,_tmpWorth,_tmpIsClaimed)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row in one write transaction; flows observing giveaways then re-query and emit
   * an empty list.
   */
  public override suspend fun deleteAllGiveaways(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete FROM giveaways"
    // use closes the statement even if step throws. The result of step is not needed because a
    // DELETE returns no rows.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Removes only the rows whose stored flag equals isClaimed. For example, passing false deletes
   * every row stored with 0 and leaves the claimed ones.
   */
  public override suspend fun deleteGiveawaysByClaimed(isClaimed: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM giveaways WHERE isClaimed =?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: Int = if (isClaimed) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every Giveaway field is written with bindLong or bindText
     * directly, so no type converter classes are required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
