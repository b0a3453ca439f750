/*
 * Room-backed access to the navagrah_model table, which stores one menu record. It inserts records
 * with replace-on-conflict, deletes every row, and exposes the first row as LiveData. The header,
 * item list and subscription are stored as strings through one DataConverters instance. Nullable
 * booleans are stored as integers 1, 0 or NULL. Inserts and deletes run synchronously in a
 * transaction on the caller's thread, while the observed query runs again after each write to the
 * table.
 */
package com.fennevia.v2.navagrah.domain.dao;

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
import com.fennevia.v2.navagrah.data.model.NavagrahItem;
import com.fennevia.v2.navagrah.data.model.NavagrahModel;
import com.fennevia.v2.navagrah.data.model.Subscription;
import com.fennevia.v2.navagrah.data.model.TopHeader;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NavagrahDao_Impl implements NavagrahDao {
  private final RoomDatabase db;

  /**
   * Holds the compiled insert statement that bind fills for each NavagrahModel.
   */
  private final EntityInsertionAdapter<NavagrahModel> insertionAdapterOfNavagrahModel;

  /**
   * One shared DELETE statement, reused through acquire and release.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAllMenu;

  /**
   * The converter used by bind to write the three structured columns is also used by getAll to
   * read them back, so the string format must round-trip.
   */
  private final DataConverters dataConverters = new DataConverters();

  public NavagrahDao_Impl(RoomDatabase database) {
    this.db = database;
    this.insertionAdapterOfNavagrahModel = new EntityInsertionAdapter<NavagrahModel>(database) {
      @Override
      public String createQuery() {
        // On a constraint conflict the existing row is replaced. The six placeholders map in order
        // to the columns listed.
        return "INSERT OR REPLACE INTO `navagrah_model` (`primaryId`,`subscribed`,`top_header`,`items`,`subscription`,`free_trial_active`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NavagrahModel value) {
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimaryId());
        }
        final Integer _tmp;
        // Nullable Boolean to SQL: true becomes 1, false becomes 0 and null becomes NULL;
        // comparing to null first avoids unboxing a null.
        if (value.getSubscribed() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSubscribed() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // A null converter result is bound as NULL rather than passed to bindString.
        final String _tmp_1 = dataConverters.fromTopHeader(value.getTop_header());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = dataConverters.fromNavagrahItem(value.getItems());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // The subscription is stored the same way, as a converter string or NULL.
        final String _tmp_3 = dataConverters.fromSubscription(value.getSubscription());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final Integer _tmp_4;
        // free_trial_active uses the same 1, 0 or NULL encoding as subscribed.
        if (value.getFree_trial_active() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getFree_trial_active() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_4);
        }
      }
    };
    this.preparedStmtOfDeleteAllMenu = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM navagrah_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NavagrahModel... navagrah) {
    // Room check that guards against running this blocking call inside a coroutine-based
    // transaction.
    db.assertNotSuspendingTransaction();
    // Every model in the varargs array is written in one transaction, so a failure on any row
    // rolls back the whole batch. An empty array commits nothing.
    db.beginTransaction();
    try {
      insertionAdapterOfNavagrahModel.insert(navagrah);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAllMenu() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllMenu.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteAllMenu.release(_stmt);
    }
  }

  @Override
  public LiveData<NavagrahModel> getAll() {
    final String _sql = "SELECT * FROM navagrah_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers are re-queried whenever navagrah_model is invalidated by a write; the query runs
    // outside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"navagrah_model"}, false, new Callable<NavagrahModel>() {
      @Override
      public NavagrahModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each lookup throws if the named column is missing from the result.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
          final int _cursorIndexOfTopHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "top_header");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
          final int _cursorIndexOfFreeTrialActive = CursorUtil.getColumnIndexOrThrow(_cursor, "free_trial_active");
          final NavagrahModel _result;
          // Only the first row becomes the result; an empty table emits null and any further rows
          // are ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            }
            final Boolean _tmpSubscribed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSubscribed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSubscribed);
            }
            // Any non-zero integer reads as true, so a stored 2 gives true, 0 gives false and NULL
            // gives null.
            _tmpSubscribed = _tmp == null ? null : _tmp != 0;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTopHeader)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTopHeader);
            }
            final TopHeader _tmpTop_header;
            // A NULL column reaches the converter as null, and its return value is used as is.
            _tmpTop_header = dataConverters.toTopHeader(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfItems);
            }
            final List<NavagrahItem> _tmpItems;
            _tmpItems = dataConverters.toNavagrahItem(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSubscription)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubscription);
            }
            final Subscription _tmpSubscription;
            _tmpSubscription = dataConverters.toSubscription(_tmp_3);
            final Boolean _tmpFree_trial_active;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFreeTrialActive)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfFreeTrialActive);
            }
            // Decoded with the same rule as subscribed: non-zero means true, NULL means null.
            _tmpFree_trial_active = _tmp_4 == null ? null : _tmp_4 != 0;
            _result = new NavagrahModel(_tmpPrimaryId,_tmpSubscribed,_tmpTop_header,_tmpItems,_tmpSubscription,_tmpFree_trial_active);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query object is shared by every re-run, so it is released once, when the callable is
        // finalized.
        _statement.release();
      }
    });
  }

  /**
   * This DAO needs no extra type converters to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
