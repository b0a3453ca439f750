/*
 * Carries out the DAO's four operations on a RoomDatabase. The three writes each take a shared
 * prepared statement, bind their arguments and run it in a transaction through Room's coroutine
 * executor. selectedIds becomes a Flow that runs its query again after writes to the table. The
 * statements are built once in the constructor, then acquired and released on each call.
 */
package selectgod;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for select_god_selected_model: sets one god's userSelected flag by id, adds a god's row
 * unless one stands for its id, reads the selected ids and clears the table.
 */
public final class SelectGodSelectedModelDao_Impl implements SelectGodSelectedModelDao {
  private final RoomDatabase __db;

  /**
   * Each shared statement wraps one compiled SQL statement that is reused across calls. acquire
   * hands it out, and release returns it for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSelection;

  private final SharedSQLiteStatement __preparedStmtOfInsertIfAbsent;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SelectGodSelectedModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateSelection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE select_god_selected_model SET userSelected = ? WHERE id = ?";
      }
    };
    // The insert goes through a SELECT. WHERE NOT EXISTS yields no row when the id already has
    // one, so nothing is added. The new primaryKeyId is the largest existing key plus one, or 1 on
    // an empty table; with keys 1 and 4 present it gets 5.
    this.__preparedStmtOfInsertIfAbsent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "INSERT INTO select_god_selected_model (primaryKeyId, id, godName, userSelected, isUserUploaded, intId) SELECT (SELECT IFNULL(MAX(primaryKeyId), 0) + 1 FROM select_god_selected_model), ?, ?, ?, ?, 0 WHERE NOT EXISTS (SELECT 1 FROM select_god_selected_model WHERE id = ?)";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM select_god_selected_model";
      }
    };
  }

  @Override
  public Object updateSelection(final String id, final boolean selected, Continuation<? super Unit> $completion) {
    // The true argument runs the callable inside a transaction. The caller suspends until the
    // callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelection.acquire();
        // Flags are stored as 1 or 0, and selectedIds matches on the 1.
        _stmt.bindLong(1, selected ? 1 : 0);
        _stmt.bindString(2, id);
        try {
          __db.beginTransaction();
          try {
            // An id that has no row updates nothing and raises no error. A god's selection is only
            // kept once insertIfAbsent has made its row.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSelection.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertIfAbsent(final String id, final String godName, final boolean selected,
      final boolean isUserUploaded, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertIfAbsent.acquire();
        _stmt.bindString(1, id);
        _stmt.bindString(2, godName);
        _stmt.bindLong(3, selected ? 1 : 0);
        _stmt.bindLong(4, isUserUploaded ? 1 : 0);
        // The id is bound twice: index 1 fills the inserted id column, and index 5 feeds the NOT
        // EXISTS check. Both must be the same value for the duplicate guard to hold.
        _stmt.bindString(5, id);
        try {
          __db.beginTransaction();
          try {
            // When the id already exists the SELECT yields nothing and no row is inserted. The
            // row's earlier flag and name stay as they were.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in finally, so the shared statement goes back even when the transaction
          // throws.
          __preparedStmtOfInsertIfAbsent.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<String>> selectedIds() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM select_god_selected_model WHERE userSelected = 1", 0);
    // false runs the query outside a transaction. The table name tells Room's invalidation tracker
    // to run the callable again and emit a fresh list after any write to that table, including the
    // three writes in this class.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"select_god_selected_model"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table, or one with no selected gods, gives an empty list rather than null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object stays alive for every rerun of the Flow. It is released only when the
      // callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object clear(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Clear has no parameters to bind, so the statement runs as it was built.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Every column is bound as text or integer, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
