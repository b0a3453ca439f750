/*
 * Keeps a cached record of unwatched video counts (total, offerings and puja counts plus a visible
 * flag) in the unwatched_video_count table through Room. Inserts go through the insertion adapter
 * inside one transaction. The delete clears the whole table with a reusable shared statement.
 * Reads come back as LiveData that re-runs its query whenever Room reports the table changed. Only
 * the first row the cursor returns is turned into an object, so with several rows stored the
 * others are never seen, and an empty table makes observers receive null.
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

import com.fennevia.v2.monetisation.offerings.model.unreadcount.VideoUnWatchedCount;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class VideoUnwatchedDao_Impl implements VideoUnwatchedDao{
    /**
     * Every statement below runs against this database, and its invalidation tracker is what makes
     * the LiveData from getAll refresh after inserts and deletes.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<VideoUnWatchedCount> __insertionAdapterOfVideoUnWatchedCount;

    private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

    public VideoUnwatchedDao_Impl( RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoUnWatchedCount = new EntityInsertionAdapter<VideoUnWatchedCount>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a primaryId of 0 into NULL, so an entity whose id is still 0 is
                // written with a NULL key instead of 0. OR REPLACE makes a row that clashes with a
                // stored key overwrite it rather than fail.
                return "INSERT OR REPLACE INTO `unwatched_video_count` (`primaryId`,`total_count`,`offerings_count`,`puja_count`,`visible`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind( SupportSQLiteStatement stmt,  VideoUnWatchedCount value) {
                stmt.bindLong(1, value.getPrimaryId());
                // The three counts are nullable Integers; a null count is written as SQL NULL
                // rather than 0, so "unknown" and "zero" stay distinct in the table.
                if (value.getTotal_count() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getTotal_count());
                }
                if (value.getOfferings_count()== null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getOfferings_count());
                }
                if (value.getPuja_count() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getPuja_count());
                }

                // SQLite has no boolean type, so visible is stored as an integer: true becomes 1,
                // false becomes 0, and null stays NULL.
                final Integer _tmp;
                if (value.getVisible() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getVisible() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
            }
        };
        this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM unwatched_video_count";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because every column here maps to a number read and written directly,
     * with no converter class involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert( final VideoUnWatchedCount... profile) {
        // Room's check that this blocking call is not made while a suspending transaction is open.
        __db.assertNotSuspendingTransaction();
        // Wrapping the adapter in a transaction makes a multi-entity call all-or-nothing: if any
        // bind or insert throws, setTransactionSuccessful is skipped and endTransaction rolls
        // every row back. An empty varargs array inserts nothing and commits.
        __db.beginTransaction();
        try {
            __insertionAdapterOfVideoUnWatchedCount.insert(profile);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteResponse() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the finally
        // block after endTransaction, so it is handed back for reuse whether or not the delete
        // succeeds.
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
    public LiveData<VideoUnWatchedCount> getAll() {
        final String _sql = "SELECT * FROM unwatched_video_count";
        // The query takes no bind arguments, hence 0; the acquired statement is held by the
        // callable and only released from its finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData watches the one table named here and calls call() again on each
        // invalidation; false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"unwatched_video_count"}, false, new Callable<VideoUnWatchedCount>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public VideoUnWatchedCount call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _primaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
                    int _total_count = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
                    int _offerings_count = CursorUtil.getColumnIndexOrThrow(_cursor, "offerings_count");
                    int _puja_count = CursorUtil.getColumnIndexOrThrow(_cursor, "puja_count");
                    int _visible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");

                    final VideoUnWatchedCount _result;
                    // Only the first row is read; with an empty table the result is null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpPrimaryId;
                        _tmpPrimaryId = _cursor.getInt(_primaryId);
                        final Integer _tmpTotal_count;
                        if (_cursor.isNull(_total_count)) {
                            _tmpTotal_count = null;
                        } else {
                            _tmpTotal_count = _cursor.getInt(_total_count);
                        }
                        final Integer _tmpOfferings_count;
                        if (_cursor.isNull(_offerings_count)) {
                            _tmpOfferings_count = null;
                        } else {
                            _tmpOfferings_count = _cursor.getInt(_offerings_count);
                        }
                        final Integer _tmpPuja_count;
                        if (_cursor.isNull(_puja_count)) {
                            _tmpPuja_count = null;
                        } else {
                            _tmpPuja_count = _cursor.getInt(_puja_count);
                        }
                        final Boolean _tmpVisible;
                        final Integer _tmp;
                        if (_cursor.isNull(_visible)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_visible);
                        }
                        // Any non-zero stored value reads back as true, so a stored 2 gives true,
                        // 0 gives false, and NULL gives null.
                        _tmpVisible = _tmp == null ? null : _tmp != 0;
                        _result = new VideoUnWatchedCount(_tmpPrimaryId,_tmpTotal_count,_tmpOfferings_count,_tmpPuja_count,_tmpVisible);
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
}
