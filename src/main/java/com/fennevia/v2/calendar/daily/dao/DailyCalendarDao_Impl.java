/*
 * Persists the daily calendar payload, a list of cards plus PHRCMetaData, in the Room table
 * daily_calendar_model. Each field is stored as a string made by the shared DataConverters and
 * parsed back with the same instance on read. insert and deleteResponse run as blocking calls
 * inside their own transactions. getAll exposes the table as LiveData that rebuilds a
 * DailyCalendarResponse from the first row on every change to the table.
 */
package com.fennevia.v2.calendar.daily.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.calendar.daily.model.DailyCalendarModel;
import com.fennevia.v2.calendar.daily.model.DailyCalendarResponse;
import com.fennevia.v2.calendar.daily.model.PHRCMetaData;
import com.fennevia.v2.common.db.DataConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DailyCalendarDao_Impl implements DailyCalendarDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DailyCalendarResponse> __insertionAdapterOfDailyCalendarResponse;
    private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;
    /**
     * Shared by the binding code and the read path, so the cards list and metadata are written and
     * parsed by the same converter object.
     */
    private final DataConverters __dataConverters = new DataConverters();

    public DailyCalendarDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDailyCalendarResponse = new EntityInsertionAdapter<DailyCalendarResponse>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // REPLACE combined with nullif: a primaryId of 0 becomes NULL and gets a new
                // rowid, while an existing primaryId such as 5 has its old row deleted and
                // replaced by the new values.
                return "INSERT OR REPLACE INTO `daily_calendar_model` (`primaryId`,`cards`,`metaData`) VALUES (nullif(?, 0),?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, DailyCalendarResponse value) {
                stmt.bindLong(1, value.getPrimaryId());
                // The whole cards list becomes one string column. A null string from the converter
                // is bound as SQL NULL.
                String _tmp = DailyCalendarDao_Impl.this.__dataConverters.fromDailyCalendarCard(value.getCards());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                String _tmp2 = DailyCalendarDao_Impl.this.__dataConverters.fromPHRCMetaData(value.getMetaData());
                if (_tmp2 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp2);
                }
            }
        };
        // A single compiled statement, reused on every deleteResponse call through acquire and
        // release.
        this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM daily_calendar_model";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.fennevia.v2.calendar.daily.dao.DailyCalendarDao
    public void insert(DailyCalendarResponse... dailyCalendarModels) {
        // Room's guard against running this blocking write inside a transaction that a coroutine
        // currently holds.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All passed responses are written in one transaction, so a failure on any of them
            // rolls back the whole call.
            this.__insertionAdapterOfDailyCalendarResponse.insert(dailyCalendarModels);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.fennevia.v2.calendar.daily.dao.DailyCalendarDao
    public void deleteResponse() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the finally block after endTransaction,
        // so the statement goes back to the pool even if the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteResponse.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every row, since the SQL has no WHERE clause.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteResponse.release(_stmt);
        }
    }

    @Override // com.fennevia.v2.calendar.daily.dao.DailyCalendarDao
    public LiveData<DailyCalendarResponse> getAll() {
        // One query object with no arguments, reused for every re-evaluation of the LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM daily_calendar_model", 0);
        // The invalidation tracker reruns call() after any write to daily_calendar_model,
        // including an insert or deleteResponse through this DAO.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"daily_calendar_model"}, false, new Callable<DailyCalendarResponse>() {
            // The query is shared by every LiveData evaluation, so it is released only when the callable is collected.
            @Override // java.lang.Object
            public void finalize() {
                _statement.release();
            }

            @Override // java.util.concurrent.Callable
            public DailyCalendarResponse call() throws Exception {
                DailyCalendarResponse _result;
                Cursor _cursor = DBUtil.query(DailyCalendarDao_Impl.this.__db, _statement, false, null);
                try {
                    // Columns are resolved before the cursor moves, so a schema without one of
                    // them throws even on an empty table.
                    int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
                    int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
                    int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
                    // Only the first row is used. After deleteResponse the table is empty, so
                    // observers receive null.
                    if (_cursor.moveToFirst()) {
                        int _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
                        String _tmp = _cursor.isNull(_cursorIndexOfCards) ? null : _cursor.getString(_cursorIndexOfCards);
                        // A NULL cards column reaches the converter as null, and the list it
                        // returns goes into the response unchanged.
                        List<DailyCalendarModel> _tmpCards = DailyCalendarDao_Impl.this.__dataConverters.toDailyCalendarCard(_tmp);
                        String _tmp2 = _cursor.isNull(_cursorIndexOfMetaData) ? null : _cursor.getString(_cursorIndexOfMetaData);
                        PHRCMetaData _tmpMetaData = DailyCalendarDao_Impl.this.__dataConverters.toPHRCMetaData(_tmp2);
                        _result = new DailyCalendarResponse(_tmpPrimaryId, _tmpCards, _tmpMetaData);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor after each evaluation while leaving the shared query
                    // available for the next one.
                    _cursor.close();
                }
            }
        });
    }
}
