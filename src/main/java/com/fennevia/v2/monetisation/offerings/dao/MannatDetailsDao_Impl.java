/*
 * Caches mannat details in the mannat_details_list_model table of the given Room database and
 * exposes them as an observable value. Each entity carries an optional active flag, stored as 1, 0
 * or NULL. It also carries MannatData and MannatMetaData objects, which one shared DataConverters
 * turns into strings on insert and back into objects on read. Inserts replace on key conflict and
 * deleteResponse clears the table. getAll re-reads after each committed change and yields the
 * first row or null.
 */
package com.fennevia.v2.monetisation.offerings.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatData;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatDetailsResponse;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatMetaData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MannatDetailsDao_Impl implements MannatDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MannatDetailsResponse> __insertionAdapterOfMannatDetailsResponse;

  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public MannatDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMannatDetailsResponse = new EntityInsertionAdapter<MannatDetailsResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a primaryId of 0 as NULL. Any other id is written as is and, by OR
        // REPLACE, overwrites an existing row with that id.
        return "INSERT OR REPLACE INTO `mannat_details_list_model` (`primaryId`,`isActive`,`mannatData`,`mannatMetaData`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MannatDetailsResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        // isActive keeps three states: true becomes 1, false becomes 0 and null becomes SQL NULL.
        // The reader in getAll maps them back.
        final Integer _tmp;
        if (value.isActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.isActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // Both objects are written with the to... converters and read back with the matching
        // from... ones. A null from the converter binds NULL instead of being skipped, so a
        // replace clears the column.
        final String _tmp_1 = __dataConverters.toOfferingsMannatData(value.getMannatData());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __dataConverters.toOfferingsMannatMetaData(value.getMannatMetaData());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mannat_details_list_model";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final MannatDetailsResponse... response) {
    __db.assertNotSuspendingTransaction();
    // All entities of one call are committed together. A throw before setTransactionSuccessful
    // makes endTransaction roll back every one of them.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMannatDetailsResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in finally after endTransaction, so the shared
    // statement is returned even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResponse.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteResponse.release(_stmt);
    }
  }

  @Override
  public LiveData<MannatDetailsResponse> getAll() {
    final String _sql = "SELECT * FROM mannat_details_list_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tied only to mannat_details_list_model: each committed change there re-runs call() away from
    // the main thread and posts a new object.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mannat_details_list_model"}, false, new Callable<MannatDetailsResponse>() {
      @Override
      public MannatDetailsResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfMannatData = CursorUtil.getColumnIndexOrThrow(_cursor, "mannatData");
          final int _cursorIndexOfMannatMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "mannatMetaData");
          final MannatDetailsResponse _result;
          // Only the first row becomes the result. The SELECT has no ordering, so with several
          // rows the choice follows SQLite's scan order.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            // No null check, because the entity's key is a primitive int.
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final Boolean _tmpIsActive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            }
            // Any nonzero integer reads as true: 1 gives true, 0 gives false, and a NULL column
            // leaves the flag null.
            if (_tmp == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp != 0;
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMannatData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMannatData);
            }
            // A null string reaches the converter unchanged, and the converter decides what it
            // returns for null.
            final MannatData _tmpMannatData = __dataConverters.fromOfferingsMannatData(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMannatMetaData)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMannatMetaData);
            }
            final MannatMetaData _tmpMannatMetaData = __dataConverters.fromOfferingsMannatMetaData(_tmp_2);
            _result = new MannatDetailsResponse(_tmpPrimaryId,_tmpIsActive,_tmpMannatData,_tmpMannatMetaData);
          } else {
            // Null for an empty table, as after deleteResponse.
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
}
