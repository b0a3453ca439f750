package com.fennevia.features.music.platform

import alarm.AlarmScheduler
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import app.alarm.Alarm
import app.alarm.AlarmDatabaseFactory
import com.fennevia.features.music.local.MusicDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testing.Backend
import testing.WindowSemantics

/**
 * The ringing service as AlarmBroadcastReceiver starts it, on the music database and scheduler of
 * LibraryModule: it plays the alarm's song at the alarm stream's full volume, posts the ringing
 * notification (full-screen intent to AlarmFullScreenActivity) and sets the daily alarm for its next day; the
 * notification's stop action, or "Dismiss" on the alarm screen, ends the ringing and puts the volume back.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmForegroundServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val database: MusicDatabase = AlarmDatabaseFactory.create(app)

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    private val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Sets the song alarm, starts the ringing service for it as the receiver does and waits for its notification. */
    private fun ring(): Pair<ServiceController<AlarmForegroundService>, Int> {
        val song = "https://example.com/aarti.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), ShadowMediaPlayer.MediaInfo(180_000, 0))
        stopKoin()
        startKoin { modules(module { single { database.songDao() }; single { AlarmScheduler(app) } }) }
        val id = runBlocking {
            database.songDao().insert(
                Alarm(songId = "s1", songTitle = "Om Jai Jagdish", songSinger = "Anuradha", songThumbnailUrl = null,
                    songAudioUrl = song, hour = 6, minute = 30, isAm = true, repeatDays = "DAILY", isEnabled = true),
            ).toInt()
        }
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0)

        val service = Robolectric.buildService(AlarmForegroundService::class.java,
            Intent(app, AlarmForegroundService::class.java).putExtra(AlarmBroadcastReceiver.EXTRA_ALARM_ID, id))
            .create().startCommand(0, 1)
        Backend.awaitMain({ notifications.allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) } }) {
            notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "Om Jai Jagdish" }
        }
        return service to id
    }

    @Test
    fun alarmRingsItsSongIsSetForTheNextDayAndStops() {
        val (service, id) = ring()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val ringing = notifications.allNotifications.single()
        assertEquals("Anuradha", ringing.extras.getString(Notification.EXTRA_TEXT))
        val screen = shadowOf(ringing.fullScreenIntent).savedIntent
        assertEquals(AlarmFullScreenActivity::class.java.name, screen.component?.className)
        assertEquals("Om Jai Jagdish", screen.getStringExtra(AlarmFullScreenActivity.EXTRA_TITLE))

        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM))
        val next = alarms.scheduledAlarms.single()
        assertEquals(id, shadowOf(next.operation).savedIntent.getIntExtra(AlarmBroadcastReceiver.EXTRA_ALARM_ID, -1))

        service.withIntent(shadowOf(ringing.actions.single().actionIntent).savedIntent).startCommand(0, 2)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM))
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /** "Dismiss" on the alarm screen that the ringing notification opens stops the ringing and closes the screen. */
    @Test
    fun dismissOnTheAlarmScreenStopsTheRinging() {
        val (service, _) = ring()
        val screen = Robolectric.buildActivity(AlarmFullScreenActivity::class.java,
            shadowOf(notifications.allNotifications.single().fullScreenIntent).savedIntent).setup().get()
        WindowSemantics { screen.window.decorView }.click("music_alarm_full_screen_dismiss_button")
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM))
        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue(screen.isFinishing)
    }
}
