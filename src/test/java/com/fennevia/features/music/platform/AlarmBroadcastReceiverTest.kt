/*
 * Checks the path from scheduling to ringing. The real AlarmScheduler registers the alarm with
 * Robolectric's AlarmManager, and the test fires that alarm by hand and drains the main looper so
 * the receiver runs. It then inspects the service the shadow application recorded as started and
 * the power manager's latest wake lock.
 */
package com.fennevia.features.music.platform

import alarm.AlarmScheduler
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.os.Looper
import app.alarm.Alarm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

/**
 * A song alarm as AlarmScheduler sets it: when it goes off, the manifest's AlarmBroadcastReceiver
 * holds a wake lock and starts AlarmForegroundService with the alarm's id.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmBroadcastReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun dueAlarmStartsTheRingingServiceUnderAWakeLock() {
        AlarmScheduler(app).schedule(
            Alarm(id = 7, songId = "s1", songTitle = "Om Jai Jagdish", songSinger = null, songThumbnailUrl = null,
                songAudioUrl = "https://example.com/s1.mp3", hour = 6, minute = 30, isAm = true, repeatDays = "DAILY", isEnabled = true),
        )
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // single() fails if scheduling registered no alarm or more than one, so scheduling one
        // Alarm must add exactly one entry.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        // Idling the main looper runs whatever the fired alarm queued there, so the receiver has
        // finished before the checks below.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedService
        assertEquals(AlarmForegroundService::class.java.name, started.component?.className)
        // The -1 fallback means a receiver that drops the id fails against 7 rather than passing
        // by default.
        assertEquals(7, started.getIntExtra(AlarmBroadcastReceiver.EXTRA_ALARM_ID, -1))
        assertTrue(ShadowPowerManager.getLatestWakeLock()!!.isHeld)
    }
}
