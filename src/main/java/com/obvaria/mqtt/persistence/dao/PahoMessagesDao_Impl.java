/*
 * Stores and retrieves packets kept by key in the paho_messages table through Room. Each row
 * carries a key plus separate header and payload byte arrays, each with an offset and a length
 * saved beside it. Writes go through an insert adapter or one of two shared delete statements,
 * each wrapped in a Room transaction that commits only if the statement returns normally. Reads
 * run a RoomSQLiteQuery through FlowUtils.query and close the cursor and release the query in
 * finally. The int results of the delete methods are affected-row counts, and containsMessage
 * returns a row count rather than a boolean.
 */
package com.obvaria.mqtt.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.obvaria.mqtt.persistence.model.MqttPahoPacket;

import cursor.AppScreensKt;

import app.music.util.FlowUtils;

import sqlite.PanchangContent;

import java.util.ArrayList;
import java.util.List;

public final class PahoMessagesDao_Impl implements PahoMessagesDao {
    private final RoomDatabase __db;
    /**
     * Insert statement reused across calls; it replaces rather than aborts on a conflicting row.
     */
    private final EntityInsertionAdapter __insertionAdapterOfMqttPahoPacket;
    private final SharedSQLiteStatement __preparedStmtOfClearAllMessages;
    private final SharedSQLiteStatement __preparedStmtOfDeleteMessageByKey;

