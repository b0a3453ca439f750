/*
 * Keeps a single AstroTransactionResponse in the astro_transactions_model table through Room,
 * storing its call list as one string made by a DataConverters instance. insert and deleteResponse
 * are blocking and run in their own transactions. getAll returns LiveData whose query reruns after
 * every change to the table and maps the first row, if any, back into the response.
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
import com.fennevia.v2.monetisation.offerings.model.astroTransactions.AstroTransactionResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AstroTransactionsDao_Impl implements AstroTransactionsDao {
    /**
     * Database handle used for transactions, invalidation tracking and statement pooling.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AstroTransactionResponse> __insertionAdapterOfAstroTransactionResponse;
    private final DataConverters __dataConverters = new DataConverters();
    private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

    public AstroTransactionsDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The insert is compiled once; bind() fills the id and the converted call list in the
        // column order of createQuery.
        this.__insertionAdapterOfAstroTransactionResponse = new EntityInsertionAdapter<AstroTransactionResponse>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif sends a primaryId of 0 as NULL so the database picks the key, while a
                // clashing nonzero id replaces the existing row because of OR REPLACE.
                return "INSERT OR REPLACE INTO `astro_transactions_model` (`primaryId`,`callList`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AstroTransactionResponse astroTransactionResponse) {
                supportSQLiteStatement.bindLong(1, astroTransactionResponse.getPrimaryId());
                String fromAstroTransactions = AstroTransactionsDao_Impl.this.__dataConverters.fromAstroTransactions(astroTransactionResponse.getCallList());
                // A null converter result is stored as SQL NULL.
                if (fromAstroTransactions == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, fromAstroTransactions);
                }
            }
        };
        // Shared, compiled-once delete; every acquire in deleteResponse is matched by a release.
        this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM astro_transactions_model";
            }
        };
    }

    /**
     * Empty because the converter object is made directly in the field above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteResponse() {
        // Stops this blocking transaction from being started inside a suspending (coroutine)
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteResponse.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // In finally so the statement returns for reuse even when the delete throws.
            this.__preparedStmtOfDeleteResponse.release(statement);
        }
    }

    @Override
    public LiveData<AstroTransactionResponse> getAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM astro_transactions_model", 0);
        // After each invalidation of astro_transactions_model the tracker reruns call() on a
        // background executor; the read itself is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"astro_transactions_model"}, false, new Callable<AstroTransactionResponse>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public AstroTransactionResponse call() throws Exception {
                Cursor cursor = DBUtil.query(AstroTransactionsDao_Impl.this.__db, query, false, null);
                try {
                    int primaryIdIndex = CursorUtil.getColumnIndex(cursor, "primaryId");
                    int callListIndex = CursorUtil.getColumnIndex(cursor, "callList");
                    AstroTransactionResponse astroTransactionResponse = null;
                    // Only the first row counts: no rows gives null, and extra rows are ignored.
                    if (cursor.moveToFirst()) {
                        // primaryId is read back as an int although insert binds it as a long.
                        int i = cursor.getInt(primaryIdIndex);
                        String string = cursor.isNull(callListIndex) ? null : cursor.getString(callListIndex);
                        astroTransactionResponse = new AstroTransactionResponse(i, AstroTransactionsDao_Impl.this.__dataConverters.toAstroTransactions(string));
                    }
                    return astroTransactionResponse;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void insert(AstroTransactionResponse... astroTransactionResponseArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole batch is written in one transaction, so a failure on any entity rolls back
            // the entire call.
            this.__insertionAdapterOfAstroTransactionResponse.insert(astroTransactionResponseArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
