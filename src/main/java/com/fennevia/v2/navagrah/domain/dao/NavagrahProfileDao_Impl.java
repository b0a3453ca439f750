/*
 * Caches one profile-screen model in the navagrah_profile table through Room and reads it back. On
 * write, the shared DataConverters instance turns each nested object (headers, confirmation,
 * footer, profile list) into a string, so each object lives in a single column. On read, the same
 * converters parse those strings back. insert and deleteAllMenu run synchronously, each in its own
 * transaction. getAll returns LiveData that re-runs its query whenever Room's invalidation tracker
 * reports a change to navagrah_profile, and maps only the first row; an empty table yields null.
 */
package com.fennevia.v2.navagrah.domain.dao;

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
import com.fennevia.v2.monetisation.offerings.model.astroFeed.Heading;
import com.fennevia.v2.navagrah.data.model.FooterModel;
import com.fennevia.v2.navagrah.data.model.NavagrahProfileModel;
import com.fennevia.v2.navagrah.data.model.Profile;
import com.fennevia.v2.navagrah.data.model.ProfileConfirmation;
import com.fennevia.v2.navagrah.data.model.TopHeaderData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NavagrahProfileDao_Impl implements NavagrahProfileDao {
  /**
   * Database handle shared by every statement, transaction and observed query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT OR REPLACE statement and binds one entity's fields into it for each model
   * passed to insert.
   */
  private final EntityInsertionAdapter<NavagrahProfileModel> __insertionAdapterOfNavagrahProfileModel;

  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Reusable DELETE statement. Every acquire must be matched by a release so the shared statement
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenu;

  public NavagrahProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNavagrahProfileModel = new EntityInsertionAdapter<NavagrahProfileModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that would break a key or uniqueness constraint replaces the
        // existing row instead of failing. The column order here fixes the bind indexes 1–9 used
        // in bind.
        return "INSERT OR REPLACE INTO `navagrah_profile` (`primaryId`,`tab_header`,`header`,`dobCheckBoxText`,`dobNoteText`,`profileConfirmation`,`newProfileText`,`footer`,`profiles`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NavagrahProfileModel value) {
        // Checking for null first binds SQL NULL; passing a null Integer straight to bindLong
        // would throw NullPointerException on unboxing.
        if (value.getPrimaryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getPrimaryId());
        }
        // Each nested object is turned into a string before binding, and a null result stores NULL
        // in that column.
        final String _tmp = __dataConverters.fromTopHeaderData(value.getTab_header());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // header, dobCheckBoxText, dobNoteText and newProfileText all use the Heading converter,
        // so changing fromHeadingModel changes the stored form of all four columns.
        final String _tmp_1 = __dataConverters.fromHeadingModel(value.getHeader());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __dataConverters.fromHeadingModel(value.getDobCheckBoxText());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __dataConverters.fromHeadingModel(value.getDobNoteText());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __dataConverters.fromProfileConfirmation(value.getProfileConfirmation());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        final String _tmp_5 = __dataConverters.fromHeadingModel(value.getNewProfileText());
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_5);
        }
        final String _tmp_6 = __dataConverters.fromFooterModel(value.getFooter());
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_6);
        }
        // The whole profile list is stored as one string and rebuilt by toNavagrahProfile in
        // getAll.
        final String _tmp_7 = __dataConverters.fromNavagrahProfile(value.getProfiles());
        if (_tmp_7 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_7);
        }
      }
    };
    this.__preparedStmtOfDeleteAllMenu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM navagrah_profile";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NavagrahProfileModel... model) {
    // Room guard that refuses this blocking call when the thread is inside a coroutine-based
    // (suspending) transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole varargs batch makes it all-or-nothing. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the earlier rows.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNavagrahProfileModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMenu() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it returns to the shared slot even when the delete throws.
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
  public LiveData<NavagrahProfileModel> getAll() {
    final String _sql = "SELECT * FROM navagrah_profile";
    // The query takes zero bind arguments, so the same pooled statement can be re-run unchanged on
    // every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker which changes should re-run call(). The false argument
    // means call() is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"navagrah_profile"}, false, new Callable<NavagrahProfileModel>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public NavagrahProfileModel call() throws Exception {
        // The cursor is closed in finally even if a column lookup or a converter throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column throws instead of silently reading the wrong index, which catches
          // schema and query mismatches early.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfTabHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "tab_header");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfDobCheckBoxText = CursorUtil.getColumnIndexOrThrow(_cursor, "dobCheckBoxText");
          final int _cursorIndexOfDobNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "dobNoteText");
          final int _cursorIndexOfProfileConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "profileConfirmation");
          final int _cursorIndexOfNewProfileText = CursorUtil.getColumnIndexOrThrow(_cursor, "newProfileText");
          final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
          final int _cursorIndexOfProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "profiles");
          final NavagrahProfileModel _result;
          // Only the first row is mapped and any further rows are ignored. With no rows, the
          // LiveData emits null.
          if(_cursor.moveToFirst()) {
            final Integer _tmpPrimaryId;
            // Testing isNull before getInt keeps a NULL id as null instead of turning it into a
            // number.
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            }
            final TopHeaderData _tmpTab_header;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTabHeader)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTabHeader);
            }
            // A NULL column reaches the converter as null, so the resulting field depends on how
            // toTopHeaderData handles null.
            _tmpTab_header = __dataConverters.toTopHeaderData(_tmp);
            final Heading _tmpHeader;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHeader);
            }
            _tmpHeader = __dataConverters.toHeadingModel(_tmp_1);
            final Heading _tmpDobCheckBoxText;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDobCheckBoxText)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDobCheckBoxText);
            }
            _tmpDobCheckBoxText = __dataConverters.toHeadingModel(_tmp_2);
            final Heading _tmpDobNoteText;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDobNoteText)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDobNoteText);
            }
            _tmpDobNoteText = __dataConverters.toHeadingModel(_tmp_3);
            final ProfileConfirmation _tmpProfileConfirmation;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfProfileConfirmation)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfProfileConfirmation);
            }
            _tmpProfileConfirmation = __dataConverters.toProfileConfirmation(_tmp_4);
            final Heading _tmpNewProfileText;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNewProfileText)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNewProfileText);
            }
            _tmpNewProfileText = __dataConverters.toHeadingModel(_tmp_5);
            final FooterModel _tmpFooter;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfFooter)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfFooter);
            }
            _tmpFooter = __dataConverters.toFooterModel(_tmp_6);
            final List<Profile> _tmpProfiles;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfProfiles)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfProfiles);
            }
            _tmpProfiles = __dataConverters.toNavagrahProfile(_tmp_7);
            // The arguments must follow the constructor's parameter order; swapping two Heading
            // values would compile but put text in the wrong fields.
            _result = new NavagrahProfileModel(_tmpPrimaryId,_tmpTab_header,_tmpHeader,_tmpDobCheckBoxText,_tmpDobNoteText,_tmpProfileConfirmation,_tmpNewProfileText,_tmpFooter,_tmpProfiles);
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

  /**
   * Reports no extra converter classes to inject, because this DAO creates its DataConverters
   * itself in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
