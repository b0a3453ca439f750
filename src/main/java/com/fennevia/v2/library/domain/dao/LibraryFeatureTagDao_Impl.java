/*
 * Persists feature-tag records in the libraryFeatureTags table through Room and reads them back.
 * On the way in, an insertion adapter turns each record's tag list into a string with
 * DataConverters.fromTag. On the way out, the first cursor row's string is rebuilt into a list
 * with DataConverters.toTag. insert and deleteAll each open their own transaction on the shared
 * RoomDatabase. Reads come either as an observable LiveData that reruns when the table changes or
 * as a blocking call, and both return only the first row, or null for an empty table.
 */
package com.fennevia.v2.library.domain.dao;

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
import com.fennevia.v2.library.data.model.LibraryFeatureTagResponse;
import com.fennevia.v2.library.data.model.LibraryTagModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LibraryFeatureTagDao_Impl implements LibraryFeatureTagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LibraryFeatureTagResponse> __insertionAdapterOfLibraryFeatureTagResponse;

  /**
   * One converter instance serves both directions, fromTag when binding and toTag when reading, so
   * whatever string fromTag writes is what toTag has to parse back.
   */
  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LibraryFeatureTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLibraryFeatureTagResponse = new EntityInsertionAdapter<LibraryFeatureTagResponse>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on a unique column such as primaryId is replaced instead of rejected.
        // nullif turns a primaryId of 0 into NULL, so a new record built with 0 is not stored
        // under key 0.
        return "INSERT OR REPLACE INTO `libraryFeatureTags` (`primaryId`,`timeStamp`,`tags`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LibraryFeatureTagResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        // timeStamp and the serialized tags may be null and are then bound as SQL NULL, while
        // primaryId has no null branch and always goes through bindLong.
        if (value.getTimeStamp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimeStamp());
        }
        // A null result from fromTag is stored as NULL, and the readers later hand that back to
        // toTag as null.
        final String _tmp = __dataConverters.fromTag(value.getTags());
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
        final String _query = "DELETE FROM libraryFeatureTags";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LibraryFeatureTagResponse... tags) {
    // Throws if a suspending transaction is active on this thread, because this method opens a
    // blocking transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every record in the varargs goes in under one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
      __insertionAdapterOfLibraryFeatureTagResponse.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so the shared statement is returned even if the delete throws.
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
  public LiveData<LibraryFeatureTagResponse> getAll() {
    final String _sql = "SELECT * FROM libraryFeatureTags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns whenever Room reports a write to libraryFeatureTags, and false means
    // each run is not wrapped in a transaction. The same _statement serves every rerun, so it is
    // not released after a single call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"libraryFeatureTags"}, false, new Callable<LibraryFeatureTagResponse>() {
      @Override
      public LibraryFeatureTagResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final LibraryFeatureTagResponse _result;
          // Only the first row is mapped and any others are ignored. An empty table yields null,
          // which observers receive as the emitted value.
          if(_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            final List<LibraryTagModel> _tmpTags;
            // toTag receives null when the tags column is SQL NULL, matching what bind writes for
            // a null fromTag result.
            _tmpTags = __dataConverters.toTag(_tmp);
            _result = new LibraryFeatureTagResponse(_tmpPrimaryId,_tmpTimeStamp,_tmpTags);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected, since the
      // LiveData may rerun it until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same query as getAll once on the calling thread and returns the first row or null,
   * without observing later changes.
   */
  @Override
  public LibraryFeatureTagResponse getTagSummaryList() {
    final String _sql = "SELECT * FROM libraryFeatureTags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final LibraryFeatureTagResponse _result;
      if(_cursor.moveToFirst()) {
        final int _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        final List<LibraryTagModel> _tmpTags;
        _tmpTags = __dataConverters.toTag(_tmp);
        _result = new LibraryFeatureTagResponse(_tmpPrimaryId,_tmpTimeStamp,_tmpTags);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the statement is used only once, so it is released together with the cursor instead
      // of in a finalize hook.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this DAO needs no converter classes from outside; it creates its
   * own DataConverters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
