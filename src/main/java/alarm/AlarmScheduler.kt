package alarm

import android.content.Context

/**
 * Schedules the music alarms (Koin single built on the application context: LibraryModule,
 * app/lorsanix/detail/KoinDefinitions 14); AlarmViewModel and the alarm restore callback hold it.
 * Only the application context is kept.
 */
class AlarmScheduler(context: Context) {
    val context: Context = context.applicationContext
}
