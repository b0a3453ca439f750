/*
 * Stores the subscription state model in the subscription_model table and serves the first stored
 * row as LiveData. Nullable Booleans are written as integer 1/0 or NULL and read back with any
 * nonzero value treated as true. Nested objects (image, item list, button, cancel popup,
 * unsubscribe data) pass through the shared DataConverters as strings. insert and deleteAllMenu
 * each run synchronously in their own transaction. getAll re-queries whenever the invalidation
 * tracker reports a change to subscription_model.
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
import com.fennevia.v2.navagrah.data.model.Image;
import com.fennevia.v2.navagrah.data.model.NavagrahaButton;
import com.fennevia.v2.navagrah.data.model.NavagrahaCancelPopUp;
import com.fennevia.v2.navagrah.data.model.NavagrahaUnsubscribeData;
import com.fennevia.v2.navagrah.data.model.SubscriptionItems;
import com.fennevia.v2.navagrah.data.model.SubscriptionModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubscriptionDao_Impl implements SubscriptionDao {
  private final RoomDatabase __db;

  /**
   * Turns each SubscriptionModel into one row of ten bound values for the INSERT OR REPLACE
   * statement.
   */
  private final EntityInsertionAdapter<SubscriptionModel> __insertionAdapterOfSubscriptionModel;

  /**
   * Every to* method used in getAll must accept the exact string its from* counterpart produced in
   * bind.
   */
  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Shared DELETE statement, acquired and released around each deleteAllMenu call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenu;

  public SubscriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriptionModel = new EntityInsertionAdapter<SubscriptionModel>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1–10 follow this column list, so the bind indexes below must keep the same
        // order. A row that breaks a key or uniqueness constraint replaces the existing one.
        return "INSERT OR REPLACE INTO `subscription_model` (`primaryId`,`subscribed`,`header`,`image`,`items`,`button`,`free_trial_active`,`rz_subscription_id`,`unsubscribe_popup`,`unsubscribe_state_data`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SubscriptionModel value) {
        // The null check avoids unboxing a null Integer inside bindLong, which would throw
        // NullPointerException.
        if (value.getPrimaryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getPrimaryId());
        }
        final Integer _tmp;
        // A nullable Boolean becomes 1, 0 or NULL, so three states survive the round trip. For
        // example, true is stored as 1 and null as NULL, not as 0.
        if (value.getSubscribed() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSubscribed() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // The header is stored as a plain string with no converter.
        if (value.getHeader() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getHeader());
        }
        // Image, item list and button are each turned into one string, and a null converter result
        // is stored as NULL.
        final String _tmp_1 = __dataConverters.fromImage(value.getImage());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __dataConverters.fromSubscriptionItems(value.getItems());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __dataConverters.fromNavagrahaButton(value.getButton());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        final Integer _tmp_4;
        // Same three-state mapping as subscribed: true→1, false→0, null→NULL.
        if (value.getFree_trial_active() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getFree_trial_active() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_4);
        }
        // The subscription id is stored unchanged as a string, with NULL kept as null.
        if (value.getRz_subscription_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getRz_subscription_id());
        }
        // The popup and unsubscribe objects use their own converters; a change to either format
        // must also be made in the matching to* method.
        final String _tmp_5 = __dataConverters.fromNavagrahaCancelPopUp(value.getUnsubscribe_popup());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        final String _tmp_6 = __dataConverters.fromNavagrahaUnsubscribeData(value.getUnsubscribe_state_data());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_6);
        }
      }
    };
    this.__preparedStmtOfDeleteAllMenu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subscription_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SubscriptionModel... model) {
    // Room check that rejects this blocking call from within a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // Wrapping the batch makes it atomic: if any row throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back all rows in the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscriptionModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMenu() {
    __db.assertNotSuspendingTransaction();
    // The statement is returned in finally after endTransaction, so it is freed even when the
    // delete fails.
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
  public LiveData<SubscriptionModel> getAll() {
    final String _sql = "SELECT * FROM subscription_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() runs again after each change to subscription_model; false means it is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"subscription_model"}, false, new Callable<SubscriptionModel>() {
      @Override
      public void finalize() {
        // The pooled query is reused across refreshes, so it is released only when the Callable is
        // collected.
        _statement.release();
      }

      @Override
      public SubscriptionModel call() throws Exception {
        // The cursor is closed in finally, even if a column lookup or a converter throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking indexes up by name throws on a missing column instead of reading the wrong
          // one.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
          final int _cursorIndexOfFreeTrialActive = CursorUtil.getColumnIndexOrThrow(_cursor, "free_trial_active");
          final int _cursorIndexOfRzSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "rz_subscription_id");
          final int _cursorIndexOfUnsubscribePopup = CursorUtil.getColumnIndexOrThrow(_cursor, "unsubscribe_popup");
          final int _cursorIndexOfUnsubscribeStateData = CursorUtil.getColumnIndexOrThrow(_cursor, "unsubscribe_state_data");
          final SubscriptionModel _result;
          // Only the first row becomes the result. An empty table emits null, and other rows are
          // ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            }
            final Boolean _tmpSubscribed;
            final Integer _tmp;
            // isNull is checked first so a NULL column stays null instead of being read as a
            // number.
            if (_cursor.isNull(_cursorIndexOfSubscribed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSubscribed);
            }
            if (_tmp == null) {
              _tmpSubscribed = null;
            } else {
              // Any nonzero value reads as true, so a stored 1 or a stored 5 both give true, and
              // only 0 gives false.
              _tmpSubscribed = _tmp != 0;
            }
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final Image _tmpImage;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImage);
            }
            // NULL columns reach the converters as null, so each resulting field depends on how
            // that to* method handles null.
            _tmpImage = __dataConverters.toImage(_tmp_1);
            final List<SubscriptionItems> _tmpItems;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfItems);
            }
            _tmpItems = __dataConverters.toSubscriptionItems(_tmp_2);
            final NavagrahaButton _tmpButton;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfButton)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfButton);
            }
            _tmpButton = __dataConverters.toNavagrahaButton(_tmp_3);
            final Boolean _tmpFree_trial_active;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFreeTrialActive)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfFreeTrialActive);
            }
            if (_tmp_4 == null) {
              _tmpFree_trial_active = null;
            } else {
              // Same rule as subscribed: NULL stays null, 0 is false, and any other integer is
              // true.
              _tmpFree_trial_active = _tmp_4 != 0;
            }
            final String _tmpRz_subscription_id;
            if (_cursor.isNull(_cursorIndexOfRzSubscriptionId)) {
              _tmpRz_subscription_id = null;
            } else {
              _tmpRz_subscription_id = _cursor.getString(_cursorIndexOfRzSubscriptionId);
            }
            final NavagrahaCancelPopUp _tmpUnsubscribe_popup;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUnsubscribePopup)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUnsubscribePopup);
            }
            _tmpUnsubscribe_popup = __dataConverters.toNavagrahaCancelPopUp(_tmp_5);
            final NavagrahaUnsubscribeData _tmpUnsubscribe_state_data;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUnsubscribeStateData)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUnsubscribeStateData);
            }
            _tmpUnsubscribe_state_data = __dataConverters.toNavagrahaUnsubscribeData(_tmp_6);
            // The constructor arguments must match SubscriptionModel's parameter order. The two
            // Booleans sit at positions 2 and 7 and would compile even if swapped.
            _result = new SubscriptionModel(_tmpPrimaryId,_tmpSubscribed,_tmpHeader,_tmpImage,_tmpItems,_tmpButton,_tmpFree_trial_active,_tmpRz_subscription_id,_tmpUnsubscribe_popup,_tmpUnsubscribe_state_data);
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
    // No converter classes need injecting, because DataConverters is created directly in a field.
    return Collections.emptyList();
  }
}
