package app.reward.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.connection.MqttClient2
import app.messages.MqttCustomData
import app.messages.Notification2
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import puja.AppWindows
import start.ProvidersTestRunner
import start.bindMediaSessions
import testing.Backend
import testing.WindowSemantics

/**
 * A coin reward that reaches the signed-in app by MQTT (a coin_reward message of a bottom-sheet layout, handed to the
 * app's own message handler) shows the reward sheet over Home with its title and coins; its Okay closes it.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class RewardSheetTest {
    @Test
    fun coinRewardShowsSheet() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            // The session is saved before the activity is built, so the launch starts signed in.
            // runBlocking is needed because the sign-in and save calls run as coroutines.
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            // setup() drives the activity through its lifecycle, and the decor view is the root
            // that WindowSemantics reads Home's text from.
            val root = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().window.decorView
            // Waiting for Home's text first means the notification arrives while Home is showing,
            // so the sheet opens over it.
            assertTrue(WindowSemantics { root }.awaitText("Today's bhakti"))

            runBlocking {
                koin.get<MqttClient2>().handleNotification(
                    Notification2(
                        type = "coin_reward", timestamp = System.currentTimeMillis(), title = "Daily darshan done",
                        body = "You earned 10 coins", layoutType = "bottom_sheet",
                        customData = MqttCustomData(coinsEarned = "10", totalCoins = "60"),
                    ),
                )
            }
            val ui = AppWindows()
            // tags() is a local function rather than a value, so each call re-reads the current
            // nodes: before the click it finds the sheet, and after it finds none.
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            assertTrue("the sheet shows: ${ui.texts()}", ui.awaitText("Daily darshan done"))
            assertTrue(tags().toString(), "app_coin_reward_bottom_sheet_sheet" in tags())
            ui.click("app_coin_reward_cta_okay")
            // Ten rounds of frames and layout give the dismissal time to take effect before the
            // asserts read the state and the tree.
            repeat(10) { ui.frames(); ui.layout() }
            // Okay must also clear the holder's state to null, not only remove the sheet from
            // view.
            assertNull(koin.get<StateHolder>().state.value)
            assertTrue(tags().toString(), "app_coin_reward_bottom_sheet_sheet" !in tags())
        } finally {
            // The stub stops in finally so that a failed assertion still releases the backend.
            stub.stop()
        }
    }
}
