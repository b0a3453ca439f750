package app.music

import alarm.AlarmScheduler
import alarm.AutoStartHelper
import alarm.BatteryOptHelper
import alarm.ExactAlarmHelper
import alarm.FullScreenIntentHelper
import alarm.NotificationPermHelper
import alarm.PermissionChecker
import android.Manifest
import android.app.NotificationManager
import android.os.PowerManager
import alarm.ui.AlarmViewModel
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.auth.AuthRepository
import app.talbevik.model.ClientHolder
import com.fennevia.common.navigation.Screen
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import app.alarm.AlarmDatabaseFactory
import app.music.model.AlarmConfigData
import app.ui6.ApiStateSuccess
import app.flow5.MusicApiClient
import app.flow6.AlarmSoundRepository
import app.music.player.MusicFileStore
import app.preferences.TokenManager
import com.fennevia.features.music.platform.AlarmBroadcastReceiver
import com.fennevia.features.music.platform.AlarmForegroundService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowNotificationManager
import testing.AllWindows
import testing.Backend
import testing.ComposeScreen

/**
 * An alarm set from a song (Screen.MusicSetAlarm): Save stores it through AlarmViewModel.saveAlarm, which
 * sets it with AlarmScheduler; when it goes off, the receiver starts the ringing service for it. While a
 * permission the alarm needs is missing, Save shows that permission's sheet instead, whose allow button opens its settings;
 * back from there with it granted, the alarm is saved as Save would have.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MusicSetAlarmScreenTest.FullScreenIntentAllowed::class])
class MusicSetAlarmScreenTest {
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Robolectric's notification manager answers no full-screen intent question: the user allowed it. */
    @Implements(NotificationManager::class)
    class FullScreenIntentAllowed : ShadowNotificationManager() {
        @Implementation
        protected fun canUseFullScreenIntent() = true
    }

    private fun permissions(exactAlarms: Boolean): PermissionChecker {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(exactAlarms)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        return PermissionChecker(NotificationPermHelper(app), ExactAlarmHelper(app), BatteryOptHelper(app),
            FullScreenIntentHelper(app), AutoStartHelper(app))
    }

    /**
     * Without exact alarms, Save parks the alarm and shows their sheet, whose allow opens their settings page; back from
     * there with them granted, the alarm is set, sent to the music API for the signed-in user, and the screen goes back.
     */
    @Test
    fun savingWithoutExactAlarmsAsksForThem() {
        val stub = Backend.start()
        try {
            val checker = permissions(exactAlarms = false)
            val database = AlarmDatabaseFactory.create(app)
            val client = Backend.client()
            val tokens = TokenManager(Backend.store(dir, "auth"), Backend.quietTracker()) { null }
            // The stored session's bearer token, as the app's HeaderInjector adds it.
            client.plugin(HttpSend).intercept { request ->
                tokens.loadSession()?.let { request.headers["Authorization"] = "Bearer ${it.accessToken}" }
                execute(request)
            }
            runBlocking { tokens.saveSession(Backend.signInByOtp(AuthRepository(ClientHolder(client)), "9876543270")) }
            val api = MusicApiClient(client, client, "1")
            val viewModel = AlarmViewModel(AlarmSoundRepository(database.songDao(), MusicFileStore(app)), AlarmScheduler(app), api, tokens)
            lateinit var nav: NavHostController
            val screen = ComposeScreen {
                nav = rememberNavController()
                NavHost(nav, startDestination = Screen.BrowseMusicForAlarm) {
                    composable<Screen.BrowseMusicForAlarm> {}
                    composable<Screen.MusicSetAlarm> {
                        val alarm = it.toRoute<Screen.MusicSetAlarm>()
                        MusicSetAlarmScreen(nav, alarm.songId, alarm.songTitle, alarm.thumbnailUrl, alarm.audioUrl, alarm.singer,
                            api, tokens, viewModel, checker, Backend.quietTracker())
                    }
                }
            }
            nav.navigate(Screen.MusicSetAlarm("bhajan_ganesh_aarti", "Ganesh Aarti", null, "https://example.com/ganesh.mp3", "Anuradha"))
            screen.frames()
            screen.click("music_set_alarm_save")
            val windows = AllWindows()
            Backend.awaitMain({ windows.nodes().size }) { runCatching { windows.node("music_alarm_exact_perm_cta_allow") }.isSuccess }
            windows.click("music_alarm_exact_perm_cta_allow")
            val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.action }.toList()
            assertTrue("$started", "android.settings.REQUEST_SCHEDULE_EXACT_ALARM" in started)
            assertTrue(runBlocking { database.songDao().loadAllAlarms() }.isEmpty())

            // back from the settings page with exact alarms granted
            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            screen.controller.pause().resume()
            val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            Backend.awaitMain({ "${nav.currentDestination?.route} ${alarms.scheduledAlarms}" }) { nav.currentDestination?.hasRoute<Screen.BrowseMusicForAlarm>() == true }
            assertEquals(1, alarms.scheduledAlarms.size)
            assertEquals(5, runBlocking { database.songDao().loadAllAlarms() }.single().hour)
            // the stand-in keeps it as the user's song alarm (its alarm config lists them)
            val sent = (runBlocking { api.getAlarmConfig() } as ApiStateSuccess<AlarmConfigData>).data.defaultAlarms.single()
            assertEquals("05:00 bhajan_ganesh_aarti", "${sent.alarmTime} ${sent.songDetail.id}")
            client.close()
            database.close()
        } finally {
            stub.stop()
        }
    }

    @Test
    fun savedAlarmIsSetAndRings() {
        val checker = permissions(exactAlarms = true)
        val database = AlarmDatabaseFactory.create(app)
        val client = Backend.client()
        val api = MusicApiClient(client, client, "1")
        val tokens = TokenManager(Backend.store(dir, "auth"), Backend.quietTracker()) { null }
        val viewModel = AlarmViewModel(AlarmSoundRepository(database.songDao(), MusicFileStore(app)), AlarmScheduler(app), api, tokens)
        val screen = ComposeScreen {
            MusicSetAlarmScreen(rememberNavController(), "s1", "Om Jai Jagdish", null, "https://example.com/s1.mp3", "Anuradha",
                api, tokens, viewModel, checker, Backend.quietTracker())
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
