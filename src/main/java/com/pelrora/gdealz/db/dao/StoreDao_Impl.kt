/*
 * Implements StoreDao on Room's SQLite driver API, mapping Store objects to and from the
 * five-column store table. Both insert methods share one insert adapter whose INSERT OR REPLACE
 * statement replaces a conflicting row. Reads prepare a statement, find column positions by name,
 * then step through rows and rebuild Store objects, turning SQL NULL into null for banner, icon
 * and logo. Writes run as suspending read-write transactions, while findAll returns a Flow that
 * reruns its query when the store table changes.
 */
package com.pelrora.gdealz.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pelrora.gdealz.db.entity.Store
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class StoreDao_Impl(
  __db: RoomDatabase,
) : StoreDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both insert methods; the bind order must match the column
   * list in createQuery.
   */
  private val __insertAdapterOfStore: EntityInsertAdapter<Store>
  init {
    this.__db = __db
    this.__insertAdapterOfStore = object : EntityInsertAdapter<Store>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `store` (`storeID`,`storeName`,`banner`,`icon`,`logo`) VALUES (?,?,?,?,?)"

      // Positions are 1-based and follow the column list: storeID is 1, storeName 2, then banner,
      // icon and logo are 3 to 5. A Store whose banner is null gets NULL bound at position 3.
      protected override fun bind(statement: SQLiteStatement, entity: Store) {
        statement.bindText(1, entity.storeID)
        statement.bindText(2, entity.storeName)
        val _tmpBanner: String? = entity.banner
        if (_tmpBanner == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBanner)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpIcon)
        }
        val _tmpLogo: String? = entity.logo
        if (_tmpLogo == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLogo)
        }
      }
    }
  }

  /**
   * The false and true flags request a writable connection inside a transaction; insertAll below
   * uses the same flags so the whole list is written in one transaction.
   */
  public override suspend fun insertStore(store: Store): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStore.insert(_connection, store)
  }

  public override suspend fun insertAll(stores: List<Store>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStore.insert(_connection, stores)
  }

  /**
   * Read-only and outside a transaction; the id is bound as a parameter rather than spliced into
   * the SQL text.
   */
  public override suspend fun findById(id: String): Store = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from store where storeID =?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // Columns are found by name, so the mapping does not depend on the table's column order; a
      // missing column throws.
      val _columnIndexOfStoreID: Int = getColumnIndexOrThrow(_stmt, "storeID")
      val _columnIndexOfStoreName: Int = getColumnIndexOrThrow(_stmt, "storeName")
      val _columnIndexOfBanner: Int = getColumnIndexOrThrow(_stmt, "banner")
      val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
      val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
      val _result: Store
      // Only the first row is read; any further matching rows are ignored.
      if (_stmt.step()) {
        val _tmpStoreID: String
        _tmpStoreID = _stmt.getText(_columnIndexOfStoreID)
        val _tmpStoreName: String
        _tmpStoreName = _stmt.getText(_columnIndexOfStoreName)
        val _tmpBanner: String?
        if (_stmt.isNull(_columnIndexOfBanner)) {
          _tmpBanner = null
        } else {
          _tmpBanner = _stmt.getText(_columnIndexOfBanner)
        }
        val _tmpIcon: String?
        if (_stmt.isNull(_columnIndexOfIcon)) {
          _tmpIcon = null
        } else {
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
        }
        val _tmpLogo: String?
        if (_stmt.isNull(_columnIndexOfLogo)) {
          _tmpLogo = null
        } else {
          _tmpLogo = _stmt.getText(_columnIndexOfLogo)
        }
        _result = Store(_tmpStoreID,_tmpStoreName,_tmpBanner,_tmpIcon,_tmpLogo)
      } else {
        // The result is declared non-null, so an empty query is an error
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.pelrora.gdealz.db.entity.Store'.")
      }
      _result
    }
  }

  public override fun findAll(): Flow<List<Store>> {
    val _sql: String = "select * from store"
    // Not run in a transaction; the array names the table whose changes make the flow run the
    // query again and emit a fresh list.
    return createFlow(__db, false, arrayOf("store")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfStoreID: Int = getColumnIndexOrThrow(_stmt, "storeID")
        val _columnIndexOfStoreName: Int = getColumnIndexOrThrow(_stmt, "storeName")
        val _columnIndexOfBanner: Int = getColumnIndexOrThrow(_stmt, "banner")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
        val _result: MutableList<Store> = mutableListOf()
        // Each step advances one row; an empty table yields an empty list, unlike findById, which
        // throws when nothing matches.
        while (_stmt.step()) {
          val _item: Store
          val _tmpStoreID: String
          _tmpStoreID = _stmt.getText(_columnIndexOfStoreID)
          val _tmpStoreName: String
          _tmpStoreName = _stmt.getText(_columnIndexOfStoreName)
          val _tmpBanner: String?
          if (_stmt.isNull(_columnIndexOfBanner)) {
            _tmpBanner = null
          } else {
            _tmpBanner = _stmt.getText(_columnIndexOfBanner)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpLogo: String?
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo)
          }
          _item = Store(_tmpStoreID,_tmpStoreName,_tmpBanner,_tmpIcon,_tmpLogo)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Removes every row inside one write transaction; findAll flows then re-emit an empty list.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from store"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * No type converter classes are needed to map Store's columns.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
