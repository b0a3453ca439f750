package app.profile

import analytics4.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.api.ReferralClientHolder
import app.api.ReferralClientWrapper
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
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import backendstub.BackendStub
import com.fennevia.R
import com.google.gson.JsonParser
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.plugin
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.toList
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
import org.robolectric.Shadows.shadowOf
import profile.response.MenuData
import java.lang.reflect.Proxy

/**
 * The drawer's menu as ProfileMenuScreen drives ProfileViewModel (login state, then refresh), over
 * the app's Ktor repositories against the stand-in backend; the session is the one TokenManager stores.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val baseUrl = app.getString(R.string.api_base_url)
    private lateinit var stub: BackendStub
    private lateinit var client: HttpClient
    private lateinit var tokens: TokenManager
    private lateinit var viewModel: ProfileViewModel

    private fun start(seedPath: String? = null) {
        stub = BackendStub.start(java.net.URI(baseUrl).port, seedPath, null)
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        tokens = TokenManager(store("auth"), tracker) { null }
        client = HttpClient(OkHttp) {
            install(ContentNegotiation) { json(Json { classDiscriminator = "type"; ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = false; isLenient = true }) }
            defaultRequest { url(baseUrl) }
        }
        // The stored session's bearer token, as the app's HeaderInjector adds it.
        client.plugin(HttpSend).intercept { request ->
            tokens.loadSession()?.let { request.headers["Authorization"] = "Bearer ${it.accessToken}" }
            execute(request)
        }
        val prefs = AppPreferences(app)
        viewModel = ProfileViewModel(
            MenuServiceHolder(ReferralClientHolder(client)),
            ProfileRepository(ReferralClientWrapper(client), payment.emit.UserProfileStore(store("profile"), Json), tokens, prefs),
            tokens,
            CoinsBalanceStore(store("coins")),
            CampaignManager(MembershipApiClient(client), prefs),
        )
    }

    private fun store(name: String) = PreferenceDataStoreFactory.create { dir.newFile("$name.preferences_pb").also { it.delete() } }

    private fun signIn(flow: kotlinx.coroutines.flow.Flow<ApiState<VerifyOtpResponse>>) = runBlocking {
        tokens.saveSession(((flow.toList().last()) as ApiStateSuccess<VerifyOtpResponse>).data.authTokenData)
    }

    /** The drawer's first composition: the login state, then a menu load; returns the settled state. */
    private fun openDrawer(isLoggedIn: Boolean): Any {
        viewModel.onLoginStateChanged(isLoggedIn)
        viewModel.refresh()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value !is ApiStateSuccess<*> && viewModel.uiState.value !is BackendError) {
            assertTrue("menu stayed ${viewModel.uiState.value}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.uiState.value
    }

    @After
    fun tearDown() {
        client.close()
        stub.stop()
    }

    /** A guest (the app's guest session) gets the login prompt and no name in the header. */
    @Test
    fun guestGetsTheLoginPrompt() {
        start()
        signIn(AuthRepository(ClientHolder(client)).logUserCoroutine())
        val menu = (openDrawer(isLoggedIn = false) as ApiStateSuccess<MenuData>).data
        assertTrue(menu.menuLogin!!.title!!.isNotEmpty())
        assertTrue(menu.menuItems.isNotEmpty())
        assertNull(menu.menuLoggedInHeader?.userName)
    }

    /** A user signed in by phone OTP gets the header from their profile, and their number from it. */
    @Test
    fun signedInUserGetsTheirHeader() {
        start()
        val auth = AuthRepository(ClientHolder(client))
        runBlocking { auth.generateOtpFlow("91", "9876543230").toList() }
        signIn(auth.verifyOtpFlow("91", "9876543230", BackendStub.lastOtp("91", "9876543230")!!))
        // The name the user saved on their profile (as the profile screen posts it).
        runBlocking { client.patch("gw3/smbff/external/v1/user/profile") { contentType(ContentType.Application.Json); setBody(buildJsonObject { put("name", "Asha") }) } }
        val menu = (openDrawer(isLoggedIn = true) as ApiStateSuccess<MenuData>).data
        assertNull(menu.menuLogin)
        assertEquals("Asha", menu.menuLoggedInHeader!!.userName)
        assertEquals("9876543230", viewModel.nameState.value)
    }

    /** A failing menu call on the server ends in the error state, not a stuck loader. */
    @Test
    fun serverErrorEndsInErrorState() {
        // A backend whose menu is broken: the seed without its profile_menu answers 500.
        val seed = JsonParser.parseReader(javaClass.getResourceAsStream("/backendstub/seed.json")!!.reader()).asJsonObject
        seed.remove("profile_menu")
        start(dir.newFile("seed.json").apply { writeText(seed.toString()) }.path)
        signIn(AuthRepository(ClientHolder(client)).logUserCoroutine())
        assertEquals(500, (openDrawer(isLoggedIn = false) as BackendError).code)
    }
}
