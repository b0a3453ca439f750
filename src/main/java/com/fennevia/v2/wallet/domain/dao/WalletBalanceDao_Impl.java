/*
 * Saves and reads wallet balance rows in the wallet_balance table through a Room database. insert
 * writes models in one transaction, deleteResponse clears the table, and getAll returns LiveData
 * that re-runs its query when the table is invalidated and emits the first row or null. The wallet
 * flag is stored as 1, 0 or NULL and turned back into a Boolean on read.
 */
package com.fennevia.v2.wallet.domain.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.wallet.data.model.WalletBalanceModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class WalletBalanceDao_Impl implements WalletBalanceDao {
    /**
     * Runs every statement and transaction and provides the invalidation tracker behind getAll.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<WalletBalanceModel> __insertionAdapterOfWalletBalanceModel;

    /**
     * Pooled statement that deletes every row; it is acquired and released around each
     * deleteResponse call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

    public WalletBalanceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWalletBalanceModel = new EntityInsertionAdapter<WalletBalanceModel>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a primaryId of 0 into NULL, so a model still holding 0 is stored
                // with a NULL key for the table's key rules to fill; any other id is stored as
                // given.
                return "INSERT OR ABORT INTO `wallet_balance` (`primaryId`,`balance`,`wallet`,`currency`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WalletBalanceModel value) {
                stmt.bindLong(1, value.getPrimaryId());
                if (value.getBalance() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBalance());
                }
                final Integer _tmp;
                if (value.getWallet() == null) {
                    _tmp = null;
                } else {
                    // true becomes 1 and false becomes 0; a null Boolean stays null and binds NULL
                    // below.
                    _tmp = value.getWallet() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCurrency());
                }
            }
        };
        this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM wallet_balance";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final WalletBalanceModel... walletBalanceModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWalletBalanceModel.insert(walletBalanceModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteResponse() {
        __db.assertNotSuspendingTransaction();
        // Released in finally after the transaction ends, so the statement returns to the pool
        // even if the delete throws.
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
    public LiveData<WalletBalanceModel> getAll() {
        final String _sql = "SELECT * FROM wallet_balance";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"wallet_balance"}, false, new Callable<WalletBalanceModel>() {
            @Override
            public void finalize() {
                // The pooled query is returned only when this Callable is collected, because each
                // re-run reuses it.
                _statement.release();
            }

            @Override
            public WalletBalanceModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfWallet = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    final WalletBalanceModel _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpPrimaryId;
                        // primaryId is read with getInt and no null check.
                        _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
                        final String _tmpBalance;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmpBalance = null;
                        } else {
                            _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
                        }
                        final Boolean _tmpWallet;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfWallet)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfWallet);
                        }
                        // Any nonzero integer reads as true: 1 gives true, 0 gives false, 5 gives
                        // true, and NULL stays null.
                        _tmpWallet = _tmp == null ? null : _tmp != 0;
                        final String _tmpCurrency;
                        if (_cursor.isNull(_cursorIndexOfCurrency)) {
                            _tmpCurrency = null;
                        } else {
                            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                        }
                        // Arguments follow the insert's column order.
                        _result = new WalletBalanceModel(_tmpPrimaryId,_tmpBalance,_tmpWallet,_tmpCurrency);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if mapping throws.
                    _cursor.close();
                }
            }
        });
    }
}
