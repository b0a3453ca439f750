/*
 * Stores and reads a single-table cache of tomorrow's chogadhiya responses through Room, matching
 * the today DAO column for column but using tomorrow_chogadhiya_model. Each response's list, help
 * text, share data and metadata pass through one DataConverters instance as strings, so every
 * to/from converter pair must round-trip. Writes run in their own transactions, and getAll returns
 * LiveData that re-queries after any write to this table.
 */
package com.fennevia.v2.chogadhiya.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.calendar.daily.model.PHRCMetaData;
import com.fennevia.v2.chogadhiya.model.Choghadiya;
import com.fennevia.v2.chogadhiya.model.TomorrowChogadhiyaResponse;
import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.hora.model.Helptext;
import com.fennevia.v2.hora.model.WhatsappShare;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TomorrowChogadhiyaModelDao_Impl implements TomorrowChogadhiyaModelDao {
  private final RoomDatabase __db;

  /**
   * Built in the constructor and reused for every call to insert; each element of the varargs
   * array is bound and executed as its own row.
   */
  private final EntityInsertionAdapter<TomorrowChogadhiyaResponse> __insertionAdapterOfTomorrowChogadhiyaResponse;

  /**
   * Shared DELETE statement held by the DAO; callers borrow it with acquire and must give it back
   * with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  private final DataConverters __dataConverters = new DataConverters();

  public TomorrowChogadhiyaModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTomorrowChogadhiyaResponse = new EntityInsertionAdapter<TomorrowChogadhiyaResponse>(__db) {
      @Override
      public String createQuery() {
        // With nullif, a primaryId of 0 is written as NULL while any other value, such as 3, is
        // written as is; a key clash replaces the existing row rather than raising an error.
        return "INSERT OR REPLACE INTO `tomorrow_chogadhiya_model` (`primaryId`,`choghadiya`,`helptext`,`whatsapp_share`,`metaData`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TomorrowChogadhiyaResponse value) {
        // Placeholder numbers must match the column list in createQuery, primaryId first and
        // metaData fifth.
        stmt.bindLong(1, value.getPrimaryId());
        final String _tmp = __dataConverters.fromChogadhiya(value.getChoghadiya());
        // SQL NULL is bound explicitly, because bindString rejects a null value.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __dataConverters.fromHelptext(value.getHelptext());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __dataConverters.fromWhatsappShare(value.getWhatsapp_share());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __dataConverters.fromPHRCMetaData(value.getMetaData());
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
        final String _query = "DELETE FROM tomorrow_chogadhiya_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TomorrowChogadhiyaResponse... responses) {
    // Guards this blocking method against use inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTomorrowChogadhiyaResponse.insert(responses);
      // Commits only after every element is inserted; if one throws, endTransaction rolls the
      // whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResponse.acquire();
    __db.beginTransaction();
    try {
      // Empties the table; the number of rows removed is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction closes, on success or failure, so later deletes can reuse
      // the statement.
      __preparedStmtOfDeleteResponse.release(_stmt);
    }
  }

  @Override
  public LiveData<TomorrowChogadhiyaResponse> getAll() {
    final String _sql = "SELECT * FROM tomorrow_chogadhiya_model";
    // Acquired from Room's query pool with 0 arguments, since the SQL binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers this table with the invalidation tracker so a write to it re-runs call; false
    // leaves the read outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tomorrow_chogadhiya_model"}, false, new Callable<TomorrowChogadhiyaResponse>() {
      @Override
      public void finalize() {
        // Returns the pooled query only when this Callable is collected, since the LiveData can
        // call it repeatedly until then.
        _statement.release();
      }

      @Override
      public TomorrowChogadhiyaResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolving each column by name throws at once if the schema lacks it, rather than
          // returning wrong data.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfChoghadiya = CursorUtil.getColumnIndexOrThrow(_cursor, "choghadiya");
          final int _cursorIndexOfHelptext = CursorUtil.getColumnIndexOrThrow(_cursor, "helptext");
          final int _cursorIndexOfWhatsappShare = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp_share");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final TomorrowChogadhiyaResponse _result;
          // Only the first row is read, so more rows are ignored, and an empty table makes the
          // LiveData emit null.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final List<Choghadiya> _tmpChoghadiya;
            final String _tmp;
            // A NULL column is passed to the converter as null, the reverse of how bind stored it.
            if (_cursor.isNull(_cursorIndexOfChoghadiya)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChoghadiya);
            }
            _tmpChoghadiya = __dataConverters.toChogadhiya(_tmp);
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
            _result = new TomorrowChogadhiyaResponse(_tmpPrimaryId,_tmpChoghadiya,_tmpHelptext,_tmpWhatsappShare,_tmpMetaData);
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
   * Returns an empty list because the DAO constructs its own DataConverters instead of taking one
   * from the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
