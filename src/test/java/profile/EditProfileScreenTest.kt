/*
 * Tests the edit profile screen on its own, hosted in a small NavHost that starts on Home and
 * navigates to EditProfile on first composition. Each test builds its own TokenManager and
 * ProfileRepository over stores in the temporary folder and the shared HttpClient. It adds an
 * HttpSend interceptor that attaches the saved session's bearer token, and signs in by OTP against
 * the backend started with the test instance. Results are read back in two ways: the nav
 * controller's current route, and the profile name fetched from the backend with the same client.
 */
package profile

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.api.ReferralClientWrapper
import app.auth.AuthRepository
import app.dispatch4.ProfileRepository
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.talbevik.model.ClientHolder
import backendstub.BackendStub
import com.fennevia.common.navigation.Screen
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend
import testing.ComposeScreen

/**
 * Edit profile (Screen.EditProfile) for a user signed in by phone OTP: the form filled from
 * user/profile, the name checks, and Save's PATCH user/profile that the backend keeps.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileScreenTest {
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Started when the test instance is created. JUnit 4 creates a new instance for each test, so
     * each test gets its own backend and client, and both are released in tearDown.
     */
    private val stub: BackendStub = Backend.start()
    private val client: HttpClient = Backend.client()

    @After
    fun tearDown() {
        // @After runs even when the test failed, so the client is closed and the backend stopped
        // in every case.
        client.close()
        stub.stop()
    }

    /** A one-letter name is refused on the form (nothing saved); a real name is saved, kept by the backend, the screen closes, and shows it back when opened again. */
    @Test
    fun shortNameIsRefusedAndARealNameIsSaved() {
        // The trailing lambda returning null is TokenManager's last argument. The stores sit under
        // the TemporaryFolder, which is fresh for each test, so no session carries over.
        val tokens = TokenManager(Backend.store(dir, "auth"), Backend.quietTracker()) { null }
        runBlocking { tokens.saveSession(Backend.signInByOtp(AuthRepository(ClientHolder(client)), "9876543240")) }
        // The stored session's bearer token, as the app's HeaderInjector adds it.
        client.plugin(HttpSend).intercept { request ->
            tokens.loadSession()?.let { request.headers["Authorization"] = "Bearer ${it.accessToken}" }
            // Sends the request on. When no session is saved, the request goes out without an
            // Authorization header.
            execute(request)
        }
        val repository = ProfileRepository(ReferralClientWrapper(client), payment.emit.UserProfileStore(Backend.store(dir, "profile"), Json), tokens, AppPreferences(app))
        lateinit var nav: NavHostController
        val screen = ComposeScreen {
            nav = rememberNavController()
            // Home is the start destination, so leaving EditProfile after a save lands on a known
            // route the test can check.
            NavHost(nav, startDestination = Screen.Home()) {
                composable<Screen.Home> {}
                composable<Screen.EditProfile> { EditProfileScreen(nav, repository = repository) }
            }
            // Keyed on Unit, this runs once on first composition, which puts EditProfile above
            // Home in the back stack.
            androidx.compose.runtime.LaunchedEffect(Unit) { nav.navigate(Screen.EditProfile) }
        }
        // Waits until the phone field exists, which shows the form has been composed. runCatching
        // turns the missing-node failure into a false result while it polls.
        Backend.awaitMain({ nav.currentDestination?.route }) { runCatching { screen.node("profile_edit_profile_phone") }.isSuccess }
        // Goes through the same client, so the interceptor adds the token. The name is taken from
        // data when the response wraps it, or else from the top-level object. The !! fails the
        // test if name is absent.
        fun savedName() = runBlocking { client.get("gw3/smbff/external/v1/user/profile").body<JsonObject>() }
            .let { (it["data"] ?: it).jsonObject["name"]!!.jsonPrimitive.content }

        // A one-letter name must leave the screen on EditProfile with the backend's name still
        // empty.
        screen.type("profile_edit_profile_name", "A")
        screen.click("profile_edit_profile_save")
        assertTrue(nav.currentDestination!!.hasRoute<Screen.EditProfile>())
        assertEquals("", savedName())

        // Spaces at both ends are typed on purpose: the later assert expects the saved value
        // trimmed.
        screen.type("profile_edit_profile_name", " Asha Devi ")
        screen.click("profile_edit_profile_save")
        // A successful save is seen as the controller returning to Home.
        Backend.awaitMain({ nav.currentDestination?.route }) { screen.frames(); nav.currentDestination?.hasRoute<Screen.Home>() == true }
        assertEquals("Asha Devi", savedName())
        // opened again, the form shows the saved name back
        nav.navigate(Screen.EditProfile)
        // Matches EditableText, the text field's content, rather than the Text property.
        fun nameShown() = screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Asha Devi" }
        Backend.awaitMain({ nav.currentDestination?.route }) { screen.frames(); nameShown() }
        assertTrue(nameShown())
    }

    /** A save the backend never gets (it is down) keeps the form open with Save usable again, to retry. */
    @Test
    fun failedSaveKeepsTheFormOpen() {
        val tokens = TokenManager(Backend.store(dir, "auth"), Backend.quietTracker()) { null }
        runBlocking { tokens.saveSession(Backend.signInByOtp(AuthRepository(ClientHolder(client)), "9876543241")) }
        client.plugin(HttpSend).intercept { request ->
            tokens.loadSession()?.let { request.headers["Authorization"] = "Bearer ${it.accessToken}" }
            execute(request)
        }
        val repository = ProfileRepository(ReferralClientWrapper(client), payment.emit.UserProfileStore(Backend.store(dir, "profile"), Json), tokens, AppPreferences(app))
        lateinit var nav: NavHostController
        val screen = ComposeScreen {
            nav = rememberNavController()
            NavHost(nav, startDestination = Screen.Home()) {
                composable<Screen.Home> {}
                composable<Screen.EditProfile> { EditProfileScreen(nav, repository = repository) }
            }
            androidx.compose.runtime.LaunchedEffect(Unit) { nav.navigate(Screen.EditProfile) }
        }
        Backend.awaitMain({ nav.currentDestination?.route }) { runCatching { screen.node("profile_edit_profile_phone") }.isSuccess }
        // Stopping the backend after the form has loaded makes only the save fail, while the
        // loaded form stays on screen.
        stub.stop()
        screen.type("profile_edit_profile_name", "Asha Devi")
        screen.click("profile_edit_profile_save")
        // Save being enabled again marks the end of the failed attempt. The route is checked only
        // after that.
        Backend.awaitMain({ "saving" }) { screen.enabled("profile_edit_profile_save") }
        assertTrue(nav.currentDestination!!.hasRoute<Screen.EditProfile>())
    }
}
