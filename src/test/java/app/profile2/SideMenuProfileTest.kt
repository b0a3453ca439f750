/*
 * Signs in a fresh user, saves the session and keeps its access token, so the test can read the
 * stored profile straight from the backend. It then launches MainActivity and drives the side menu
 * through AllWindows. The flow is: the share button must start a chooser around ACTION_SEND; the
 * stats bar opens Profile; Profile's menu opens Edit profile. An empty name must keep the edit
 * screen open and leave the stored name empty. A real name must be saved, close the editor and
 * show up on Profile. Log out must reach the sign-in screen with a different stored token.
 */
package app.profile2

import android.content.Intent
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ProvidersTestRunner
import start.bindMediaSessions
import testing.AllWindows
import testing.Backend

/**
 * The side menu as a signed-in user opens it (the Home header's profile button): its share button starts the share
 * sheet; its stats open Profile, whose menu's Edit profile refuses an empty name and saves a real one, which Profile
 * then shows; the menu's log out ends the session and opens sign-in.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class SideMenuProfileTest {
    /**
     * Compose's InternalComposeUiApi opt-in is needed for the recomposer factory below.
     */
    @OptIn(InternalComposeUiApi::class)
    @Test
    fun statsOpenProfileWhoseEditSavesTheName() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val tokens = GlobalContext.get().get<TokenManager>()
            runBlocking { tokens.saveSession(Backend.signInByOtp(GlobalContext.get().get<AuthRepository>(), "9876543250")) }
            // The token saved just above; the !! fails if no session was stored.
            val token = runBlocking { tokens.loadSession() }!!.accessToken
            bindMediaSessions(app)
            // endless animations (Profile's loading shimmer) don't run, as in SideMenuBookingsTest
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                    // Cancels endless animations so the polling loops below can reach a settled
                    // frame.
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
                })
            }
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val ui = AllWindows()
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            // Polls up to 1500 times with a 20 ms sleep each, so roughly 30 s plus frame time, and
            // returns whether done() ever held.
            fun await(done: () -> Boolean) = (1..1500).any { ui.frames(); ui.layout(); Thread.sleep(20); done() }
            // Reads the profile with the user's bearer token; the name is taken from "data" when
            // the reply has it, otherwise from the top level, and an absent name gives "".
            fun savedName() = Backend.client().use { c ->
                runBlocking { c.get("gw3/smbff/external/v1/user/profile") { header("Authorization", "Bearer $token") }.body<JsonObject>() }
            }.let { (it["data"] ?: it).jsonObject["name"]?.jsonPrimitive?.content.orEmpty() }

            assertTrue(ui.awaitText("Today's bhakti"))
            ui.click("bhakti_home_open_profile_button")
            assertTrue("the menu: ${tags()}", await { "profile_menu_share_button" in tags() })
            ui.click("profile_menu_share_button")
            // Returns the intent most recently started through the application, so it must be the
            // share chooser the click just started.
            val share = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, share.action)
            // The typed getParcelableExtra overload; its !! fails if the chooser carries no
            // wrapped intent.
            assertEquals(Intent.ACTION_SEND, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)

            assertTrue("the stats: ${tags()}", await { "profile_menu_stats_bar" in tags() })
            ui.click("profile_menu_stats_bar")
            assertTrue("Profile: ${tags()}", await { "profile_screen" in tags() })
            ui.click("profile_menu_button")
            ui.click("profile_menu_edit_profile")
            assertTrue("Edit profile: ${tags()}", await { "profile_edit_profile_phone" in tags() })
            ui.type("profile_edit_profile_name", "")
            ui.click("profile_edit_profile_save")
            // Checked right after the save, without waiting: an empty name must leave the editor
            // on screen.
            assertTrue("profile_edit_profile_screen" in tags())
            // This user was never given a name, so the stored name is still "" after the refused
            // save.
            assertEquals("", savedName())

            ui.type("profile_edit_profile_name", "Asha Devi")
            ui.click("profile_edit_profile_save")
            // Waits for both conditions: the editor has closed and Profile is back.
            assertTrue("Profile again: ${tags()}", await { "profile_edit_profile_screen" !in tags() && "profile_screen" in tags() })
            assertEquals("Asha Devi", savedName())
            assertTrue("Profile shows: ${ui.texts()}", await { "Asha Devi" in ui.texts() })

            ui.click("profile_menu_button")
            ui.click("profile_menu_logout")
            assertTrue("sign-in: ${tags()}", await { "auth_login_screen" in tags() })
            // sign-in's own check may store a guest session meanwhile; the user's is gone
            assertNotEquals(token, runBlocking { tokens.loadSession() }?.accessToken)
        } finally {
            // Stops the backend even when an assertion fails.
            stub.stop()
        }
    }
}
