/*
 * Stores and reads one GodListModel in the select_god_model table through Room. Writes go through
 * a single insertion adapter, which turns the gods list and the info object into strings with
 * DataConverters and replaces any row that has the same id. Every read maps only the first row
 * back through the same converters, and returns null when the table is empty. Reads come in three
 * forms: a LiveData that reruns when the table changes, suspend-style calls that take a
 * Continuation, and a blocking call. deleteResponse empties the table.
 */
package com.fennevia.v2.mandirHome.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.model.GodListModel;
import com.fennevia.model.GodsInfo;
import com.fennevia.model.SelectGodModel;
import com.fennevia.v2.common.db.DataConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SelectGodModelDao_Impl implements SelectGodModelDao {
  private final RoomDatabase db;

  /**
   * Shared by insert and insertAndWait, so both write paths use the same SQL and the same binding
   * of columns.
   */
  private final EntityInsertionAdapter<GodListModel> __insertionAdapterOfGodListModel;

  /**
   * One converter instance serves both directions, so the strings written in bind are the ones
   * later parsed by toSelectGodModel and toGodsInfo in the readers.
   */
  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Holds the compiled DELETE statement. Each acquire must be paired with a release so that the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public SelectGodModelDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfGodListModel = new EntityInsertionAdapter<GodListModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row whose key already exists. nullif turns an id of 0 into NULL,
        // so 0 is never stored as a key and the database assigns one instead; an id of 5 is
        // written as 5 and replaces any existing row 5.
        return "INSERT OR REPLACE INTO `select_god_model` (`gods`,`id`,`info`,`timestamp`) VALUES (?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GodListModel value) {
        // Column 1 holds the gods list as a string. If the converter yields null, the column gets
        // SQL NULL instead of a call to bindString.
        final String _tmp = __dataConverters.fromSelectGodModel(value.getGods());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // The int id widens to a long here. The 0-to-NULL rule is applied by the SQL above, not in
        // Java.
        stmt.bindLong(2, value.getId());
        final String _tmp_1 = __dataConverters.fromGodsInfo(value.getInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // The timestamp is a nullable Long, so it is checked for null before unboxing; a missing
        // timestamp is stored as NULL.
        if (value.getTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTimestamp());
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM select_god_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GodListModel... godListModel) {
    // Blocking write, refused inside a suspending transaction. The transaction makes a vararg
    // batch all-or-nothing: if any bind or insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the whole batch back.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfGodListModel.insert(godListModel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object insertAndWait(final GodListModel[] godListModel,
      final Continuation<? super Unit> arg1) {
    // The true flag asks CoroutinesRoom to run the callable within a transaction. The callable
    // also opens its own transaction around the batch. The result is handed to arg1 as Unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfGodListModel.insert(godListModel);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void deleteResponse() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. It is released in the finally block
    // after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResponse.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteResponse.release(_stmt);
    }
  }

  @Override
  public LiveData<GodListModel> getAll() {
    final String _sql = "SELECT * FROM select_god_model";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches select_god_model. Each change to that table reruns call off the main
    // thread and emits the newly mapped row; false means the query is not wrapped in a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"select_god_model"}, false, new Callable<GodListModel>() {
      @Override
      public GodListModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfGods = CursorUtil.getColumnIndex(_cursor, "gods");
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndex(_cursor, "info");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(_cursor, "timestamp");
          final GodListModel _result;
          // Only the first row is mapped and any further rows are ignored. With the table empty,
          // observers receive null.
          if(_cursor.moveToFirst()) {
            final List<SelectGodModel> _tmpGods;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGods)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGods);
            }
            // A NULL column is passed to the converter as null; what that gives is decided by
            // DataConverters.
            _tmpGods = __dataConverters.toSelectGodModel(_tmp);
            final int _tmpId;
            // The id is read back as an int, matching the int field that bind widened to a long.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final GodsInfo _tmpInfo;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInfo);
            }
            _tmpInfo = __dataConverters.toGodsInfo(_tmp_1);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _result = new GodListModel(_tmpGods,_tmpId,_tmpInfo,_tmpTimestamp);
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
        // The statement is released when the callable is finalized, not after each query, because
        // the LiveData reruns the same statement on every table change.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllGods(final Continuation<? super GodListModel> arg0) {
    // limit 1 fetches a single row. Since the readers map only the first row anyway, this returns
    // the same model as getData while reading less.
    final String _sql = "SELECT * FROM select_god_model limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom so that cancelling the calling coroutine can abort
    // the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<GodListModel>() {
      @Override
      public GodListModel call() throws Exception {
        // The callable runs once per call, so unlike getAll it releases its statement in the
        // finally block below.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfGods = CursorUtil.getColumnIndex(_cursor, "gods");
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndex(_cursor, "info");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(_cursor, "timestamp");
          final GodListModel _result;
          if(_cursor.moveToFirst()) {
            final List<SelectGodModel> _tmpGods;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGods)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGods);
            }
            _tmpGods = __dataConverters.toSelectGodModel(_tmp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final GodsInfo _tmpInfo;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInfo);
            }
            _tmpInfo = __dataConverters.toGodsInfo(_tmp_1);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _result = new GodListModel(_tmpGods,_tmpId,_tmpInfo,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Object getData(final Continuation<? super GodListModel> arg0) {
    final String _sql = "SELECT * FROM select_god_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Reads every row but maps only the first. With several rows, which one comes first depends on
    // SQLite's scan order, since there is no ORDER BY.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<GodListModel>() {
      @Override
      public GodListModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfGods = CursorUtil.getColumnIndex(_cursor, "gods");
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndex(_cursor, "info");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(_cursor, "timestamp");
          final GodListModel _result;
          if(_cursor.moveToFirst()) {
            final List<SelectGodModel> _tmpGods;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGods)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGods);
            }
            _tmpGods = __dataConverters.toSelectGodModel(_tmp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final GodsInfo _tmpInfo;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInfo);
            }
            _tmpInfo = __dataConverters.toGodsInfo(_tmp_1);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _result = new GodListModel(_tmpGods,_tmpId,_tmpInfo,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public GodListModel getGodListModel() {
    final String _sql = "SELECT * FROM select_god_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read on the calling thread, refused inside a suspending transaction. The cursor and
    // statement are both released in finally.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGods = CursorUtil.getColumnIndex(_cursor, "gods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndex(_cursor, "info");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(_cursor, "timestamp");
      final GodListModel _result;
      // Same mapping as the other readers: the first row becomes a GodListModel, and an empty
      // table returns null.
      if(_cursor.moveToFirst()) {
        final List<SelectGodModel> _tmpGods;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGods)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGods);
        }
        _tmpGods = __dataConverters.toSelectGodModel(_tmp);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final GodsInfo _tmpInfo;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInfo);
        }
        _tmpInfo = __dataConverters.toGodsInfo(_tmp_1);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result = new GodListModel(_tmpGods,_tmpId,_tmpInfo,_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this class needs no converters supplied from outside; it creates
   * its own DataConverters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
