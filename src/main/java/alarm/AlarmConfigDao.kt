package alarm

import androidx.room.Dao

/** Room DAO of the alarm_config table of AppDatabase; the app reaches it only through AppDatabase.alarmConfigDao(). */
@Dao
interface AlarmConfigDao
