/*
 * Supplies the concrete GDatabase that Room opens: it creates the three tables on a fresh
 * database, checks an existing database's tables against the expected columns on every open, and
 * hands out one DAO per accessor. Room asks createOpenDelegate for its callbacks; it calls
 * createAllTables only when the database is new, then onValidateSchema, then onOpen, which starts
 * the invalidation tracker. The table names "store", "fav-deals" and "giveaways" are repeated in
 * the create, drop, validate, tracker and clear code, so renaming or adding a table means changing
 * every one of these places together.
 */
package com.pelrora.gdealz.db

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.pelrora.gdealz.db.dao.FavDealsDao
import com.pelrora.gdealz.db.dao.FavDealsDao_Impl
import com.pelrora.gdealz.db.dao.GiveawaysDao
import com.pelrora.gdealz.db.dao.GiveawaysDao_Impl
import com.pelrora.gdealz.db.dao.StoreDao
import com.pelrora.gdealz.db.dao.StoreDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST"])
public class GDatabase_Impl : GDatabase() {
  /**
   * Each DAO is built on its first accessor call and reused afterwards; all three receive this
   * database instance.
   */
  private val _storeDao: Lazy<StoreDao> = lazy {
    StoreDao_Impl(this)
  }

  private val _favDealsDao: Lazy<FavDealsDao> = lazy {
    FavDealsDao_Impl(this)
  }

