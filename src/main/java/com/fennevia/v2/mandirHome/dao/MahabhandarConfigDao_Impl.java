/*
 * Keeps MahabhandarModel records in the mahabhandar_config table and serves them back as an
 * observed LiveData. On the way in, primaryId is written as a number and each of the six
 * MahabhandarConfig fields is turned into text by the shared DataConverters. On the way out, that
 * text is turned back into MahabhandarConfig objects. Insert and delete-all each run in their own
 * transaction. The read path re-runs its SELECT whenever the table changes and builds a model from
 * the first row only.
 */
package com.fennevia.v2.mandirHome.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.mandirHome.models.MahabhandarConfig;
import com.fennevia.v2.mandirHome.models.MahabhandarModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MahabhandarConfigDao_Impl implements MahabhandarConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MahabhandarModel> __insertionAdapterOfMahabhandarModel;

  // A single converter instance serves both the insert binding and the LiveData reader, so text
  // written here is parsed back by the same object.
  private final DataConverters __dataConverters = new DataConverters();

  // This compiled DELETE is reused across calls, so deleteAll must acquire it and release it every
  // time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MahabhandarConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMahabhandarModel = new EntityInsertionAdapter<MahabhandarModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds a primaryId of 0 as NULL instead of 0, so an unset id does not
        // collide with a row keyed 0. An id such as 7 is kept, and OR REPLACE overwrites an
        // existing row 7 instead of failing on the key.
        return "INSERT OR REPLACE INTO `mahabhandar_config` (`primaryId`,`generic`,`hi`,`gu`,`mr`,`hi_rj`,`en_US`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MahabhandarModel value) {
        // Placeholder numbers follow the query's column list: 1 is primaryId, and 2 to 7 are
        // generic, hi, gu, mr, hi_rj and en_US. Reordering the columns means renumbering every
        // bind below.
        stmt.bindLong(1, value.getPrimaryId());
        // A converted value of null is bound as SQL NULL because bindString takes no null. The
        // same pattern repeats for each language field below.
        final String _tmp = __dataConverters.fromMahabhandarConfig(value.getGeneric());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __dataConverters.fromMahabhandarConfig(value.getHi());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __dataConverters.fromMahabhandarConfig(value.getGu());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __dataConverters.fromMahabhandarConfig(value.getMr());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __dataConverters.fromMahabhandarConfig(value.getHi_rj());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5 = __dataConverters.fromMahabhandarConfig(value.getEn_US());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mahabhandar_config";
        return _query;
      }
    };
  }

  // No extra converters need to be supplied from outside, because the DataConverters used here is
  // created as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final MahabhandarModel... homeResponse) {
    // This blocking write is refused when called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All models in the array are written in one transaction, so either all are committed or, if
      // any insert throws, none are. An empty array commits nothing.
      __insertionAdapterOfMahabhandarModel.insert(homeResponse);
      __db.setTransactionSuccessful();
    } finally {
      // The commit happens only if setTransactionSuccessful was reached; otherwise the work is
      // rolled back, and the finally closes the transaction either way.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so the next
      // deleteAll can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<MahabhandarModel> getAll() {
    final String _sql = "SELECT * FROM mahabhandar_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While observed, the LiveData re-runs call after any write to mahabhandar_config. The false
    // argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"mahabhandar_config"}, false, new Callable<MahabhandarModel>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public MahabhandarModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of SELECT * does not matter, and a missing
          // column throws.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfGeneric = CursorUtil.getColumnIndexOrThrow(_cursor, "generic");
          final int _cursorIndexOfHi = CursorUtil.getColumnIndexOrThrow(_cursor, "hi");
          final int _cursorIndexOfGu = CursorUtil.getColumnIndexOrThrow(_cursor, "gu");
          final int _cursorIndexOfMr = CursorUtil.getColumnIndexOrThrow(_cursor, "mr");
          final int _cursorIndexOfHiRj = CursorUtil.getColumnIndexOrThrow(_cursor, "hi_rj");
          final int _cursorIndexOfEnUS = CursorUtil.getColumnIndexOrThrow(_cursor, "en_US");
          final MahabhandarModel _result;
          // Only the first row is used and further rows are ignored. An empty table yields null,
          // so observers must accept a null value.
          if(_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final MahabhandarConfig _tmpGeneric;
            final String _tmp;
            // A SQL NULL reaches the converter as a null String; the same check guards all six
            // text columns.
            if (_cursor.isNull(_cursorIndexOfGeneric)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGeneric);
            }
            _tmpGeneric = __dataConverters.toMahabhandarConfig(_tmp);
            final MahabhandarConfig _tmpHi;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHi)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHi);
            }
            _tmpHi = __dataConverters.toMahabhandarConfig(_tmp_1);
            final MahabhandarConfig _tmpGu;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGu)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGu);
            }
            _tmpGu = __dataConverters.toMahabhandarConfig(_tmp_2);
            final MahabhandarConfig _tmpMr;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMr)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMr);
            }
            _tmpMr = __dataConverters.toMahabhandarConfig(_tmp_3);
            final MahabhandarConfig _tmpHi_rj;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHiRj)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfHiRj);
            }
            _tmpHi_rj = __dataConverters.toMahabhandarConfig(_tmp_4);
            final MahabhandarConfig _tmpEn_US;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEnUS)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEnUS);
            }
            _tmpEn_US = __dataConverters.toMahabhandarConfig(_tmp_5);
            _result = new MahabhandarModel(_tmpPrimaryId,_tmpGeneric,_tmpHi,_tmpGu,_tmpMr,_tmpHi_rj,_tmpEn_US);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public MahabhandarModel getOnBoardingModel() {
    // This delegates to the interface's DefaultImpls helper, passing this DAO so the helper can
    // call back into the methods above.
    return MahabhandarConfigDao.DefaultImpls.getOnBoardingModel(this);
  }
}
