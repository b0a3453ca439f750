/*
 * Persists KundliProfile records in the kundli_profile table and exposes them as observable data.
 * insert writes one profile with INSERT OR REPLACE and returns the SQLite row id.
 * deleteKundliProfile removes the rows whose slot_id equals the profile's. getKundaliProfile
 * returns LiveData that reads the whole table again after any of these writes. Location is the
 * only field that is not a plain string; it passes through the shared DataConverters instance as a
 * string on write and back to a Location on read.
 */
package com.fennevia.v2.kundali.domain.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.kundali.model.Location;
import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.kundali.data.model.KundliProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class KundliProfileDao_Impl implements KundliProfileDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert, so its INSERT statement is compiled once rather than on each call.
   */
  private final EntityInsertionAdapter<KundliProfile> __insertionAdapterOfKundliProfile;

  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Matches rows by slot_id alone; no other field of the passed profile affects which rows are
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<KundliProfile> __deletionAdapterOfKundliProfile;

  public KundliProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKundliProfile = new EntityInsertionAdapter<KundliProfile>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a unique or primary key
        // deletes the old row and stores the new one, instead of failing.
        return "INSERT OR REPLACE INTO `kundli_profile` (`dob`,`gender`,`location`,`name`,`slot_id`,`time_of_birth`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KundliProfile value) {
        if (value.getDob() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDob());
        }
        if (value.getGender() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGender());
        }
        final String _tmp = __dataConverters.fromLocation(value.getLocation());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getSlot_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSlot_id());
        }
        if (value.getTime_of_birth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTime_of_birth());
        }
      }
    };
    this.__deletionAdapterOfKundliProfile = new EntityDeletionOrUpdateAdapter<KundliProfile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `kundli_profile` WHERE `slot_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KundliProfile value) {
        // A null slot_id is bound as NULL, and `slot_id = NULL` is never true in SQL, so such a
        // profile deletes nothing.
        if (value.getSlot_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlot_id());
        }
      }
    };
  }

  @Override
  public long insert(final KundliProfile mangal) {
    // Rejects a call made while a suspending Room transaction is open, since a blocking
    // transaction follows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the row just written, as reported by SQLite, and commits only after
      // that id is obtained.
      final long _result = __insertionAdapterOfKundliProfile.insertAndReturnId(mangal);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws; without setTransactionSuccessful the transaction rolls
      // back and the exception propagates to the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteKundliProfile(final KundliProfile kundliProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by slot_id using the adapter's query. The count of removed rows is not returned,
      // and a profile with no matching row changes nothing.
      __deletionAdapterOfKundliProfile.handle(kundliProfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<KundliProfile>> getKundaliProfile(final String slotId) {
    // Every stored profile; the query does not use slotId.
    final String _sql = "select * from kundli_profile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the query on any change to kundli_profile.
    return __db.getInvalidationTracker().createLiveData(new String[]{"kundli_profile"}, false, new Callable<List<KundliProfile>>() {
      @Override
      public List<KundliProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index lookup throws if its column is missing, so a table without any one of these
          // six columns fails on the first read.
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_id");
          final int _cursorIndexOfTimeOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "time_of_birth");
          // Sized to the row count up front; an empty table gives an empty list, never null.
          final List<KundliProfile> _result = new ArrayList<KundliProfile>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits every row from the
          // start.
          while(_cursor.moveToNext()) {
            final KundliProfile _item;
            final String _tmpDob;
            if (_cursor.isNull(_cursorIndexOfDob)) {
              _tmpDob = null;
            } else {
              _tmpDob = _cursor.getString(_cursorIndexOfDob);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLocation);
            }
            final Location _tmpLocation;
            // The converter receives the raw string, including null when the column is NULL; what
            // it returns for null is up to DataConverters.
            _tmpLocation = __dataConverters.toLocation(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSlot_id;
            if (_cursor.isNull(_cursorIndexOfSlotId)) {
              _tmpSlot_id = null;
            } else {
              _tmpSlot_id = _cursor.getString(_cursorIndexOfSlotId);
            }
            final String _tmpTime_of_birth;
            if (_cursor.isNull(_cursorIndexOfTimeOfBirth)) {
              _tmpTime_of_birth = null;
            } else {
              _tmpTime_of_birth = _cursor.getString(_cursorIndexOfTimeOfBirth);
            }
            // Arguments are passed in the order dob, gender, location, name, slot_id,
            // time_of_birth, which must match the KundliProfile constructor.
            _item = new KundliProfile(_tmpDob,_tmpGender,_tmpLocation,_tmpName,_tmpSlot_id,_tmpTime_of_birth);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query when the callable is collected, not after each call, because
        // the LiveData runs the same statement again on every change.
        _statement.release();
      }
    });
  }

  /**
   * Reports no converters for Room to supply, because the DataConverters field is created directly
   * in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
