/*
 * Stores user details in the user_details table, with the nested User kept as a single text column
 * written and read through DataConverters. insert writes any number of UserDetails in one
 * transaction and replaces rows that have the same key. deleteAllProfile empties the table with a
 * reused prepared statement. getAll exposes the first row as LiveData that runs again whenever
 * user_details changes.
 */
package com.fennevia.v2.profile.domain.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.rewards.model.User;
import com.fennevia.rewards.model.UserDetails;
import com.fennevia.v2.common.db.DataConverters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GetProfileDao_Impl implements GetProfileDao {
    private final RoomDatabase __db;

    // Maps UserDetails onto the two insert parameters: the id goes to index 1 and the serialized
    // user to index 2.
    private final EntityInsertionAdapter<UserDetails> __insertionAdapterOfUserDetails;

    private final DataConverters __dataConverters = new DataConverters();

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllProfile;

    public GetProfileDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserDetails = new EntityInsertionAdapter<UserDetails>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_details` (`id`,`user`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserDetails entity) {
                // A null id is bound as NULL instead of being unboxed.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                // The User object is flattened to text; a null result is stored as NULL.
                final String _tmp = __dataConverters.fromUser(entity.getUser());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
        this.__preparedStmtOfDeleteAllProfile = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user_details";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final UserDetails... userDetails) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole array is written in one transaction; if any insert throws, endTransaction
            // rolls all of them back.
            __insertionAdapterOfUserDetails.insert(userDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllProfile() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is released in finally after the transaction ends, whether or not
        // the delete succeeded.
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
    public LiveData<UserDetails> getAll() {
        // There is no ORDER BY, so when the table holds several rows, the row returned is
        // whichever one SQLite yields first.
        final String _sql = "SELECT * FROM user_details";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"user_details"}, false, new Callable<UserDetails>() {
            @Override
            public UserDetails call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                    final UserDetails _result;
                    // With no rows, the LiveData emits null.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUser);
                        }
                        // The converter gets null when the column is NULL, and its result goes
                        // straight to the constructor.
                        final User _tmpUser = __dataConverters.toUser(_tmp);
                        _result = new UserDetails(_tmpId, _tmpUser);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query once this callable is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
