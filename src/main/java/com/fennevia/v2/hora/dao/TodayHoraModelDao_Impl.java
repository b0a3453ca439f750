/*
 * Stores and reads one "today" record made up of a hora list, help text, share data and metadata
 * in the today_hora_model table. Each nested object is turned into a String by DataConverters
 * before binding, and turned back from the column string when reading. insert and deleteResponse
 * each run inside their own database transaction. getAll returns LiveData that re-queries whenever
 * the table changes and exposes only the first row, or null.
 */
package com.fennevia.v2.hora.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import com.fennevia.v2.calendar.daily.model.PHRCMetaData;
import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.hora.model.Helptext;
import com.fennevia.v2.hora.model.Hora;
import com.fennevia.v2.hora.model.HoraResponse;
import com.fennevia.v2.hora.model.WhatsappShare;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TodayHoraModelDao_Impl implements TodayHoraModelDao {
  private final RoomDatabase __db;

  /**
   * Binds one HoraResponse to the five placeholders of the insert SQL, in column order.
   */
  private final EntityInsertionAdapter<HoraResponse> __insertionAdapterOfHoraResponse;

  /**
   * Created here directly, so no converter instance has to be supplied from outside.
   */
  private final DataConverters __dataConverters = new DataConverters();

  /**
   * A delete statement reused across calls. It must be acquired and released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public TodayHoraModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHoraResponse = new EntityInsertionAdapter<HoraResponse>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that conflicts on a key. nullif(?, 0) writes a
        // primaryId of 0 as NULL instead of the literal 0.
        return "INSERT OR REPLACE INTO `today_hora_model` (`primaryId`,`hora`,`helptext`,`whatsapp_share`,`metaData`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HoraResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        final String _tmp;
        _tmp = __dataConverters.fromHora(value.getHora());
        // bindString is never handed null: a null conversion result is bound as SQL NULL instead.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dataConverters.fromHelptext(value.getHelptext());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dataConverters.fromWhatsappShare(value.getWhatsapp_share());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dataConverters.fromPHRCMetaData(value.getMetaData());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM today_hora_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HoraResponse... response) {
    // Room's check that this blocking call is not made while a suspending transaction is open
    // elsewhere.
    __db.assertNotSuspendingTransaction();
    // Every row passed in is written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back all of them.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHoraResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete fails.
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
  public LiveData<HoraResponse> getAll() {
    final String _sql = "SELECT * FROM today_hora_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only today_hora_model, so any write to that table re-runs call(). The false
    // argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"today_hora_model"}, false, new Callable<HoraResponse>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public HoraResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks columns up by name, which throws if the table lacks any of the five.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfHora = CursorUtil.getColumnIndexOrThrow(_cursor, "hora");
          final int _cursorIndexOfHelptext = CursorUtil.getColumnIndexOrThrow(_cursor, "helptext");
          final int _cursorIndexOfWhatsappShare = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp_share");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final HoraResponse _result;
          // Reads only the first row. An empty table yields null, which is what the LiveData then
          // emits.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final List<Hora> _tmpHora;
            final String _tmp;
            // A NULL column is passed to the converter as null rather than read with getString.
            if (_cursor.isNull(_cursorIndexOfHora)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfHora);
            }
            _tmpHora = __dataConverters.toHora(_tmp);
            final Helptext _tmpHelptext;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHelptext)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHelptext);
            }
            _tmpHelptext = __dataConverters.toHelptext(_tmp_1);
            final WhatsappShare _tmpWhatsappShare;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfWhatsappShare)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfWhatsappShare);
            }
            _tmpWhatsappShare = __dataConverters.toWhatsappShare(_tmp_2);
            final PHRCMetaData _tmpMetaData;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMetaData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMetaData);
            }
            _tmpMetaData = __dataConverters.toPHRCMetaData(_tmp_3);
            _result = new HoraResponse(_tmpPrimaryId,_tmpHora,_tmpHelptext,_tmpWhatsappShare,_tmpMetaData);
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
   * An empty list: this DAO needs no externally provided converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
