package app.profile

import android.app.Application
import app.api.ReferralClientHolder
import app.api.ReferralClientWrapper
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.language.LanguageManager
import app.profile2.ProfileMenuScreen
import app.profile2.ProfileScreen
import app.api.DeleteAccountApiService
import app.ui6.ShareHelper
import com.fennevia.common.navigation.Screen
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import testing.ComposeScreen
import app.auth.AuthRepository
import app.auth.response.VerifyOtpResponse
import app.dispatch4.MenuServiceHolder
import app.dispatch4.ProfileRepository
import app.flow8.CoinsBalanceStore
import app.membership.CampaignManager
import app.membership.MembershipApiClient
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.talbevik.model.ClientHolder
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import backendstub.BackendStub
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.response.MenuData
import testing.Backend
import testing.Backend.store

/**
 * The drawer's menu as ProfileMenuScreen drives ProfileViewModel (login state, then refresh), over
 * the app's Ktor repositories against the stand-in backend; the session is the one TokenManager stores.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var stub: BackendStub
    private lateinit var client: HttpClient
    private lateinit var tokens: TokenManager
    private lateinit var viewModel: ProfileViewModel

    private fun start(seedPath: String? = null) {
        stub = Backend.start(seedPath)
        tokens = TokenManager(store(dir, "auth"), Backend.quietTracker()) { null }
        client = Backend.client()
        // The stored session's bearer token, as the app's HeaderInjector adds it.
        client.plugin(HttpSend).intercept { request ->
            tokens.loadSession()?.let { request.headers["Authorization"] = "Bearer ${it.accessToken}" }
            execute(request)
        }
        val prefs = AppPreferences(app)
        viewModel = ProfileViewModel(
            MenuServiceHolder(ReferralClientHolder(client)),
            ProfileRepository(ReferralClientWrapper(client), payment.emit.UserProfileStore(store(dir, "profile"), Json), tokens, prefs),
            tokens,
            CoinsBalanceStore(store(dir, "coins")),
            CampaignManager(MembershipApiClient(client), prefs),
        )
    }

    /** The guest session the app has before the user signs in. */
    private fun signInAsGuest() = runBlocking {
        tokens.saveSession((AuthRepository(ClientHolder(client)).logUserCoroutine().last() as ApiStateSuccess<VerifyOtpResponse>).data.authTokenData)
    }

    /** The drawer's first composition: the login state, then a menu load; returns the settled state. */
    private fun openDrawer(isLoggedIn: Boolean): Any {
        viewModel.onLoginStateChanged(isLoggedIn)
        viewModel.refresh()
        Backend.awaitMain({ viewModel.uiState.value }) { viewModel.uiState.value.let { it is ApiStateSuccess<*> || it is BackendError } }
        return viewModel.uiState.value
    }

    @After
    fun tearDown() {
        stopKoin()
        client.close()
        stub.stop()
    }

    /** A guest's drawer (ProfileMenuScreen): the backend's menu under a login button that closes the drawer and opens Screen.Login. */
    @Test
    fun guestDrawerShowsTheMenuAndOpensLogin() {
        start()
        signInAsGuest()
        startKoin { modules(module { single { Backend.quietTracker() } }) }
        val closedFor = mutableListOf<String?>()
        lateinit var nav: NavHostController
        val screen = ComposeScreen {
            nav = rememberNavController()
            NavHost(nav, startDestination = Screen.Home()) {
                composable<Screen.Home> { ProfileMenuScreen(false, nav, { closedFor += it }, {}, true, viewModel, viewModel, LanguageManager()) }
                composable<Screen.Login> {}
            }
        }
        Backend.awaitMain({ viewModel.uiState.value }) { runCatching { screen.node("profile_menu_list") }.isSuccess }
        assertNull((viewModel.uiState.value as ApiStateSuccess<MenuData>).data.menuLoggedInHeader?.userName)
        screen.click("profile_menu_login_button")
        assertEquals(listOf<String?>(null), closedFor)
        assertTrue(nav.currentDestination!!.hasRoute<Screen.Login>())
    }

    /** A user signed in by phone OTP gets the header from their profile, and their number from it. */
    @Test
    fun signedInUserGetsTheirHeader() {
        start()
        runBlocking { tokens.saveSession(Backend.signInByOtp(AuthRepository(ClientHolder(client)), "9876543230")) }
        // The name the user saved on their profile (as the profile screen posts it).
        runBlocking { client.patch("gw3/smbff/external/v1/user/profile") { contentType(ContentType.Application.Json); setBody(buildJsonObject { put("name", "Asha") }) } }
        val menu = (openDrawer(isLoggedIn = true) as ApiStateSuccess<MenuData>).data
        assertNull(menu.menuLogin)
        assertEquals("Asha", menu.menuLoggedInHeader!!.userName)
        assertEquals("9876543230", viewModel.nameState.value)
    }

    /** The Profile page (the drawer's stats open it) loads the signed-in user's profile with its own view model. */
    @Test
    fun profilePageShowsTheSignedInUsersProfile() {
        start()
        runBlocking { tokens.saveSession(Backend.signInByOtp(AuthRepository(ClientHolder(client)), "9876543231")) }
        runBlocking { client.patch("gw3/smbff/external/v1/user/profile") { contentType(ContentType.Application.Json); setBody(buildJsonObject { put("name", "Asha") }) } }
        val page = AccountViewModel(viewModel.profileRepository, tokens, ShareHelper(app), DeleteAccountApiService(client, tokens), Backend.quietTracker(), AppPreferences(app))
        val screen = ComposeScreen { ProfileScreen(rememberNavController(), page, LanguageManager()) }
        Backend.awaitMain({ page.state.value }) { runCatching { screen.node("profile_screen") }.isSuccess }
        assertTrue("Asha" in screen.texts())
    }

    /** A failing menu call on the server ends in the error state, not a stuck loader. */
    @Test
    fun serverErrorEndsInErrorState() {
        // A backend whose menu is broken: the seed without its profile_menu answers 500.
        start(Backend.seedFile(dir, Backend.seed().apply { remove("profile_menu") }))
        signInAsGuest()
        assertEquals(500, (openDrawer(isLoggedIn = false) as BackendError).code)
    }
}
