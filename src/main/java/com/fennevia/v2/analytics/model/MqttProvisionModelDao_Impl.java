/*
 * Stores and loads the device's MQTT certificate provision through the suspend functions of
 * MqttProvisionModelDao. Each method wraps its work in a Callable and passes it to
 * CoroutinesRoom.execute, which runs the Callable on a Room executor and resumes $completion with
 * the result; the returned Object follows Kotlin's suspend calling convention. insert and delete
 * pass the transaction flag and also open their own transaction inside the Callable, while
 * getProvisionModel returns the first row or null.
 */
package com.fennevia.v2.analytics.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for mqtt_provision_model: the device's MQTT certificate provision, keyed by id.
 */
public final class MqttProvisionModelDao_Impl implements MqttProvisionModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MqttProvisionModel> __insertionAdapterOfMqttProvisionModel;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MqttProvisionModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMqttProvisionModel = new EntityInsertionAdapter<MqttProvisionModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a key instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `mqtt_provision_model` (`id`,`certificateId`,`certificatePem`,`certificateOwnershipToken`,`createdAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MqttProvisionModel value) {
        // The id has to fit in an int, because getProvisionModel reads it back with getInt.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getCertificateId());
        stmt.bindString(3, value.getCertificatePem());
        stmt.bindString(4, value.getCertificateOwnershipToken());
        stmt.bindLong(5, value.getCreatedAt());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM mqtt_provision_model";
      }
    };
  }

  @Override
  public Object insert(final MqttProvisionModel[] nudge, Continuation<? super Unit> $completion) {
    // true marks this as a write, so Room runs the Callable inside a transaction on its
    // transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole array is inserted in one transaction; an element that fails rolls back the
          // ones before it.
          __insertionAdapterOfMqttProvisionModel.insert(nudge);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getProvisionModel(Continuation<? super MqttProvisionModel> $completion) {
    // The query has no WHERE or ORDER BY, so the first row SQLite returns is taken.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mqtt_provision_model", 0);
    // Lets cancelling the calling coroutine abort the query while it runs.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MqttProvisionModel>() {
      @Override
      public MqttProvisionModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow makes a missing column raise an exception instead of giving -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCertificateId = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateId");
          final int _cursorIndexOfCertificatePem = CursorUtil.getColumnIndexOrThrow(_cursor, "certificatePem");
          final int _cursorIndexOfCertificateOwnershipToken = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateOwnershipToken");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final MqttProvisionModel _result;
          if (_cursor.moveToFirst()) {
            _result = new MqttProvisionModel(_cursor.getInt(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfCertificateId),
                _cursor.getString(_cursorIndexOfCertificatePem),
                _cursor.getString(_cursorIndexOfCertificateOwnershipToken),
                _cursor.getLong(_cursorIndexOfCreatedAt));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement belongs to this one call, so it is released together with the cursor
          // after the single read.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The outer finally releases the shared statement after the transaction has ended, whether
        // the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every stored provision, not only the row with one id.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empty because no type converter has to be supplied to this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
