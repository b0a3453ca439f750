package alarm

import androidx.room.Dao

/** DAO of the alarm configuration table (alarm_config); no caller queries it yet. */
@Dao
interface AlarmConfigDao
