/*
 * Persists OnBoardingModel in onboarding_config and exposes it as an observed LiveData. Each model
 * carries a numeric primaryId plus an English and a Hindi OnBoardingItem, each stored as text
 * through DataConverters. Writes use one insertion adapter and one reusable delete statement, each
 * in its own transaction. The reader rebuilds a model from the first row whenever the table
 * changes.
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
import com.fennevia.v2.mandirHome.models.OnBoardingItem;
import com.fennevia.v2.mandirHome.models.OnBoardingModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OnBoardingDao_Impl implements OnBoardingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OnBoardingModel> __insertionAdapterOfOnBoardingModel;

  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OnBoardingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnBoardingModel = new EntityInsertionAdapter<OnBoardingModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a primaryId of 0 into NULL, so an unset id does not replace a row
        // keyed 0. Any other id, such as 2, overwrites the existing row 2 through OR REPLACE.
        return "INSERT OR REPLACE INTO `onboarding_config` (`primaryId`,`en`,`hi`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnBoardingModel value) {
        stmt.bindLong(1, value.getPrimaryId());
        // Placeholder 2 takes en and 3 takes hi, matching the column list above. A null converter
        // result is bound as SQL NULL.
        final String _tmp = __dataConverters.fromOnBoardingItem(value.getEn());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __dataConverters.fromOnBoardingItem(value.getHi());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM onboarding_config";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final OnBoardingModel... homeResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every model in the array is written in one transaction, so a throw on any of them rolls
      // back the whole batch.
      __insertionAdapterOfOnBoardingModel.insert(homeResponse);
      __db.setTransactionSuccessful();
    } finally {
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
      // The delete statement is released after endTransaction, even on failure, so later calls can
      // reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<OnBoardingModel> getAll() {
    final String _sql = "SELECT * FROM onboarding_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This re-runs whenever onboarding_config is written while the LiveData is observed. The query
    // object is released only in finalize, because each re-run needs it again.
    return __db.getInvalidationTracker().createLiveData(new String[] {"onboarding_config"}, false, new Callable<OnBoardingModel>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public OnBoardingModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookups by column name keep the mapping right whatever order SELECT * returns, and
          // they throw if a column is absent.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfEn = CursorUtil.getColumnIndexOrThrow(_cursor, "en");
          final int _cursorIndexOfHi = CursorUtil.getColumnIndexOrThrow(_cursor, "hi");
          final OnBoardingModel _result;
          // Extra rows are ignored; with no rows the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final OnBoardingItem _tmpEn;
            final String _tmp;
            // A NULL column reaches toOnBoardingItem as a null String; the hi column gets the same
            // check.
            if (_cursor.isNull(_cursorIndexOfEn)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEn);
            }
            _tmpEn = __dataConverters.toOnBoardingItem(_tmp);
            final OnBoardingItem _tmpHi;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHi)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHi);
            }
            _tmpHi = __dataConverters.toOnBoardingItem(_tmp_1);
            _result = new OnBoardingModel(_tmpPrimaryId,_tmpEn,_tmpHi);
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
  public OnBoardingModel getOnBoardingModel() {
    // This hands the call to the interface's DefaultImpls helper with this DAO, so any reads the
    // helper makes go through the methods above.
    return OnBoardingDao.DefaultImpls.getOnBoardingModel(this);
  }
}
