/*
 * Persists one kind of mini calendar record in the SQLite table mini_calendar_model through Room
 * and reads it back as observable data. Insert binds each record's fields to an INSERT OR REPLACE
 * statement, turning the nested Cta, Day, Festival, HelpText and Season objects into strings with
 * DataConverters. getAll runs the matching conversions in reverse on the first row of the table.
 * Insert and deleteResponse each wrap their statement in a transaction, and getAll re-queries
 * whenever Room's invalidation tracker sees that table change, so a write through either method
 * reaches live observers.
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

import com.fennevia.v2.calendar.monthly.miniModel.Cta;
import com.fennevia.v2.calendar.monthly.miniModel.Day;
import com.fennevia.v2.calendar.monthly.miniModel.Festival;
import com.fennevia.v2.calendar.monthly.miniModel.HelpText;
import com.fennevia.v2.calendar.monthly.miniModel.MiniCalendarResponse;
import com.fennevia.v2.calendar.monthly.miniModel.Season;
import com.fennevia.v2.common.db.DataConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MiniCalendarDao_Impl implements MiniCalendarDao {
  // One converter instance serves both directions; a field written with a from method is read back
  // only through the paired to method, so each pair must stay consistent for a record to survive a
  // round trip.
  private final DataConverters __dataConverters = new DataConverters();

  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert call.
  private final EntityInsertionAdapter<MiniCalendarResponse> __insertionAdapterOfMiniCalendarResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public MiniCalendarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMiniCalendarResponse = new EntityInsertionAdapter<MiniCalendarResponse>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are bound by position in bind below, so the column list and the bind
        // indexes 1 to 11 must change together. nullif turns a primaryId of 0 into NULL, while any
        // other value, for example 7, is written as is; with OR REPLACE, a row that clashes on a
        // unique key is replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `mini_calendar_model` (`primaryId`,`cta`,`day`,`festival`,`help_text`,`image_url`,`month_name`,`moon_img_opaque_url`,`season`,`title`,`end_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiniCalendarResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        // A converter that yields null, for example for a missing Cta, leads to a SQL NULL rather
        // than an empty string; the same pattern repeats for each converted column below.
        final String _tmp = __dataConverters.fromCtaState(value.getCta());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __dataConverters.fromDay(value.getDay());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __dataConverters.fromFestival(value.getFestival());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __dataConverters.fromHelpText(value.getHelp_text());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        // Plain string columns skip the converter and are bound directly, with null mapped to SQL
        // NULL.
        if (value.getImage_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage_url());
        }
        if (value.getMonth_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMonth_name());
        }
        if (value.getMoon_img_opaque_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMoon_img_opaque_url());
        }
        final String _tmp_4 = __dataConverters.fromSeason(value.getSeason());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        if (value.getEnd_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEnd_time());
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mini_calendar_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MiniCalendarResponse... response) {
    // Room's guard that throws when this blocking call is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // All records passed in are written in one transaction: if binding or inserting any of them
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back the earlier ones
    // too.
    try {
      __insertionAdapterOfMiniCalendarResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed from the shared statement and handed back in the finally
    // block after the transaction ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResponse.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the count of removed rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteResponse.release(_stmt);
    }
  }

  @Override
  public LiveData<MiniCalendarResponse> getAll() {
    final String _sql = "SELECT * FROM mini_calendar_model";
    // Zero bind arguments; the query object goes back to Room's pool only when the callable below
    // is finalized, because the LiveData may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches mini_calendar_model and reruns call after each change to that table;
    // false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mini_calendar_model"}, false, new Callable<MiniCalendarResponse>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public MiniCalendarResponse call() throws Exception {
        // Columns are looked up by name on each run, and getColumnIndexOrThrow throws if the
        // result lacks one, for example if end_time were dropped from the table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfCta = CursorUtil.getColumnIndexOrThrow(_cursor, "cta");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfFestival = CursorUtil.getColumnIndexOrThrow(_cursor, "festival");
          final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "help_text");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfMonthName = CursorUtil.getColumnIndexOrThrow(_cursor, "month_name");
          final int _cursorIndexOfMoonImgOpaqueUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "moon_img_opaque_url");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final MiniCalendarResponse _result;
          // Only the first row is mapped; any further rows are ignored, and an empty table emits
          // null to observers.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final Cta _tmpCta;
            final String _tmp;
            // Checking isNull first lets the converter receive null for a NULL column instead of
            // whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfCta)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCta);
            }
            _tmpCta = __dataConverters.toCtaState(_tmp);
            final Day _tmpDay;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDay);
            }
            _tmpDay = __dataConverters.toDay(_tmp_1);
            final Festival _tmpFestival;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFestival)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFestival);
            }
            _tmpFestival = __dataConverters.toFestival(_tmp_2);
            final HelpText _tmpHelp_text;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHelpText)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfHelpText);
            }
            _tmpHelp_text = __dataConverters.toHelpText(_tmp_3);
            final String _tmpImage_url;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImage_url = null;
            } else {
              _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpMonth_name;
            if (_cursor.isNull(_cursorIndexOfMonthName)) {
              _tmpMonth_name = null;
            } else {
              _tmpMonth_name = _cursor.getString(_cursorIndexOfMonthName);
            }
            final String _tmpMoon_img_opaque_url;
            if (_cursor.isNull(_cursorIndexOfMoonImgOpaqueUrl)) {
              _tmpMoon_img_opaque_url = null;
            } else {
              _tmpMoon_img_opaque_url = _cursor.getString(_cursorIndexOfMoonImgOpaqueUrl);
            }
            final Season _tmpSeason;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSeason);
            }
            _tmpSeason = __dataConverters.toSeason(_tmp_4);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpEnd_time;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEnd_time = null;
            } else {
              _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
            }
            // Arguments are passed in the same order as the columns listed in the insert
            // statement.
            _result = new MiniCalendarResponse(_tmpPrimaryId,_tmpCta,_tmpDay,_tmpFestival,_tmpHelp_text,_tmpImage_url,_tmpMonth_name,_tmpMoon_img_opaque_url,_tmpSeason,_tmpTitle,_tmpEnd_time);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a converter throws during mapping.
          _cursor.close();
        }
      }
    });
  }

  // Reports no converters that must be supplied from outside; DataConverters is instantiated
  // directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
