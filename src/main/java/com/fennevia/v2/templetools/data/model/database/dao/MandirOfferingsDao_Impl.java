/*
 * Stores and reads per-god offering rows in the offering_items table of a Room database, turning
 * each OfferingItems into an eight-column row and back again. Writes go through
 * CoroutinesRoom.execute with inTransaction set to true, and each wraps its statement in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a statement that throws is
 * rolled back. Reads run with inTransaction set to false and map cursor rows through the same
 * converter instance that binds values on insert, so the text and number forms written are the
 * forms parsed back. Writes with fixed SQL reuse compiled statements held in SharedSQLiteStatement
 * fields; each use must acquire one and then release it. One read returns LiveData that re-runs
 * its query whenever offering_items changes.
 */
package com.fennevia.v2.templetools.data.model.database.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.StringUtil;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.templetools.data.model.Tool;
import com.fennevia.v2.templetools.data.model.database.OfferingItems;
import com.fennevia.v2.templetools.data.model.database.dataconverter.MandirOfferingsConverters;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Each suspend method returns the Object that CoroutinesRoom.execute gives for the passed
 * Continuation, and the caller resumes with the typed result once the Callable finishes.
 */
public final class MandirOfferingsDao_Impl implements MandirOfferingsDao {
  /**
   * One converter instance serves both the insertion adapter's bind and every row mapper below.
   * Because of this, createdAt, tools, flowerRetention, diyaTool and thali are written and read by
   * the same rules.
   */
  private final MandirOfferingsConverters mandirOfferingsConverters = new MandirOfferingsConverters();

  /**
   * Every query, transaction and shared statement in this class runs against this one database.
   */
  private final RoomDatabase db;

  /**
   * Holds the INSERT OR REPLACE used by insert; the adapter keeps its compiled statement for reuse
   * between calls.
   */
  private final EntityInsertionAdapter<OfferingItems> __insertionAdapterOfOfferingItems;

  /**
   * Matches rows by godId alone, so no other field of a passed entity is bound or compared.
   */
  private final EntityDeletionOrUpdateAdapter<OfferingItems> __deletionAdapterOfOfferingItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Binds dailyPrayerCompleted at index 1 and godId at index 2, and setPrayerCompleted binds them
   * in that same order.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetPrayerCompleted;

  /**
   * Adds one inside SQL, so the count is read and written in a single statement rather than
   * fetched, changed and saved back.
   */
  private final SharedSQLiteStatement __preparedStmtOfIncrementBottomsheetClicks;

