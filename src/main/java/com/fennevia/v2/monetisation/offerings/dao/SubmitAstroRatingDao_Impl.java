/*
 * Stores an astro rating response, an id and a feedback_text string, in
 * astro_rating_response_model and exposes the first stored row through LiveData. Both columns map
 * directly to SQLite types, so no converter is involved. Writes run in transactions;
 * deleteResponse clears every row, and getAll queries again whenever that table is invalidated by
 * either write.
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

import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroRatingResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubmitAstroRatingDao_Impl implements SubmitAstroRatingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AstroRatingResponse> __insertionAdapterOfAstroRatingResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public SubmitAstroRatingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAstroRatingResponse = new EntityInsertionAdapter<AstroRatingResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 for the id; a nonzero id that already exists
        // replaces that row because of OR REPLACE.
        return "INSERT OR REPLACE INTO `astro_rating_response_model` (`primaryId`,`feedback_text`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AstroRatingResponse value) {
        // Bound with no null check, as the getter returns a primitive id.
        stmt.bindLong(1, value.getPrimaryId());
        // A null feedback text becomes SQL NULL, and getAll turns it back into null.
        if (value.getFeedback_text() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFeedback_text());
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM astro_rating_response_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AstroRatingResponse... response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element of the varargs array is inserted within this one transaction, so a failure on
      // any element discards them all.
      __insertionAdapterOfAstroRatingResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and released in finally after it ends, so the shared statement
    // returns for reuse even on failure.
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
  public LiveData<AstroRatingResponse> getAll() {
    final String _sql = "SELECT * FROM astro_rating_response_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching astro_rating_response_model makes each insert or delete there push a freshly
    // queried value to active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"astro_rating_response_model"}, false, new Callable<AstroRatingResponse>() {
      @Override
      public void finalize() {
        // Releases the query object when the callable is garbage-collected, since it is reused for
        // every re-run of call.
        _statement.release();
      }

      @Override
      public AstroRatingResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfFeedbackText = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_text");
          final AstroRatingResponse _result;
          // Only the first row is turned into a result; an empty table gives observers null.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final String _tmpFeedback_text;
            if (_cursor.isNull(_cursorIndexOfFeedbackText)) {
              _tmpFeedback_text = null;
            } else {
              _tmpFeedback_text = _cursor.getString(_cursorIndexOfFeedbackText);
            }
            _result = new AstroRatingResponse(_tmpPrimaryId,_tmpFeedback_text);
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
   * Returns an empty list, as no column here needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
