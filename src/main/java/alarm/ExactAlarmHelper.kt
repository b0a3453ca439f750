package alarm

import android.app.AlarmManager
import android.content.Context
import android.os.Build

/**
 * Whether alarms can ring at their exact minute (Koin single on the application context). Before
 * Android 12 exact alarms need no grant; from 12 on SCHEDULE_EXACT_ALARM can be withdrawn by the
 * user, and the permission sheet opens its settings page from [context].
 */
class ExactAlarmHelper(@JvmField val context: Context) {

    fun isGranted(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return alarmManager.canScheduleExactAlarms()
    }
}