  private val _giveawaysDao: Lazy<GiveawaysDao> = lazy {
    GiveawaysDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 2 matches the @Database annotation, and the first hash string is the same one
    // written into room_master_table below, so the two must be kept identical.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "176828fd8f4f02f3cceb9df246d445a9", "bf62112d191c0b97c2bf397fd5affe57") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // storeID is the text primary key, so two stores can't share an ID; banner, icon and logo
        // may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `store` (`storeID` TEXT NOT NULL, `storeName` TEXT NOT NULL, `banner` TEXT, `icon` TEXT, `logo` TEXT, PRIMARY KEY(`storeID`))")
        // The hyphen in fav-deals means the name must stay backtick-quoted in any raw SQL;
        // AUTOINCREMENT lets SQLite assign id and keeps it from reusing ids of deleted rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fav-deals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dealID` TEXT NOT NULL, `gameID` TEXT NOT NULL, `thumb` TEXT, `title` TEXT, `steamAppId` TEXT)")
        // Unlike fav-deals, id here is a plain primary key with no AUTOINCREMENT, so each inserted
        // giveaway's id comes from the row itself; every column is NOT NULL, including users and
        // isClaimed as integers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `giveaways` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `endDate` TEXT NOT NULL, `gamerPowerUrl` TEXT NOT NULL, `image` TEXT NOT NULL, `instructions` TEXT NOT NULL, `openGiveaway` TEXT NOT NULL, `openGiveawayUrl` TEXT NOT NULL, `platforms` TEXT NOT NULL, `publishedDate` TEXT NOT NULL, `status` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `users` INTEGER NOT NULL, `worth` TEXT NOT NULL, `isClaimed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The master table holds the schema identity for later opens to compare against.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps a single identity row even if this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '176828fd8f4f02f3cceb9df246d445a9')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the three entity tables are dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `store`")
        connection.execSQL("DROP TABLE IF EXISTS `fav-deals`")
        connection.execSQL("DROP TABLE IF EXISTS `giveaways`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Tracking starts on every open, so change observers work whether the database was just
        // created or already existed.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step touches the tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each table gets an expected TableInfo built from its columns and compared with
        // TableInfo.read on the live database; the first mismatch returns a failure carrying both
        // layouts, and the tables after it are not checked.
        val _columnsStore: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, SQL type, not-null, position in the primary key (1 for the first key
        // column, 0 for none), default value (null here) and origin.
        _columnsStore.put("storeID", TableInfo.Column("storeID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("storeName", TableInfo.Column("storeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("banner", TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("logo", TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStore: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStore: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStore: TableInfo = TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore)
        val _existingStore: TableInfo = TableInfo.read(connection, "store")
        // The comparison covers columns, foreign keys and indices, so a column with different
        // nullability or type makes the open fail; an extra column does too.
        if (!_infoStore.equals(_existingStore)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |store(com.pelrora.gdealz.db.entity.Store).
              | Expected:
              |""".trimMargin() + _infoStore + """
              |
              | Found:
              |""".trimMargin() + _existingStore)
        }
        // The table name passed to TableInfo must include the hyphen exactly, or read finds no
        // such table and the check fails.
        val _columnsFavDeals: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavDeals.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavDeals.put("dealID", TableInfo.Column("dealID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavDeals.put("gameID", TableInfo.Column("gameID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavDeals.put("thumb", TableInfo.Column("thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavDeals.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavDeals.put("steamAppId", TableInfo.Column("steamAppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavDeals: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavDeals: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavDeals: TableInfo = TableInfo("fav-deals", _columnsFavDeals, _foreignKeysFavDeals, _indicesFavDeals)
        val _existingFavDeals: TableInfo = TableInfo.read(connection, "fav-deals")
        if (!_infoFavDeals.equals(_existingFavDeals)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |fav-deals(com.pelrora.gdealz.db.entity.FavDeals).
              | Expected:
              |""".trimMargin() + _infoFavDeals + """
              |
              | Found:
              |""".trimMargin() + _existingFavDeals)
        }
        // All seventeen giveaway columns are expected as not-null, matching the NOT NULL
        // constraints in createAllTables; only id is part of the primary key.
        val _columnsGiveaways: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGiveaways.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("endDate", TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("gamerPowerUrl", TableInfo.Column("gamerPowerUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("image", TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("instructions", TableInfo.Column("instructions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("openGiveaway", TableInfo.Column("openGiveaway", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("openGiveawayUrl", TableInfo.Column("openGiveawayUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("platforms", TableInfo.Column("platforms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("publishedDate", TableInfo.Column("publishedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("users", TableInfo.Column("users", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveaways.put("worth", TableInfo.Column("worth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // isClaimed is checked as INTEGER NOT NULL, the same storage used for users.
        _columnsGiveaways.put("isClaimed", TableInfo.Column("isClaimed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGiveaways: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGiveaways: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGiveaways: TableInfo = TableInfo("giveaways", _columnsGiveaways, _foreignKeysGiveaways, _indicesGiveaways)
        val _existingGiveaways: TableInfo = TableInfo.read(connection, "giveaways")
        if (!_infoGiveaways.equals(_existingGiveaways)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |giveaways(com.pelrora.gdealz.models.Giveaway).
              | Expected:
              |""".trimMargin() + _infoGiveaways + """
              |
              | Found:
              |""".trimMargin() + _existingGiveaways)
        }
        // Reached only when all three tables match, so the database is accepted with no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because no FTS shadow tables or views are declared.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // Only these three names can trigger observer notifications; a table left off this list would
    // change without telling observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "store", "fav-deals", "giveaways")
  }

  public override fun clearAllTables() {
    // The false argument says there are no foreign keys to handle, which matches the empty
    // foreign-key sets in validation.
    super.performClear(false, "store", "fav-deals", "giveaways")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    // Maps each DAO interface to the converter classes its implementation reports needing, so Room
    // can check that they are registered.
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(StoreDao::class, StoreDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FavDealsDao::class, FavDealsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GiveawaysDao::class, GiveawaysDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs are declared, so this set is always empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // The list is always empty, so no step to version 2 is produced here.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the lazily built instance, the same object on every call.
   */
  public override fun storeDao(): StoreDao = _storeDao.value

  public override fun favDealsDao(): FavDealsDao = _favDealsDao.value

  public override fun giveawaysDao(): GiveawaysDao = _giveawaysDao.value
}
