package services

import android.app.AlarmManager
import android.content.Context
import com.fennevia.ui.dialog.AlarmCreator

/** Turns off the daily alarm that AlarmTimeFragment sets (its request code 2987). */
class AlarmService {

    fun cancelAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(AlarmCreator.pendingIntent(context, 2987))
    }
}
