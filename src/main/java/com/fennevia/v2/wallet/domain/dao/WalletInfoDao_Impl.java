/*
 * Stores and reads one wallet-info record in the wallet_info_model table through Room. The
 * insertion adapter binds each WalletInfoModel field to its own column. Nested objects and the
 * package list become strings through DataConverters, and getAll turns them back with the same
 * converter instance, so both directions depend on one string format. insert and deleteAllInfo run
 * synchronously, each in its own transaction on the calling thread. getAll instead returns
 * LiveData that re-runs its query whenever Room marks the table as changed, so a delete followed
 * by an insert reaches observers without any extra call.
 */
package com.fennevia.v2.wallet.domain.dao;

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
import com.fennevia.v2.payment.data.model.PlaceOrderBody;
import com.fennevia.v2.wallet.data.model.CreditAmountLimit;
import com.fennevia.v2.wallet.data.model.EventData;
import com.fennevia.v2.wallet.data.model.GridProperty;
import com.fennevia.v2.wallet.data.model.ImageIcon;
import com.fennevia.v2.wallet.data.model.RechargePackages;
import com.fennevia.v2.wallet.data.model.WalletInfoModel;
import com.fennevia.v2.wallet.data.model.WalletWarningMessage;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class WalletInfoDao_Impl implements WalletInfoDao {
  /**
   * One converter instance is shared by bind and by the LiveData callable. It maps ImageIcon,
   * WalletWarningMessage, the RechargePackages list, PlaceOrderBody, CreditAmountLimit,
   * GridProperty and EventData to column strings and back, so a format change must keep the to*
   * and from* methods in step.
   */
  private final DataConverters __dataConverters = new DataConverters();

  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for every insert; its createQuery and bind together
   * define how a model is written.
   */
  private final EntityInsertionAdapter<WalletInfoModel> __insertionAdapterOfWalletInfoModel;

  /**
   * Holds one compiled DELETE statement for reuse; every acquire must be matched by a release,
   * which deleteAllInfo does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInfo;

  public WalletInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletInfoModel = new EntityInsertionAdapter<WalletInfoModel>(__db) {
      public String createQuery() {
        // INSERT OR ABORT (the DAO sets no strategy): a row whose primaryId already exists makes
        // the insert fail, so the repository deletes first. The column order here fixes the bind indexes 1 to 18 used below, so
        // the two must change together.
        return "INSERT OR ABORT INTO `wallet_info_model` (`primaryId`,`header`,`passbook_text`,`wallet_icon`,`balance`,`symbol`,`amount`,`wallet_warning_message`,`wallet_info_text`,`low_balance_warning_text`,`amount_input_box_text`,`recharge_button_text`,`recharge_cards_title`,`recharge_packages`,`meta_data`,`credit_amount_limit`,`grid_properties`,`event_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 18 in the column order of createQuery. Each nullable value is
      // tested first and bound as SQL NULL, because the typed bind calls take no null.
      public void bind(SupportSQLiteStatement stmt, WalletInfoModel value) {
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer id is widened to long here, and getAll reads it back with getInt.
          stmt.bindLong(1, value.getPrimaryId());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeader());
        }
        if (value.getPassbook_text() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassbook_text());
        }
        final String _tmp;
        // The converter runs before the null check and so receives a null icon. Its result alone
        // decides whether column 4 holds NULL or a string, and the same applies to columns 8 and
        // 14 to 18.
        _tmp = __dataConverters.fromImageIcon(value.getWallet_icon());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getBalance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBalance());
        }
        if (value.getSymbol() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSymbol());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(7);
        } else {
          // The Float is widened to double for binding, and getAll narrows it back with getFloat,
          // so a float value makes the round trip unchanged.
          stmt.bindDouble(7, value.getAmount());
        }
        final String _tmp_1;
        _tmp_1 = __dataConverters.fromWalletWarningMessage(value.getWallet_warning_message());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getWallet_info_text() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWallet_info_text());
        }
        if (value.getLow_balance_warning_text() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLow_balance_warning_text());
        }
        if (value.getAmount_input_box_text() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAmount_input_box_text());
        }
        if (value.getRecharge_button_text() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRecharge_button_text());
        }
        if (value.getRecharge_cards_title() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRecharge_cards_title());
        }
        final String _tmp_2;
        _tmp_2 = __dataConverters.fromRechargePackages(value.getRecharge_packages());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dataConverters.fromPlaceOrderBody(value.getMeta_data());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dataConverters.fromCreditAmountLimit(value.getCredit_amount_limit());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dataConverters.fromGridProperty(value.getGrid_properties());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __dataConverters.fromEventData(value.getEvent_data());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
      }
    };
    this.__preparedStmtOfDeleteAllInfo = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // There is no WHERE clause, so every row is removed whatever its primaryId.
        final String _query = "DELETE FROM wallet_info_model";
        return _query;
      }
    };
  }

  /**
   * The database needs no extra converter classes for this DAO, because DataConverters is created
   * directly in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final WalletInfoModel... walletInfo) {
    // This Room check throws if a blocking DAO call is made from inside a coroutine transaction.
    // Since the call runs synchronously, callers must keep it off the main thread unless the
    // database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every vararg model is written inside the same transaction. If one hits a primary-key
      // conflict, the abort exception skips setTransactionSuccessful, endTransaction then rolls
      // back, and none of the batch is saved.
      __insertionAdapterOfWalletInfoModel.insert(walletInfo);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached; otherwise it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllInfo() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released last in finally, so it
    // goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInfo.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored. The table change invalidates getAll's LiveData,
      // which then runs again and emits null because no row is left.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInfo.release(_stmt);
    }
  }

  @Override
  public LiveData<WalletInfoModel> getAll() {
    final String _sql = "SELECT * FROM wallet_info_model";
    // Query without bound arguments
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tracks wallet_info_model only, so writes to other tables do not trigger a reload. The false
    // flag means the callable is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"wallet_info_model"}, false, new Callable<WalletInfoModel>() {
      @Override
      public WalletInfoModel call() throws Exception {
        // Runs without a cancellation signal and without copying the cursor into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the table's physical column order does not
          // matter. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfPassbookText = CursorUtil.getColumnIndexOrThrow(_cursor, "passbook_text");
          final int _cursorIndexOfWalletIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_icon");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfWalletWarningMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_warning_message");
          final int _cursorIndexOfWalletInfoText = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_info_text");
          final int _cursorIndexOfLowBalanceWarningText = CursorUtil.getColumnIndexOrThrow(_cursor, "low_balance_warning_text");
          final int _cursorIndexOfAmountInputBoxText = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_input_box_text");
          final int _cursorIndexOfRechargeButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "recharge_button_text");
          final int _cursorIndexOfRechargeCardsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "recharge_cards_title");
          final int _cursorIndexOfRechargePackages = CursorUtil.getColumnIndexOrThrow(_cursor, "recharge_packages");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_data");
          final int _cursorIndexOfCreditAmountLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_amount_limit");
          final int _cursorIndexOfGridProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "grid_properties");
          final int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_data");
          final WalletInfoModel _result;
          // Only the first row is mapped and any others are ignored. With zero rows the result is
          // null; for example, after deleteAllInfo and then one insert, observers see null and
          // then that single model.
          if(_cursor.moveToFirst()) {
            final Integer _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            }
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final String _tmpPassbook_text;
            if (_cursor.isNull(_cursorIndexOfPassbookText)) {
              _tmpPassbook_text = null;
            } else {
              _tmpPassbook_text = _cursor.getString(_cursorIndexOfPassbookText);
            }
            final ImageIcon _tmpWallet_icon;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWalletIcon)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWalletIcon);
            }
            // A NULL column reaches the converter as null, so the converter decides what a missing
            // icon becomes. Each of the later converted columns is handled the same way.
            _tmpWallet_icon = __dataConverters.toImageIcon(_tmp);
            final String _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            }
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            final Float _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              // Read as a float to match the model's Float field, although it was bound as a
              // double.
              _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            }
            final WalletWarningMessage _tmpWallet_warning_message;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWalletWarningMessage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfWalletWarningMessage);
            }
            _tmpWallet_warning_message = __dataConverters.toWalletWarningMessage(_tmp_1);
            final String _tmpWallet_info_text;
            if (_cursor.isNull(_cursorIndexOfWalletInfoText)) {
              _tmpWallet_info_text = null;
            } else {
              _tmpWallet_info_text = _cursor.getString(_cursorIndexOfWalletInfoText);
            }
            final String _tmpLow_balance_warning_text;
            if (_cursor.isNull(_cursorIndexOfLowBalanceWarningText)) {
              _tmpLow_balance_warning_text = null;
            } else {
              _tmpLow_balance_warning_text = _cursor.getString(_cursorIndexOfLowBalanceWarningText);
            }
            final String _tmpAmount_input_box_text;
            if (_cursor.isNull(_cursorIndexOfAmountInputBoxText)) {
              _tmpAmount_input_box_text = null;
            } else {
              _tmpAmount_input_box_text = _cursor.getString(_cursorIndexOfAmountInputBoxText);
            }
            final String _tmpRecharge_button_text;
            if (_cursor.isNull(_cursorIndexOfRechargeButtonText)) {
              _tmpRecharge_button_text = null;
            } else {
              _tmpRecharge_button_text = _cursor.getString(_cursorIndexOfRechargeButtonText);
            }
            final String _tmpRecharge_cards_title;
            if (_cursor.isNull(_cursorIndexOfRechargeCardsTitle)) {
              _tmpRecharge_cards_title = null;
            } else {
              _tmpRecharge_cards_title = _cursor.getString(_cursorIndexOfRechargeCardsTitle);
            }
            final List<RechargePackages> _tmpRecharge_packages;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRechargePackages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRechargePackages);
            }
            _tmpRecharge_packages = __dataConverters.toRechargePackages(_tmp_2);
            final PlaceOrderBody _tmpMeta_data;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMetaData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMetaData);
            }
            _tmpMeta_data = __dataConverters.toPlaceOrderBody(_tmp_3);
            final CreditAmountLimit _tmpCredit_amount_limit;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreditAmountLimit)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCreditAmountLimit);
            }
            _tmpCredit_amount_limit = __dataConverters.toCreditAmountLimit(_tmp_4);
            final GridProperty _tmpGrid_properties;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfGridProperties)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfGridProperties);
            }
            _tmpGrid_properties = __dataConverters.toGridProperty(_tmp_5);
            final EventData _tmpEvent_data;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEventData)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfEventData);
            }
            _tmpEvent_data = __dataConverters.toEventData(_tmp_6);
            // The arguments must stay in the order of WalletInfoModel's constructor; Room does not
            // check this order at run time here.
            _result = new WalletInfoModel(_tmpPrimaryId,_tmpHeader,_tmpPassbook_text,_tmpWallet_icon,_tmpBalance,_tmpSymbol,_tmpAmount,_tmpWallet_warning_message,_tmpWallet_info_text,_tmpLow_balance_warning_text,_tmpAmount_input_box_text,_tmpRecharge_button_text,_tmpRecharge_cards_title,_tmpRecharge_packages,_tmpMeta_data,_tmpCredit_amount_limit,_tmpGrid_properties,_tmpEvent_data);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is freed even when a converter throws while the
          // row is being mapped.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query only when this callable is finalized, which keeps it available
        // for every re-run while the LiveData is alive.
        _statement.release();
      }
    });
  }
}
