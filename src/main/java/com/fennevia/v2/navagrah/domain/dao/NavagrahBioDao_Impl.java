/*
 * Room-backed access to the navagrah_astro_bio table: it inserts bio records with
 * replace-on-conflict, deletes every row, and observes the table as LiveData holding a single
 * record. The tabs list is turned into a string by a shared DataConverters instance on write and
 * parsed back on read. Writes run synchronously inside a transaction on the caller's thread. The
 * read query runs whenever the LiveData is active and runs again each time Room reports a change
 * to the table.
 */
package com.fennevia.v2.navagrah.domain.dao;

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
import com.fennevia.v2.navagrah.data.model.BioTabs;
import com.fennevia.v2.navagrah.data.model.NavagrahAstroBioModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NavagrahBioDao_Impl implements NavagrahBioDao {
  private final RoomDatabase db;

  /**
   * Compiles the insert statement once and binds one entity per execution.
   */
  private final EntityInsertionAdapter<NavagrahAstroBioModel> insertionAdapterOfNavagrahAstroBioModel;

  /**
   * One DELETE statement is reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  /**
   * The same converter instance serializes tabs in bind and parses them in getAll, so both
   * directions must agree on the string format.
   */
  private final DataConverters dataConverters = new DataConverters();

  public NavagrahBioDao_Impl(RoomDatabase database) {
    this.db = database;
    this.insertionAdapterOfNavagrahAstroBioModel = new EntityInsertionAdapter<NavagrahAstroBioModel>(database) {
      @Override
      public String createQuery() {
        // When a constraint conflicts, the existing row is replaced instead of the insert failing.
        // Placeholders are 1-based and follow the column order listed.
        return "INSERT OR REPLACE INTO `navagrah_astro_bio` (`primaryId`,`title`,`profile_name`,`tabs`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NavagrahAstroBioModel value) {
        // Null fields are bound as SQL NULL explicitly because the bindLong and bindString calls
        // need non-null values.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimaryId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getProfile_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfile_name());
        }
        // A null string from the converter is stored as NULL in the tabs column.
        final String _tmp = dataConverters.fromNavagrahBioItem(value.getTabs());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM navagrah_astro_bio";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NavagrahAstroBioModel... navagrah) {
    // Room check that guards against running this blocking call inside a coroutine-based
    // transaction.
    db.assertNotSuspendingTransaction();
    // All rows in the varargs array go into one transaction: if any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row. An empty array
    // commits nothing.
    db.beginTransaction();
    try {
      insertionAdapterOfNavagrahAstroBioModel.insert(navagrah);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<NavagrahAstroBioModel> getAll() {
    final String _sql = "SELECT * FROM navagrah_astro_bio";
    // The query has no bind arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the table name lets the invalidation tracker re-run the callable after any write to
    // navagrah_astro_bio; false means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"navagrah_astro_bio"}, false, new Callable<NavagrahAstroBioModel>() {
      @Override
      public NavagrahAstroBioModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Throws if a column is missing, for example after a schema change that renamed it.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
          final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
          final NavagrahAstroBioModel _result;
          // Only the first row is mapped; further rows are ignored, and an empty table yields null
          // to observers.
          if(_cursor.moveToFirst()) {
            final Integer _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpProfile_name;
            if (_cursor.isNull(_cursorIndexOfProfileName)) {
              _tmpProfile_name = null;
            } else {
              _tmpProfile_name = _cursor.getString(_cursorIndexOfProfileName);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTabs);
            }
            final List<BioTabs> _tmpTabs;
            // A NULL tabs column is handed to the converter as null, and the resulting list is
            // whatever the converter returns for null.
            _tmpTabs = dataConverters.toNavagrahBioItem(_tmp);
            _result = new NavagrahAstroBioModel(_tmpPrimaryId,_tmpTitle,_tmpProfile_name,_tmpTabs);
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
        // The query object serves every re-run of the callable, so it is released only when the
        // callable itself is finalized.
        _statement.release();
      }
    });
  }

  /**
   * No extra type converters must be supplied to this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
