/*
 * Stores a profile model in the profile_new_model table and serves it back as observable data.
 * Plain fields map one to one onto text columns, the promoter flag is stored as 0, 1 or NULL, and
 * the profile header and card lists are each serialized into one text column through
 * DataConverters. insert writes any number of models in one transaction and replaces rows whose
 * primaryId already exists. deleteAllProfile clears the table, and getAll returns LiveData that
 * reads the first row again whenever the table changes. The column order in the insert SQL, the
 * bind indices and the constructor argument order in getAll must all agree.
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

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.menuNew.data.model.MenuLoggedInItem;
import com.fennevia.v2.profile.data.model.CardModel;
import com.fennevia.v2.profile.data.model.ProfileDataModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
    private final RoomDatabase __db;

    // Holds the nine-column insert; bind must fill indices 1 to 9 in the same order as the column
    // list.
    private final EntityInsertionAdapter<ProfileDataModel> __insertionAdapterOfProfileDataModel;

    // Serializes the list-valued profile_header and cards columns and restores them on read.
    private final DataConverters __dataConverters = new DataConverters();

    // Compiled once and reused; each use pairs acquire with release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllProfile;

    public ProfileDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfileDataModel = new EntityInsertionAdapter<ProfileDataModel>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites an existing row with the same primaryId instead of
                // failing.
                return "INSERT OR REPLACE INTO `profile_new_model` (`primaryId`,`status_image`,`status_title`,`promoter`,`status_image_url`,`user_bio`,`is_visible`,`profile_header`,`cards`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ProfileDataModel entity) {
                // Each nullable field is checked first: a null binds as SQL NULL, and a non-null
                // String binds as text.
                if (entity.getPrimaryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getPrimaryId());
                }
                if (entity.getStatus_image() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getStatus_image());
                }
                if (entity.getStatus_title() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStatus_title());
                }
                // promoter is a Boolean stored as an integer: true becomes 1, false 0, and null
                // stays NULL.
                final Integer _tmp;
                if (entity.getPromoter() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getPromoter() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
                if (entity.getStatus_image_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStatus_image_url());
                }
                if (entity.getUser_bio() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUser_bio());
                }
                // is_visible is a String, unlike promoter, so it is stored as text and read back
                // unchanged.
                if (entity.is_visible() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.is_visible());
                }
                // The list of header items becomes one text value; if the converter returns null,
                // the column gets NULL.
                final String _tmp_1 = __dataConverters.fromMenuLoggedInItem(entity.getProfile_header());
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_1);
                }
                // The card list is likewise stored as one text value, or NULL when the converter
                // returns null.
                final String _tmp_2 = __dataConverters.fromCardModel(entity.getCards());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
            }
        };
        this.__preparedStmtOfDeleteAllProfile = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM profile_new_model";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final ProfileDataModel... profileDataModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction covers the whole array: all rows commit together, or none do if an
            // insert throws.
            __insertionAdapterOfProfileDataModel.insert(profileDataModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllProfile() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so a failed delete still
        // returns the statement for reuse.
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
    public LiveData<ProfileDataModel> getAll() {
        // There is no ORDER BY and only the first row is mapped, so when the table holds several
        // rows, the result depends on the order in which SQLite scans it.
        final String _sql = "SELECT * FROM profile_new_model";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData watches only profile_new_model; a change to that table runs call again and
        // emits the new model.
        return __db.getInvalidationTracker().createLiveData(new String[]{"profile_new_model"}, false, new Callable<ProfileDataModel>() {
            @Override
            public ProfileDataModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Every index is looked up by name, and a missing column throws instead of
                    // mapping the wrong field.
                    final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
                    final int _cursorIndexOfStatusImage = CursorUtil.getColumnIndexOrThrow(_cursor, "status_image");
                    final int _cursorIndexOfStatusTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "status_title");
                    final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "promoter");
                    final int _cursorIndexOfStatusImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "status_image_url");
                    final int _cursorIndexOfUserBio = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bio");
                    final int _cursorIndexOfIs_visible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
                    final int _cursorIndexOfProfileHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_header");
                    final int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
                    final ProfileDataModel _result;
                    // An empty table yields null, which observers receive, for example after
                    // deleteAllProfile.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpPrimaryId;
                        if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
                            _tmpPrimaryId = null;
                        } else {
                            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
                        }
                        final String _tmpStatus_image;
                        if (_cursor.isNull(_cursorIndexOfStatusImage)) {
                            _tmpStatus_image = null;
                        } else {
                            _tmpStatus_image = _cursor.getString(_cursorIndexOfStatusImage);
                        }
                        final String _tmpStatus_title;
                        if (_cursor.isNull(_cursorIndexOfStatusTitle)) {
                            _tmpStatus_title = null;
                        } else {
                            _tmpStatus_title = _cursor.getString(_cursorIndexOfStatusTitle);
                        }
                        final Boolean _tmpPromoter;
                        final Integer _tmp;
                        // This reverses the insert mapping: NULL becomes null, 0 becomes false and
                        // any other value becomes true, so a stored 2 also reads as true.
                        if (_cursor.isNull(_cursorIndexOfPromoter)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPromoter);
                        }
                        if (_tmp == null) {
                            _tmpPromoter = null;
                        } else {
                            _tmpPromoter = _tmp != 0;
                        }
                        final String _tmpStatus_image_url;
                        if (_cursor.isNull(_cursorIndexOfStatusImageUrl)) {
                            _tmpStatus_image_url = null;
                        } else {
                            _tmpStatus_image_url = _cursor.getString(_cursorIndexOfStatusImageUrl);
                        }
                        final String _tmpUser_bio;
                        if (_cursor.isNull(_cursorIndexOfUserBio)) {
                            _tmpUser_bio = null;
                        } else {
                            _tmpUser_bio = _cursor.getString(_cursorIndexOfUserBio);
                        }
                        final String _tmpIs_visible;
                        if (_cursor.isNull(_cursorIndexOfIs_visible)) {
                            _tmpIs_visible = null;
                        } else {
                            _tmpIs_visible = _cursor.getString(_cursorIndexOfIs_visible);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfProfileHeader)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfProfileHeader);
                        }
                        // A NULL header column reaches the converter as null, and its result is
                        // used as the list as it stands.
                        final List<MenuLoggedInItem> _tmpProfile_header = __dataConverters.toMenuLoggedInItem(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCards)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCards);
                        }
                        // The cards text goes through its own converter in the same way, so a NULL
                        // column reaches it as null.
                        final List<CardModel> _tmpCards = __dataConverters.toCardModel(_tmp_2);
                        // Arguments must follow the constructor order; swapping two of the String
                        // fields would still compile but put values in the wrong fields.
                        _result = new ProfileDataModel(_tmpPrimaryId, _tmpStatus_image, _tmpStatus_title, _tmpPromoter, _tmpStatus_image_url, _tmpUser_bio, _tmpIs_visible, _tmpProfile_header, _tmpCards);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a converter throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query once this callable is finalized, because every run of
                // call until then reuses it.
                _statement.release();
            }
        });
    }
}
