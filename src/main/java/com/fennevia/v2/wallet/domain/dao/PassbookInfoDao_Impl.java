/*
 * Stores and reads passbook rows in the passbook_info_model table through a Room database. insert
 * writes any number of models in one transaction, deleteAllInfo empties the table, and getAll and
 * getPassbookElement return LiveData that re-run their query whenever that table is invalidated.
 * Writes and reads share one DataConverters instance, which turns the icon and the transaction
 * list into strings on the way in and back into objects on the way out. Each read maps only the
 * first row it gets, so an empty result yields null.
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

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.wallet.data.model.Icon;
import com.fennevia.v2.wallet.data.model.PassbookInfoModel;
import com.fennevia.v2.wallet.data.model.Transactions;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PassbookInfoDao_Impl implements PassbookInfoDao {
    /**
     * Database that every statement and transaction here runs against; it also supplies the
     * invalidation tracker that drives both LiveData reads.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT for each model; one instance serves every insert call.
     */
    private final EntityInsertionAdapter<PassbookInfoModel> __insertionAdapterOfPassbookInfoModel;

    /**
     * Converts the Icon and Transactions fields to and from their stored string form; bind and
     * both reads use this same instance, so written and read formats match.
     */
    private final DataConverters __dataConverters = new DataConverters();

    /**
     * Pooled DELETE statement: it must be acquired before use and released afterwards so later
     * calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllInfo;

    /**
     * Only prepares the insert and delete statement builders; no SQL runs until a DAO method is
     * called.
     */
    public PassbookInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPassbookInfoModel = new EntityInsertionAdapter<PassbookInfoModel>(__db) {
            @Override
            public String createQuery() {
                // ABORT (the DAO sets no strategy) means a row that clashes on the table's key throws.
                // Placeholder order must match the bind indexes 1 to 11 below.
                return "INSERT OR ABORT INTO `passbook_info_model` (`filter`,`page`,`header`,`sub_header`,`description`,`icon`,`all_transactions_tab_title`,`credit_transactions_tab_title`,`debit_transactions_tab_title`,`balance`,`transactions`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PassbookInfoModel value) {
                if (value.getFilter() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFilter());
                }
                // page is bound as a long with no null branch, and the reads take it back with
                // getInt.
                stmt.bindLong(2, value.getPage());
                if (value.getHeader() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getHeader());
                }
                if (value.getSub_header() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSub_header());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDescription());
                }
                // The icon goes through the converter first, so NULL is bound only when the
                // converter's string is null, whatever the raw Icon was.
                final String _tmp = __dataConverters.fromIcon(value.getIcon());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                if (value.getAll_transactions_tab_title() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAll_transactions_tab_title());
                }
                if (value.getCredit_transactions_tab_title() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCredit_transactions_tab_title());
                }
                if (value.getDebit_transactions_tab_title() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDebit_transactions_tab_title());
                }
                if (value.getBalance() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBalance());
                }
                // Same conversion for the transaction list, into column 11.
                final String _tmp_1 = __dataConverters.fromTransactions(value.getTransactions());
                if (_tmp_1 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfDeleteAllInfo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                final String _query = "DELETE FROM passbook_info_model";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list: the converter this DAO uses is created in its own field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final PassbookInfoModel... passbookInfoModel) {
        // Fails fast when called from inside a suspending transaction's context, which this
        // blocking code cannot join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPassbookInfoModel.insert(passbookInfoModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllInfo() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released in finally after it ends, so the
        // shared statement goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInfo.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllInfo.release(_stmt);
        }
    }

    @Override
    public LiveData<PassbookInfoModel> getAll() {
        final String _sql = "SELECT * FROM passbook_info_model";
        // Takes a pooled query with zero bind arguments; the same object is used for every re-run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table list decides which writes trigger a re-run; false means the query is not
        // wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"passbook_info_model"}, false, new Callable<PassbookInfoModel>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public PassbookInfoModel call() throws Exception {
                // false skips copying the cursor and null passes no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name because SELECT * yields the table's own order;
                    // a missing column throws before any row is read.
                    final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
                    final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
                    final int _cursorIndexOfSubHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_header");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfAllTransactionsTabTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "all_transactions_tab_title");
                    final int _cursorIndexOfCreditTransactionsTabTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_transactions_tab_title");
                    final int _cursorIndexOfDebitTransactionsTabTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "debit_transactions_tab_title");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "transactions");
                    final PassbookInfoModel _result;
                    // Only the first row is read; any further rows are ignored, and no rows leads
                    // to null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpFilter;
                        // Each text column maps a stored NULL to a Java null explicitly before
                        // reading the string.
                        if (_cursor.isNull(_cursorIndexOfFilter)) {
                            _tmpFilter = null;
                        } else {
                            _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
                        }
                        final int _tmpPage;
                        // page is read with getInt and no null check, matching its unconditional
                        // bind on insert.
                        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                        final String _tmpHeader;
                        if (_cursor.isNull(_cursorIndexOfHeader)) {
                            _tmpHeader = null;
                        } else {
                            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                        }
                        final String _tmpSub_header;
                        if (_cursor.isNull(_cursorIndexOfSubHeader)) {
                            _tmpSub_header = null;
                        } else {
                            _tmpSub_header = _cursor.getString(_cursorIndexOfSubHeader);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final Icon _tmpIcon;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfIcon);
                        }
                        // The raw string, or null, goes to the converter, which decides what Icon
                        // a missing value becomes.
                        _tmpIcon = __dataConverters.toIcon(_tmp);
                        final String _tmpAll_transactions_tab_title;
                        if (_cursor.isNull(_cursorIndexOfAllTransactionsTabTitle)) {
                            _tmpAll_transactions_tab_title = null;
                        } else {
                            _tmpAll_transactions_tab_title = _cursor.getString(_cursorIndexOfAllTransactionsTabTitle);
                        }
                        final String _tmpCredit_transactions_tab_title;
                        if (_cursor.isNull(_cursorIndexOfCreditTransactionsTabTitle)) {
                            _tmpCredit_transactions_tab_title = null;
                        } else {
                            _tmpCredit_transactions_tab_title = _cursor.getString(_cursorIndexOfCreditTransactionsTabTitle);
                        }
                        final String _tmpDebit_transactions_tab_title;
                        if (_cursor.isNull(_cursorIndexOfDebitTransactionsTabTitle)) {
                            _tmpDebit_transactions_tab_title = null;
                        } else {
                            _tmpDebit_transactions_tab_title = _cursor.getString(_cursorIndexOfDebitTransactionsTabTitle);
                        }
                        final String _tmpBalance;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmpBalance = null;
                        } else {
                            _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
                        }
                        final List<Transactions> _tmpTransactions;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTransactions)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTransactions);
                        }
                        // Same for the transaction list: the converter receives the raw string or
                        // null.
                        _tmpTransactions = __dataConverters.toTransactions(_tmp_1);
                        // Constructor arguments follow the same column order as the insert.
                        _result = new PassbookInfoModel(_tmpFilter,_tmpPage,_tmpHeader,_tmpSub_header,_tmpDescription,_tmpIcon,_tmpAll_transactions_tab_title,_tmpCredit_transactions_tab_title,_tmpDebit_transactions_tab_title,_tmpBalance,_tmpTransactions);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when mapping or a converter
                    // throws.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<PassbookInfoModel> getPassbookElement(int page, String direction) {
        final String _sql = "SELECT * FROM passbook_info_model WHERE page=? AND filter=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Arguments are bound once here, and each re-run of the LiveData reuses these values.
        _statement.bindLong(_argIndex, page);
        _argIndex = 2;
        // A null direction binds NULL, and in SQL filter=NULL is never true, so the LiveData then
        // emits null.
        if (direction == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, direction);
        }
        // Watches the whole table, so any insert or delete there re-runs this filtered query too.
        return __db.getInvalidationTracker().createLiveData(new String[]{"passbook_info_model"}, false, new Callable<PassbookInfoModel>() {
            @Override
            public void finalize() {
                // The pooled query is released only once the Callable is collected, as with
                // getAll.
                _statement.release();
            }

            @Override
            public PassbookInfoModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
                    final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
                    final int _cursorIndexOfSubHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_header");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfAllTransactionsTabTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "all_transactions_tab_title");
                    final int _cursorIndexOfCreditTransactionsTabTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_transactions_tab_title");
                    final int _cursorIndexOfDebitTransactionsTabTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "debit_transactions_tab_title");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "transactions");
                    final PassbookInfoModel _result;
                    // First matching row only: several rows with the same page and filter still
                    // yield one model.
                    if (_cursor.moveToFirst()) {
                        final String _tmpFilter;
                        if (_cursor.isNull(_cursorIndexOfFilter)) {
                            _tmpFilter = null;
                        } else {
                            _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
                        }
                        final int _tmpPage;
                        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                        final String _tmpHeader;
                        if (_cursor.isNull(_cursorIndexOfHeader)) {
                            _tmpHeader = null;
                        } else {
                            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                        }
                        final String _tmpSub_header;
                        if (_cursor.isNull(_cursorIndexOfSubHeader)) {
                            _tmpSub_header = null;
                        } else {
                            _tmpSub_header = _cursor.getString(_cursorIndexOfSubHeader);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final Icon _tmpIcon;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfIcon);
                        }
                        // The converter turns the stored icon string, or null, back into an Icon.
                        _tmpIcon = __dataConverters.toIcon(_tmp);
                        final String _tmpAll_transactions_tab_title;
                        if (_cursor.isNull(_cursorIndexOfAllTransactionsTabTitle)) {
                            _tmpAll_transactions_tab_title = null;
                        } else {
                            _tmpAll_transactions_tab_title = _cursor.getString(_cursorIndexOfAllTransactionsTabTitle);
                        }
                        final String _tmpCredit_transactions_tab_title;
                        if (_cursor.isNull(_cursorIndexOfCreditTransactionsTabTitle)) {
                            _tmpCredit_transactions_tab_title = null;
                        } else {
                            _tmpCredit_transactions_tab_title = _cursor.getString(_cursorIndexOfCreditTransactionsTabTitle);
                        }
                        final String _tmpDebit_transactions_tab_title;
                        if (_cursor.isNull(_cursorIndexOfDebitTransactionsTabTitle)) {
                            _tmpDebit_transactions_tab_title = null;
                        } else {
                            _tmpDebit_transactions_tab_title = _cursor.getString(_cursorIndexOfDebitTransactionsTabTitle);
                        }
                        final String _tmpBalance;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmpBalance = null;
                        } else {
                            _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
                        }
                        final List<Transactions> _tmpTransactions;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTransactions)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTransactions);
                        }
                        // The converter turns the stored string, or null, back into the
                        // transaction list.
                        _tmpTransactions = __dataConverters.toTransactions(_tmp_1);
                        // Argument order mirrors the insert's column order.
                        _result = new PassbookInfoModel(_tmpFilter,_tmpPage,_tmpHeader,_tmpSub_header,_tmpDescription,_tmpIcon,_tmpAll_transactions_tab_title,_tmpCredit_transactions_tab_title,_tmpDebit_transactions_tab_title,_tmpBalance,_tmpTransactions);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when mapping throws.
                    _cursor.close();
                }
            }
        });
    }
}
