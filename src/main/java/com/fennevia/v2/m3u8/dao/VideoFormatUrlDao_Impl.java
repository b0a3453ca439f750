package com.fennevia.v2.m3u8.dao;

import af.g_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.w_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.m3u8.model.VideoFormatUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import qs.z_2;

import us.d_2;

/**
 * Room DAO for video_format_url_table; every call runs through the given database, and the
 * suspend-style methods return their result through the continuation.
 */
public final class VideoFormatUrlDao_Impl implements VideoFormatUrlDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoFormatUrl> __insertionAdapterOfVideoFormatUrl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredVideos;

  public VideoFormatUrlDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoFormatUrl = new EntityInsertionAdapter<VideoFormatUrl>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a row that clashes with an existing key is overwritten, so inserting the
        // same video again refreshes its URL and timestamp instead of failing.
        return "INSERT OR REPLACE INTO `video_format_url_table` (`videoName`,`videoUrl`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoFormatUrl value) {
        // Null names and URLs are bound as SQL NULL rather than passed to the string binder;
        // column positions 1..3 follow the column list in the insert query.
        if (value.getVideoName() == null) {
          stmt.K0(1);
        } else {
          stmt.i0(1, value.getVideoName());
        }
        if (value.getVideoUrl() == null) {
          stmt.K0(2);
        } else {
          stmt.i0(2, value.getVideoUrl());
        }
        stmt.u0(3, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteExpiredVideos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose timestamp is strictly older than the bound cutoff; e.g. a cutoff of
        // 1000 removes a row stamped 999 but keeps one stamped 1000.
        final String _query = "delete from video_format_url_table where ? > timestamp";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final VideoFormatUrl videoFormatUrl,
      d_2<? super z_2> continuation) {
    return g_2.J0(__db, (Callable<z_2>)new Callable<z_2>() {
      @Override
      public z_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideoFormatUrl.insert(videoFormatUrl);
          __db.setTransactionSuccessful();
          return z_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteExpiredVideos(final long exceptedTimeStamp,
      d_2<? super z_2> continuation) {
    return g_2.J0(__db, (Callable<z_2>)new Callable<z_2>() {
      @Override
      public z_2 call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally
        // block, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredVideos.acquire();
        int _argIndex = 1;
        _stmt.u0(_argIndex, exceptedTimeStamp);
        __db.beginTransaction();
        try {
          _stmt.q();
          __db.setTransactionSuccessful();
          return z_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteExpiredVideos.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(d_2<? super List<VideoFormatUrl>> continuation) {
    final String _sql = "select * from video_format_url_table";
    // No bind arguments, hence a count of zero; the query object is released only after the cursor
    // is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return g_2.I0(__db, _cancellationSignal, new Callable<List<VideoFormatUrl>>() {
      @Override
      public List<VideoFormatUrl> call() throws Exception {
        final Cursor _cursor = w_2.d0(__db, _statement);
        try {
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // The list is sized from the row count, and an empty table yields an empty list, never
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
            // Timestamp is read as a primitive, so a NULL column would come back as 0.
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
      d_2<? super VideoFormatUrl> continuation) {
    // Returns a row only if its timestamp is at or after the given value; e.g. asking with 500
    // matches a row stamped 500 or 600 but not 499.
    final String _sql = "select * from video_format_url_table where videoName == ? and ? <= timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(2, _sql);
    int _argIndex = 1;
    // A null name binds SQL NULL, and "== NULL" matches no row, so the result is then null.
    if (videoName == null) {
      _statement.K0(_argIndex);
    } else {
      _statement.i0(_argIndex, videoName);
    }
    _argIndex = 2;
    _statement.u0(_argIndex, timestamp);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return g_2.I0(__db, _cancellationSignal, new Callable<VideoFormatUrl>() {
      @Override
      public VideoFormatUrl call() throws Exception {
        final Cursor _cursor = w_2.d0(__db, _statement);
        try {
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final VideoFormatUrl _result;
          // Only the first matching row is used; with no match the continuation receives null.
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
