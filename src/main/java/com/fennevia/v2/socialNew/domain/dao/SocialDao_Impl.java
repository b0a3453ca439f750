/*
 * Caches two records in SQLite through Room: a social landing record in table socialLandingList
 * and a categories record in socialCategories. Writes go through insertion adapters that turn
 * nested models and lists into strings via one shared DataConverters, and every reader reverses
 * that mapping from the cursor. Each insert and delete runs in its own transaction. Reads come as
 * LiveData queries that rerun whenever their table changes, or as blocking queries that run once;
 * both forms read only the first row and yield null when the table is empty.
 */
package com.fennevia.v2.socialNew.domain.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.socialNew.data.model.SocialCategoriesResponse;
import com.fennevia.v2.socialNew.data.model.SocialCategoryItemModel;
import com.fennevia.v2.socialNew.data.model.SocialDetailModel;
import com.fennevia.v2.socialNew.data.model.SocialDetailResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SocialDao_Impl implements SocialDao {
  // Database shared by every method, both for its transactions and for the invalidation tracker
  // that drives the LiveData readers.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SocialDetailResponse> __insertionAdapterOfSocialDetailResponse;

  private final EntityInsertionAdapter<SocialCategoriesResponse> __insertionAdapterOfSocialCategoriesResponse;

  // One converter instance is shared by both insert adapters and all readers, so a column written
  // with a from-method is read back with the matching to-method of the same object.
  private final DataConverters __dataConverters = new DataConverters();

  // Compiled DELETE statements kept for reuse. Each use acquires one and releases it when done, so
  // the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  public SocialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocialDetailResponse = new EntityInsertionAdapter<SocialDetailResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a primaryId of 0 into NULL, so SQLite assigns a fresh key. For
        // example, id 0 becomes NULL and gets a new row, while id 5 hits the existing key 5 and OR
        // REPLACE overwrites that row.
        return "INSERT OR REPLACE INTO `socialLandingList` (`primaryId`,`All`,`Subscribed`,`categorised_communities`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialDetailResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        // A converter result of null is bound as SQL NULL rather than passed to bindString.
        final String _tmp = __dataConverters.fromSocialDetailItem(value.getAll());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The boolean is stored as INTEGER 1 or 0. Readers turn any non-zero value back into true.
        final int _tmp_1 = value.getSubscribed() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final String _tmp_2 = __dataConverters.fromSocialDetails(value.getCategorised_communities());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfSocialCategoriesResponse = new EntityInsertionAdapter<SocialCategoriesResponse>(__db) {
      @Override
      public String createQuery() {
        // Same key rule as the landing table: a primaryId of 0 becomes NULL and gets a new key,
        // and any other id replaces the row with that key.
        return "INSERT OR REPLACE INTO `socialCategories` (`primaryId`,`total_count`,`categories`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialCategoriesResponse value) {
        stmt.bindLong(1, value.getPrimaryId());
        stmt.bindLong(2, value.getTotal_count());
        // The category list is flattened to one string column. A null result is stored as SQL
        // NULL.
        final String _tmp = __dataConverters.fromCategoriesSocial(value.getCategories());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Statement that empties socialLandingList. It is shared and reused across calls to deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM socialLandingList";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM socialCategories";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SocialDetailResponse... communityData) {
    // Room's guard that throws when this blocking call is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs rows go in one transaction. If any bind or insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An
      // empty array commits with no rows written.
      __insertionAdapterOfSocialDetailResponse.insert(communityData);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed even when the insert throws.
      // It commits only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategories(final SocialCategoriesResponse... communityData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch rule as insert, applied to socialCategories rows.
      __insertionAdapterOfSocialCategoriesResponse.insert(communityData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction. This returns it to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table. The affected-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllCategories() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, execute and release order as deleteAll, applied to the categories table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  @Override
  public LiveData<SocialDetailResponse> getAll() {
    final String _sql = "SELECT * FROM socialLandingList";
    // The query is prepared once and reused on every rerun of call(). It is released only in
    // finalize, when the callable itself is collected, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker to rerun call() whenever socialLandingList changes. The
    // false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"socialLandingList"}, false, new Callable<SocialDetailResponse>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public SocialDetailResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfAll = CursorUtil.getColumnIndexOrThrow(_cursor, "All");
          final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "Subscribed");
          final int _cursorIndexOfCategorisedCommunities = CursorUtil.getColumnIndexOrThrow(_cursor, "categorised_communities");
          final SocialDetailResponse _result;
          // Only the first row is mapped, and any later rows are ignored. An empty table makes the
          // LiveData emit null.
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final SocialDetailModel _tmpAll;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAll)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAll);
            }
            // A NULL column reaches the converter as null. What comes back for null is decided by
            // DataConverters.
            _tmpAll = __dataConverters.toSocialDetailItem(_tmp);
            final boolean _tmpSubscribed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSubscribed);
            // Any non-zero value counts as subscribed. For example, 1 gives true, 0 gives false
            // and 2 gives true.
            _tmpSubscribed = _tmp_1 != 0;
            final List<SocialDetailModel> _tmpCategorised_communities;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategorisedCommunities)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategorisedCommunities);
            }
            _tmpCategorised_communities = __dataConverters.toSocialDetails(_tmp_2);
            _result = new SocialDetailResponse(_tmpPrimaryId,_tmpAll,_tmpSubscribed,_tmpCategorised_communities);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws, but the statement stays
          // open for the next run.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<SocialCategoriesResponse> getAllCategory() {
    final String _sql = "SELECT * FROM socialCategories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns whenever socialCategories changes. It shares the single-row and null-on-empty rules
    // of getAll.
    return __db.getInvalidationTracker().createLiveData(new String[]{"socialCategories"}, false, new Callable<SocialCategoriesResponse>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public SocialCategoriesResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final SocialCategoriesResponse _result;
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final int _tmpTotal_count;
            _tmpTotal_count = _cursor.getInt(_cursorIndexOfTotalCount);
            final List<SocialCategoryItemModel> _tmpCategories;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategories);
            }
            // The stored string is parsed back into the category list. A NULL column is passed
            // through as null.
            _tmpCategories = __dataConverters.toCategoriesSocial(_tmp);
            _result = new SocialCategoriesResponse(_tmpPrimaryId,_tmpTotal_count,_tmpCategories);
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

  @Override
  public LiveData<SocialDetailResponse> getCommunity(final String category) {
    final String _sql = "SELECT * FROM socialLandingList WHERE primaryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds SQL NULL. Since primaryId = NULL never matches, the LiveData then
    // emits null.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // Watches the whole socialLandingList table, so any change there reruns this filtered query,
    // not only changes to the matching row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"socialLandingList"}, false, new Callable<SocialDetailResponse>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public SocialDetailResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfAll = CursorUtil.getColumnIndexOrThrow(_cursor, "All");
          final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "Subscribed");
          final int _cursorIndexOfCategorisedCommunities = CursorUtil.getColumnIndexOrThrow(_cursor, "categorised_communities");
          final SocialDetailResponse _result;
          if (_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final SocialDetailModel _tmpAll;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAll)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAll);
            }
            _tmpAll = __dataConverters.toSocialDetailItem(_tmp);
            final boolean _tmpSubscribed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSubscribed);
            _tmpSubscribed = _tmp_1 != 0;
            final List<SocialDetailModel> _tmpCategorised_communities;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategorisedCommunities)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategorisedCommunities);
            }
            _tmpCategorised_communities = __dataConverters.toSocialDetails(_tmp_2);
            _result = new SocialDetailResponse(_tmpPrimaryId,_tmpAll,_tmpSubscribed,_tmpCategorised_communities);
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

  // Blocking counterpart of getAll, returning the first row or null. The cursor and statement are
  // both released in finally, so nothing outlives the call.
  @Override
  public SocialDetailResponse getCommunityList() {
    final String _sql = "SELECT * FROM socialLandingList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread. The result is mapped immediately, without observation.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfAll = CursorUtil.getColumnIndexOrThrow(_cursor, "All");
      final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "Subscribed");
      final int _cursorIndexOfCategorisedCommunities = CursorUtil.getColumnIndexOrThrow(_cursor, "categorised_communities");
      final SocialDetailResponse _result;
      if (_cursor.moveToFirst()) {
        final int _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
        final SocialDetailModel _tmpAll;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAll)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAll);
        }
        _tmpAll = __dataConverters.toSocialDetailItem(_tmp);
        final boolean _tmpSubscribed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSubscribed);
        _tmpSubscribed = _tmp_1 != 0;
        final List<SocialDetailModel> _tmpCategorised_communities;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCategorisedCommunities)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCategorisedCommunities);
        }
        _tmpCategorised_communities = __dataConverters.toSocialDetails(_tmp_2);
        _result = new SocialDetailResponse(_tmpPrimaryId,_tmpAll,_tmpSubscribed,_tmpCategorised_communities);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SocialCategoriesResponse getCategoryList() {
    final String _sql = "SELECT * FROM socialCategories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final SocialCategoriesResponse _result;
      if (_cursor.moveToFirst()) {
        final int _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
        final int _tmpTotal_count;
        _tmpTotal_count = _cursor.getInt(_cursorIndexOfTotalCount);
        final List<SocialCategoryItemModel> _tmpCategories;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __dataConverters.toCategoriesSocial(_tmp);
        _result = new SocialCategoriesResponse(_tmpPrimaryId,_tmpTotal_count,_tmpCategories);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, on both the normal and the exception
      // path.
      _statement.release();
    }
  }

  // Reports no type converters that must be supplied from outside. DataConverters is created
  // directly as a field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
