package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.alarm.Alarm
import com.fennevia.features.music.platform.AlarmBroadcastReceiver
import java.util.Calendar

/**
 * Schedules the music alarms (Koin single built on the application context: LibraryModule,
 * app/lorsanix/detail/KoinDefinitions 14); AlarmViewModel and the alarm restore callback hold it.
 * Only the application context is kept. Each alarm is one exact, idle-allowed AlarmManager entry
 * (request code = alarm id) that wakes AlarmBroadcastReceiver at its next ringing time.
 */
class AlarmScheduler(context: Context) {
    val context: Context = context.applicationContext

    /**
     * Sets [alarm] for its next occurrence (today if the time is still ahead and the day matches,
     * else the next matching day), replacing any earlier entry of the same id.
     */
    fun schedule(alarm: Alarm) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val triggerAt = nextTriggerTime(alarm, System.currentTimeMillis())
        val intent = Intent(context, AlarmBroadcastReceiver::class.java)
            .putExtra(AlarmBroadcastReceiver.EXTRA_ALARM_ID, alarm.id)
        val pendingIntent = PendingIntent.getBroadcast(
            context, alarm.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        ExactAlarmCompat.setExactAndAllowWhileIdle(alarmManager, triggerAt, pendingIntent)
    }

    /** Removes the entry of [alarmId], if one is set. */
    fun cancel(alarmId: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmBroadcastReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context, alarmId, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) ?: return
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    /**
     * The alarm's time is a 12-hour clock (12 AM is midnight). repeatDays "DAILY" rings every day,
     * a blank value once, otherwise on the listed days (full names or three-letter forms,
     * comma-separated).
     */
    private fun nextTriggerTime(alarm: Alarm, now: Long): Long {
        val hourOfDay = when {
            alarm.isAm && alarm.hour == 12 -> 0
            !alarm.isAm && alarm.hour != 12 -> alarm.hour + 12
            else -> alarm.hour
        }
        val days = repeatDaysOf(alarm.repeatDays)
        val calendar = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, alarm.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // At most a week ahead: the first day from today whose time is still to come and that is
        // a repeat day (any day when the set is empty).
        repeat(8) {
            if (calendar.timeInMillis > now && (days.isEmpty() || calendar.get(Calendar.DAY_OF_WEEK) in days)) {
                return calendar.timeInMillis
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return calendar.timeInMillis
    }

    private fun repeatDaysOf(repeatDays: String): Set<Int> {
        if (repeatDays.isBlank() || repeatDays.trim().equals("DAILY", ignoreCase = true)) return emptySet()
        return repeatDays.split(",").mapNotNull { day ->
            when (day.trim().uppercase().take(3)) {
                "SUN" -> Calendar.SUNDAY
                "MON" -> Calendar.MONDAY
                "TUE" -> Calendar.TUESDAY
                "WED" -> Calendar.WEDNESDAY
                "THU" -> Calendar.THURSDAY
                "FRI" -> Calendar.FRIDAY
                "SAT" -> Calendar.SATURDAY
                else -> null
            }
        }.toSet()
    }

    /** Whether [alarm] rings again after this time (every repeating alarm does). */
    fun repeats(alarm: Alarm): Boolean = alarm.repeatDays.isNotBlank()
}
