package app.music

import alarm.AlarmScheduler
import alarm.ui.AlarmViewModel
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.navigation.compose.rememberNavController
import app.alarm.AlarmDatabaseFactory
import app.flow5.MusicApiClient
import app.flow6.AlarmSoundRepository
import app.music.player.MusicFileStore
import app.preferences.TokenManager
import com.fennevia.features.music.platform.AlarmBroadcastReceiver
import com.fennevia.features.music.platform.AlarmForegroundService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.ComposeScreen

/**
 * An alarm set from a song (Screen.MusicSetAlarm): Save stores it through AlarmViewModel.saveAlarm, which
 * sets it with AlarmScheduler; when it goes off, the receiver starts the ringing service for it.
 */
@RunWith(RobolectricTestRunner::class)
class MusicSetAlarmScreenTest {
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun savedAlarmIsSetAndRings() {
        val database = AlarmDatabaseFactory.create(app)
        val client = Backend.client()
        val api = MusicApiClient(client, client, "1")
        val tokens = TokenManager(Backend.store(dir, "auth"), Backend.quietTracker()) { null }
        val viewModel = AlarmViewModel(AlarmSoundRepository(database.songDao(), MusicFileStore(app)), AlarmScheduler(app), api, tokens)
        val screen = ComposeScreen {
            MusicSetAlarmScreen(rememberNavController(), "s1", "Om Jai Jagdish", null, "https://example.com/s1.mp3", "Anuradha",
                api, tokens, viewModel)
        }
        screen.click("music_set_alarm_save")
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        Backend.awaitMain({ alarms.scheduledAlarms }) { alarms.scheduledAlarms.isNotEmpty() }
        val stored = runBlocking { database.songDao().loadAllAlarms() }.single()
        assertEquals(5, stored.hour)
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        shadowOf(Looper.getMainLooper()).idle()

        // the last service started: the screen's activity starts the app's others before
        val started = shadowOf(app).allStartedServices.last()
        assertEquals(AlarmForegroundService::class.java.name, started.component?.className)
        assertEquals(stored.id, started.getIntExtra(AlarmBroadcastReceiver.EXTRA_ALARM_ID, -1))
        client.close()
        database.close()
    }
}