  /**
   * Only wires each adapter and shared statement to the given database. No SQL runs here; each
   * createQuery text is compiled when its statement is first acquired.
   */
  public MandirOfferingsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfOfferingItems = new EntityInsertionAdapter<OfferingItems>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a unique constraint
        // removes that row first, so saving the same key again overwrites it instead of failing.
        // The eight placeholders are filled in column order by bind below.
        return "INSERT OR REPLACE INTO `offering_items` (`godId`,`createdAt`,`tools`,`flowerRetention`,`diyaTool`,`thali`,`dailyPrayerCompleted`,`bottomsheetClicks`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OfferingItems entity) {
        // Index 1 is godId. A null id is bound as SQL NULL, because bindString is not called with
        // null here.
        if (entity.getGodId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGodId());
        }
        // createdAt goes through the converter to a Long. A null result is stored as NULL, and any
        // other result is stored as an integer.
        final Long _tmp = mandirOfferingsConverters.fromDate(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // tools and flowerRetention are both lists, and both become text through fromTools for
        // columns 3 and 4.
        final String _tmp_1 = mandirOfferingsConverters.fromTools(entity.getTools());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = mandirOfferingsConverters.fromTools(entity.getFlowerRetention());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        // Single Tool values use fromTool instead, for columns 5 and 6; a null result again
        // becomes NULL.
        final String _tmp_3 = mandirOfferingsConverters.fromTool(entity.getDiyaTool());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = mandirOfferingsConverters.fromTool(entity.getThali());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below map
        // any nonzero value back to true.
        final int _tmp_5 = entity.getDailyPrayerCompleted() ? 1 : 0;
        statement.bindLong(7, _tmp_5);
        // bottomsheetClicks is bound straight as a number, with no null branch, unlike the columns
        // above.
        statement.bindLong(8, entity.getBottomsheetClicks());
      }
    };
    this.__deletionAdapterOfOfferingItems = new EntityDeletionOrUpdateAdapter<OfferingItems>(__db) {
      @Override
      public String createQuery() {
        // Deleting an entity removes whatever row now carries its godId, even if that row's other
        // fields differ from the passed object.
        return "DELETE FROM `offering_items` WHERE `godId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OfferingItems entity) {
        if (entity.getGodId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGodId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of offering_items is removed.
        final String _query = "DELETE FROM offering_items";
        return _query;
      }
    };
    this.__preparedStmtOfSetPrayerCompleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag and the id are left as placeholders so that one compiled statement serves every
        // call.
        final String _query = "UPDATE offering_items SET dailyPrayerCompleted = ? WHERE godId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementBottomsheetClicks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If no row has the godId, no row changes, and incrementBottomsheetClicks drops the update
        // count, so the caller gets no signal of the miss.
        final String _query = "UPDATE offering_items SET bottomsheetClicks = bottomsheetClicks + 1 WHERE godId = ?";
        return _query;
      }
    };
  }

  /**
   * Reports that the database must supply no converter classes; this class builds its own
   * converter in the mandirOfferingsConverters field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final OfferingItems data, final Continuation<? super Long> p1) {
    // Passing true runs the work as a write. The result is the SQLite row id of the inserted row,
    // or of the replacement row when OR REPLACE removed an old one.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
        // finally then commits, or rolls back when that flag was never set.
        db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfOfferingItems.insertAndReturnId(data);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final OfferingItems[] data, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple runs the delete once for each array element, all inside one
          // transaction. So either every matching row goes, or none do if any delete throws. An
          // element whose godId matches no row changes nothing.
          __deletionAdapterOfOfferingItems.handleMultiple(data);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so the shared statement comes back even when the delete throws. Without
        // the release it would stay marked in use, and later calls would each compile a fresh
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public Object getAllGodsOfferings(final Continuation<? super List<OfferingItems>> p0) {
    final String _sql = "SELECT * FROM offering_items";
    // The query has no bind arguments, so the pooled query object is acquired with an argument
    // count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Passing false marks a read. The CancellationSignal goes to CoroutinesRoom.execute, which can
    // signal it when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OfferingItems>>() {
      @Override
      public List<OfferingItems> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping below does not depend on the column order
          // SELECT * returns. A missing column makes getColumnIndexOrThrow throw before any row is
          // read.
          final int _cursorIndexOfGodId = CursorUtil.getColumnIndexOrThrow(_cursor, "godId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfTools = CursorUtil.getColumnIndexOrThrow(_cursor, "tools");
          final int _cursorIndexOfFlowerRetention = CursorUtil.getColumnIndexOrThrow(_cursor, "flowerRetention");
          final int _cursorIndexOfDiyaTool = CursorUtil.getColumnIndexOrThrow(_cursor, "diyaTool");
          final int _cursorIndexOfThali = CursorUtil.getColumnIndexOrThrow(_cursor, "thali");
          final int _cursorIndexOfDailyPrayerCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyPrayerCompleted");
          final int _cursorIndexOfBottomsheetClicks = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomsheetClicks");
          // getCount sizes the list up front. An empty table gives an empty list, never null.
          final List<OfferingItems> _result = new ArrayList<OfferingItems>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfferingItems _item;
            final String _tmpGodId;
            // Each nullable column is checked with isNull first, so a NULL value reaches the
            // converter as null rather than as a default string or number.
            if (_cursor.isNull(_cursorIndexOfGodId)) {
              _tmpGodId = null;
            } else {
              _tmpGodId = _cursor.getString(_cursorIndexOfGodId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            // The converter turns the raw Long, possibly null, into the Date passed to the entity.
            _tmpCreatedAt = mandirOfferingsConverters.toDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTools)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTools);
            }
            final ArrayList<Tool> _tmpTools;
            // The raw text of each list column goes back through toTools, the reader side of the
            // fromTools call used on insert.
            _tmpTools = mandirOfferingsConverters.toTools(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFlowerRetention)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFlowerRetention);
            }
            final ArrayList<Tool> _tmpFlowerRetention;
            _tmpFlowerRetention = mandirOfferingsConverters.toTools(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDiyaTool)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDiyaTool);
            }
            final Tool _tmpDiyaTool;
            _tmpDiyaTool = mandirOfferingsConverters.toTool(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfThali)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfThali);
            }
            final Tool _tmpThali;
            _tmpThali = mandirOfferingsConverters.toTool(_tmp_4);
            final boolean _tmpDailyPrayerCompleted;
            final int _tmp_5;
            // dailyPrayerCompleted is read with no isNull check. For example, a stored 1 gives
            // true, 0 gives false, and any other nonzero value also gives true.
            _tmp_5 = _cursor.getInt(_cursorIndexOfDailyPrayerCompleted);
            _tmpDailyPrayerCompleted = _tmp_5 != 0;
            final int _tmpBottomsheetClicks;
            _tmpBottomsheetClicks = _cursor.getInt(_cursorIndexOfBottomsheetClicks);
            // The constructor arguments follow the INSERT column order: godId, createdAt, tools,
            // flowerRetention, diyaTool, thali, dailyPrayerCompleted, bottomsheetClicks.
            _item = new OfferingItems(_tmpGodId,_tmpCreatedAt,_tmpTools,_tmpFlowerRetention,_tmpDiyaTool,_tmpThali,_tmpDailyPrayerCompleted,_tmpBottomsheetClicks);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally returns both even when
          // mapping throws; the query object must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object update(final String godId, final List<Tool> tools,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on each call with one placeholder per tool. Its text changes with the
        // list size, so a fresh statement is compiled here rather than taken from a shared field.
        final StringBuilder _stringBuilder = new StringBuilder("UPDATE offering_items SET tools = ");
        final int _inputSize = tools.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(" WHERE godId =?");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        // Tools are bound one per placeholder starting at index 1, each turned to text by
        // fromTool. A null result is bound as NULL.
        for (Tool _item : tools) {
          final String _tmp = mandirOfferingsConverters.fromTool(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // godId always takes the index just after the last tool. For example, with two tools the
        // tools go to indexes 1 and 2 and godId goes to 3.
        _argIndex = 1 + _inputSize;
        if (godId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, godId);
        }
        // The statement is compiled and bound outside the transaction; only executeUpdateDelete
        // runs inside it.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, p2);
  }

  @Override
  public LiveData<OfferingItems> getToolsOfGodLD(final String godId) {
    final String _sql = "SELECT * FROM offering_items WHERE godId = ?";
    // The pooled query is acquired and bound once here, outside the Callable, so every refresh
    // below reruns the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (godId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, godId);
    }
    // createLiveData watches the whole offering_items table and re-runs the Callable while the
    // LiveData is observed and the table is changed. This means a change to any god's row triggers
    // a new query, though the result is still for this godId only.
    return db.getInvalidationTracker().createLiveData(new String[] {"offering_items"}, false, new Callable<OfferingItems>() {
      @Override
      public OfferingItems call() throws Exception {
        // Runs once per refresh. The cursor is closed after each run, but the bound query is kept
        // for the next run.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfGodId = CursorUtil.getColumnIndexOrThrow(_cursor, "godId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfTools = CursorUtil.getColumnIndexOrThrow(_cursor, "tools");
          final int _cursorIndexOfFlowerRetention = CursorUtil.getColumnIndexOrThrow(_cursor, "flowerRetention");
          final int _cursorIndexOfDiyaTool = CursorUtil.getColumnIndexOrThrow(_cursor, "diyaTool");
          final int _cursorIndexOfThali = CursorUtil.getColumnIndexOrThrow(_cursor, "thali");
          final int _cursorIndexOfDailyPrayerCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyPrayerCompleted");
          final int _cursorIndexOfBottomsheetClicks = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomsheetClicks");
          final OfferingItems _result;
          // Only the first row is mapped. With no row for godId, the LiveData emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpGodId;
            if (_cursor.isNull(_cursorIndexOfGodId)) {
              _tmpGodId = null;
            } else {
              _tmpGodId = _cursor.getString(_cursorIndexOfGodId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = mandirOfferingsConverters.toDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTools)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTools);
            }
            final ArrayList<Tool> _tmpTools;
            _tmpTools = mandirOfferingsConverters.toTools(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFlowerRetention)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFlowerRetention);
            }
            final ArrayList<Tool> _tmpFlowerRetention;
            _tmpFlowerRetention = mandirOfferingsConverters.toTools(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDiyaTool)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDiyaTool);
            }
            final Tool _tmpDiyaTool;
            _tmpDiyaTool = mandirOfferingsConverters.toTool(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfThali)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfThali);
            }
            final Tool _tmpThali;
            _tmpThali = mandirOfferingsConverters.toTool(_tmp_4);
            final boolean _tmpDailyPrayerCompleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDailyPrayerCompleted);
            _tmpDailyPrayerCompleted = _tmp_5 != 0;
            final int _tmpBottomsheetClicks;
            _tmpBottomsheetClicks = _cursor.getInt(_cursorIndexOfBottomsheetClicks);
            _result = new OfferingItems(_tmpGodId,_tmpCreatedAt,_tmpTools,_tmpFlowerRetention,_tmpDiyaTool,_tmpThali,_tmpDailyPrayerCompleted,_tmpBottomsheetClicks);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is finalized, because every refresh
      // reuses the same bound statement. Releasing it after one run could let the pool hand it to
      // another query while refreshes still use it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getToolsOfGod(final String godId, final Continuation<? super OfferingItems> p1) {
    final String _sql = "SELECT * FROM offering_items WHERE godId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (godId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, godId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<OfferingItems>() {
      @Override
      public OfferingItems call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfGodId = CursorUtil.getColumnIndexOrThrow(_cursor, "godId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfTools = CursorUtil.getColumnIndexOrThrow(_cursor, "tools");
          final int _cursorIndexOfFlowerRetention = CursorUtil.getColumnIndexOrThrow(_cursor, "flowerRetention");
          final int _cursorIndexOfDiyaTool = CursorUtil.getColumnIndexOrThrow(_cursor, "diyaTool");
          final int _cursorIndexOfThali = CursorUtil.getColumnIndexOrThrow(_cursor, "thali");
          final int _cursorIndexOfDailyPrayerCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyPrayerCompleted");
          final int _cursorIndexOfBottomsheetClicks = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomsheetClicks");
          final OfferingItems _result;
          // A missing row gives null rather than throwing, so callers must handle an absent god.
          if (_cursor.moveToFirst()) {
            final String _tmpGodId;
            if (_cursor.isNull(_cursorIndexOfGodId)) {
              _tmpGodId = null;
            } else {
              _tmpGodId = _cursor.getString(_cursorIndexOfGodId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = mandirOfferingsConverters.toDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTools)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTools);
            }
            final ArrayList<Tool> _tmpTools;
            _tmpTools = mandirOfferingsConverters.toTools(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFlowerRetention)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFlowerRetention);
            }
            final ArrayList<Tool> _tmpFlowerRetention;
            _tmpFlowerRetention = mandirOfferingsConverters.toTools(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDiyaTool)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDiyaTool);
            }
            final Tool _tmpDiyaTool;
            _tmpDiyaTool = mandirOfferingsConverters.toTool(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfThali)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfThali);
            }
            final Tool _tmpThali;
            _tmpThali = mandirOfferingsConverters.toTool(_tmp_4);
            final boolean _tmpDailyPrayerCompleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDailyPrayerCompleted);
            _tmpDailyPrayerCompleted = _tmp_5 != 0;
            final int _tmpBottomsheetClicks;
            _tmpBottomsheetClicks = _cursor.getInt(_cursorIndexOfBottomsheetClicks);
            _result = new OfferingItems(_tmpGodId,_tmpCreatedAt,_tmpTools,_tmpFlowerRetention,_tmpDiyaTool,_tmpThali,_tmpDailyPrayerCompleted,_tmpBottomsheetClicks);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here, unlike the LiveData form, since this query never runs again.
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object isDailyPrayerCompleted(final String godId,
      final Continuation<? super Boolean> p1) {
    // Only one column is selected, so the value below is read by position 0 rather than by name.
    final String _sql = "SELECT dailyPrayerCompleted FROM offering_items WHERE godId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (godId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, godId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          // The result is null both when no row has godId and when the stored flag is NULL.
          // Otherwise 1 gives true and 0 gives false, so null does not mean false.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object setPrayerCompleted(final String godId, final boolean isCompleted,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetPrayerCompleted.acquire();
        int _argIndex = 1;
        // The flag is bound as 1 or 0 to match how the insertion adapter stores it. For example,
        // isCompleted true binds 1 at index 1 and godId at index 2.
        final int _tmp = isCompleted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (godId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, godId);
        }
        db.beginTransaction();
        try {
          // A godId with no row updates nothing, and no error is raised.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Released after endTransaction, as in deleteAll, so the shared statement is free for
          // the next call even on failure.
          __preparedStmtOfSetPrayerCompleted.release(_stmt);
        }
      }
    }, p2);
  }

  @Override
  public Object incrementBottomsheetClicks(final String godId,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementBottomsheetClicks.acquire();
        int _argIndex = 1;
        // The only argument is godId at index 1; the increment itself is fixed in the SQL.
        if (godId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, godId);
        }
        db.beginTransaction();
        try {
          // For example, a row holding bottomsheetClicks 4 holds 5 after one call. Two calls each
          // run in their own transaction and leave 6.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfIncrementBottomsheetClicks.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object getBottomsheetClicks(final String godId, final Continuation<? super Integer> p1) {
    // Only one column is selected, so the count is read by position 0.
    final String _sql = "SELECT bottomsheetClicks FROM offering_items WHERE godId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (godId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, godId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // The result is null when no row matches godId, so the caller can tell a missing god
          // from a count of zero.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object getFirstTool(final Continuation<? super OfferingItems> p0) {
    // Picks the oldest row by createdAt. In SQLite, NULL sorts before any value in ascending
    // order, so a row with a NULL createdAt would be chosen first.
    final String _sql = "SELECT * FROM offering_items ORDER BY createdAt ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<OfferingItems>() {
      @Override
      public OfferingItems call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfGodId = CursorUtil.getColumnIndexOrThrow(_cursor, "godId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfTools = CursorUtil.getColumnIndexOrThrow(_cursor, "tools");
          final int _cursorIndexOfFlowerRetention = CursorUtil.getColumnIndexOrThrow(_cursor, "flowerRetention");
          final int _cursorIndexOfDiyaTool = CursorUtil.getColumnIndexOrThrow(_cursor, "diyaTool");
          final int _cursorIndexOfThali = CursorUtil.getColumnIndexOrThrow(_cursor, "thali");
          final int _cursorIndexOfDailyPrayerCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyPrayerCompleted");
          final int _cursorIndexOfBottomsheetClicks = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomsheetClicks");
          final OfferingItems _result;
          // LIMIT 1 leaves at most one row, and an empty table gives null. Any row found is mapped
          // the same way as in the other full-row readers.
          if (_cursor.moveToFirst()) {
            final String _tmpGodId;
            if (_cursor.isNull(_cursorIndexOfGodId)) {
              _tmpGodId = null;
            } else {
              _tmpGodId = _cursor.getString(_cursorIndexOfGodId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = mandirOfferingsConverters.toDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTools)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTools);
            }
            final ArrayList<Tool> _tmpTools;
            _tmpTools = mandirOfferingsConverters.toTools(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFlowerRetention)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFlowerRetention);
            }
            final ArrayList<Tool> _tmpFlowerRetention;
            _tmpFlowerRetention = mandirOfferingsConverters.toTools(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDiyaTool)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDiyaTool);
            }
            final Tool _tmpDiyaTool;
            _tmpDiyaTool = mandirOfferingsConverters.toTool(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfThali)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfThali);
            }
            final Tool _tmpThali;
            _tmpThali = mandirOfferingsConverters.toTool(_tmp_4);
            final boolean _tmpDailyPrayerCompleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDailyPrayerCompleted);
            _tmpDailyPrayerCompleted = _tmp_5 != 0;
            final int _tmpBottomsheetClicks;
            _tmpBottomsheetClicks = _cursor.getInt(_cursorIndexOfBottomsheetClicks);
            _result = new OfferingItems(_tmpGodId,_tmpCreatedAt,_tmpTools,_tmpFlowerRetention,_tmpDiyaTool,_tmpThali,_tmpDailyPrayerCompleted,_tmpBottomsheetClicks);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both returned here, even if mapping the row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }
}
