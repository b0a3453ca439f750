/*
 * Persists the menu model in menu_new_model through Room: insert writes rows with INSERT OR
 * REPLACE, deleteAllMenu empties the table, and getAll returns the first row as LiveData that
 * re-runs on every change to the table. Four object-valued fields (menu items, footer, login
 * header and logged-in items) are turned into string columns by the shared DataConverters on write
 * and rebuilt by the matching to* converters on read. Each write runs in its own transaction and
 * must not be called from inside a suspending transaction.
 */
package com.fennevia.v2.menuNew.domain.dao;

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
import com.fennevia.v2.menuNew.data.model.Footer;
import com.fennevia.v2.menuNew.data.model.MenuDataModel;
import com.fennevia.v2.menuNew.data.model.MenuItem;
import com.fennevia.v2.menuNew.data.model.MenuLoggedInItem;
import com.fennevia.v2.menuNew.data.model.MenuLoginHeader;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuDao_Impl implements MenuDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MenuDataModel> __insertionAdapterOfMenuDataModel;

  // Shared by the insert binding and the read query, so every column is converted both ways by the
  // same instance.
  private final DataConverters __dataConverters = new DataConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenu;

  public MenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuDataModel = new EntityInsertionAdapter<MenuDataModel>(__db) {
      @Override
      public String createQuery() {
        // Unlike a nullif form, the id is bound as given: a null id is stored as NULL, and an
        // existing id is overwritten because of OR REPLACE.
        return "INSERT OR REPLACE INTO `menu_new_model` (`primaryId`,`menu_items`,`menu_footer`,`menu_login`,`menu_logged_in_header`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuDataModel value) {
        // primaryId is a nullable Integer, so null is bound as SQL NULL instead of being unboxed,
        // which would throw.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimaryId());
        }
        // Each converted column follows the same pattern: a null converter result becomes SQL
        // NULL. For example, a model with a null id and a null footer result binds NULL to
        // positions 1 and 3.
        final String _tmp = __dataConverters.fromMenuItem(value.getMenu_items());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __dataConverters.fromFooter(value.getMenu_footer());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __dataConverters.fromMenuLoginHeader(value.getMenu_login());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // The menu_logged_in_header field is written with fromMenuLoggedInItem and read back with
        // toMenuLoggedInItem as a List of MenuLoggedInItem.
        final String _tmp_3 = __dataConverters.fromMenuLoggedInItem(value.getMenu_logged_in_header());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteAllMenu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_new_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MenuDataModel... menuDataModel) {
    // Throws if this blocking write runs inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs rows are written in one transaction and roll back together if one fails; an
      // empty array commits nothing.
      __insertionAdapterOfMenuDataModel.insert(menuDataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMenu() {
    __db.assertNotSuspendingTransaction();
    // The pooled DELETE statement is released only after endTransaction, in the finally block, so
    // it is returned even when the delete throws.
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
  public LiveData<MenuDataModel> getAll() {
    final String _sql = "SELECT * FROM menu_new_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable re-runs whenever menu_new_model is invalidated, and the false flag means the
    // query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"menu_new_model"}, false, new Callable<MenuDataModel>() {
      @Override
      public void finalize() {
        // Returns the pooled query to its pool once the Callable is garbage-collected.
        _statement.release();
      }

      @Override
      public MenuDataModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndex(_cursor, "primaryId");
          final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndex(_cursor, "menu_items");
          final int _cursorIndexOfMenuFooter = CursorUtil.getColumnIndex(_cursor, "menu_footer");
          final int _cursorIndexOfMenuLogin = CursorUtil.getColumnIndex(_cursor, "menu_login");
          final int _cursorIndexOfMenuLoggedInHeader = CursorUtil.getColumnIndex(_cursor, "menu_logged_in_header");
          final MenuDataModel _result;
          // Only the first row is mapped; an empty table yields null as the LiveData value.
          if(_cursor.moveToFirst()) {
            final Integer _tmpPrimaryId;
            // The NULL check keeps a NULL id as null instead of letting getInt return 0.
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            }
            final String _tmpMenuItems;
            if (_cursor.isNull(_cursorIndexOfMenuItems)) {
              _tmpMenuItems = null;
            } else {
              _tmpMenuItems = _cursor.getString(_cursorIndexOfMenuItems);
            }
            final List<MenuItem> _tmpMenu_items;
            // A NULL column reaches the converter as a null string, and the converter decides what
            // list results.
            _tmpMenu_items = __dataConverters.toMenuItem(_tmpMenuItems);
            final String _tmpMenuFooter;
            if (_cursor.isNull(_cursorIndexOfMenuFooter)) {
              _tmpMenuFooter = null;
            } else {
              _tmpMenuFooter = _cursor.getString(_cursorIndexOfMenuFooter);
            }
            final Footer _tmpMenu_footer;
            _tmpMenu_footer = __dataConverters.toFooter(_tmpMenuFooter);
            final String _tmpMenuLogin;
            if (_cursor.isNull(_cursorIndexOfMenuLogin)) {
              _tmpMenuLogin = null;
            } else {
              _tmpMenuLogin = _cursor.getString(_cursorIndexOfMenuLogin);
            }
            final MenuLoginHeader _tmpMenu_login;
            _tmpMenu_login = __dataConverters.toMenuLoginHeader(_tmpMenuLogin);
            final String _tmpMenuLoggedInHeader;
            if (_cursor.isNull(_cursorIndexOfMenuLoggedInHeader)) {
              _tmpMenuLoggedInHeader = null;
            } else {
              _tmpMenuLoggedInHeader = _cursor.getString(_cursorIndexOfMenuLoggedInHeader);
            }
            final List<MenuLoggedInItem> _tmpMenu_logged_in_header;
            _tmpMenu_logged_in_header = __dataConverters.toMenuLoggedInItem(_tmpMenuLoggedInHeader);
            // Arguments follow the constructor order: id, items, footer, login header, then
            // logged-in items.
            _result = new MenuDataModel(_tmpPrimaryId,_tmpMenu_items,_tmpMenu_footer,_tmpMenu_login,_tmpMenu_logged_in_header);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
