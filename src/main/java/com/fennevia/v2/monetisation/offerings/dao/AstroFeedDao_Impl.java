/*
 * Keeps a single AstroFeedResponse in the astro_feed_list_model table through Room, turning its
 * free-call data, alert cards, call states, service provider and feed model into strings through
 * one DataConverters instance. The call-end threshold is the only field stored as a plain integer.
 * insert and deleteResponse are blocking calls, each in its own transaction, while getAll returns
 * LiveData that re-reads the table after every change to it. Adding a column means changing the
 * SQL column list, the bind positions and the read in call() together, because each relies on the
 * same order and names.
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
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroFeedResponse;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.CallState;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.CardsModel;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.FreeCallModel;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.ServiceProvider;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AstroFeedDao_Impl implements AstroFeedDao {
    /**
     * Source of transactions, invalidation tracking and pooled statements for the whole class.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AstroFeedResponse> __insertionAdapterOfAstroFeedResponse;
    private final DataConverters __dataConverters = new DataConverters();
    private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

    public AstroFeedDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Insert adapter: createQuery is compiled once, then bind() fills positions 1 to 7 for
        // each entity in the column order listed in the SQL.
        this.__insertionAdapterOfAstroFeedResponse = new EntityInsertionAdapter<AstroFeedResponse>(roomDatabase) {
            @Override
            public String createQuery() {
                // With nullif, a primaryId of 0 is sent as NULL and the database assigns the key;
                // a nonzero id that clashes with an existing row replaces that row because of OR
                // REPLACE.
                return "INSERT OR REPLACE INTO `astro_feed_list_model` (`primaryId`,`freeCallData`,`alertCards`,`callStatesData`,`callEndThreshold`,`serviceProvider`,`astroFeedModel`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AstroFeedResponse astroFeedResponse) {
                supportSQLiteStatement.bindLong(1, astroFeedResponse.getPrimaryId());
                String fromFreeCallModel = AstroFeedDao_Impl.this.__dataConverters.fromFreeCallModel(astroFeedResponse.getFreeCallData());
                // Each converted field follows the same rule: a null string from the converter
                // becomes SQL NULL, anything else is bound as text.
                if (fromFreeCallModel == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, fromFreeCallModel);
                }
                String fromCardsModel = AstroFeedDao_Impl.this.__dataConverters.fromCardsModel(astroFeedResponse.getAlertCards());
                if (fromCardsModel == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, fromCardsModel);
                }
                String fromCallState = AstroFeedDao_Impl.this.__dataConverters.fromCallState(astroFeedResponse.getCallStatesData());
                if (fromCallState == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, fromCallState);
                }
                // The boxed threshold keeps null as SQL NULL; otherwise its int value is stored,
                // widened to long for bindLong.
                if (astroFeedResponse.getCallEndThreshold() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, astroFeedResponse.getCallEndThreshold().intValue());
                }
                String fromServiceProvider = AstroFeedDao_Impl.this.__dataConverters.fromServiceProvider(astroFeedResponse.getServiceProvider());
                if (fromServiceProvider == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, fromServiceProvider);
                }
                String fromAstroFeed = AstroFeedDao_Impl.this.__dataConverters.fromAstroFeed(astroFeedResponse.getAstroFeedModel());
                if (fromAstroFeed == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, fromAstroFeed);
                }
            }
        };
        // One compiled DELETE shared by all deleteResponse calls; it must be released after each
        // use.
        this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM astro_feed_list_model";
            }
        };
    }

    /**
     * No converters are needed from outside; the DataConverters field is built directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteResponse() {
        // Guards against running this blocking transaction from inside a suspending (coroutine)
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteResponse.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is handed back in finally so a failed delete does not hold it.
            this.__preparedStmtOfDeleteResponse.release(statement);
        }
    }

    @Override
    public LiveData<AstroFeedResponse> getAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM astro_feed_list_model", 0);
        // Each invalidation of astro_feed_list_model makes the tracker rerun call() on a
        // background executor; the read is not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"astro_feed_list_model"}, false, new Callable<AstroFeedResponse>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public AstroFeedResponse call() throws Exception {
                Cursor cursor = DBUtil.query(AstroFeedDao_Impl.this.__db, query, false, null);
                try {
                    // Indexes are looked up by column name, so the code follows SELECT * results
                    // by name rather than by the table's column order.
                    int primaryIdIndex = CursorUtil.getColumnIndex(cursor, "primaryId");
                    int freeCallDataIndex = CursorUtil.getColumnIndex(cursor, "freeCallData");
                    int alertCardsIndex = CursorUtil.getColumnIndex(cursor, "alertCards");
                    int callStatesDataIndex = CursorUtil.getColumnIndex(cursor, "callStatesData");
                    int callEndThresholdIndex = CursorUtil.getColumnIndex(cursor, "callEndThreshold");
                    int serviceProviderIndex = CursorUtil.getColumnIndex(cursor, "serviceProvider");
                    int astroFeedModelIndex = CursorUtil.getColumnIndex(cursor, "astroFeedModel");
                    AstroFeedResponse astroFeedResponse = null;
                    // Only the first row is used; with no rows the LiveData gets null.
                    if (cursor.moveToFirst()) {
                        // Read as int even though insert binds it as long.
                        int i = cursor.getInt(primaryIdIndex);
                        String string = cursor.isNull(freeCallDataIndex) ? null : cursor.getString(freeCallDataIndex);
                        FreeCallModel freeCallModel = AstroFeedDao_Impl.this.__dataConverters.toFreeCallModel(string);
                        String string2 = cursor.isNull(alertCardsIndex) ? null : cursor.getString(alertCardsIndex);
                        List<CardsModel> cardsModel = AstroFeedDao_Impl.this.__dataConverters.toCardsModel(string2);
                        String string3 = cursor.isNull(callStatesDataIndex) ? null : cursor.getString(callStatesDataIndex);
                        List<CallState> callState = AstroFeedDao_Impl.this.__dataConverters.toCallState(string3);
                        // A NULL threshold stays null instead of reading as 0, keeping "not set"
                        // apart from a real zero.
                        Integer callEndThreshold = cursor.isNull(callEndThresholdIndex) ? null : Integer.valueOf(cursor.getInt(callEndThresholdIndex));
                        String string4 = cursor.isNull(serviceProviderIndex) ? null : cursor.getString(serviceProviderIndex);
                        ServiceProvider serviceProvider = AstroFeedDao_Impl.this.__dataConverters.toServiceProvider(string4);
                        String string5 = cursor.isNull(astroFeedModelIndex) ? null : cursor.getString(astroFeedModelIndex);
                        // Constructor arguments follow the insert column order: id, free-call
                        // data, alert cards, call states, threshold, service provider, feed model.
                        astroFeedResponse = new AstroFeedResponse(i, freeCallModel, cardsModel, callState, callEndThreshold, serviceProvider, AstroFeedDao_Impl.this.__dataConverters.toAstroFeed(string5));
                    }
                    return astroFeedResponse;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void insert(AstroFeedResponse... astroFeedResponseArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All entities go in one transaction; an exception in any bind or insert skips
            // setTransactionSuccessful, so endTransaction rolls back the rows already written.
            this.__insertionAdapterOfAstroFeedResponse.insert(astroFeedResponseArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
