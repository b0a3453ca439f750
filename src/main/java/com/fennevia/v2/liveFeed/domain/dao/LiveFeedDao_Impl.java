/*
 * Implements LiveFeedDao over Room. insert writes rows through a prepared INSERT OR REPLACE inside
 * a transaction, and deleteAll runs a shared DELETE statement in its own transaction. getAll hands
 * back LiveData that re-runs its query whenever the InvalidationTracker sees liveFeed change, so
 * observers refresh after each insert or deleteAll.
 */
package com.fennevia.v2.liveFeed.domain.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.liveFeed.data.model.LiveFeedResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for liveFeed, a cache keyed by the String primaryId.
 */
public final class LiveFeedDao_Impl implements LiveFeedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LiveFeedResponse> __insertionAdapterOfLiveFeedResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LiveFeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveFeedResponse = new EntityInsertionAdapter<LiveFeedResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second insert with the same primaryId replace the row instead of
        // failing.
        return "INSERT OR REPLACE INTO `liveFeed` (`primaryId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveFeedResponse value) {
        // bindString throws on null, so every inserted response needs a primaryId.
        stmt.bindString(1, value.getPrimaryId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM liveFeed";
      }
    };
  }

  @Override
  public LiveData<LiveFeedResponse> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM liveFeed", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"liveFeed"}, false, new Callable<LiveFeedResponse>() {
      @Override
      public LiveFeedResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final LiveFeedResponse _result;
          // Only the first row is read, and an empty table yields null, so observers must handle a
          // null value.
          if (_cursor.moveToFirst()) {
            _result = new LiveFeedResponse(_cursor.getString(_cursorIndexOfPrimaryId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this callable is finalized, because the LiveData may run
        // it many times.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final LiveFeedResponse... nudge) {
    // Rejects a call made inside a suspending transaction, since this method opens its own
    // blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the given responses are written in one transaction, so on an exception none of them
      // are kept.
      __insertionAdapterOfLiveFeedResponse.insert(nudge);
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
      // The statement is released after endTransaction, so it goes back even when the delete
      // fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
