/*
 * Implements ReminderDao by hand against a RoomDatabase. Writes go through a prebuilt insertion or
 * deletion adapter inside a transaction. Reads run raw SQL through a cursor and turn each row back
 * into a Reminder. The action is stored as Gson JSON and the selected days as a comma-joined
 * string, so the encoding in bind and the decoding in getAll must stay in step. Every method is
 * suspend and runs through CoroutinesRoom.execute.
 */
package com.fennevia.v2.reminder.db.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.google.gson.reflect.TypeToken
import com.fennevia.v2.common.util.GsonUtils
import com.fennevia.v2.reminder.model.Reminder
import com.fennevia.v2.reminder.model.ReminderAction

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

/**
 * All queries and both adapters share this one database instance.
 */
class ReminderDao_Impl(
        private val __db: RoomDatabase
) : ReminderDao {
    /**
     * Both adapters are built once in init and reused for every call.
     */
    private val __insertionAdapterOfReminder: EntityInsertionAdapter<Reminder>

    private val __deletionAdapterOfReminder: EntityDeletionOrUpdateAdapter<Reminder>

    init {
        __insertionAdapterOfReminder = object : EntityInsertionAdapter<Reminder>(__db) {
            // An id of 0 is bound as NULL through nullif, so the database picks the key when id is
            // an integer primary key. Any other id replaces the existing row with that id.
            override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `reminders_table` (`id`,`timestamp`,`time`,`action`,`isEnabled`,`selectedDays`,`selectedDaysString`,`isDefault`,`notificationRequestCode`,`isVibrationEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

            // Bind indexes 1 to 10 must follow the column order in the INSERT text above.
            override fun bind(statement: SupportSQLiteStatement, entity: Reminder) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.timestamp)
                if (entity.time == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.time!!)
                }
                val tmp = entity.action
                // The explicit TypeToken matches the one used in getAll, so the JSON written here
                // can be parsed back to ReminderAction.
                val _tmp = if (tmp == null) null else GsonUtils.gson.toJson(tmp, object : TypeToken<ReminderAction?>() {}.type)
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp)
                }
                // Booleans are stored as 1 or 0, and getAll reads any nonzero value as true.
                statement.bindLong(5, if (entity.isEnabled) 1L else 0L)
                // Selected days are stored as one comma separated string.
                val _tmp_1 = entity.selectedDays?.joinToString(separator = ",")
                // For example, entries x and y become "x,y", and an empty list becomes "". An
                // entry that itself holds a comma would come back as two entries.
                if (_tmp_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp_1)
                }
                if (entity.selectedDaysString == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, entity.selectedDaysString!!)
                }
                statement.bindLong(8, if (entity.isDefault) 1L else 0L)
                // Widened to Long for binding, and read back with getInt.
                statement.bindLong(9, entity.notificationRequestCode.toLong())
                statement.bindLong(10, if (entity.isVibrationEnabled) 1L else 0L)
            }
        }
        // Deletion matches on id only, so the other fields of the passed reminder don't matter.
        __deletionAdapterOfReminder = object : EntityDeletionOrUpdateAdapter<Reminder>(__db) {
            override fun createQuery(): String =
                    "DELETE FROM `reminders_table` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: Reminder) {
                statement.bindLong(1, entity.id.toLong())
            }
        }
    }

    /**
     * The explicit transaction means a failing insert leaves the table unchanged.
     */
    override suspend fun upsert(reminder: Reminder): Unit = CoroutinesRoom.execute(__db, true, object :
            Callable<Unit> {
        override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfReminder.insert(reminder)
                // Marked successful only after the insert returns; endTransaction in finally then
                // commits, or rolls back if an exception skipped this line.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    override suspend fun delete(reminder: Reminder): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        override fun call() {
            __db.beginTransaction()
            try {
                // If no row has that id, nothing is deleted and no error is raised.
                __deletionAdapterOfReminder.handle(reminder)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    override suspend fun getAll(): List<Reminder> {
        val _sql: String = "select * from reminders_table"
        // The statement comes from a shared pool with no arguments, and it must be released in
        // finally so it can be reused.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The false flag runs the read outside a transaction, and the CancellationSignal lets a
        // cancelled coroutine stop the query.
        return CoroutinesRoom.execute(__db, false,
            CancellationSignal(), object : Callable<List<Reminder>> {
        override fun call(): List<Reminder> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // Looking columns up by name throws at once if the table lacks one, before any row
                // is read.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
                val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
                val _cursorIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
                val _cursorIndexOfIsEnabled: Int = getColumnIndexOrThrow(_cursor, "isEnabled")
                val _cursorIndexOfSelectedDays: Int = getColumnIndexOrThrow(_cursor, "selectedDays")
                val _cursorIndexOfSelectedDaysString: Int = getColumnIndexOrThrow(_cursor, "selectedDaysString")
                val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
                val _cursorIndexOfNotificationRequestCode: Int = getColumnIndexOrThrow(_cursor, "notificationRequestCode")
                val _cursorIndexOfIsVibrationEnabled: Int = getColumnIndexOrThrow(_cursor, "isVibrationEnabled")
                // Sized to the cursor's row count, so an empty table yields an empty list, not
                // null.
                val _result: MutableList<Reminder> = ArrayList<Reminder>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: Reminder
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                    val _tmpTime: String?
                    if (_cursor.isNull(_cursorIndexOfTime)) {
                        _tmpTime = null
                    } else {
                        _tmpTime = _cursor.getString(_cursorIndexOfTime)
                    }
                    val _tmpAction: ReminderAction?
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfAction)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfAction)
                    }
                    _tmpAction = if (_tmp == null) {
                        null
                    } else {
                        // Parses the stored JSON back to ReminderAction with the same type used
                        // when writing.
                        GsonUtils.gson.fromJson(_tmp, object : TypeToken<ReminderAction?>() {}.type)
                    }
                    val _tmpIsEnabled: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled)
                    _tmpIsEnabled = _tmp_1 != 0
                    val _tmpSelectedDays: ArrayList<String>?
                    val _tmp_2: String?
                    if (_cursor.isNull(_cursorIndexOfSelectedDays)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfSelectedDays)
                    }
                    _tmpSelectedDays = if (_tmp_2 == null) {
                        null
                    } else {
                        // Splitting "" would give one empty entry, so an empty string is read back
                        // as an empty day list.
                        if (_tmp_2.isEmpty()) ArrayList<String>() else ArrayList<String>(_tmp_2.split(",").toMutableList())
                    }
                    val _tmpSelectedDaysString: String?
                    if (_cursor.isNull(_cursorIndexOfSelectedDaysString)) {
                        _tmpSelectedDaysString = null
                    } else {
                        _tmpSelectedDaysString = _cursor.getString(_cursorIndexOfSelectedDaysString)
                    }
                    val _tmpIsDefault: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefault)
                    _tmpIsDefault = _tmp_3 != 0
                    val _tmpNotificationRequestCode: Int
                    _tmpNotificationRequestCode = _cursor.getInt(_cursorIndexOfNotificationRequestCode)
                    val _tmpIsVibrationEnabled: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsVibrationEnabled)
                    _tmpIsVibrationEnabled = _tmp_4 != 0
                    // A NULL selectedDays column is replaced with an empty list, so it reads the
                    // same as a stored "".
                    _item = Reminder(_tmpId, _tmpTimestamp, _tmpTime, _tmpAction,
                            _tmpIsEnabled, _tmpSelectedDays ?: arrayListOf(), _tmpSelectedDaysString, _tmpIsDefault,
                            _tmpNotificationRequestCode, _tmpIsVibrationEnabled)
                    _result.add(_item)
                }
                return _result
            } finally {
                // Closing the cursor and releasing the statement happen even if mapping a row
                // throws.
                _cursor.close()
                _statement.release()
            }
        }
    })
    }

    /**
     * The suppression covers the cast of the nullable Callable to Callable<Int> below.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getAllEnabledCount(): Int {
        val _sql: String = "select count(*) from reminders_table where isEnabled = 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // A missing row or a null count is handed on as null.
        return CoroutinesRoom.execute(__db, false,
                CancellationSignal(), object : Callable<Int?> {
            override fun call(): Int? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // moveToFirst is false on an empty cursor, and column 0 holds the count.
                    return if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getInt(0) else null
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        } as Callable<Int>)
    }

    /**
     * Empty because every conversion is written out inline in bind and getAll.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
