/*
 * Stores astrologer call details in the astro_details_model table of the Room database passed to
 * the constructor, and exposes that table as an observable value. Inserts replace any row with the
 * same key. The two metadata objects become strings through one shared DataConverters, and getAll
 * turns them back into objects. deleteResponse empties the table. Because getAll watches that
 * table, every committed insert or delete re-runs its query and delivers the first row, or null
 * once nothing is left.
 */
package com.fennevia.v2.monetisation.offerings.dao;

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
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroCallInfoCardMetadata;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstrologerDetailsResponse;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.CallMetaData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AstrologerDetailsDao_Impl implements AstrologerDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AstrologerDetailsResponse> __insertionAdapterOfAstrologerDetailsResponse;

  /**
   * One converter instance serves both the insert binding and the reader in getAll, so both sides
   * agree on the stored string format.
   */
  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public AstrologerDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAstrologerDetailsResponse = new EntityInsertionAdapter<AstrologerDetailsResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an entity whose primaryId matches an existing row overwrite that row
        // instead of failing. A null primaryId is bound as NULL and left to the table's key rules.
        return "INSERT OR REPLACE INTO `astro_details_model` (`primaryId`,`agentId`,`callId`,`callMetaData`,`astroCallInfoCardMetadata`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AstrologerDetailsResponse value) {
        // Placeholders follow the column list: 1 is primaryId, 2 agentId, 3 callId, and 4 and 5
        // the metadata strings. A null field binds SQL NULL, so replacing a row clears that
        // column.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimaryId());
        }
        if (value.getAgentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAgentId());
        }
        if (value.getCallId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCallId());
        }
        // Written with fromAstrologersInfoMetadata and read back in getAll with
        // toAstrologersInfoMetadata, so a format change on one side needs the same change on the
        // other.
        final String _tmp = __dataConverters.fromAstrologersInfoMetadata(value.getCallMetaData());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __dataConverters.fromAstrologersInfoCardMetadata(value.getAstroCallInfoCardMetadata());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM astro_details_model";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final AstrologerDetailsResponse... response) {
    __db.assertNotSuspendingTransaction();
    // Every entity of the varargs call goes into one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls all of them back, so either
    // every row lands or none does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAstrologerDetailsResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and handed back in the finally block
    // after it ends, even when the delete throws.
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
  public LiveData<AstrologerDetailsResponse> getAll() {
    final String _sql = "SELECT * FROM astro_details_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observation is tied to astro_details_model: each committed change there re-runs call() off
    // the main thread and posts the result. The false argument means the query itself runs outside
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"astro_details_model"}, false, new Callable<AstrologerDetailsResponse>() {
      @Override
      public AstrologerDetailsResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, and a missing one throws instead of reading a wrong index.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentId");
          final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "callId");
          final int _cursorIndexOfCallMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "callMetaData");
          final int _cursorIndexOfAstroCallInfoCardMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "astroCallInfoCardMetadata");
          final AstrologerDetailsResponse _result;
          // Only the first row is mapped, since the query has no WHERE or ORDER BY. An empty
          // table, for example right after deleteResponse, yields null.
          if (_cursor.moveToFirst()) {
            final Integer _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            }
            final String _tmpAgentId;
            if (_cursor.isNull(_cursorIndexOfAgentId)) {
              _tmpAgentId = null;
            } else {
              _tmpAgentId = _cursor.getString(_cursorIndexOfAgentId);
            }
            final String _tmpCallId;
            if (_cursor.isNull(_cursorIndexOfCallId)) {
              _tmpCallId = null;
            } else {
              _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCallMetaData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCallMetaData);
            }
            // A null column string is passed to the converter as is, and its handling lives there.
            final CallMetaData _tmpCallMetaData = __dataConverters.toAstrologersInfoMetadata(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAstroCallInfoCardMetadata)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAstroCallInfoCardMetadata);
            }
            final AstroCallInfoCardMetadata _tmpAstroCallInfoCardMetadata = __dataConverters.toAstrologersInfoCardMetaData(_tmp_1);
            _result = new AstrologerDetailsResponse(_tmpPrimaryId,_tmpAgentId,_tmpCallId,_tmpCallMetaData,_tmpAstroCallInfoCardMetadata);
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
        _statement.release();
      }
    });
  }
}
