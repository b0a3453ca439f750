/*
 * Stores and reads contact rows in contacts_table through Room, with every DAO method suspending
 * and handing its work to CoroutinesRoom.execute together with the caller's Continuation. Writes
 * are whole-row upserts through one insertion adapter, plus three narrow updates that select the
 * row by phoneNumber. Reads return either every contact or only those with isSmUser = 1, both
 * sorted by contactName. The Properties object is stored as a string and rebuilt by the same
 * DataConverters instance on both paths, so the write and read conversions must stay in step.
 */
package com.fennevia.v2.mynetwork.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.mynetwork.model.contactresponse.Contact;
import com.fennevia.v2.mynetwork.model.contactresponse.Properties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ContactsDao_Impl implements ContactsDao {
  private final RoomDatabase __db;

  /**
   * One converter instance serves both directions: fromProperties when binding writes and
   * toProperties when building Contact objects from rows.
   */
  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Compiled once per DAO and reused for every insert and insertAll call.
   */
  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

  /**
   * Each SharedSQLiteStatement hands out one reusable compiled statement. Every acquire must be
   * matched by a release, or later callers have to compile a fresh statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProperties;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastInviteSync;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastSyncAt;

  public ContactsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes this an upsert: a row that collides on a unique or primary key is
        // deleted and the new one written, so a repeated contact overwrites rather than fails.
        return "INSERT OR REPLACE INTO `contacts_table` (`isSmUser`,`lastSyncAt`,`phoneNumber`,`properties`,`contactName`,`isInvited`,`lastInvitedAt`,`profilePicUri`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Contact value) {
        // Bind positions 1 to 8 must follow the column order in the INSERT text above. Nullable
        // fields bind SQL NULL instead of a value.
        final Integer _tmp;
        if (value.isSmUser() == null) {
          _tmp = null;
        } else {
          // isSmUser has three states in the column: NULL when unknown, 1 for true, 0 for false.
          _tmp = value.isSmUser() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        if (value.getLastSyncAt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getLastSyncAt());
        }
        if (value.getPhoneNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPhoneNumber());
        }
        // Properties are stored as the converter's string. If the converter returns null, the
        // column is written as NULL.
        final String _tmp_1 = __dataConverters.fromProperties(value.getProperties());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (value.getContactName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getContactName());
        }
        // isInvited is a primitive boolean, so it is always bound as 1 or 0 and never as NULL.
        final int _tmp_2 = value.isInvited() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        if (value.getLastInvitedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getLastInvitedAt());
        }
        if (value.getProfilePicUri() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getProfilePicUri());
        }
      }
    };
    this.__preparedStmtOfUpdateProperties = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Setting new properties also sets isSmUser = 1. The contact then appears in
        // getAllRegisteredContacts even if it was inserted as unregistered or unknown.
        final String _query = "update contacts_table set properties=?, isSmUser = 1 where phoneNumber=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastInviteSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Recording an invite time also sets isInvited to 1. The flag is never cleared here.
        final String _query = "update contacts_table set lastInvitedAt = ?, isInvited = 1 where phoneNumber=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only lastSyncAt. The other columns of the matched row keep their values.
        final String _query = "update contacts_table set lastSyncAt = ? where phoneNumber=?";
        return _query;
      }
    };
  }

  /**
   * The true argument tells Room this block writes inside a transaction, so it runs on Room's
   * transaction executor. The coroutine resumes once the block has committed or thrown.
   */
  @Override
  public Object insert(final Contact[] contact, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        // Wrapping the batch in one transaction makes it all-or-nothing. If the third of five
        // contacts fails, the first two are rolled back as well.
        try {
          __insertionAdapterOfContact.insert(contact);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<Contact> contact, final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfContact.insert(contact);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProperties(final Properties properties, final String contactNumber,
      final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // The statement is bound before the transaction opens. Position 1 is the new properties
        // string and position 2 is the phone number in the WHERE clause.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProperties.acquire();
        int _argIndex = 1;
        final String _tmp = __dataConverters.fromProperties(properties);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // A null contactNumber binds NULL, and phoneNumber=NULL is never true in SQL. The update
        // then silently matches no rows; an unknown number does the same.
        if (contactNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contactNumber);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction returns the statement to the shared slot whether the
          // update committed or threw.
          __preparedStmtOfUpdateProperties.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLastInviteSync(final Long timeStamp, final String contactNumber,
      final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastInviteSync.acquire();
        int _argIndex = 1;
        if (timeStamp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, timeStamp);
        }
        _argIndex = 2;
        if (contactNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contactNumber);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLastInviteSync.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLastSyncAt(final Long timestamp, final String contactNumber,
      final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSyncAt.acquire();
        int _argIndex = 1;
        if (timestamp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, timestamp);
        }
        _argIndex = 2;
        if (contactNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contactNumber);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLastSyncAt.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllRegisteredContacts(
      final Continuation<? super List<Contact>> $completion) {
    // Sorting by contactName means rows with a NULL name come first, because SQLite orders NULL
    // below any text.
    final String _sql = "select * from contacts_table where isSmUser = 1 order by contactName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false argument marks a plain read outside a transaction. The CancellationSignal lets
    // Room abort the running query if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses select *. If the table lacks any
          // of these eight columns, the read throws before any row is built.
          final int _cursorIndexOfIsSmUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmUser");
          final int _cursorIndexOfLastSyncAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncAt");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfLastInvitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInvitedAt");
          final int _cursorIndexOfProfilePicUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicUri");
          // The list is presized to the cursor's row count. With no matching rows, the caller gets
          // an empty list, never null.
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Contact _item;
            final Boolean _tmpIsSmUser;
            final Integer _tmp;
            // This reverses the write encoding. NULL becomes a null Boolean and any nonzero
            // integer becomes true, so a stored 2 also reads as true.
            if (_cursor.isNull(_cursorIndexOfIsSmUser)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSmUser);
            }
            if (_tmp == null) {
              _tmpIsSmUser = null;
            } else {
              _tmpIsSmUser = _tmp != 0;
            }
            final Long _tmpLastSyncAt;
            if (_cursor.isNull(_cursorIndexOfLastSyncAt)) {
              _tmpLastSyncAt = null;
            } else {
              _tmpLastSyncAt = _cursor.getLong(_cursorIndexOfLastSyncAt);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final Properties _tmpProperties;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProperties)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProperties);
            }
            // The converter receives null when the column is NULL. Whatever toProperties returns
            // for that case goes straight into the Contact.
            _tmpProperties = __dataConverters.toProperties(_tmp_1);
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final boolean _tmpIsInvited;
            final int _tmp_2;
            // isInvited is read without a null check and any nonzero value becomes true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_2 != 0;
            final Long _tmpLastInvitedAt;
            if (_cursor.isNull(_cursorIndexOfLastInvitedAt)) {
              _tmpLastInvitedAt = null;
            } else {
              _tmpLastInvitedAt = _cursor.getLong(_cursorIndexOfLastInvitedAt);
            }
            final String _tmpProfilePicUri;
            if (_cursor.isNull(_cursorIndexOfProfilePicUri)) {
              _tmpProfilePicUri = null;
            } else {
              _tmpProfilePicUri = _cursor.getString(_cursorIndexOfProfilePicUri);
            }
            // Constructor arguments follow the table's column order, the same order used by the
            // insert binder.
            _item = new Contact(_tmpIsSmUser,_tmpLastSyncAt,_tmpPhoneNumber,_tmpProperties,_tmpContactName,_tmpIsInvited,_tmpLastInvitedAt,_tmpProfilePicUri);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query object returned to Room's pool on every exit path.
          // This includes cancellation and conversion errors.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllContacts(final Continuation<? super List<Contact>> $completion) {
    final String _sql = "select * from contacts_table order by contactName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsSmUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmUser");
          final int _cursorIndexOfLastSyncAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncAt");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfLastInvitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInvitedAt");
          final int _cursorIndexOfProfilePicUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicUri");
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Contact _item;
            final Boolean _tmpIsSmUser;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSmUser)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSmUser);
            }
            if (_tmp == null) {
              _tmpIsSmUser = null;
            } else {
              _tmpIsSmUser = _tmp != 0;
            }
            final Long _tmpLastSyncAt;
            if (_cursor.isNull(_cursorIndexOfLastSyncAt)) {
              _tmpLastSyncAt = null;
            } else {
              _tmpLastSyncAt = _cursor.getLong(_cursorIndexOfLastSyncAt);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final Properties _tmpProperties;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProperties)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProperties);
            }
            _tmpProperties = __dataConverters.toProperties(_tmp_1);
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final boolean _tmpIsInvited;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_2 != 0;
            final Long _tmpLastInvitedAt;
            if (_cursor.isNull(_cursorIndexOfLastInvitedAt)) {
              _tmpLastInvitedAt = null;
            } else {
              _tmpLastInvitedAt = _cursor.getLong(_cursorIndexOfLastInvitedAt);
            }
            final String _tmpProfilePicUri;
            if (_cursor.isNull(_cursorIndexOfProfilePicUri)) {
              _tmpProfilePicUri = null;
            } else {
              _tmpProfilePicUri = _cursor.getString(_cursorIndexOfProfilePicUri);
            }
            _item = new Contact(_tmpIsSmUser,_tmpLastSyncAt,_tmpPhoneNumber,_tmpProperties,_tmpContactName,_tmpIsInvited,_tmpLastInvitedAt,_tmpProfilePicUri);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list. The only converter used here is the DataConverters field, which this
   * class creates itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
