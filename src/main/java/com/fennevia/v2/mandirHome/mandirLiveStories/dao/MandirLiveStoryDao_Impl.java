/*
 * Stores and reads one live-story response in the SQLite table mandir_live_story_model through
 * Room. The constructor builds two reusable statements: an insert-or-replace that turns the post
 * list into a single string column via DataConverters, and a delete of every row. Reads map the
 * first row back into a MandirLiveStoryResponse and rebuild the Post list from that string. getAll
 * wraps the read in LiveData that reruns on table changes, while getData runs it once from a
 * coroutine. Writes block the caller and each runs in its own transaction.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.mandirHome.mandirLiveStories.model.MandirLiveStoryResponse;
import com.fennevia.v2.mandirHome.mandirLiveStories.model.Post;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class MandirLiveStoryDao_Impl implements MandirLiveStoryDao {
  private final RoomDatabase __db;

  /**
   * Reusable insert that binds each response's id, serialized posts and timeStamp into
   * placeholders 1 to 3, in the column order of its query.
   */
  private final EntityInsertionAdapter<MandirLiveStoryResponse> __insertionAdapterOfMandirLiveStoryResponse;

  /**
   * Converts the posts list to and from its stored string form; the one instance serves both the
   * insert binding and both reads.
   */
  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Shared statement for the table-wide delete; it must be acquired before use and released
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public MandirLiveStoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMandirLiveStoryResponse = new EntityInsertionAdapter<MandirLiveStoryResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a unique or primary key
        // overwrite it instead of failing the insert.
        return "INSERT OR REPLACE INTO `mandir_live_story_model` (`id`,`posts`,`timeStamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MandirLiveStoryResponse value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // The whole posts list is stored as one string; if the converter returns null, column 2
        // gets SQL NULL rather than a bindString call with null.
        _tmp = __dataConverters.fromMandirLiveStory(value.getPosts());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeStamp());
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mandir_live_story_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MandirLiveStoryResponse... responses) {
    __db.assertNotSuspendingTransaction();
    // All responses passed in one call are written in a single transaction, so an exception
    // partway through leaves none of them stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMandirLiveStoryResponse.insert(responses);
      __db.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful, as happens after an exception, rolls the
      // transaction back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResponse.acquire();
    __db.beginTransaction();
    try {
      // The query has no WHERE clause, so every stored response is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally so the shared statement goes back for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteResponse.release(_stmt);
    }
  }

  @Override
  public LiveData<MandirLiveStoryResponse> getAll() {
    final String _sql = "SELECT * FROM mandir_live_story_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches this table and reruns the callable after writes to it, so observers get
    // the current first row. The false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mandir_live_story_model"}, false, new Callable<MandirLiveStoryResponse>() {
      @Override
      public MandirLiveStoryResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPosts = CursorUtil.getColumnIndexOrThrow(_cursor, "posts");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final MandirLiveStoryResponse _result;
          // Only the first row is mapped. An empty table gives null, and any further rows are
          // ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<Post> _tmpPosts;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPosts)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPosts);
            }
            // A NULL posts column reaches the converter as null, and the converter decides what
            // list, if any, results.
            _tmpPosts = __dataConverters.toMandirLiveStory(_tmp);
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            }
            _result = new MandirLiveStoryResponse(_tmpId,_tmpPosts,_tmpTimeStamp);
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
        // The statement is released only when the callable is finalized, because the LiveData may
        // run the same query many times.
        _statement.release();
      }
    });
  }

  @Override
  public Object getData(final Continuation<? super MandirLiveStoryResponse> continuation) {
    final String _sql = "SELECT * FROM mandir_live_story_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine triggers this signal so the running query can be stopped.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Suspends the caller until the callable's result is ready and resumes the continuation with
    // it; the Object return type carries the suspend-function result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MandirLiveStoryResponse>() {
      @Override
      public MandirLiveStoryResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPosts = CursorUtil.getColumnIndexOrThrow(_cursor, "posts");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final MandirLiveStoryResponse _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<Post> _tmpPosts;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPosts)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPosts);
            }
            _tmpPosts = __dataConverters.toMandirLiveStory(_tmp);
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            }
            _result = new MandirLiveStoryResponse(_tmpId,_tmpPosts,_tmpTimeStamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike getAll, this query runs only once, so the statement is released right after the
          // read.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because the only converter is created directly in this class, so the database has none
   * to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
