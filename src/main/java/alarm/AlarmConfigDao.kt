package alarm

import androidx.room.Dao

/**
 * DAO of the alarm_config table; the database registers it, no caller reads through it yet.
 */
@Dao
interface AlarmConfigDao
