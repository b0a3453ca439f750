/*
 * Keeps a Room cache of tomorrow's chogadhiya responses in one table, mirroring the today DAO
 * above but against tomorrow_chogadhiya_model. Rows go in through the insertion adapter and are
 * read back by getAll, with a shared DataConverters instance turning list and object fields into
 * strings and back. insert and deleteResponse each wrap their statement in a transaction. getAll's
 * LiveData re-runs its query after writes to this table, so a delete followed by an insert pushes
 * fresh values to observers.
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
import com.fennevia.v2.chogadhiya.model.ChogadhiyaResponse;
import com.fennevia.v2.chogadhiya.model.Choghadiya;
import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.hora.model.Helptext;
import com.fennevia.v2.hora.model.WhatsappShare;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChogadhiyaModelDao_Impl implements ChogadhiyaModelDao {
  private final RoomDatabase __db;

  /**
   * Compiled once per DAO and reused for every element passed to insert; its bind method fills the
   * five placeholders of the INSERT OR REPLACE statement.
   */
  private final EntityInsertionAdapter<ChogadhiyaResponse> __insertionAdapterOfChogadhiyaResponse;

  /**
   * One reusable DELETE statement handed out by acquire and returned by release, so every acquire
   * must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  private final DataConverters __dataConverters = new DataConverters();

  public ChogadhiyaModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChogadhiyaResponse = new EntityInsertionAdapter<ChogadhiyaResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif stores NULL when primaryId is 0, for example 0 becomes NULL while 7 stays 7; OR
        // REPLACE makes a row that clashes on a key overwrite the stored row instead of failing.
        return "INSERT OR REPLACE INTO `chogadhiya_model` (`primaryId`,`choghadiya`,`helptext`,`whatsapp_share`,`metaData`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChogadhiyaResponse value) {
        // Placeholder indexes follow the column order in the query text, 1 for primaryId through 5
        // for metaData, so any column change must update both together.
        stmt.bindLong(1, value.getPrimaryId());
        final String _tmp = __dataConverters.fromChogadhiya(value.getChoghadiya());
        // bindString cannot take null, so a null converter result is bound as SQL NULL instead.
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
        final String _query = "DELETE FROM chogadhiya_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ChogadhiyaResponse... responses) {
    // Room check that this blocking method is not called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChogadhiyaResponse.insert(responses);
      // Without this mark, endTransaction rolls back, so an exception on any one element undoes
      // the whole batch.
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
      // Removes every row; the count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after the transaction ends, even when the delete throws, so the shared statement can
      // be acquired again.
      __preparedStmtOfDeleteResponse.release(_stmt);
    }
  }

  @Override
  public LiveData<ChogadhiyaResponse> getAll() {
    final String _sql = "SELECT * FROM chogadhiya_model";
    // The argument count is 0 because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the invalidation tracker which writes re-run call; false means the read
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chogadhiya_model"}, false, new Callable<ChogadhiyaResponse>() {
      @Override
      public void finalize() {
        // Hands the pooled query back only when this Callable is collected, because the LiveData
        // may run call many times before that.
        _statement.release();
      }

      @Override
      public ChogadhiyaResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name fails at once if the table lacks one, instead of reading a
          // wrong index.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfChoghadiya = CursorUtil.getColumnIndexOrThrow(_cursor, "choghadiya");
          final int _cursorIndexOfHelptext = CursorUtil.getColumnIndexOrThrow(_cursor, "helptext");
          final int _cursorIndexOfWhatsappShare = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp_share");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final ChogadhiyaResponse _result;
          // Only the first row becomes the result; further rows are ignored, and an empty table
          // yields null, which observers must handle.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final List<Choghadiya> _tmpChoghadiya;
            final String _tmp;
            // NULL columns reach the converters as null, mirroring how bind stored null values.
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
            _result = new ChogadhiyaResponse(_tmpPrimaryId,_tmpChoghadiya,_tmpHelptext,_tmpWhatsappShare,_tmpMetaData);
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
   * Empty because DataConverters is created directly in this class rather than supplied by the
   * database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
