/*
 * Stores ItemModel rows in mandir_config_model: the items object is kept as one string produced by
 * DataConverters, and the id is an integer. The insert and delete methods block the calling
 * thread, assert that no suspending transaction is active, and wrap their write in a transaction.
 * getAll returns LiveData that reruns its query whenever Room's invalidation tracker sees
 * mandir_config_model change, and it emits the first row or null. deleteResponse clears the whole
 * table.
 */
package com.fennevia.v2.mandirHome.dao;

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
import com.fennevia.v2.mandirHome.models.ItemModel;
import com.fennevia.v2.mandirHome.models.Items;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ItemModelDao_Impl implements ItemModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ItemModel> __insertionAdapterOfItemModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  /**
   * A single converter instance serves both directions: fromItemsModel when binding an insert, and
   * toItemsModel when reading a row.
   */
  private final DataConverters __dataConverters = new DataConverters();

  public ItemModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemModel = new EntityInsertionAdapter<ItemModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which for an integer primary key lets SQLite
        // choose a fresh key; any other id, such as 5, replaces the row that already has that id.
        return "INSERT OR REPLACE INTO `mandir_config_model` (`items`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemModel value) {
        final String _tmp;
        _tmp = __dataConverters.fromItemsModel(value.getItems());
        // A null string from the converter is bound as SQL NULL.
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mandir_config_model";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ItemModel... itemModel) {
    // This write is blocking, so Room rejects it when it is called inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs items are inserted in one transaction, so either every item commits or none
      // does.
      __insertionAdapterOfItemModel.insert(itemModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse() {
    __db.assertNotSuspendingTransaction();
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
  public LiveData<ItemModel> getAll() {
    final String _sql = "SELECT * FROM mandir_config_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable reruns on each invalidation of the table while the LiveData is active; because
    // the query object is shared by every run, it is released only in finalize instead of after
    // each call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mandir_config_model"}, false, new Callable<ItemModel>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public ItemModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ItemModel _result;
          // Only the first row is read; an empty table gives observers a null value.
          if (_cursor.moveToFirst()) {
            final Items _tmpItems;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfItems);
            }
            // The converter receives null when the column is NULL.
            _tmpItems = __dataConverters.toItemsModel(_tmp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new ItemModel(_tmpItems,_tmpId);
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