    public PahoMessagesDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfMqttPahoPacket = new EntityInsertionAdapter<MqttPahoPacket>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a unique constraint is deleted and the
                // new one inserted, so insertMessage can overwrite an existing packet instead of
                // failing.
                return "INSERT OR REPLACE INTO `paho_messages` (`key`,`header_bytes`,`header_offset`,`header_length`,`payload_bytes`,`payload_offset`,`payload_length`) VALUES (?,?,?,?,?,?,?)";
            }

            // Binds the seven parameters in the column order above. A null key or null byte array
            // becomes SQL NULL, while offsets and lengths are always bound as numbers and are not
            // checked against the array sizes.
            public void bind(PanchangContent stmt, MqttPahoPacket inMsg) {
                if (inMsg.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, inMsg.getKey());
                }
                if (inMsg.getHeaderBytes() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindBlob(2, inMsg.getHeaderBytes());
                }
                // The header array is stored unchanged. Its offset and length go into their own
                // columns rather than being used to trim the bytes, and the payload is handled the
                // same way below.
                stmt.bindLong(3, inMsg.getHeaderOffset());
                stmt.bindLong(4, inMsg.getHeaderLength());
                if (inMsg.getPayloadBytes() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindBlob(5, inMsg.getPayloadBytes());
                }
                stmt.bindLong(6, inMsg.getPayloadOffset());
                stmt.bindLong(7, inMsg.getPayloadLength());
            }
        };
        this.__preparedStmtOfDeleteMessageByKey = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE from paho_messages where `key`=?";
            }
        };
        this.__preparedStmtOfClearAllMessages = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE from paho_messages";
            }
        };
    }

    @Override // com.obvaria.mqtt.persistence.dao.PahoMessagesDao
    public int clearAllMessages() {
        int _result;
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement goes back to the pool even if the delete throws.
        PanchangContent _stmt = this.__preparedStmtOfClearAllMessages.acquire();
        this.__db.beginTransaction();
        try {
            // The number of rows removed, or 0 for an already empty table.
            _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearAllMessages.release(_stmt);
        }
    }

    @Override // com.obvaria.mqtt.persistence.dao.PahoMessagesDao
    public int containsMessage(String key) {
        // Counts rows with this key. A null key binds NULL, and `key`=NULL is never true, so the
        // count is then 0.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.d(1, "SELECT count(`key`) from paho_messages where `key`=?");
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = FlowUtils.query(this.__db, _statement);
        try {
            int i = 0;
            // An aggregate query without GROUP BY yields one row, so moveToFirst normally
            // succeeds; the default 0 covers an empty cursor.
            if (_cursor.moveToFirst()) {
                i = _cursor.getInt(0);
            }
            return i;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // com.obvaria.mqtt.persistence.dao.PahoMessagesDao
    public int deleteMessageByKey(String key) {
        int _result;
        this.__db.assertNotSuspendingTransaction();
        PanchangContent _stmt = this.__preparedStmtOfDeleteMessageByKey.acquire();
        // Same null handling as containsMessage: a null key matches no row, and 0 is returned.
        if (key == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, key);
        }
        this.__db.beginTransaction();
        try {
            _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteMessageByKey.release(_stmt);
        }
    }

    @Override // com.obvaria.mqtt.persistence.dao.PahoMessagesDao
    public List<String> getAllKeys() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.d(0, "SELECT `key` from paho_messages");
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = FlowUtils.query(this.__db, _statement);
        try {
            // Only one column is selected, so index 0 is read directly without a name lookup. An
            // empty table yields an empty list.
            List<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // com.obvaria.mqtt.persistence.dao.PahoMessagesDao
    public List<MqttPahoPacket> getAllMessages() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.d(0, "SELECT * from paho_messages");
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = FlowUtils.query(this.__db, _statement);
        try {
            // Looked up by name once before the loop, since SELECT * does not promise a column
            // order; a missing column throws.
            int _cursorIndexOfKey = AppScreensKt.getColumnIndexOrThrow(_cursor, "key");
            int _cursorIndexOfHeaderBytes = AppScreensKt.getColumnIndexOrThrow(_cursor, "header_bytes");
            int _cursorIndexOfHeaderOffset = AppScreensKt.getColumnIndexOrThrow(_cursor, "header_offset");
            int _cursorIndexOfHeaderLength = AppScreensKt.getColumnIndexOrThrow(_cursor, "header_length");
            int _cursorIndexOfPayloadBytes = AppScreensKt.getColumnIndexOrThrow(_cursor, "payload_bytes");
            int _cursorIndexOfPayloadOffset = AppScreensKt.getColumnIndexOrThrow(_cursor, "payload_offset");
            int _cursorIndexOfPayloadLength = AppScreensKt.getColumnIndexOrThrow(_cursor, "payload_length");
            List<MqttPahoPacket> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row becomes one MqttPahoPacket, with constructor arguments in the same
                // order as the columns of the insert.
                _result.add(new MqttPahoPacket(_cursor.getString(_cursorIndexOfKey), _cursor.getBlob(_cursorIndexOfHeaderBytes), _cursor.getInt(_cursorIndexOfHeaderOffset), _cursor.getInt(_cursorIndexOfHeaderLength), _cursor.getBlob(_cursorIndexOfPayloadBytes), _cursor.getInt(_cursorIndexOfPayloadOffset), _cursor.getInt(_cursorIndexOfPayloadLength)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // com.obvaria.mqtt.persistence.dao.PahoMessagesDao
    public MqttPahoPacket getMessageByKey(String key) {
        MqttPahoPacket _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.d(1, "SELECT * from paho_messages where `key`=?");
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = FlowUtils.query(this.__db, _statement);
        try {
            int _cursorIndexOfKey = AppScreensKt.getColumnIndexOrThrow(_cursor, "key");
            int _cursorIndexOfHeaderBytes = AppScreensKt.getColumnIndexOrThrow(_cursor, "header_bytes");
            int _cursorIndexOfHeaderOffset = AppScreensKt.getColumnIndexOrThrow(_cursor, "header_offset");
            int _cursorIndexOfHeaderLength = AppScreensKt.getColumnIndexOrThrow(_cursor, "header_length");
            int _cursorIndexOfPayloadBytes = AppScreensKt.getColumnIndexOrThrow(_cursor, "payload_bytes");
            int _cursorIndexOfPayloadOffset = AppScreensKt.getColumnIndexOrThrow(_cursor, "payload_offset");
            int _cursorIndexOfPayloadLength = AppScreensKt.getColumnIndexOrThrow(_cursor, "payload_length");
            // Only the first row is used. If no row has this key the method returns null, so
            // callers must handle a missing packet.
            if (_cursor.moveToFirst()) {
                _result = new MqttPahoPacket(_cursor.getString(_cursorIndexOfKey), _cursor.getBlob(_cursorIndexOfHeaderBytes), _cursor.getInt(_cursorIndexOfHeaderOffset), _cursor.getInt(_cursorIndexOfHeaderLength), _cursor.getBlob(_cursorIndexOfPayloadBytes), _cursor.getInt(_cursorIndexOfPayloadOffset), _cursor.getInt(_cursorIndexOfPayloadLength));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // com.obvaria.mqtt.persistence.dao.PahoMessagesDao
    public void insertMessage(MqttPahoPacket inMsg) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The insert runs in its own transaction. If it throws, setTransactionSuccessful is
            // skipped and endTransaction rolls it back.
            this.__insertionAdapterOfMqttPahoPacket.insert(inMsg);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
