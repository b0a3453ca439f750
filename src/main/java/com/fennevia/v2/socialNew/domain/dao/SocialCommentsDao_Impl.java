package com.fennevia.v2.socialNew.domain.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.socialNew.data.model.SocialCommentItemModel;
import com.fennevia.v2.socialNew.data.model.SocialCommentListResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for social_comments_table: one row per message and page, the comments stored as JSON.
 */
public final class SocialCommentsDao_Impl implements SocialCommentsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SocialCommentListResponse> __insertionAdapterOfSocialCommentListResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCommentsWithPageNo;

  private final DataConverters __dataConverters = new DataConverters();

  public SocialCommentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocialCommentListResponse = new EntityInsertionAdapter<SocialCommentListResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `social_comments_table` (`messageId`,`page`,`comments`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialCommentListResponse value) {
        stmt.bindString(1, value.getMessageId());
        stmt.bindLong(2, value.getPage());
        final String _tmp = __dataConverters.fromCommentsSocial(value.getComments());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from social_comments_table";
      }
    };
    this.__preparedStmtOfDeleteCommentsWithPageNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from social_comments_table where messageId = ? and page = ?";
      }
    };
  }

  // Reads the first row of a cursor over social_comments_table, or null when it has none.
  private SocialCommentListResponse __readFirst(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final String _tmp = _cursor.isNull(_cursorIndexOfComments) ? null : _cursor.getString(_cursorIndexOfComments);
      final List<SocialCommentItemModel> _tmpComments = __dataConverters.toCommentsSocial(_tmp);
      return new SocialCommentListResponse(_cursor.getString(_cursorIndexOfMessageId), _cursor.getInt(_cursorIndexOfPage), _tmpComments);
    } finally {
      _cursor.close();
    }
  }

  private LiveData<SocialCommentListResponse> __liveFirst(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"social_comments_table"}, false, new Callable<SocialCommentListResponse>() {
      @Override
      public SocialCommentListResponse call() throws Exception {
        return __readFirst(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<SocialCommentListResponse> getAll() {
    return __liveFirst(RoomSQLiteQuery.acquire("select * from social_comments_table", 0));
  }

  @Override
  public SocialCommentListResponse getCommunityList() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from social_comments_table", 0);
    __db.assertNotSuspendingTransaction();
    try {
      return __readFirst(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public LiveData<SocialCommentListResponse> getCommunity(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from social_comments_table where messageId =?", 1);
    _statement.bindString(1, id);
    return __liveFirst(_statement);
  }

  @Override
  public LiveData<SocialCommentListResponse> getCommentList(final String tag, final int page) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from social_comments_table where messageId = ? and page = ?", 2);
    _statement.bindString(1, tag);
    _statement.bindLong(2, page);
    return __liveFirst(_statement);
  }

  @Override
  public void insert(final SocialCommentListResponse... nudge) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSocialCommentListResponse.insert(nudge);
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteCommentsWithPageNo(final String id, final int page) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommentsWithPageNo.acquire();
    _stmt.bindString(1, id);
    _stmt.bindLong(2, page);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCommentsWithPageNo.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
