/*
 * Persists received MQTT packets in the incoming_messages table through Room, and reads or prunes
 * them. The constructor builds one insertion adapter and two shared delete statements, all tied to
 * the same RoomDatabase. Every write method runs its statement inside a
 * begin/setTransactionSuccessful/end transaction, so a thrown error rolls the write back. Read
 * methods run a RoomSQLiteQuery through FlowUtils.query and map each cursor row into a
 * MqttReceivePacket by column name. They close the cursor and release the query in a finally
 * block. The two IN-list statements build their SQL on each call, because their argument count
 * depends on the input size.
 */
package com.obvaria.mqtt.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.obvaria.mqtt.persistence.model.MqttReceivePacket;

import cursor.AppScreensKt;

import app.music.util.FlowUtils;

import sqlite.PanchangContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.helpers.q_2;

public final class IncomingMessagesDao_Impl implements IncomingMessagesDao {
    private final RoomDatabase __db;
    /**
     * Insert statement reused for one MqttReceivePacket per call. The shared delete statements
     * below are acquired and released around each use, so their compiled SQL is kept between
     * calls.
     */
    private final EntityInsertionAdapter __insertionAdapterOfMqttReceivePacket;
    private final SharedSQLiteStatement __preparedStmtOfClearAllMessages;
    private final SharedSQLiteStatement __preparedStmtOfRemoveMessagesWithOlderTimestamp;

    public IncomingMessagesDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfMqttReceivePacket = new EntityInsertionAdapter<MqttReceivePacket>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // nullif(?, 0) stores a message id of 0 as NULL instead of 0. OR ABORT makes a
                // constraint conflict throw rather than overwrite an existing row.
                return "INSERT OR ABORT INTO `incoming_messages` (`message`,`msg_id`,`ts`,`topic`) VALUES (?,nullif(?, 0),?,?)";
            }

            // Binds parameters 1 to 4 in the column order of the INSERT above. A null message or
            // topic becomes SQL NULL, while the two long fields are always bound as numbers.
            public void bind(PanchangContent stmt, MqttReceivePacket receivePacket) {
                if (receivePacket.getMessage() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindBlob(1, receivePacket.getMessage());
                }
                // The id is bound as-is, so a 0 here reaches the nullif in the query and is stored
                // as NULL.
                stmt.bindLong(2, receivePacket.getMessageId());
                stmt.bindLong(3, receivePacket.getNanosTimestamp());
                if (receivePacket.getTopic() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, receivePacket.getTopic());
                }
            }
        };
        this.__preparedStmtOfClearAllMessages = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE from incoming_messages";
            }
        };
        this.__preparedStmtOfRemoveMessagesWithOlderTimestamp = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE from incoming_messages where ts < ?";
            }
        };
    }

    @Override // com.obvaria.mqtt.persistence.dao.IncomingMessagesDao
    public void addMessage(MqttReceivePacket message) {
        this.__db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMqttReceivePacket.insert(message);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.obvaria.mqtt.persistence.dao.IncomingMessagesDao
    public void clearAllMessages() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared pool even when the delete fails.
        PanchangContent _stmt = this.__preparedStmtOfClearAllMessages.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearAllMessages.release(_stmt);
        }
    }

    @Override // com.obvaria.mqtt.persistence.dao.IncomingMessagesDao
    public List<MqttReceivePacket> getAllIncomingMessagesForWildCardTopic(String topic) {
        // LIKE lets the caller pass % and _ wildcards in topic. A null topic binds NULL, which
        // LIKE never matches, so the result is then an empty list.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.d(1, "SELECT * from incoming_messages where topic LIKE ?");
        if (topic == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, topic);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = FlowUtils.query(this.__db, _statement);
        try {
            // Columns are looked up by name because SELECT * does not fix their positions; a
            // missing column throws instead of reading the wrong field.
            int _cursorIndexOfMessage = AppScreensKt.getColumnIndexOrThrow(_cursor, "message");
            int _cursorIndexOfMessageId = AppScreensKt.getColumnIndexOrThrow(_cursor, "msg_id");
            int _cursorIndexOfNanosTimestamp = AppScreensKt.getColumnIndexOrThrow(_cursor, "ts");
            int _cursorIndexOfTopic = AppScreensKt.getColumnIndexOrThrow(_cursor, "topic");
            // The list is sized to the row count up front. With no matching rows the loop never
            // runs, and an empty list, not null, is returned.
            List<MqttReceivePacket> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new MqttReceivePacket(_cursor.getBlob(_cursorIndexOfMessage), _cursor.getLong(_cursorIndexOfMessageId), _cursor.getLong(_cursorIndexOfNanosTimestamp), _cursor.getString(_cursorIndexOfTopic)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // com.obvaria.mqtt.persistence.dao.IncomingMessagesDao
    public List<MqttReceivePacket> getAllMessagesWithTopicFilter(Set<String> topicFilter) {
        StringBuilder _stringBuilder = com.google.android.gms.measurement.internal.a_2.o("SELECT * from incoming_messages where topic in (");
        int _inputSize = topicFilter.size();
        q_2.i(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        // The query is created with _inputSize arguments, and the loop binds exactly that many,
        // one per set element in iteration order. For a set of 3 topics it binds arguments 1, 2
        // and 3.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_inputSize, _stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : topicFilter) {
            // A null element binds NULL, which IN never matches, so it adds no rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = FlowUtils.query(this.__db, _statement);
        try {
            int _cursorIndexOfMessage = AppScreensKt.getColumnIndexOrThrow(_cursor, "message");
            int _cursorIndexOfMessageId = AppScreensKt.getColumnIndexOrThrow(_cursor, "msg_id");
            int _cursorIndexOfNanosTimestamp = AppScreensKt.getColumnIndexOrThrow(_cursor, "ts");
            int _cursorIndexOfTopic = AppScreensKt.getColumnIndexOrThrow(_cursor, "topic");
            List<MqttReceivePacket> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new MqttReceivePacket(_cursor.getBlob(_cursorIndexOfMessage), _cursor.getLong(_cursorIndexOfMessageId), _cursor.getLong(_cursorIndexOfNanosTimestamp), _cursor.getString(_cursorIndexOfTopic)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // com.obvaria.mqtt.persistence.dao.IncomingMessagesDao
    public int removeMessagesById(List<Long> messageIds) {
        int _result;
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE from incoming_messages where msg_id in (");
        q_2.i(messageIds.size(), _stringBuilder);
        _stringBuilder.append(")");
        // The statement is compiled fresh on every call rather than shared, since the number of
        // placeholders changes with the list length.
        PanchangContent _stmt = this.__db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Long _item : messageIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item.longValue());
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            // Returns how many rows were deleted; ids absent from the table and null entries do
            // not count.
            _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.obvaria.mqtt.persistence.dao.IncomingMessagesDao
    public int removeMessagesWithOlderTimestamp(long timestamp) {
        int _result;
        this.__db.assertNotSuspendingTransaction();
        PanchangContent _stmt = this.__preparedStmtOfRemoveMessagesWithOlderTimestamp.acquire();
        // The comparison is strict: with timestamp 1000, a row with ts 999 is deleted and one with
        // ts 1000 is kept. The value is compared with the ts column, which is filled from
        // getNanosTimestamp, so it must use the same unit.
        _stmt.bindLong(1, timestamp);
        this.__db.beginTransaction();
        try {
            _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveMessagesWithOlderTimestamp.release(_stmt);
        }
    }
}
