/*
 * Keeps a cache of KundliRewardsResponse rows in the kundli_table of a Room database. Writes go
 * through a reusable insertion adapter and a shared DELETE statement, and each write runs in its
 * own transaction. The insertion adapter binds the id as a long and turns the info, rewards and
 * snack-bar objects into strings through DataConverters. Reads return LiveData that runs the query
 * again whenever Room's invalidation tracker sees kundli_table change. The read path turns the
 * stored strings back into objects with the same DataConverters instance.
 */
package com.fennevia.v2.kundali.domain.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.kundali.data.model.Info;
import com.fennevia.v2.kundali.data.model.KundaliReward;
import com.fennevia.v2.kundali.data.model.KundliRewardsResponse;
import com.fennevia.v2.kundali.data.model.SnackBar;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class KundliDao_Impl implements KundliDao {
  /**
   * The database that every statement and transaction in this class runs against; both statement
   * objects below are built on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KundliRewardsResponse> __insertionAdapterOfKundliRewardsResponse;

  /**
   * One converter instance shared by the insert binding and the LiveData mapping. A value written
   * with fromKundaliData, fromRewards or toKundaliSnack is read back with toKundaliData, toRewards
   * or fromKundaliSnack.
   */
  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Compiled once and reused by deleteAllMenu; each acquire must be paired with a release so the
   * statement goes back to its shared slot.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenu;

  public KundliDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKundliRewardsResponse = new EntityInsertionAdapter<KundliRewardsResponse>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT (the DAO sets no strategy): a row whose id already exists is rejected
        // and the batch rolls back. A null id is bound as NULL, so SQLite picks the key when the column is an
        // integer primary key.
        return "INSERT OR ABORT INTO `kundli_table` (`id`,`info`,`rewards`,`snack_bar`) VALUES (?,?,?,?)";
      }

      // Binds parameters 1 to 4 in the column order of the INSERT text; a null field or a null
      // converter result is bound as SQL NULL rather than as a string.
      @Override
      public void bind(SupportSQLiteStatement stmt, KundliRewardsResponse value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp = __dataConverters.fromKundaliData(value.getInfo());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __dataConverters.fromRewards(value.getRewards());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __dataConverters.toKundaliSnack(value.getSnack_bar());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAllMenu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM kundli_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final KundliRewardsResponse... mangals) {
    // Rejects a call made while a suspending Room transaction is open, because this method opens
    // its own blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every row in the vararg array goes through one adapter call inside one transaction; with
      // no arguments nothing is written and the empty transaction still commits.
      __insertionAdapterOfKundliRewardsResponse.insert(mangals);
      // Only reached when every insert succeeded; if the adapter throws, endTransaction runs
      // without this mark and nothing is committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMenu() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenu.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the affected-row count it returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, inside finally, so the shared statement is handed back even
      // when the delete throws.
      __preparedStmtOfDeleteAllMenu.release(_stmt);
    }
  }

  @Override
  public LiveData<KundliRewardsResponse> getAll() {
    final String _sql = "SELECT * FROM kundli_table";
    // Takes no bind arguments; the pooled query object stays with the callable until its finalize
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // inTransaction is false, so each run reads without wrapping the query in a transaction; any
    // insert or deleteAllMenu on kundli_table triggers a new call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"kundli_table"}, false, new Callable<KundliRewardsResponse>() {
      @Override
      public KundliRewardsResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name and the lookup throws if any of the four is absent,
          // instead of reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards");
          final int _cursorIndexOfSnackBar = CursorUtil.getColumnIndexOrThrow(_cursor, "snack_bar");
          final KundliRewardsResponse _result;
          // Only the first row is mapped even if several exist; an empty table yields null, so
          // observers receive null values.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInfo);
            }
            final Info _tmpInfo;
            _tmpInfo = __dataConverters.toKundaliData(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRewards)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRewards);
            }
            final List<KundaliReward> _tmpRewards;
            _tmpRewards = __dataConverters.toRewards(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSnackBar)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSnackBar);
            }
            final SnackBar _tmpSnack_bar;
            _tmpSnack_bar = __dataConverters.fromKundaliSnack(_tmp_2);
            _result = new KundliRewardsResponse(_tmpId,_tmpInfo,_tmpRewards,_tmpSnack_bar);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports no converter classes for Room to supply; DataConverters is created directly in the
   * field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
