/*
 * Holds a list of FAQ entries in the faq_model table of the given Room database and exposes it as
 * an observable value. The whole list is stored in one column as a string produced by
 * DataConverters, then turned back into a List of Faqs on read. Inserts replace on key conflict
 * and deleteResponse clears the table. getAll re-runs after each committed change and delivers the
 * first row or null.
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
import com.fennevia.v2.monetisation.offerings.model.faqList.FaqResponse;
import com.fennevia.v2.monetisation.offerings.model.storeList.Faqs;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferingsFaqDao_Impl implements OfferingsFaqDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FaqResponse> __insertionAdapterOfFaqResponse;

  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  public OfferingsFaqDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaqResponse = new EntityInsertionAdapter<FaqResponse>(__db) {
      @Override
      public String createQuery() {
        // The primaryId goes in unchanged, with no nullif wrapper. With OR REPLACE, inserting
        // twice with the same id leaves one row holding the later list.
        return "INSERT OR REPLACE INTO `faq_model` (`primaryId`,`faqList`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaqResponse value) {
        // A null primaryId binds SQL NULL instead of failing.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimaryId());
        }
        // fromFaq writes the list and toFaq in getAll reads it, so both must agree on the string
        // format.
        final String _tmp = __dataConverters.fromFaq(value.getFaqList());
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
        final String _query = "DELETE FROM faq_model";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final FaqResponse... response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // Every entity of the call is written in one transaction, and all are rolled back together if
    // one insert throws.
    try {
      __insertionAdapterOfFaqResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
    // Released in finally after the transaction ends, so the shared statement is returned even on
    // failure.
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
  public LiveData<FaqResponse> getAll() {
    final String _sql = "SELECT * FROM faq_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to faq_model trigger a re-query, and the result is posted to active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"faq_model"}, false, new Callable<FaqResponse>() {
      @Override
      public FaqResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfFaqList = CursorUtil.getColumnIndexOrThrow(_cursor, "faqList");
          final FaqResponse _result;
          // Only the first row is used. An empty table yields null, as it does right after
          // deleteResponse.
          if (_cursor.moveToFirst()) {
            final Integer _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFaqList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFaqList);
            }
            // A null column string reaches toFaq unchanged, and its result is used as is.
            final List<Faqs> _tmpFaqList = __dataConverters.toFaq(_tmp);
            _result = new FaqResponse(_tmpPrimaryId,_tmpFaqList);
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
