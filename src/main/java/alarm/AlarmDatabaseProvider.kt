package alarm

import android.content.Context
import androidx.room.Room
import app.alarm.AlarmDao
import com.fennevia.features.music.local.MusicDatabase
import com.fennevia.v2.reminder.db.dao.ReminderDao

/**
 * The alarm-management database: the reminders (their own Room database, reminders_table) and the
 * song alarms, which the music database holds. [database] is the same under the name the
 * reminder repository uses.
 */
class AlarmDatabaseProvider(context: Context, musicDatabase: MusicDatabase) {
    val alarmManagementDB = AlarmManagementDB(
        Room.databaseBuilder(context.applicationContext, ReminderDatabase::class.java, "reminder_database.db").build(),
        musicDatabase
    )

    val database: AlarmManagementDB
        get() = alarmManagementDB
}

/** The DAOs of the alarm-management database. */
class AlarmManagementDB(private val reminderDatabase: ReminderDatabase, private val musicDatabase: MusicDatabase) {
    fun getAlarmDao(): AlarmDao = musicDatabase.songDao()

    fun reminderDao(): ReminderDao = reminderDatabase.reminderDao()
}
