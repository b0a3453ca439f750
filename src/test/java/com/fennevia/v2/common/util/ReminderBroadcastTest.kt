/*
 * Sets a live reminder fifty minutes ahead through NotificationUtils, fires the one alarm that
 * Robolectric's AlarmManager shadow holds, and drains the main looper so the broadcast is
 * delivered. It then checks that one notification was posted, with the reminder title, and that
 * its tap intent names MainActivity.
 */
package com.fennevia.v2.common.util

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.fennevia.R
import com.fennevia.v2.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A live stream's reminder as the home live card sets it (NotificationUtils.setReminder): when it
 * goes off, the manifest's ReminderBroadcast posts the reminder, whose tap opens MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderBroadcastTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun dueLiveReminderPostsTheNotification() {
        // 50 * 60 * 1000 is 3,000,000 ms, so the reminder time is in the future; single() below
        // fails if setReminder scheduled zero alarms or more than one.
        NotificationUtils(app).setReminder(System.currentTimeMillis() + 50 * 60 * 1000)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        // fireAlarm only queues the alarm's broadcast; idling the main looper runs the receiver
        // before the notification list is read.
        shadowOf(Looper.getMainLooper()).idle()

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(app.getString(R.string.reminder_notification_name), posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
    }
}
