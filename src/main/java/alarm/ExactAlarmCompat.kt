package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build

/**
 * Sets a reminder alarm at an exact wall-clock time (RTC_WAKEUP), also in Doze. From Android 12 the
 * exact form needs the SCHEDULE_EXACT_ALARM grant; while it is missing, the alarm is set inexact
 * (still allowed while idle) rather than failing with a SecurityException.
 */
object ExactAlarmCompat {

    fun setExactAndAllowWhileIdle(alarmManager: AlarmManager, timestamp: Long, pendingIntent: PendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent)
        }
    }
}
