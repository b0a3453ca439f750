/*
 * Keeps a signature response, an id and a new_sig string, in signature_response_model and gives
 * the first stored row back as LiveData. Both columns map directly to SQLite types, so no
 * converter is involved. insert writes each given response inside a single transaction,
 * deleteResponse empties the table, and getAll runs its query again whenever either of them
 * changes the table.
 */
package com.fennevia.v2.monetisation.offerings.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.monetisation.offerings.model.astroDetails.SignatureResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SignatureDao_Impl implements SignatureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SignatureResponse> __insertionAdapterOfSignatureResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public SignatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSignatureResponse = new EntityInsertionAdapter<SignatureResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so only a nonzero id can match and replace an
        // existing row.
        return "INSERT OR REPLACE INTO `signature_response_model` (`primaryId`,`new_sig`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SignatureResponse value) {
        // The model's id is a primitive, so it is bound straight away with no null case.
        stmt.bindLong(1, value.getPrimaryId());
        // A null signature is stored as SQL NULL and comes back as null from getAll.
        if (value.getNew_sig() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNew_sig());
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM signature_response_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SignatureResponse... response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All responses in the array are written in one transaction; an exception leaves the table
      // as it was.
      __insertionAdapterOfSignatureResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally after endTransaction, so it is returned even
    // when the delete throws.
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
  public LiveData<SignatureResponse> getAll() {
    final String _sql = "SELECT * FROM signature_response_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only signature_response_model; the false flag runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"signature_response_model"}, false, new Callable<SignatureResponse>() {
      @Override
      public void finalize() {
        // The acquired query is released only when this callable is garbage-collected, because
        // every re-run of call reuses it.
        _statement.release();
      }

      @Override
      public SignatureResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfNewSig = CursorUtil.getColumnIndexOrThrow(_cursor, "new_sig");
          final SignatureResponse _result;
          // Only the first row is used; with no rows the observed value is null.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final String _tmpNew_sig;
            if (_cursor.isNull(_cursorIndexOfNewSig)) {
              _tmpNew_sig = null;
            } else {
              _tmpNew_sig = _cursor.getString(_cursorIndexOfNewSig);
            }
            _result = new SignatureResponse(_tmpPrimaryId,_tmpNew_sig);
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

  /**
   * No converters are needed, since both columns are plain integer and text values.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
