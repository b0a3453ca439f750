/*
 * Stores and reads one persisted ETL configuration record, made of an id plus Mqtt, Rest and
 * RolloutConfig values, in the SQLite table etl_config_model through Room. Writes convert each
 * value object to a string with DataConverters and bind it, and reads convert the stored strings
 * back with the same converter instance. insert and deleteResponse are blocking calls, each
 * wrapped in its own transaction. getAll returns observable LiveData that re-queries when the
 * table changes, while getEtlConfigModel is a one-shot suspend read. Both reads build at most one
 * object from the first row and give null when the table is empty.
 */
package com.fennevia.v2.analytics.model.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.analytics.model.EtlConfigModel;
import com.fennevia.v2.analytics.model.Mqtt;
import com.fennevia.v2.analytics.model.Rest;
import com.fennevia.v2.analytics.model.RolloutConfig;
import com.fennevia.v2.common.db.DataConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class EtlConfigModelDao_Impl implements EtlConfigModelDao {
    /**
     * Room database that every query, transaction and invalidation-tracker lookup in this class
     * goes through.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<EtlConfigModel> __insertionAdapterOfEtlConfigModel;
    private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;
    /**
     * One converter instance serves both the insert binding and both read paths, so a value is
     * serialized and parsed by the same object.
     */
    private final DataConverters __dataConverters = new DataConverters();

    public EtlConfigModelDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Built once per DAO and reused for every insert, so the INSERT SQL is compiled from
        // createQuery rather than rebuilt on each call.
        this.__insertionAdapterOfEtlConfigModel = new EntityInsertionAdapter<EtlConfigModel>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid; a
                // non-zero id that is already stored is skipped (OR IGNORE), keeping the old row.
                return "INSERT OR IGNORE INTO `etl_config_model` (`id`,`mqtt`,`rest`,`rolloutConfig`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, EtlConfigModel value) {
                // The id goes into the nullif placeholder, so an entity built with id 0 gets a
                // fresh rowid and any other id is stored as given.
                stmt.bindLong(1, value.getId());
                // When the converter returns null, the column is bound as SQL NULL instead of a
                // string; the same rule applies to the rest and rolloutConfig columns below.
                String _tmp = EtlConfigModelDao_Impl.this.__dataConverters.fromMqtt(value.getMqtt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                String _tmp2 = EtlConfigModelDao_Impl.this.__dataConverters.fromRest(value.getRest());
                if (_tmp2 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp2);
                }
                String _tmp3 = EtlConfigModelDao_Impl.this.__dataConverters.fromRolloutConfig(value.getRolloutConfig());
                if (_tmp3 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp3);
                }
            }
        };
        // The delete has no arguments, so one compiled statement can be acquired and released
        // again on every deleteResponse call.
        this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM etl_config_model";
            }
        };
    }

    /**
     * Empty because DataConverters is created directly in this class, so no converter instances
     * need to be supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.fennevia.v2.analytics.model.dao.EtlConfigModelDao
    public void insert(EtlConfigModel... etlConfigModels) {
        // Room's guard against running this blocking write inside a transaction that a coroutine
        // currently holds.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All entities in the varargs share one transaction, so an exception part way through
            // rolls back rows already written in this call. A row whose non-zero id already exists
            // is skipped rather than raising an error.
            this.__insertionAdapterOfEtlConfigModel.insert(etlConfigModels);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.fennevia.v2.analytics.model.dao.EtlConfigModelDao
    public void deleteResponse() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction, so it returns to the pool even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteResponse.acquire();
        this.__db.beginTransaction();
        try {
            // Clears every row, because the SQL has no WHERE clause.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteResponse.release(_stmt);
        }
    }

    @Override // com.fennevia.v2.analytics.model.dao.EtlConfigModelDao
    public LiveData<EtlConfigModel> getAll() {
        // Zero bind arguments. This single query object is reused each time the LiveData
        // re-evaluates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM etl_config_model", 0);
        // The table-name array tells the invalidation tracker to rerun call() whenever
        // etl_config_model is written, and false means the query is not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"etl_config_model"}, false, new Callable<EtlConfigModel>() {
            // The query is shared by every LiveData evaluation, so it is released only when the callable is collected.
            @Override // java.lang.Object
            public void finalize() {
                _statement.release();
            }

            @Override // java.util.concurrent.Callable
            public EtlConfigModel call() throws Exception {
                EtlConfigModel _result;
                Cursor _cursor = DBUtil.query(EtlConfigModelDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up before moving the cursor, so a missing column
                    // throws even when the table is empty.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfMqtt = CursorUtil.getColumnIndexOrThrow(_cursor, "mqtt");
                    int _cursorIndexOfRest = CursorUtil.getColumnIndexOrThrow(_cursor, "rest");
                    int _cursorIndexOfRolloutConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "rolloutConfig");
                    // Only the first row is read. With two rows stored, the second is ignored;
                    // with none, the observer receives null.
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // A NULL column reaches the converter as null rather than as a string, and
                        // the same pattern covers rest and rolloutConfig.
                        String _tmp = _cursor.isNull(_cursorIndexOfMqtt) ? null : _cursor.getString(_cursorIndexOfMqtt);
                        Mqtt _tmpMqtt = EtlConfigModelDao_Impl.this.__dataConverters.toMqtt(_tmp);
                        String _tmp2 = _cursor.isNull(_cursorIndexOfRest) ? null : _cursor.getString(_cursorIndexOfRest);
                        Rest _tmpRest = EtlConfigModelDao_Impl.this.__dataConverters.toRest(_tmp2);
                        String _tmp3 = _cursor.isNull(_cursorIndexOfRolloutConfig) ? null : _cursor.getString(_cursorIndexOfRolloutConfig);
                        RolloutConfig _tmpRolloutConfig = EtlConfigModelDao_Impl.this.__dataConverters.toRolloutConfig(_tmp3);
                        _result = new EtlConfigModel(_tmpId, _tmpMqtt, _tmpRest, _tmpRolloutConfig);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including a converter exception, but the
                    // statement stays open for the next evaluation.
                    _cursor.close();
                }
            }
        });
    }

    @Override // com.fennevia.v2.analytics.model.dao.EtlConfigModelDao
    public Object getEtlConfigModel(kotlin.coroutines.Continuation<? super EtlConfigModel> continuation) {
        // A fresh query object is acquired on each call and released in the finally block of
        // call(), because nothing reuses it after one execution.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM etl_config_model", 0);
        // The signal goes to CoroutinesRoom only; the cursor query below receives null rather than
        // this signal.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Returns the result or Kotlin's suspension marker through the continuation, with false
        // meaning the read is not wrapped in a transaction.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<EtlConfigModel>() {
            @Override // java.util.concurrent.Callable
            public EtlConfigModel call() throws Exception {
                EtlConfigModel _result;
                Cursor _cursor = DBUtil.query(EtlConfigModelDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfMqtt = CursorUtil.getColumnIndexOrThrow(_cursor, "mqtt");
                    int _cursorIndexOfRest = CursorUtil.getColumnIndexOrThrow(_cursor, "rest");
                    int _cursorIndexOfRolloutConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "rolloutConfig");
                    // Same single-row rule as getAll: the first row becomes the result, and an
                    // empty table resumes the caller with null.
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmp = _cursor.isNull(_cursorIndexOfMqtt) ? null : _cursor.getString(_cursorIndexOfMqtt);
                        Mqtt _tmpMqtt = EtlConfigModelDao_Impl.this.__dataConverters.toMqtt(_tmp);
                        String _tmp2 = _cursor.isNull(_cursorIndexOfRest) ? null : _cursor.getString(_cursorIndexOfRest);
                        Rest _tmpRest = EtlConfigModelDao_Impl.this.__dataConverters.toRest(_tmp2);
                        String _tmp3 = _cursor.isNull(_cursorIndexOfRolloutConfig) ? null : _cursor.getString(_cursorIndexOfRolloutConfig);
                        RolloutConfig _tmpRolloutConfig = EtlConfigModelDao_Impl.this.__dataConverters.toRolloutConfig(_tmp3);
                        _result = new EtlConfigModel(_tmpId, _tmpMqtt, _tmpRest, _tmpRolloutConfig);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the cursor closes, so the pooled query is not handed out
                    // again while its cursor is still in use.
                    _statement.release();
                }
            }
        }, continuation);
    }
}
