package com.fennevia.v2.sociallogin.domain.repoimpl

import android.app.Application
import android.os.Looper
import app.auth.AuthRepository
import app.auth.response.VerifyOtpResponse
import app.preferences.AppPreferences
import app.talbevik.model.ClientHolder
import app.ui6.ApiStateSuccess
import backendstub.BackendStub
import com.fennevia.R
import com.fennevia.v2.authentication.model.RefreshTokenBody
import com.fennevia.v2.common.db.AppDatabaseProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.ApiClient
import network.ResourceStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The v2 REST client (network.ApiClient, Retrofit on R.string.api_base_url) as a v2 repository uses
 * it: the user's details fetched through NetworkBoundResource into the app's Room AppDatabase,
 * with the stored access token as bearer token except on the token refresh.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileRepoImplTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var stub: BackendStub
    private lateinit var ktor: HttpClient

    @Before
    fun setUp() {
        val baseUrl = app.getString(R.string.api_base_url)
        stub = BackendStub.start(java.net.URI(baseUrl).port, null, null)
        ktor = HttpClient(OkHttp) {
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = false }) }
            defaultRequest { url(baseUrl) }
        }
    }

    @After
    fun tearDown() {
        ktor.close()
        stub.stop()
    }

    @Test
    fun userDetailsAreFetchedStoredAndTheRefreshCarriesNoToken() {
        // Signed in by phone OTP; the v2 client reads the token the app keeps under "access_token".
        val auth = AuthRepository(ClientHolder(ktor))
        val session = runBlocking {
            auth.generateOtpFlow("91", "9876543240").toList()
            (auth.verifyOtpFlow("91", "9876543240", BackendStub.lastOtp("91", "9876543240")!!).toList().last() as ApiStateSuccess<VerifyOtpResponse>).data.authTokenData
        }
        val prefs = AppPreferences(app)
        prefs.putString("access_token", session.accessToken)
        val apiClient = ApiClient(app, prefs)

        val details = UserProfileRepoImpl(AppDatabaseProvider(app), apiClient, app).getUserProfile(session.userId)
        details.observeForever {}
        val deadline = System.currentTimeMillis() + 10_000
        while (details.value?.status != ResourceStatus.SUCCESS || details.value?.data == null) {
            assertTrue("details stayed ${details.value?.status} ${details.value?.message}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Read back from the database: the user the backend sent for this token.
        assertEquals("9876543240", details.value!!.data!!.user!!.contact_number)
        assertEquals("Bearer ${session.accessToken}", BackendStub.lastAuthorization("user/${session.userId}"))

        // The token refresh goes out without the (expired) bearer token.
        assertTrue(apiClient.getApiService().generateAccessToken(RefreshTokenBody(session.refreshToken)).execute().isSuccessful)
        assertEquals("", BackendStub.lastAuthorization("auth/refresh-token"))
    }
}
