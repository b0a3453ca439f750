/*
 * Keeps a steps response in the offerings_steps table and reads it back as observable data. On
 * write, the insert adapter turns the Step list into one string through DataConverters. On read,
 * getAll turns that string back into a list, so both directions rely on the two converter methods
 * agreeing on one format. Writes run inside explicit transactions, and the read query runs again
 * whenever the table is reported as changed.
 */
package com.fennevia.v2.monetisation.offerings.dao;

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
import com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.OfferingsStepsResponse;
import com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.Step;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsStepsDao_Impl implements OfferingsStepsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfferingsStepsResponse> __insertionAdapterOfOfferingsStepsResponse;

  /**
   * One converter instance serves both the insert binding and the query callback: toOfferingsSteps
   * serialises on write and fromOfferingsSteps parses on read.
   */
  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public OfferingsStepsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferingsStepsResponse = new EntityInsertionAdapter<OfferingsStepsResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row with a matching primary key overwrite the existing one instead of
        // failing. Unlike the other tables here, the id is bound as given with no nullif, so an id
        // of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `offerings_steps` (`primaryId`,`steps`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferingsStepsResponse value) {
        // A null Integer id is bound as SQL NULL; otherwise its int value is widened to long for
        // bindLong.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimaryId());
        }
        final String _tmp;
        _tmp = __dataConverters.toOfferingsSteps(value.getSteps());
        // A null result from the converter is stored as NULL rather than as text.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offerings_steps";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OfferingsStepsResponse... response) {
    // Every response passed in shares one transaction: if any insert throws, endTransaction runs
    // without the success flag and none of them are kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfferingsStepsResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is taken before the transaction and handed back in finally,
    // after endTransaction, so it returns for reuse even when the delete fails.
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

  @Override
  public LiveData<OfferingsStepsResponse> getAll() {
    final String _sql = "SELECT * FROM offerings_steps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time offerings_steps is invalidated; the false flag means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"offerings_steps"}, false, new Callable<OfferingsStepsResponse>() {
      @Override
      public void finalize() {
        // Releases the acquired query object only when the callable is garbage-collected, because
        // every re-run of call reuses it.
        _statement.release();
      }

      @Override
      public OfferingsStepsResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final OfferingsStepsResponse _result;
          // Only the first row is read; an empty table gives observers a null value rather than an
          // exception.
          if (_cursor.moveToFirst()) {
            final Integer _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSteps)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSteps);
            }
            final List<Step> _tmpSteps;
            // Passes the stored text, possibly null, back through the converter to rebuild the
            // Step list.
            _tmpSteps = __dataConverters.fromOfferingsSteps(_tmp);
            _result = new OfferingsStepsResponse(_tmpPrimaryId,_tmpSteps);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Lists no converters for the database to supply; this class builds its own DataConverters
   * instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
