/*
 * Turns default reminder items into Reminder objects, stores and deletes them through the
 * repository, and schedules or cancels the exact alarms that deliver them as broadcasts to
 * ReminderNotificationReceiver. setReminder works out when the alarm fires, registers it, then
 * writes that timestamp and its 24-hour time back into the given Reminder, which callers can then
 * persist with upsert or insert. cancelReminder only finds an alarm made by setReminder when given
 * the same request code, because it rebuilds a matching intent. The list screen reads
 * remindersLiveData, which only getReminders fills.
 */
package com.fennevia.v2.reminder.viewmodel

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import alarm.ExactAlarmCompat
import com.fennevia.v2.reminder.db.repository.ReminderRepository
import com.fennevia.v2.reminder.model.Days
import com.fennevia.v2.reminder.model.DefaultRemindersItem
import com.fennevia.v2.reminder.model.PostBodyReminder
import com.fennevia.v2.reminder.model.Reminder
import com.fennevia.v2.reminder.model.ReminderAction
import com.fennevia.v2.reminder.receiver.ReminderNotificationReceiver
import com.fennevia.v2.reminder.util.ReminderUtil
import logging.AppLogger
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderListViewModel(val repo: ReminderRepository) : ViewModel() {

    /**
     * Written with postValue from an IO coroutine in getReminders, so observers get the update on
     * the main thread.
     */
    var remindersLiveData: MutableLiveData<List<Reminder>> = MutableLiveData<List<Reminder>>()

    /**
     * Builds today's date at the "HH:mm" time given, with 00:00 when time is null. Example: time
     * "07:30" asked at 09:00 gives a moment already past, so it moves to the next selected day at
     * 07:30.
     */
    private fun getDefaultRemindersTimestamp(
        time: String?,
        selectedDays: List<String>
    ): Long {
        var calendar = Calendar.getInstance()
        calendar.setTimeInMillis(System.currentTimeMillis())
        val starttTime = time?.split(":")

        calendar.set(Calendar.HOUR_OF_DAY, starttTime?.first()?.toInt() ?: 0)
        calendar.set(Calendar.MINUTE, starttTime?.get(1)?.toInt() ?: 0)

       var timestamp = calendar.timeInMillis
        //for exact alarm we cannot set alarm rather than current time, lets set it to the coming week
        if (System.currentTimeMillis() > timestamp) {
            // Copies into an ArrayList because setNextDayAlarm takes that type.
            timestamp = setNextDayAlarm(ArrayList(selectedDays), timestamp)
        }

        return timestamp
    }

    /**
     * Keeps the time of day from timestamp and moves it forward by whole days. The days are
     * counted from today's weekday, not from the weekday of timestamp. nextDay is compared with
     * Calendar.DAY_OF_WEEK, so it is used in that numbering.
     */
    private fun setNextDayAlarm(
        selectedDays: ArrayList<String>,
        timestamp: Long
    ): Long {
        val nextDay = ReminderUtil.getNextDay(selectedDays)
        var calendar = Calendar.getInstance()
        calendar.setTimeInMillis(timestamp)
        // Calculate the desired day of the week (nextDay)
        val currentDayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Adding 7 before the modulo keeps the result non-negative when nextDay is earlier in the week
        // than today, e.g. nextDay 2, today 6: (2 - 6 + 7) % 7 = 3 days ahead. When nextDay is
        // today, the time has already passed, so the alarm moves a full week ahead.
        val daysUntilNextDay = ((nextDay - currentDayOfWeek + 7) % 7).let { if (it == 0) 7 else it }

        // Add the calculated days to the timestamp
        calendar.add(Calendar.DAY_OF_YEAR, daysUntilNextDay)
        val newTimestamp = calendar.timeInMillis
        return newTimestamp
    }

    /**
     * Loads from the repository off the main thread and publishes the result to remindersLiveData.
     */
    fun getReminders() = viewModelScope.launch(Dispatchers.IO) {
       remindersLiveData.postValue(repo.getAllReminders())
    }

    /**
     * A null list does nothing and null entries are skipped. The rest are upserted one at a time,
     * in list order.
     */
    suspend fun insert(reminders: List<Reminder?>?){
        reminders?.forEach { reminder ->
            if(reminder != null)
                repo.upsertReminder(reminder)
        }
    }
    suspend fun getAllReminders(): List<Reminder> {
        return repo.getAllReminders()
    }

    /**
     * Runs on IO within viewModelScope's context. The list it returns is read after the delete, so
     * it no longer holds the removed reminder.
     */
    suspend fun delete(reminder: Reminder): List<Reminder> = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            repo.deleteReminder(reminder)
            return@withContext repo.getAllReminders()
    }


    /**
     * Makes one Reminder per entry, null entries included. A null entry gives a null time, empty
     * days and vibration off. Each Reminder gets its own code from getRandomNumberForReminderCode,
     * and that code later names its PendingIntent.
     */
    fun convertDefaultRemindersItemToReminders(defaultReminders: List<DefaultRemindersItem?>?,
                                               reminderActions: List<ReminderAction>?,days: Days?): List<Reminder> {
        var reminders = arrayListOf<Reminder>()
        defaultReminders?.forEach { defaultReminder ->
            val time = defaultReminder?.time
            val reminderActionType = defaultReminder?.reminderActionType
            val getReminderAction = getReminderActionFromType(reminderActionType, reminderActions)
            val selectedDays = defaultReminder?.selectedDays ?: listOf()

            val dotSeparatedDays =
                ReminderUtil.getDotSeparatedDaysFromList(defaultReminder?.selectedDays, days)
            val requestCode = ReminderUtil.getRandomNumberForReminderCode()
            val isVibrationEnabled = defaultReminder?.isVibrationEnabled ?: false
            reminders.add(
                Reminder(
                    0L,
                    0L,
                    time,
                    getReminderAction,
                    false,
                    selectedDays,
                    dotSeparatedDays,
                    true,
                    requestCode,
                    isVibrationEnabled
                )
            )
        }

        return reminders
    }

    fun getReminderActionFromType(
        reminderActionType: String?,
        reminderActions: List<ReminderAction?>?
    ): ReminderAction? {
        // Takes the first action whose type equals reminderActionType and returns null if none
        // match. A null type matches an action whose type is also null.
        return reminderActions?.firstOrNull { it?.type == reminderActionType }
    }

    /**
     * t1 == 0 marks a default reminder. Zero is always in the past, so the first branch runs
     * anyway, but its result is then replaced by getDefaultRemindersTimestamp. A custom t1 in the
     * past moves to the next selected day and keeps its time of day. The Reminder passed in is
     * changed in place and returned.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun setReminder(
        context: Context,
        reminderAction: ReminderAction?,
        requestCode: Int,
        t1: Long,
        selectedDays: List<String>,
        time: String?,
        isVibrationEnabled: Boolean,
        reminder: Reminder
    ): Reminder {
        /**
         * In case of default reminders, timestamp is computed using [getDefaultRemindersTimestamp] however in case of
         * custom reminders ,we check time is passed or not from user and using [ExactAlarmCompat] for exact alarm
         * if alarm time is passed lets set it to coming week
         */
        var timestamp = if(t1 <= System.currentTimeMillis()) {
            setNextDayAlarm(ArrayList(selectedDays), t1)
        } else {
            t1
        }

        if(t1 == 0L) {
            timestamp = getDefaultRemindersTimestamp(time, selectedDays)
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, ReminderNotificationReceiver::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("reminder", reminderAction)
        intent.putExtra("request_code", requestCode)
        intent.putStringArrayListExtra("selected_days", ArrayList(selectedDays))
        intent.putExtra("timestamp", timestamp)
        intent.putExtra("is_vibration_enabled", isVibrationEnabled)
        // Limits delivery of the broadcast to that package.
        intent.setPackage("com.fennevia")

        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code, so the
        // new extras replace the old ones. FLAG_ONE_SHOT lets it fire only once, and
        // FLAG_IMMUTABLE applies from API 23.
        val pendingIntent = PendingIntent
            .getBroadcast(
                context,
                requestCode,
                intent,
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_ONE_SHOT
            )
        // From API 23 the call goes through ExactAlarmCompat. Earlier versions use setExact with
        // RTC_WAKEUP, which wakes the device at the wall-clock time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ExactAlarmCompat.setExactAndAllowWhileIdle(alarmManager, timestamp, pendingIntent)
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent)
        }
        // Stores the final timestamp so the saved reminder shows when it will really fire, not the
        // time asked for.
        reminder.timestamp = timestamp
        reminder.time = ReminderUtil.get24HourFormatTime(timestamp)
        return reminder
    }

    fun cancelReminder(context: Context, requestCode: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The intent targets the same receiver and package as in setReminder, and the request code
        // is the same. Extras are left out because they play no part in matching a PendingIntent.
        val intent = Intent(context, ReminderNotificationReceiver::class.java)
        intent.setPackage("com.fennevia")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntentRequestCode = requestCode
        val pendingIntent = PendingIntent
            .getBroadcast(
                context,
                pendingIntentRequestCode,
                intent,
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_ONE_SHOT
            )
        alarmManager.cancel(pendingIntent)
    }

    fun getReminderConfig() = repo.getReminderConfig()

    /**
     * The callback runs on the IO thread once the upsert finishes, not on the main thread.
     */
    fun upsert(reminder: Reminder, callback: () -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        repo.upsertReminder(reminder)
        callback()
    }

    /**
     * An empty list sends nothing. A null entry gives a body with null fields and the id string
     * "null", because toString is called on a null id.
     */
    fun sendReminders(reminders: List<Reminder?>) = viewModelScope.launch(Dispatchers.Default) {
        if(reminders.isNotEmpty()) {
            try {
                val reminderPostData = reminders.map {
                    PostBodyReminder(
                        it?.time,
                        it?.isEnabled,
                        it?.timestamp,
                        it?.selectedDays,
                        it?.action?.type,
                        it?.id.toString(),
                        it?.action?.deeplink
                    )
                }

                // Only the network or storage call moves to IO; the mapping above runs on Default.
                withContext(Dispatchers.IO) {
                    repo.sendReminders(reminderPostData)
                }
            } catch (e: Exception) {
                // Failures are logged and not rethrown, so the caller's Job still completes
                // normally.
                AppLogger.instance.log("sendReminders error : $e")
            }
        }
    }

}
