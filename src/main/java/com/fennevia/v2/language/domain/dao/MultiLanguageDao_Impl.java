/*
 * Stores and reads language settings in the language_config table of a Room database. insert and
 * deleteAll each run their statement inside a transaction on the shared database. getAll hands
 * back LiveData that reruns its query whenever that table changes and builds at most one
 * LanguageConfig, from the first row. The language mode and both language lists pass through one
 * DataConverters instance, turned into strings on the way in and back into objects on the way out.
 */
package com.fennevia.v2.language.domain.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.language.data.model.LanguageConfig;
import com.fennevia.v2.language.data.model.LanguageMode;
import com.fennevia.v2.language.data.model.LanguageModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MultiLanguageDao_Impl implements MultiLanguageDao {
  /**
   * Database shared by every operation here; the transactions, query execution and the
   * invalidation tracker all come from it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter<LanguageConfig> __insertionAdapterOfLanguageConfig;

  /**
   * One converter instance serves both directions: bind turns fields into column strings, and
   * getAll turns the strings back into objects.
   */
  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MultiLanguageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageConfig = new EntityInsertionAdapter<LanguageConfig>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a row whose key clashes with an existing row replace it; nullif binds
        // NULL for a primaryId of 0, so 0 goes in as NULL while 7 goes in as 7.
        return "INSERT OR REPLACE INTO `language_config` (`primaryId`,`language_mode`,`accepted_languages`,`accepted_languages_en_US`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LanguageConfig entity) {
        statement.bindLong(1, entity.getPrimaryId());
        // A null converter result is bound as SQL NULL instead of being passed to bindString;
        // columns 3 and 4 get the same guard.
        final String _tmp = __dataConverters.fromLanguageMode(entity.getLanguage_mode());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __dataConverters.fromMultiLanguage(entity.getAccepted_languages());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __dataConverters.fromMultiLanguage(entity.getAccepted_languages_en_US());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
      }
    };
    // Reusable DELETE statement; acquire and release in deleteAll hand out its compiled copy.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM language_config";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Nothing is supplied from outside, because DataConverters is created directly in the field
    // above.
    return Collections.emptyList();
  }

  @Override
  public void insert(final LanguageConfig... languageConfig) {
    // Checks that the caller is not inside a suspending transaction before this blocking one is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the varargs array is written in one transaction; if any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
      __insertionAdapterOfLanguageConfig.insert(languageConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after endTransaction in finally, so the
    // statement goes back even when the delete throws.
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
  public LiveData<LanguageConfig> getAll() {
    final String _sql = "SELECT * FROM language_config";
    // Acquired once and shared by every rerun of the callable below; it is released only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only language_config, so any insert or deleteAll here makes it query
    // again; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"language_config"}, false, new Callable<LanguageConfig>() {
      @Override
      public LanguageConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name on every run, so the mapping does not depend on the column
          // order of SELECT *.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndex(_cursor, "primaryId");
          final int _cursorIndexOfLanguageMode = CursorUtil.getColumnIndex(_cursor, "language_mode");
          final int _cursorIndexOfAcceptedLanguages = CursorUtil.getColumnIndex(_cursor, "accepted_languages");
          final int _cursorIndexOfAcceptedLanguagesEnUS = CursorUtil.getColumnIndex(_cursor, "accepted_languages_en_US");
          final LanguageConfig _result;
          // Only the first row is mapped; an empty table yields null, so observers must expect a
          // null value, and any later rows are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final LanguageMode _tmpLanguage_mode;
            final String _tmp;
            // A SQL NULL reaches the converter as a null string rather than being read with
            // getString; the two list columns follow the same rule.
            if (_cursor.isNull(_cursorIndexOfLanguageMode)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLanguageMode);
            }
            _tmpLanguage_mode = __dataConverters.toLanguageMode(_tmp);
            final List<LanguageModel> _tmpAccepted_languages;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAcceptedLanguages)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAcceptedLanguages);
            }
            _tmpAccepted_languages = __dataConverters.toMultiLanguage(_tmp_1);
            final List<LanguageModel> _tmpAccepted_languages_en_US;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAcceptedLanguagesEnUS)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAcceptedLanguagesEnUS);
            }
            _tmpAccepted_languages_en_US = __dataConverters.toMultiLanguage(_tmp_2);
            _result = new LanguageConfig(_tmpPrimaryId,_tmpLanguage_mode,_tmpAccepted_languages,_tmpAccepted_languages_en_US);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when a converter throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the shared query once this callable is collected, since the query must stay
        // usable for as long as the LiveData can rerun.
        _statement.release();
      }
    });
  }
}
