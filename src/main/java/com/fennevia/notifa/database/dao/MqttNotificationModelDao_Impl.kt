/*
 * Runs each DAO call through CoroutinesRoom.execute, which executes a Callable on Room's
 * executors. Reads pass false and open no transaction; each write passes true and wraps its
 * statement in its own transaction. Entities reach SQL through an insertion adapter and a deletion
 * adapter. Nullable text and numbers are bound as SQL NULL when absent, and readRow rebuilds each
 * MqttNotification by column name. The INSERT column list, its placeholder positions and the names
 * readRow looks up must all stay in step with the table.
 */
package com.fennevia.notifa.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.fennevia.notifa.database.MqttNotificationDataConverters
import com.fennevia.notifa.model.MqttNotification
import java.util.concurrent.Callable

/**
 * Room implementation of MqttNotificationModelDao over the `mqtt_notification` table that
 * MqttNotificationDatabase_Impl creates; cta and customData are stored as JSON text through
 * MqttNotificationDataConverters.
 */
class MqttNotificationModelDao_Impl(
        private val __db: RoomDatabase
) : MqttNotificationModelDao {
    /**
     * One converter instance is shared by the insertion adapter and readRow; fromCta/toCta and
     * fromCoinsData/toCoinsData must undo each other for stored rows to read back as written.
     */
    private val __converters = MqttNotificationDataConverters()

    /**
     * The adapter compiles its INSERT once and reuses it, binding each entity's values before
     * running it.
     */
    private val __insertionAdapterOfMqttNotification: EntityInsertionAdapter<MqttNotification> =
            object : EntityInsertionAdapter<MqttNotification>(__db) {
        // IGNORE: a row whose notificationId is already stored is kept and insert returns -1.
        override fun createQuery(): String =
                "INSERT OR IGNORE INTO `mqtt_notification` (`notificationId`,`title`,`body`,`bodyTopV1`,`image`,`iconAttachmentType`,`iconAttachmentPath`,`iconAttachmentTypeTopV1`,`iconAttachmentPathTopV1`,`type`,`isPersistent`,`priority`,`priorityOrder`,`cta`,`callbackUrl`,`layoutType`,`autoDismissDuration`,`customData`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: MqttNotification) {
            // Placeholders are 1-based and follow the INSERT's column order; notificationId is
            // bound without a null check as the non-null primary key.
            statement.bindString(1, entity.notificationId)
            bindText(statement, 2, entity.title)
            bindText(statement, 3, entity.body)
            bindText(statement, 4, entity.bodyTopV1)
            bindText(statement, 5, entity.image)
            bindText(statement, 6, entity.iconAttachmentType)
            bindText(statement, 7, entity.iconAttachmentPath)
            bindText(statement, 8, entity.iconAttachmentTypeTopV1)
            bindText(statement, 9, entity.iconAttachmentPathTopV1)
            bindText(statement, 10, entity.type)
            // SQLite has no boolean type, so isPersistent is stored as 1 or 0, and readRow treats
            // any non-zero value as true.
            statement.bindLong(11, if (entity.isPersistent) 1L else 0L)
            bindText(statement, 12, entity.priority)
            // priorityOrder is widened to Long for binding; readRow narrows it back with toInt,
            // which would cut a stored value outside the Int range.
            bindNumber(statement, 13, entity.priorityOrder?.toLong())
            // cta and customData are stored as the text the converters produce, and are rebuilt
            // from that text in readRow.
            bindText(statement, 14, __converters.fromCta(entity.cta))
            bindText(statement, 15, entity.callbackUrl)
            bindText(statement, 16, entity.layoutType)
            bindNumber(statement, 17, entity.autoDismissDuration)
            bindText(statement, 18, __converters.fromCoinsData(entity.customData))
            bindNumber(statement, 19, entity.timestamp)
        }
    }

    private val __deletionAdapterOfMqttNotification: EntityDeletionOrUpdateAdapter<MqttNotification> =
            object : EntityDeletionOrUpdateAdapter<MqttNotification>(__db) {
        // Matches only the primary key, so the other fields of the passed entity play no part; an
        // id not in the table deletes nothing.
        override fun createQuery(): String = "DELETE FROM `mqtt_notification` WHERE `notificationId` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: MqttNotification) {
            statement.bindString(1, entity.notificationId)
        }
    }

    override suspend fun getLatestBottomSheetPm(type: String): List<MqttNotification> {
        val _sql = "SELECT * FROM mqtt_notification WHERE type = ? ORDER BY timestamp DESC"
        // Taken from Room's shared pool with one argument slot; the finally block releases it
        // back, so it must not be touched afterwards.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindString(1, type)
        // false means no transaction for this read; the CancellationSignal lets a cancelled
        // coroutine cancel the running query.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<MqttNotification>> {
            override fun call(): List<MqttNotification> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Sized to the row count; a type with no rows gives an empty list, never null.
                    val _result = ArrayList<MqttNotification>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(readRow(_cursor))
                    }
                    return _result
                } finally {
                    // Closing the cursor and releasing the statement happen even when readRow
                    // throws, for example on a missing column.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * insertAndReturnId gives the new rowid, or -1 when IGNORE drops a row whose notificationId
     * exists; inserting "n1" twice returns a rowid, then -1.
     */
    override suspend fun insert(mqttNotification: MqttNotification): Long =
            CoroutinesRoom.execute(__db, true, object : Callable<Long> {
        override fun call(): Long {
            __db.beginTransaction()
            try {
                val _result = __insertionAdapterOfMqttNotification.insertAndReturnId(mqttNotification)
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        }
    })

    override suspend fun deleteBatch(idList: List<String>): Unit =
            CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        override fun call() {
            // One placeholder per id, each id bound as a parameter.
            val _sql = "DELETE FROM mqtt_notification WHERE notificationId IN (" +
                    idList.joinToString(",") { "?" } + ")"
            val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
            idList.forEachIndexed { _index, _id -> _stmt.bindString(_index + 1, _id) }
            __db.beginTransaction()
            try {
                // Runs inside the transaction, so the listed rows are removed together and a
                // failure leaves them all in place.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    override suspend fun delete(mqttNotification: MqttNotification): Unit =
            CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        override fun call() {
            __db.beginTransaction()
            try {
                // handle binds the entity's key and runs the DELETE; a row already gone is not an
                // error.
                __deletionAdapterOfMqttNotification.handle(mqttNotification)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Columns are looked up by name, so their order in the table does not matter, and
     * getColumnIndexOrThrow fails on a renamed or missing column. The nullable reads check isNull
     * first so a NULL cell becomes null rather than the cursor's 0 or empty value.
     */
    private fun readRow(_cursor: Cursor): MqttNotification {
        fun text(column: String): String? {
            val _index = getColumnIndexOrThrow(_cursor, column)
            return if (_cursor.isNull(_index)) null else _cursor.getString(_index)
        }
        fun number(column: String): Long? {
            val _index = getColumnIndexOrThrow(_cursor, column)
            return if (_cursor.isNull(_index)) null else _cursor.getLong(_index)
        }
        return MqttNotification(
                notificationId = _cursor.getString(getColumnIndexOrThrow(_cursor, "notificationId")),
                title = text("title"),
                body = text("body"),
                bodyTopV1 = text("bodyTopV1"),
                image = text("image"),
                iconAttachmentType = text("iconAttachmentType"),
                iconAttachmentPath = text("iconAttachmentPath"),
                iconAttachmentTypeTopV1 = text("iconAttachmentTypeTopV1"),
                iconAttachmentPathTopV1 = text("iconAttachmentPathTopV1"),
                type = text("type"),
                isPersistent = _cursor.getInt(getColumnIndexOrThrow(_cursor, "isPersistent")) != 0,
                priority = text("priority"),
                priorityOrder = number("priorityOrder")?.toInt(),
                cta = __converters.toCta(text("cta")),
                callbackUrl = text("callbackUrl"),
                layoutType = text("layoutType"),
                autoDismissDuration = number("autoDismissDuration"),
                customData = __converters.toCoinsData(text("customData")),
                timestamp = number("timestamp"),
        )
    }

    /**
     * Turns null into SQL NULL, which readRow's text helper reads back as null; bindNumber below
     * does the same for numbers.
     */
    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    private fun bindNumber(statement: SupportSQLiteStatement, index: Int, value: Long?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }

    public companion object {
        /**
         * Empty because the converter instance is created inside this class rather than supplied
         * from outside.
         */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
