/*
 * Calls ReminderListViewModel.setReminder with a repository that does nothing, then reads the
 * outcome from Robolectric's AlarmManager and NotificationManager shadows. The first test sets an
 * every-day reminder an hour ahead. It fires the reminder's one alarm and idles the main looper so
 * the receiver runs. It then inspects notification 948: its title, its one action button, and a
 * content intent for MainActivity that carries a deeplink with source=reminder and the action
 * type. It also expects one new broadcast alarm exactly a day later. The second test sets a time a
 * minute in the past on today only and expects both the reminder and its alarm seven days ahead.
 */
package com.fennevia.v2.reminder.receiver

import android.app.AlarmManager
import android.app.Application
import android.app.Notification as AndroidNotification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.reminder.db.repository.ReminderRepository
import com.fennevia.v2.reminder.model.Notification
import com.fennevia.v2.reminder.model.PostBodyReminder
import com.fennevia.v2.reminder.model.Reminder
import com.fennevia.v2.reminder.model.ReminderAction
import com.fennevia.v2.reminder.model.ReminderConfigResponse
import com.fennevia.v2.reminder.util.ReminderConstants
import com.fennevia.v2.reminder.viewmodel.ReminderListViewModel
import network.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * A weekly reminder as the reminder list sets it (ReminderListViewModel.setReminder): when its alarm goes off, the
 * broadcast reaches the manifest's ReminderNotificationReceiver, which posts the reminder's notification (opening
 * MainActivity on the action's deeplink) and sets the alarm for the next selected day.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderNotificationReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The list's repository is not reached by setReminder: no reminders, no config. */
    private object NoReminders : ReminderRepository {
        override fun getReminderConfig(): LiveData<Resource<ReminderConfigResponse>> = MutableLiveData()
        override suspend fun sendReminders(reminders: List<PostBodyReminder>) {}
        override suspend fun getAllReminders(): List<Reminder> = emptyList()
        override suspend fun upsertReminder(reminder: Reminder) {}
        override suspend fun deleteReminder(reminder: Reminder) {}
    }

    @Test
    fun alarmPostsTheReminderAndSetsTheNextDay() {
        // All seven days are selected, so whatever today is, the next occurrence after a firing is
        // the following day.
        val everyDay = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
        val action = ReminderAction(
            notification = Notification(ctaText = "Start aarti", title = "Morning aarti"),
            deeplink = "https://www.fennevia.com/mandir",
            type = "aarti",
        )
        // INTERVAL_HOUR is 3,600,000 ms, so the time is still ahead; the check below shows that
        // setReminder kept it unchanged.
        val at = System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR
        val reminder = ReminderListViewModel(NoReminders).setReminder(
            app, action, 4242, at, everyDay, null, false,
            Reminder(timestamp = 0L, time = null, action = action, isEnabled = true, selectedDays = everyDay,
                selectedDaysString = null, notificationRequestCode = 4242),
        )
        assertEquals(at, reminder.timestamp)

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // single() fails if setReminder scheduled no alarm or more than one.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(at, alarm.triggerAtTime)

        alarms.fireAlarm(alarm)
        // fireAlarm queues the broadcast; idling the main looper delivers it to the receiver,
        // which posts the notification and sets the next alarm.
        shadowOf(Looper.getMainLooper()).idle()

        val posted: AndroidNotification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotification(948)
        assertEquals("Morning aarti", posted.extras.getString(AndroidNotification.EXTRA_TITLE))
        assertEquals("Start aarti", posted.actions.single().title.toString())
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        // getParcelable(String) is deprecated from API 33 in favour of the overload that takes a
        // class.
        @Suppress("DEPRECATION")
        val deeplink = opened.extras?.getParcelable<Uri>("DEEP_LINK_PARAM_KEY")
        assertEquals("reminder", deeplink?.getQueryParameter("source"))
        assertEquals("aarti", opened.getStringExtra("selected_action"))

        // Every day is selected, so the next alarm is a day after the one that went off.
        val next = alarms.scheduledAlarms.single()
        // INTERVAL_DAY is 86,400,000 ms. single() also shows that the fired alarm was replaced
        // rather than joined by a second one.
        assertEquals(at + AlarmManager.INTERVAL_DAY, next.triggerAtTime)
        // A broadcast PendingIntent, so the next firing reaches the receiver again.
        assertTrue(next.operation!!.isBroadcast)
    }

    @Test
    fun timeAlreadyPassedOnTheOnlySelectedDayIsSetAWeekAhead() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index
        // from 0 to 6 into ReminderConstants.Days.
        val today = listOf(ReminderConstants.Days.values()[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1].name)
        val action = ReminderAction(notification = Notification(ctaText = "Start aarti", title = "Morning aarti"), type = "aarti")
        // 60,000 ms, one minute before now, on a day that is selected.
        val passed = System.currentTimeMillis() - 60_000L
        val reminder = ReminderListViewModel(NoReminders).setReminder(
            app, action, 4243, passed, today, null, false,
            Reminder(timestamp = 0L, time = null, action = action, isEnabled = true, selectedDays = today,
                selectedDaysString = null, notificationRequestCode = 4243),
        )

        // Today is the only day, and its time has gone by: the alarm is next week's, not one that goes off at once.
        val nextWeek = Calendar.getInstance().apply { timeInMillis = passed; add(Calendar.DAY_OF_YEAR, 7) }.timeInMillis
        // Adding 7 to DAY_OF_YEAR keeps the same wall-clock time. This differs from adding 7 *
        // 86,400,000 ms when a daylight-saving change falls within the week.
        assertEquals(nextWeek, reminder.timestamp)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The scheduled alarm carries the same moved time as the returned reminder, and it is the
        // only alarm set.
        assertEquals(nextWeek, alarms.scheduledAlarms.single().triggerAtTime)
    }
}
