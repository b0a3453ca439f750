/*
 * Stores floating video records in the floating_video table and lets callers watch the newest one.
 * insert binds each entity's id, its Media serialized to text by DataConverters, and three
 * nullable Boolean flags, and replaces any row whose key already exists. deleteAllProfile empties
 * the table through a reusable prepared statement. getAll returns LiveData that runs the query
 * again whenever the invalidation tracker reports a change to floating_video. All three operations
 * share one database handle and one DataConverters instance.
 */
package com.fennevia.v2.pip.data.dao;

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
import com.fennevia.v2.pip.data.model.FloatingVideoResponse;
import com.fennevia.v2.pip.data.model.Media;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FloatingVideoDao_Impl implements FloatingVideoDao {
    // Database handle shared by every operation; it provides transactions, the invalidation
    // tracker and the connection that statements compile against.
    private final RoomDatabase __db;

    // Builds and binds the insert statement; the column order in its SQL must match the parameter
    // indices 1 to 5 used in bind.
    private final EntityInsertionAdapter<FloatingVideoResponse> __insertionAdapterOfFloatingVideoResponse;

    // Turns Media into the text stored in the media column and back again; insert and getAll both
    // use this one instance.
    private final DataConverters __dataConverters = new DataConverters();

    // Compiled DELETE statement reused across calls; every acquire must be paired with a release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllProfile;

    public FloatingVideoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFloatingVideoResponse = new EntityInsertionAdapter<FloatingVideoResponse>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row that has the same key instead of failing on the
                // constraint.
                return "INSERT OR REPLACE INTO `floating_video` (`id`,`media`,`visible`,`is_visible_slp_page`,`is_visible_plp_page`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FloatingVideoResponse entity) {
                // A null id is bound as SQL NULL; unboxing it for bindLong would throw
                // NullPointerException.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                // The converter may return null, and bindString does not accept null, so a null
                // result is stored as NULL.
                final String _tmp = FloatingVideoDao_Impl.this.__dataConverters.fromMedia(entity.getMedia());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // Booleans are stored as integers: true becomes 1, false 0, and null stays NULL,
                // so all three states survive a round trip.
                final Integer _tmp_1;
                if (entity.getVisible() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getVisible() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_1);
                }
                final Integer _tmp_2;
                if (entity.is_visible_slp_page() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.is_visible_slp_page() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_2);
                }
                final Integer _tmp_3;
                if (entity.is_visible_plp_page() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.is_visible_plp_page() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_3);
                }
            }
        };
        // Removes every row; the statement is compiled once per DAO instance.
        this.__preparedStmtOfDeleteAllProfile = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM floating_video";
                return _query;
            }
        };
    }

    // No outside converters are needed, because this class creates its own DataConverters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final FloatingVideoResponse... videos) {
        // Room throws here if the call comes from inside a suspending transaction, which this
        // blocking call cannot join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every element of the varargs array is written in one transaction, so the rows commit
            // together or not at all; an empty array writes nothing.
            __insertionAdapterOfFloatingVideoResponse.insert(videos);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful has run, so an exception
            // during insert rolls back every row.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllProfile() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so it goes
        // back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProfile.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllProfile.release(_stmt);
        }
    }

    @Override
    public LiveData<FloatingVideoResponse> getAll() {
        // Rows are sorted by id in descending order and only the first is read, so observers get
        // the row with the highest id.
        final String _sql = "SELECT * FROM floating_video ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData watches only floating_video; each change reported for that table runs call
        // again and emits the new result.
        return __db.getInvalidationTracker().createLiveData(new String[]{"floating_video"}, false, new Callable<FloatingVideoResponse>() {
            @Override
            public FloatingVideoResponse call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, and a missing column throws instead of reading
                    // the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
                    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
                    final int _cursorIndexOfIsVisibleSlpPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_slp_page");
                    final int _cursorIndexOfIsVisiblePlpPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_plp_page");
                    final FloatingVideoResponse _result;
                    // An empty table produces null, so observers must handle a null value, for
                    // example right after deleteAllProfile.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpMedia;
                        if (_cursor.isNull(_cursorIndexOfMedia)) {
                            _tmpMedia = null;
                        } else {
                            _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
                        }
                        // The stored text, or null when the column is NULL, goes through the
                        // converter to rebuild the Media object.
                        final Media _tmpMedia_1 = __dataConverters.toMedia(_tmpMedia);
                        final Boolean _tmpVisible;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfVisible)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfVisible);
                        }
                        if (_tmp == null) {
                            _tmpVisible = null;
                        } else {
                            // Any nonzero integer reads back as true, not only 1.
                            _tmpVisible = _tmp != 0;
                        }
                        final Boolean _tmpIs_visible_slp_page;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsVisibleSlpPage)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleSlpPage);
                        }
                        if (_tmp_1 == null) {
                            _tmpIs_visible_slp_page = null;
                        } else {
                            _tmpIs_visible_slp_page = _tmp_1 != 0;
                        }
                        final Boolean _tmpIs_visible_plp_page;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsVisiblePlpPage)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVisiblePlpPage);
                        }
                        if (_tmp_2 == null) {
                            _tmpIs_visible_plp_page = null;
                        } else {
                            _tmpIs_visible_plp_page = _tmp_2 != 0;
                        }
                        _result = new FloatingVideoResponse(_tmpId, _tmpMedia_1, _tmpVisible, _tmpIs_visible_slp_page, _tmpIs_visible_plp_page);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a converter
                    // throws.
                    _cursor.close();
                }
            }

            // The same pooled query serves every run of call, and it is returned to the pool only
            // when this callable is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
