/*
 * Keeps a single AstroDetailsResponse in the astro_detail_list_model table through Room, turning
 * its free-call model and card list into strings and back with one DataConverters instance. insert
 * and deleteResponse run at once on the caller's thread, each inside its own transaction. getAll
 * instead returns LiveData that runs the read again whenever the table changes. The adapter's
 * bind() and the callable's call() mirror each other: one maps object fields to columns in order,
 * the other rebuilds an object from the first row.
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
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroDetailsResponse;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.FreeCallModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AstroDetailsDao_Impl implements AstroDetailsDao {
    /**
     * Database that supplies transactions, the invalidation tracker and the statement pool used by
     * every method below.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AstroDetailsResponse> __insertionAdapterOfAstroDetailsResponse;
    private final DataConverters __dataConverters = new DataConverters();
    private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

    public AstroDetailsDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The adapter compiles the insert SQL once and fills it per entity through bind(); bind
        // positions 1 to 3 must match the column order in createQuery.
        this.__insertionAdapterOfAstroDetailsResponse = new EntityInsertionAdapter<AstroDetailsResponse>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif turns a primaryId of 0 into NULL so the database picks the key; any other
                // id is kept, and OR REPLACE overwrites a row that clashes with it instead of
                // failing.
                return "INSERT OR REPLACE INTO `astro_detail_list_model` (`primaryId`,`freeCallModel`,`cards`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AstroDetailsResponse astroDetailsResponse) {
                supportSQLiteStatement.bindLong(1, astroDetailsResponse.getPrimaryId());
                String fromFreeCallModel = AstroDetailsDao_Impl.this.__dataConverters.fromFreeCallModel(astroDetailsResponse.getFreeCallModel());
                // A null string from the converter is written as SQL NULL rather than passed to
                // bindString.
                if (fromFreeCallModel == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, fromFreeCallModel);
                }
                String fromAstroDetails = AstroDetailsDao_Impl.this.__dataConverters.fromAstroDetails(astroDetailsResponse.getCards());
                if (fromAstroDetails == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, fromAstroDetails);
                }
            }
        };
        // Compiled once and reused across deleteResponse calls, so each acquire must be matched by
        // a release.
        this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM astro_detail_list_model";
            }
        };
    }

    /**
     * Empty because the converter object is created in the field above rather than supplied by the
     * database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteResponse() {
        // Room's check that this blocking call is not made inside a suspending (coroutine)
        // transaction, which it could not join.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteResponse.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally so the shared statement returns to use even when the delete
            // throws.
            this.__preparedStmtOfDeleteResponse.release(statement);
        }
    }

    @Override
    public LiveData<AstroDetailsResponse> getAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM astro_detail_list_model", 0);
        // The tracker runs call() on a background executor each time astro_detail_list_model is
        // invalidated and posts the result; false means the read is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"astro_detail_list_model"}, false, new Callable<AstroDetailsResponse>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public AstroDetailsResponse call() throws Exception {
                AstroDetailsResponse astroDetailsResponse = null;
                Cursor cursor = DBUtil.query(AstroDetailsDao_Impl.this.__db, query, false, null);
                try {
                    int primaryIdIndex = CursorUtil.getColumnIndex(cursor, "primaryId");
                    int freeCallModelIndex = CursorUtil.getColumnIndex(cursor, "freeCallModel");
                    int cardsIndex = CursorUtil.getColumnIndex(cursor, "cards");
                    // Only the first row is read: an empty table yields null and later rows are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        // primaryId is bound as a long but read back as an int.
                        int i = cursor.getInt(primaryIdIndex);
                        String string = cursor.isNull(freeCallModelIndex) ? null : cursor.getString(freeCallModelIndex);
                        FreeCallModel freeCallModel = AstroDetailsDao_Impl.this.__dataConverters.toFreeCallModel(string);
                        String string2 = cursor.isNull(cardsIndex) ? null : cursor.getString(cardsIndex);
                        astroDetailsResponse = new AstroDetailsResponse(i, freeCallModel, AstroDetailsDao_Impl.this.__dataConverters.toAstroDetails(string2));
                    }
                    return astroDetailsResponse;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void insert(AstroDetailsResponse... astroDetailsResponseArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole batch shares one transaction: if any bind or insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every row back.
            this.__insertionAdapterOfAstroDetailsResponse.insert(astroDetailsResponseArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
