/*
 * Saves the outcome of a call initiation (call id, success flag, message and agent status) in the
 * initiate_call_response_model table of the given Room database, and exposes it as an observable
 * value. No converter class is involved. The only non-text field, success, is stored as 1, 0 or
 * NULL and mapped back to a Boolean on read. Inserts replace on key conflict and deleteResponse
 * empties the table. getAll re-queries after each committed change and delivers the first row or
 * null.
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

import com.fennevia.v2.monetisation.offerings.model.astroDetails.InitiateCallResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class InitiateCallDao_Impl implements InitiateCallDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InitiateCallResponse> __insertionAdapterOfInitiateCallResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public InitiateCallDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInitiateCallResponse = new EntityInsertionAdapter<InitiateCallResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a primaryId of 0 into NULL, so it is never written as key 0. A nonzero id
        // hits OR REPLACE and overwrites the row holding that id.
        return "INSERT OR REPLACE INTO `initiate_call_response_model` (`primaryId`,`call_id`,`success`,`message`,`agent_status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InitiateCallResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        if (value.getCall_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCall_id());
        }
        // Three-state mapping: true binds 1, false binds 0 and null binds SQL NULL, so an unknown
        // outcome stays distinct from a failed one. getAll reverses this mapping.
        final Integer _tmp;
        if (value.getSuccess() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSuccess() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getAgent_status() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAgent_status());
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM initiate_call_response_model";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final InitiateCallResponse... response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // One transaction covers every entity of the varargs call, so a throw part way through leaves
    // none of them stored.
    try {
      __insertionAdapterOfInitiateCallResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and given back after it in finally, so the shared statement is
    // returned even when the delete throws.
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
  public LiveData<InitiateCallResponse> getAll() {
    final String _sql = "SELECT * FROM initiate_call_response_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to initiate_call_response_model re-trigger call(). Each time, a fresh object
    // built from the first row is posted to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"initiate_call_response_model"}, false, new Callable<InitiateCallResponse>() {
      @Override
      public InitiateCallResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          // Column names here are the stored snake_case names call_id and agent_status, and a
          // missing one throws.
          final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "call_id");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfAgentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_status");
          final InitiateCallResponse _result;
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            // No null check, because the entity takes a primitive int for its key.
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final String _tmpCall_id;
            if (_cursor.isNull(_cursorIndexOfCallId)) {
              _tmpCall_id = null;
            } else {
              _tmpCall_id = _cursor.getString(_cursorIndexOfCallId);
            }
            final Boolean _tmpSuccess;
            final Integer _tmp;
            // Reads back the three states written by insert: NULL stays null, 0 is false and any
            // other integer is true, so a stored 1 or even 2 gives true.
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSuccess);
            }
            if (_tmp == null) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _tmp != 0;
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpAgent_status;
            if (_cursor.isNull(_cursorIndexOfAgentStatus)) {
              _tmpAgent_status = null;
            } else {
              _tmpAgent_status = _cursor.getString(_cursorIndexOfAgentStatus);
            }
            _result = new InitiateCallResponse(_tmpPrimaryId,_tmpCall_id,_tmpSuccess,_tmpMessage,_tmpAgent_status);
          } else {
            // An empty table gives null, which is the state observers see after deleteResponse.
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
