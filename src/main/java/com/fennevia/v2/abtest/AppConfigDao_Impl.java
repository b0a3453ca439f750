/*
 * Reads and writes the app_config table for the AppConfigDao interface. Writes go through one
 * insertion adapter or one shared delete statement, each inside a transaction opened on the
 * calling thread. Both reads go through readFirst, which rebuilds an AppConfig from the first
 * cursor row by decoding each JSON text column with the same DataConverters instance that encoded
 * it. getAppConfig queries once on the caller's thread, while getAll returns LiveData that runs
 * the query again whenever app_config changes.
 */
package com.fennevia.v2.abtest;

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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the single app_config table (RemoteConfigDatabase): the nested configs are
 * stored as JSON text through DataConverters; writes run in a transaction.
 */
public final class AppConfigDao_Impl implements AppConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppConfig> __insertionAdapterOfAppConfig;

  /**
   * One converter instance serves both directions, so the text that bind writes is the text
   * readFirst parses.
   */
  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppConfigDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppConfig = new EntityInsertionAdapter<AppConfig>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a primaryId of 0 as NULL rather than as the value 0; OR REPLACE
        // overwrites a row that clashes on a key instead of failing with a constraint error.
        return "INSERT OR REPLACE INTO `app_config` (`primaryId`,`generic`,`hi`,`gu`,`mr`,`hi_rj`,`en`,`enUS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AppConfig entity) {
        statement.bindLong(1, entity.getPrimaryId());
        // Each nested config is serialized to JSON text, and a null from the converter becomes SQL
        // NULL through bindText.
        bindText(statement, 2, __dataConverters.fromGenericAppConfig(entity.getGeneric()));
        bindText(statement, 3, __dataConverters.fromLanguageFeatureConfig(entity.getHi()));
        bindText(statement, 4, __dataConverters.fromLanguageFeatureConfig(entity.getGu()));
        bindText(statement, 5, __dataConverters.fromLanguageFeatureConfig(entity.getMr()));
        bindText(statement, 6, __dataConverters.fromLanguageFeatureConfig(entity.getHi_rj()));
        bindText(statement, 7, __dataConverters.fromLanguageFeatureConfig(entity.getEn()));
        bindText(statement, 8, __dataConverters.fromLanguageFeatureConfig(entity.getEnUS()));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from app_config";
      }
    };
  }

  /**
   * Empty because no converter has to be supplied from outside: DataConverters is created inside
   * this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static String readText(final Cursor cursor, final int index) {
    // An index of -1 means the column is absent from the result; that and SQL NULL both pass null
    // to the converter.
    return index == -1 || cursor.isNull(index) ? null : cursor.getString(index);
  }

  // Reads the first row of the cursor; an empty result gives null.
  private AppConfig readFirst(final Cursor _cursor) {
    // Columns are looked up by name with getColumnIndex, so a missing column gives -1 instead of
    // throwing, and a missing primaryId reads as 0.
    final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndex(_cursor, "primaryId");
    if (!_cursor.moveToFirst()) {
      return null;
    }
    return new AppConfig(
        _cursorIndexOfPrimaryId == -1 ? 0 : _cursor.getInt(_cursorIndexOfPrimaryId),
        __dataConverters.toGenericAppConfig(readText(_cursor, CursorUtil.getColumnIndex(_cursor, "generic"))),
        __dataConverters.toLanguageFeatureConfig(readText(_cursor, CursorUtil.getColumnIndex(_cursor, "hi"))),
        __dataConverters.toLanguageFeatureConfig(readText(_cursor, CursorUtil.getColumnIndex(_cursor, "gu"))),
        __dataConverters.toLanguageFeatureConfig(readText(_cursor, CursorUtil.getColumnIndex(_cursor, "mr"))),
        __dataConverters.toLanguageFeatureConfig(readText(_cursor, CursorUtil.getColumnIndex(_cursor, "hi_rj"))),
        __dataConverters.toLanguageFeatureConfig(readText(_cursor, CursorUtil.getColumnIndex(_cursor, "en"))),
        __dataConverters.toLanguageFeatureConfig(readText(_cursor, CursorUtil.getColumnIndex(_cursor, "enUS"))));
  }

  @Override
  public void insert(final AppConfig... nudge) {
    // Guards against running this blocking transaction on a thread that is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the varargs goes in under one transaction: if any bind or insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
      __insertionAdapterOfAppConfig.insert(nudge);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it goes back to the pool even when the delete throws.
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
  public AppConfig getAppConfig() {
    // LIMIT 1 matches readFirst, which reads only one row; an empty table gives null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from app_config limit 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readFirst(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<AppConfig> getAll() {
    // There is no LIMIT here, but readFirst still maps only the first row, so observers receive
    // one AppConfig or null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from app_config", 0);
    // Re-runs whenever app_config is invalidated, so inserts and deletes reach observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"app_config"}, false, new Callable<AppConfig>() {
      @Override
      public AppConfig call() throws Exception {
        // Runs on Room's query executor while the LiveData is active and again after each change
        // to app_config.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readFirst(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same statement serves every rerun of call(), so it is released only when this
        // callable is finalized, not after each query.
        _statement.release();
      }
    });
  }
}
