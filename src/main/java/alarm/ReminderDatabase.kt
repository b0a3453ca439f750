package alarm

import androidx.room.Database
import androidx.room.RoomDatabase
import com.fennevia.v2.reminder.db.dao.ReminderDao
import com.fennevia.v2.reminder.model.Reminder

/** The reminders' database: reminders_table, read and written through [ReminderDao]. */
@Database(entities = [Reminder::class], version = 1, exportSchema = false)
abstract class ReminderDatabase : RoomDatabase() {
    abstract fun reminderDao(): ReminderDao
}
