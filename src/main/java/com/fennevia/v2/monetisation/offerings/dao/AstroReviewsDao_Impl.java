/*
 * Keeps a single Reviews entity in the astro_reviews_list_model table through Room, storing its
 * review list and metadata as strings made by one DataConverters instance. Writes and the
 * table-wide delete run at once inside transactions on the caller's thread. Reads go through
 * LiveData that the invalidation tracker refreshes whenever the table changes, and each refresh
 * rebuilds the entity from the first row only.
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
import com.fennevia.v2.monetisation.offerings.model.astroDetails.Reviews;
import com.fennevia.v2.monetisation.offerings.model.astroDetails.ReviewsItem;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AstroReviewsDao_Impl implements AstroReviewsDao {
    /**
     * Database that provides transactions, the invalidation tracker and pooled statements here.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Reviews> __insertionAdapterOfReviews;
    private final DataConverters __dataConverters = new DataConverters();
    private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

    public AstroReviewsDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // bind() fills the three parameters in the order the columns are listed in createQuery.
        this.__insertionAdapterOfReviews = new EntityInsertionAdapter<Reviews>(roomDatabase) {
            @Override
            public String createQuery() {
                // A primaryId of 0 is turned into NULL by nullif so the database assigns the key;
                // a nonzero id that clashes replaces the old row under OR REPLACE.
                return "INSERT OR REPLACE INTO `astro_reviews_list_model` (`primaryId`,`reviews`,`metadata`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Reviews reviews) {
                supportSQLiteStatement.bindLong(1, reviews.getPrimaryId());
                String fromReviewsItem = AstroReviewsDao_Impl.this.__dataConverters.fromReviewsItem(reviews.getReviews());
                // Null from the converter is stored as SQL NULL; otherwise the string is bound as
                // text.
                if (fromReviewsItem == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, fromReviewsItem);
                }
                String fromMetadata = AstroReviewsDao_Impl.this.__dataConverters.fromMetadata(reviews.getMetadata());
                if (fromMetadata == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, fromMetadata);
                }
            }
        };
        // Delete statement compiled once and shared; deleteResponse pairs acquire with release.
        this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM astro_reviews_list_model";
            }
        };
    }

    /**
     * Empty, as the converter field is created directly in this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteResponse() {
        // Refuses to start this blocking transaction from within a suspending (coroutine) one.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteResponse.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Done in finally so the shared statement is handed back even if the delete throws.
            this.__preparedStmtOfDeleteResponse.release(statement);
        }
    }

    @Override
    public LiveData<Reviews> getAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM astro_reviews_list_model", 0);
        // The tracker reruns call() on a background executor after each invalidation of
        // astro_reviews_list_model; false keeps the read outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"astro_reviews_list_model"}, false, new Callable<Reviews>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public Reviews call() throws Exception {
                Reviews reviews = null;
                Cursor cursor = DBUtil.query(AstroReviewsDao_Impl.this.__db, query, false, null);
                try {
                    int primaryIdIndex = CursorUtil.getColumnIndex(cursor, "primaryId");
                    int reviewsIndex = CursorUtil.getColumnIndex(cursor, "reviews");
                    int metadataIndex = CursorUtil.getColumnIndex(cursor, "metadata");
                    // Only the first row is read; an empty table gives null, and further rows are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        int i = cursor.getInt(primaryIdIndex);
                        // A NULL column reaches the converter as null rather than as an empty
                        // string.
                        String string = cursor.isNull(reviewsIndex) ? null : cursor.getString(reviewsIndex);
                        List<ReviewsItem> reviewsItem = AstroReviewsDao_Impl.this.__dataConverters.toReviewsItem(string);
                        String string2 = cursor.isNull(metadataIndex) ? null : cursor.getString(metadataIndex);
                        reviews = new Reviews(i, reviewsItem, AstroReviewsDao_Impl.this.__dataConverters.toMetadata(string2));
                    }
                    return reviews;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void insert(Reviews... reviewsArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One transaction covers the whole batch: if any entity fails to bind or insert,
            // endTransaction rolls back all of them.
            this.__insertionAdapterOfReviews.insert(reviewsArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
