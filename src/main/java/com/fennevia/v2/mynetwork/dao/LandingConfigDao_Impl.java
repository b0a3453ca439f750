/*
 * Keeps the landing screen configuration in landing_config_table, with each nested config object
 * stored as one string column. The insert and deleteAll writes block the calling thread. getAll
 * returns LiveData of the first row, which re-queries whenever that table changes.
 * getRegisteredContactsCount is a suspending count over contacts_table and reads the same isSmUser
 * flag that the contacts DAO sets.
 */
package com.fennevia.v2.mynetwork.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.mynetwork.model.configresponse.AllowContactsPermissionBottomSheet;
import com.fennevia.v2.mynetwork.model.configresponse.ConfigModel;
import com.fennevia.v2.mynetwork.model.configresponse.CopiedToClipboardToast;
import com.fennevia.v2.mynetwork.model.configresponse.InviteCard;
import com.fennevia.v2.mynetwork.model.configresponse.MyNetwork;
import com.fennevia.v2.mynetwork.model.configresponse.ReferralBonus;
import com.fennevia.v2.mynetwork.model.configresponse.ShareCta;
import com.fennevia.v2.mynetwork.model.configresponse.Tutorial;
import com.fennevia.v2.mynetwork.model.configresponse.UserPropertiesItem;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class LandingConfigDao_Impl implements LandingConfigDao {
  private final RoomDatabase __db;

  /**
   * Converts each nested config type to and from a string. Every pair used here must round-trip,
   * or getAll rebuilds a different object than insert stored.
   */
  private final DataConverters __dataConverters = new DataConverters();

  private final EntityInsertionAdapter<ConfigModel> __insertionAdapterOfConfigModel;

  /**
   * Shared compiled statement for deleteAll. It is acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LandingConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigModel = new EntityInsertionAdapter<ConfigModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a primaryId of 0 into NULL, so the database picks the key rather than
        // storing 0. Any other id is written as given and, with OR REPLACE, overwrites the row
        // that already has that id.
        return "INSERT OR REPLACE INTO `landing_config_table` (`primaryId`,`headerText`,`allowContactsPermissionBottomSheet`,`referralBonus`,`copiedToClipboardToast`,`userProperties`,`myNetwork`,`shareCta`,`tutorial`,`inviteCard`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ConfigModel value) {
        // primaryId is always bound as a number. The 0-to-NULL switch happens in the SQL above,
        // not here.
        statement.bindLong(1, value.getPrimaryId());
        if (value.getHeaderText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getHeaderText());
        }
        // Positions 3 to 10 each hold one nested object as the string from its converter. A null
        // result from a converter stores NULL in that column.
        final String _tmp = __dataConverters.fromAllowContactsPermissionBottomSheet(value.getAllowContactsPermissionBottomSheet());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __dataConverters.fromReferralBonus(value.getReferralBonus());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __dataConverters.fromCopiedToClipboardToast(value.getCopiedToClipboardToast());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        // userProperties is a list that is serialized into a single column. getAll turns it back
        // into a List of UserPropertiesItem.
        final String _tmp_3 = __dataConverters.fromUserPropertiesItem(value.getUserProperties());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __dataConverters.fromMyNetwork(value.getMyNetwork());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __dataConverters.fromShareCta(value.getShareCta());
        if (_tmp_5 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_5);
        }
        final String _tmp_6 = __dataConverters.fromTutorial(value.getTutorial());
        if (_tmp_6 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_6);
        }
        final String _tmp_7 = __dataConverters.fromInviteCard(value.getInviteCard());
        if (_tmp_7 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_7);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM landing_config_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ConfigModel... configModel) {
    // Fails fast if called from inside a suspending Room transaction, since this method blocks the
    // thread it runs on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given models are written in one transaction, so either all of them land or none do.
      __insertionAdapterOfConfigModel.insert(configModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<ConfigModel> getAll() {
    final String _sql = "SELECT * FROM landing_config_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs this Callable each time Room reports a change to landing_config_table.
    // The false argument means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"landing_config_table"}, false, new Callable<ConfigModel>() {
      @Override
      public ConfigModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfHeaderText = CursorUtil.getColumnIndexOrThrow(_cursor, "headerText");
          final int _cursorIndexOfAllowContactsPermissionBottomSheet = CursorUtil.getColumnIndexOrThrow(_cursor, "allowContactsPermissionBottomSheet");
          final int _cursorIndexOfReferralBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "referralBonus");
          final int _cursorIndexOfCopiedToClipboardToast = CursorUtil.getColumnIndexOrThrow(_cursor, "copiedToClipboardToast");
          final int _cursorIndexOfUserProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "userProperties");
          final int _cursorIndexOfMyNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "myNetwork");
          final int _cursorIndexOfShareCta = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCta");
          final int _cursorIndexOfTutorial = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorial");
          final int _cursorIndexOfInviteCard = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCard");
          final ConfigModel _result;
          // Only the first row is mapped. With several stored rows, which one comes first is not
          // fixed because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            // primaryId is read as a primitive int with no null check.
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final String _tmpHeaderText;
            if (_cursor.isNull(_cursorIndexOfHeaderText)) {
              _tmpHeaderText = null;
            } else {
              _tmpHeaderText = _cursor.getString(_cursorIndexOfHeaderText);
            }
            final AllowContactsPermissionBottomSheet _tmpAllowContactsPermissionBottomSheet;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAllowContactsPermissionBottomSheet)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAllowContactsPermissionBottomSheet);
            }
            _tmpAllowContactsPermissionBottomSheet = __dataConverters.toAllowContactsPermissionBottomSheet(_tmp);
            final ReferralBonus _tmpReferralBonus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReferralBonus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReferralBonus);
            }
            _tmpReferralBonus = __dataConverters.toReferralBonus(_tmp_1);
            final CopiedToClipboardToast _tmpCopiedToClipboardToast;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCopiedToClipboardToast)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCopiedToClipboardToast);
            }
            _tmpCopiedToClipboardToast = __dataConverters.toCopiedToClipboardToast(_tmp_2);
            final List<UserPropertiesItem> _tmpUserProperties;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUserProperties)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUserProperties);
            }
            _tmpUserProperties = __dataConverters.toUserPropertiesItem(_tmp_3);
            final MyNetwork _tmpMyNetwork;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMyNetwork)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMyNetwork);
            }
            _tmpMyNetwork = __dataConverters.toMyNetwork(_tmp_4);
            final ShareCta _tmpShareCta;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfShareCta)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfShareCta);
            }
            _tmpShareCta = __dataConverters.toShareCta(_tmp_5);
            final Tutorial _tmpTutorial;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTutorial)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTutorial);
            }
            // Each column is decoded by the converter method named here, in the same column order
            // the binder used.
            _tmpTutorial = __dataConverters.toCTutorial(_tmp_6);
            final InviteCard _tmpInviteCard;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfInviteCard)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfInviteCard);
            }
            _tmpInviteCard = __dataConverters.toConfigModel(_tmp_7);
            // Arguments are passed in table column order, matching the insert binder.
            _result = new ConfigModel(_tmpPrimaryId,_tmpHeaderText,_tmpAllowContactsPermissionBottomSheet,_tmpReferralBonus,_tmpCopiedToClipboardToast,_tmpUserProperties,_tmpMyNetwork,_tmpShareCta,_tmpTutorial,_tmpInviteCard);
          } else {
            // An empty table yields null, so observers must handle a null ConfigModel.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The query must stay alive because the LiveData runs
          // it again on every change.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getRegisteredContactsCount(
      final Continuation<? super Integer> $completion) {
    // count(*) always yields exactly one row, so with no registered contacts this returns 0 rather
    // than null.
    final String _sql = "select count(*) from contacts_table where isSmUser = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs as a cancellable read outside a transaction and resumes the caller with the count.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The count sits in column 0. The null branches cover a cursor with no row or a NULL
            // value, which this query does not produce.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor and pooled query are both freed on every exit, since this one-shot query is
          // not reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list. The converter instance is created inside this class rather than
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
