/*
 * Implements the DAO over Room for the experiment_config table, storing each ExperimentConfig as a
 * code string and a variant string converted through DataConverters. The insert and the delete of
 * all rows each run in their own blocking transaction on the calling thread. Reads map every row
 * back into an ExperimentConfig. They come either as LiveData that re-runs the query when the
 * table is invalidated, or as a suspend call run through CoroutinesRoom, which can be cancelled.
 */
package com.fennevia.v2.splash.domain.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.splash.data.model.ExperimentConfig;
import com.fennevia.v2.splash.data.model.ExperimentVariant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class GetExperimentConfigDao_Impl implements GetExperimentConfigDao {
  /**
   * Shared by every statement here; it provides the transactions and the invalidation tracker that
   * drives the LiveData query.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExperimentConfig> __insertionAdapterOfExperimentConfig;

  /**
   * Compiled once and handed out through acquire and release pairs, so deleteAll must always
   * release what it acquires.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One instance serves both binding and row mapping; a null result from it is stored as SQL NULL.
   */
  private final DataConverters __dataConverters = new DataConverters();

  public GetExperimentConfigDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfExperimentConfig = new EntityInsertionAdapter<ExperimentConfig>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT (the DAO sets no strategy) means a row that conflicts with an existing key
        // throws, so insert never replaces a stored variant. Call deleteAll first to overwrite.
        return "INSERT OR ABORT INTO `experiment_config` (`code`,`variant`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull ExperimentConfig entity) {
        // Bind positions 1 and 2 follow the column order in the INSERT; a null code is bound as
        // SQL NULL.
        if (entity.getCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCode());
        }
        // The converter is called even for a null variant, and only its result decides between
        // NULL and a string.
        final String _tmp = __dataConverters.fromExperimentVariant(entity.getVariant());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from experiment_config";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ExperimentConfig experimentConfig) {
    // This blocking method throws if it is called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExperimentConfig.insert(experimentConfig);
      // If insert throws, this step is skipped and endTransaction rolls the transaction back, so
      // no row is committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even when the delete throws.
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
  public LiveData<List<ExperimentConfig>> getExperimentConfigs() {
    final String _sql = "SELECT * FROM experiment_config";
    // The statement takes no bind arguments. It is released only in finalize, because the LiveData
    // may run call many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query does not run in a transaction. The callable re-runs
    // whenever experiment_config is invalidated while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"experiment_config"}, false, new Callable<List<ExperimentConfig>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ExperimentConfig> call() throws Exception {
        // There is no cancellation signal, so a LiveData refresh cannot be aborted midway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws IllegalArgumentException if the table lacks either column.
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<ExperimentConfig> _result = new ArrayList<ExperimentConfig>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExperimentConfig _item;
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final ExperimentVariant _tmpVariant;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVariant)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVariant);
            }
            // A NULL variant column reaches the converter as null, and its result is used as-is.
            _tmpVariant = __dataConverters.toExperimentVariant(_tmp);
            _item = new ExperimentConfig(_tmpCode,_tmpVariant);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object getAllExperimentConfigs(
      Continuation<? super List<ExperimentConfig>> continuation) {
    final String _sql = "SELECT * FROM experiment_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The Object return carries either the list or the suspension marker that the continuation
    // later resolves.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ExperimentConfig>>() {
      @Override
      public List<ExperimentConfig> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          final List<ExperimentConfig> _result = new ArrayList<ExperimentConfig>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExperimentConfig _item;
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final ExperimentVariant _tmpVariant;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVariant)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVariant);
            }
            _tmpVariant = __dataConverters.toExperimentVariant(_tmp);
            _item = new ExperimentConfig(_tmpCode,_tmpVariant);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run, unlike the LiveData query, which keeps its statement
          // for repeated runs.
          _statement.release();
        }
      }
    }, continuation);
  }
}
