/*
 * Stores rows of video_format_url_table, each holding a name, a URL and a long timestamp, through
 * Room, and exposes suspend-style operations that take a Kotlin Continuation. The constructor
 * builds two reusable statements: an insert-or-replace adapter, and a delete that removes rows
 * stamped before a given cutoff. Writes run through CoroutinesRoom.execute inside an explicit
 * transaction. Reads take a pooled RoomSQLiteQuery, map the cursor into VideoFormatUrl objects,
 * and release both the cursor and the query in finally blocks. deleteExpiredVideos and getVideoUrl
 * both filter on the timestamp column, using opposite sides of the same comparison.
 */
package com.fennevia.v2.m3u8.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.m3u8.model.VideoFormatUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class VideoFormatUrlDao_Impl implements VideoFormatUrlDao {
  /**
   * Database handle shared by both statements and every query; each transaction begins and ends on
   * it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoFormatUrl> __insertionAdapterOfVideoFormatUrl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredVideos;

  public VideoFormatUrlDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row whose key conflicts with an existing row replaces that row
    // instead of failing; which column is the key is set by the entity, not here.
    this.__insertionAdapterOfVideoFormatUrl = new EntityInsertionAdapter<VideoFormatUrl>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `video_format_url_table` (`videoName`,`videoUrl`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoFormatUrl value) {
        // Positions 1, 2 and 3 follow the column list in the query; a null name or URL is bound as
        // SQL NULL, while the long timestamp is always bound as a number.
        if (value.getVideoName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVideoName());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoUrl());
        }
        stmt.bindLong(3, value.getTimestamp());
      }
    };
    // One compiled delete statement is reused across calls, and each use is bracketed by acquire
    // and release.
    this.__preparedStmtOfDeleteExpiredVideos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder is a cutoff: with a cutoff of 1000, a row stamped 999 is deleted and a
        // row stamped 1000 is kept.
        final String _query = "delete from video_format_url_table where ? > timestamp";
        return _query;
      }
    };
  }

  /**
   * No type converters are listed because every column maps directly to a String or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final VideoFormatUrl videoFormatUrl,
      Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom that the block runs in a transaction, so it is dispatched
    // on Room's transaction executor; the block still opens its own transaction.
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert commits only if setTransactionSuccessful is reached; an exception from the
        // adapter skips it, so endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideoFormatUrl.insert(videoFormatUrl);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteExpiredVideos(final long exceptedTimeStamp,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The cutoff is bound before the transaction opens, and the statement is released in
        // finally after endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredVideos.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, exceptedTimeStamp);
        __db.beginTransaction();
        try {
          // The count of deleted rows returned here is discarded; the caller only receives Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteExpiredVideos.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<VideoFormatUrl>> continuation) {
    final String _sql = "select * from video_format_url_table";
    // The pooled query takes no arguments and is released in finally inside call, so it must not
    // be touched after call returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine abort the query while it is running.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VideoFormatUrl>>() {
      @Override
      public List<VideoFormatUrl> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query instead of being assumed from the
          // SELECT * order; a missing column throws before any row is read.
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // The list is presized to the row count, so an empty table yields an empty list, never
          // null.
          final List<VideoFormatUrl> _result = new ArrayList<VideoFormatUrl>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VideoFormatUrl _item;
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new VideoFormatUrl(_tmpVideoName,_tmpVideoUrl,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getVideoUrl(final String videoName, final long timestamp,
      Continuation<? super VideoFormatUrl> continuation) {
    // Matches rows for the given name stamped at or after the given timestamp; with timestamp 500,
    // a row stamped 500 matches and one stamped 499 does not.
    final String _sql = "select * from video_format_url_table where videoName == ? and ? <= timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name is bound as NULL, and in SQL a comparison with NULL is never true, so such a
    // call matches no row and yields null.
    if (videoName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VideoFormatUrl>() {
      @Override
      public VideoFormatUrl call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final VideoFormatUrl _result;
          // Only the first matching row is read; with no match the continuation receives null.
          if (_cursor.moveToFirst()) {
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new VideoFormatUrl(_tmpVideoName,_tmpVideoUrl,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
