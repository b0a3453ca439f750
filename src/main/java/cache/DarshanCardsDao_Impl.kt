/*
 * Room implementation of DarshanCardsDao over the mandir_darshan_cards table, whose rows hold
 * godId, cardsJson and updatedAt. Writes go through one insert adapter built at construction. Its
 * INSERT OR REPLACE overwrites a row that clashes on a unique key instead of failing. Queries
 * prepare a statement on the connection that performSuspending lends and close it in finally, so a
 * failed read still releases it. replaceAllCards runs the interface's own body inside one
 * transaction.
 */
package cache

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

public class DarshanCardsDao_Impl(
  __db: RoomDatabase,
) : DarshanCardsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCachedDarshanCardEntity: EntityInsertAdapter<CachedDarshanCardEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCachedDarshanCardEntity = object : EntityInsertAdapter<CachedDarshanCardEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `mandir_darshan_cards` (`godId`,`cardsJson`,`updatedAt`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CachedDarshanCardEntity) {
        // Indices 1 to 3 follow the column order in the INSERT text; changing one without the
        // other puts values in the wrong columns.
        statement.bindText(1, entity.godId)
        statement.bindText(2, entity.cardsJson)
        statement.bindLong(3, entity.updatedAt)
      }
    }
  }

  /**
   * The flags mean writable and inside a transaction, so a list either lands whole or not at all.
   */
  public override suspend fun insertAll(items: ArrayList<CachedDarshanCardEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCachedDarshanCardEntity.insert(_connection, items)
  }

  /**
   * Whatever steps the interface's body takes commit together, so readers never see them half
   * done.
   */
  public override suspend fun replaceAllCards(cards: ArrayList<CachedDarshanCardEntity>): Unit = performInTransactionSuspending(__db) {
    super@DarshanCardsDao_Impl.replaceAllCards(cards)
  }

  public override suspend fun getByGodId(godId: String): CachedDarshanCardEntity? {
    val _sql: String = "SELECT * FROM mandir_darshan_cards WHERE godId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, godId)
        // Each lookup throws if the SELECT * result lacks that column.
        val _columnIndexOfGodId: Int = getColumnIndexOrThrow(_stmt, "godId")
        val _columnIndexOfCardsJson: Int = getColumnIndexOrThrow(_stmt, "cardsJson")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // Only the first matching row is read; a godId with no row gives null.
        val _result: CachedDarshanCardEntity?
        if (_stmt.step()) {
          val _tmpGodId: String
          _tmpGodId = _stmt.getText(_columnIndexOfGodId)
          val _tmpCardsJson: String
          _tmpCardsJson = _stmt.getText(_columnIndexOfCardsJson)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = CachedDarshanCardEntity(_tmpGodId,_tmpCardsJson,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM mandir_darshan_cards"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column is text or a long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
