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
import com.fennevia.v2.socialNew.data.model.DataUnread;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Room DAO for social_unread_table: one unread summary row; the per-chat counts are JSON.
 */
public final class DataUnreadDao_Impl implements DataUnreadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DataUnread> __insertionAdapterOfDataUnread;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  private final DataConverters __dataConverters = new DataConverters();

  public DataUnreadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataUnread = new EntityInsertionAdapter<DataUnread>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `social_unread_table` (`primaryId`,`total_count`,`social`,`unread_messages_count`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataUnread value) {
        stmt.bindLong(1, value.getPrimaryId());
        if (value.getTotal_count() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTotal_count());
        }
        final Integer _tmp = value.getSocial() == null ? null : (value.getSocial() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final String _tmp2 = __dataConverters.fromUnreadMessageCount(value.getUnread_messages_count());
        if (_tmp2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp2);
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM social_unread_table";
      }
    };
  }

  @Override
  public LiveData<DataUnread> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from social_unread_table", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"social_unread_table"}, false, new Callable<DataUnread>() {
      @Override
      public DataUnread call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
          final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_messages_count");
          final DataUnread _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpTotalCount = _cursor.isNull(_cursorIndexOfTotalCount) ? null : _cursor.getInt(_cursorIndexOfTotalCount);
            final Boolean _tmpSocial = _cursor.isNull(_cursorIndexOfSocial) ? null : _cursor.getInt(_cursorIndexOfSocial) != 0;
            final String _tmp = _cursor.isNull(_cursorIndexOfUnreadMessagesCount) ? null : _cursor.getString(_cursorIndexOfUnreadMessagesCount);
            final Map<String, Integer> _tmpUnreadMessagesCount = __dataConverters.toUnreadMessageCount(_tmp);
            _result = new DataUnread(_cursor.getInt(_cursorIndexOfPrimaryId), _tmpTotalCount, _tmpSocial, _tmpUnreadMessagesCount);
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
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final DataUnread... nudge) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataUnread.insert(nudge);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
