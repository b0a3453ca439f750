/*
 * Stores a monthly calendar record in the SQLite table monthly_calendar_model and exposes it as
 * LiveData through Room. Insert serialises the list of CalendarDay, the FestivalInfo and the
 * PHRCMetaData into string columns with DataConverters. getAll parses the first row back through
 * the matching to methods. Insert and deleteResponse each run in a transaction, and the LiveData
 * re-queries whenever that table is invalidated, so observers see every write made through this
 * class.
 */
package com.fennevia.v2.calendar.monthly.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.calendar.daily.model.PHRCMetaData;
import com.fennevia.v2.calendar.monthly.model.CalendarDay;
import com.fennevia.v2.calendar.monthly.model.FestivalInfo;
import com.fennevia.v2.calendar.monthly.model.MonthlyCalendarResponse;
import com.fennevia.v2.common.db.DataConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MonthlyCalendarDao_Impl implements MonthlyCalendarDao {
  private final DataConverters __dataConverters = new DataConverters();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MonthlyCalendarResponse> __insertionAdapterOfMonthlyCalendarResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public MonthlyCalendarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMonthlyCalendarResponse = new EntityInsertionAdapter<MonthlyCalendarResponse>(__db) {
      @Override
      public String createQuery() {
        // Bound by position in bind below, so the column list and indexes 1 to 4 must change
        // together. nullif stores a primaryId of 0 as NULL, and OR REPLACE overwrites a row that
        // clashes on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `monthly_calendar_model` (`primaryId`,`calendar_days`,`festival_info`,`metaData`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MonthlyCalendarResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        // The whole day list goes into one text column; a null from the converter is stored as SQL
        // NULL.
        final String _tmp = __dataConverters.fromMonthlyCalendarList(value.getCalendar_days());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __dataConverters.fromFestivalInfo(value.getFestival_info());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __dataConverters.fromPHRCMetaData(value.getMetaData());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM monthly_calendar_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MonthlyCalendarResponse... response) {
    __db.assertNotSuspendingTransaction();
    // Every record passed in is committed together; an exception from any one of them skips
    // setTransactionSuccessful, so endTransaction rolls the batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMonthlyCalendarResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The borrowed shared statement is handed back in finally after the transaction closes, even
    // if the delete throws.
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
  public LiveData<MonthlyCalendarResponse> getAll() {
    final String _sql = "SELECT * FROM monthly_calendar_model";
    // Released only from finalize below, because the LiveData may rerun the callable after each
    // table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns call on each invalidation of monthly_calendar_model; false keeps the query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"monthly_calendar_model"}, false, new Callable<MonthlyCalendarResponse>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public MonthlyCalendarResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails the query if any of the four columns is absent.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfCalendarDays = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_days");
          final int _cursorIndexOfFestivalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "festival_info");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final MonthlyCalendarResponse _result;
          // Maps only the first row; an empty table yields null for observers.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final List<CalendarDay> _tmpCalendar_days;
            final String _tmp;
            // A NULL column reaches the converter as null rather than going through getString.
            if (_cursor.isNull(_cursorIndexOfCalendarDays)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCalendarDays);
            }
            _tmpCalendar_days = __dataConverters.toMonthlyCalendarList(_tmp);
            final FestivalInfo _tmpFestival_info;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFestivalInfo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFestivalInfo);
            }
            _tmpFestival_info = __dataConverters.toFestivalInfo(_tmp_1);
            final PHRCMetaData _tmpMetaData;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMetaData)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMetaData);
            }
            _tmpMetaData = __dataConverters.toPHRCMetaData(_tmp_2);
            _result = new MonthlyCalendarResponse(_tmpPrimaryId,_tmpCalendar_days,_tmpFestival_info,_tmpMetaData);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed even when a converter throws while parsing a column.
          _cursor.close();
        }
      }
    });
  }

  // No externally supplied converters are reported; DataConverters is created in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
