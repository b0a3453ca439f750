/*
 * Persists a profile response in the astro_profile_model table through Room, keeping the Profile
 * object as one text column. The shared DataConverters instance turns the Profile into text on
 * insert and back into a Profile on read. Inserts run in a transaction, the delete empties the
 * whole table with a reusable shared statement, and getAll returns LiveData that re-queries
 * whenever the table is invalidated. Only the first row returned is mapped, and an empty table
 * yields null.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed;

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
import com.fennevia.v2.navagrah.data.model.Profile;
import com.fennevia.v2.navagrah.data.model.ProfileResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AstroProfileDao_Impl implements AstroProfileDao {
    /**
     * One converter instance serves both directions, fromProfile when binding and toProfile when
     * reading the cursor.
     */
    private final DataConverters __dataConverters = new DataConverters();

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ProfileResponse> __insertionAdapterOfProfileResponse;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenu;

    public AstroProfileDao_Impl( RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfileResponse = new EntityInsertionAdapter<ProfileResponse>(__db) {
            @Override
            public String createQuery() {
                // primaryId is bound as is, with no nullif, so a null id lets SQLite assign one,
                // while an id of 0 is stored as 0; OR IGNORE keeps a row already stored under an id.
                return "INSERT OR IGNORE INTO `astro_profile_model` (`primaryId`,`profile`) VALUES (?,?)";
            }

            @Override
            public void bind( SupportSQLiteStatement stmt,  ProfileResponse value) {
                if (value.getPrimaryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getPrimaryId());
                }
                // The Profile is stored as the text fromProfile produces; if that text is null,
                // the column is written as NULL.
                final String _tmp = __dataConverters.fromProfile(value.getProfile());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
        this.__preparedStmtOfDeleteAllMenu = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM astro_profile_model";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert( final ProfileResponse... profile) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities in one call are inserted in a single transaction; rows skipped by OR
            // IGNORE do not throw, so they do not roll back the others.
            __insertionAdapterOfProfileResponse.insert(profile);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllMenu() {
        __db.assertNotSuspendingTransaction();
        // The statement is returned to the shared pool in finally after the transaction ends, so a
        // failed delete still frees it for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenu.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllMenu.release(_stmt);
        }
    }

    @Override
    public LiveData<ProfileResponse> getAll() {
        final String _sql = "SELECT * FROM astro_profile_model";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes only astro_profile_model; each change to that table reruns call() off the
        // caller's thread and pushes the new result to observers.
        return __db.getInvalidationTracker().createLiveData(new String[]{"astro_profile_model"},false, new Callable<ProfileResponse>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public ProfileResponse call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
                    final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                    final ProfileResponse _result;
                    // Reads the first row only; a missing row gives a null ProfileResponse, while
                    // a present row with a NULL id keeps the id null.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmpPrimaryId;
                        if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
                            _tmpPrimaryId = null;
                        } else {
                            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfProfile)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfProfile);
                        }
                        final Profile _tmpProfile;
                        // The stored text, possibly null, is handed to toProfile as is, and
                        // whatever it returns becomes the response's profile.
                        _tmpProfile = __dataConverters.toProfile(_tmp);
                        _result = new ProfileResponse(_tmpPrimaryId,_tmpProfile);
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
