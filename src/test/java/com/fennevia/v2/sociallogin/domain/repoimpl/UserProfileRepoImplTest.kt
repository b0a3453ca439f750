package com.fennevia.v2.sociallogin.domain.repoimpl

import android.app.Application
import app.auth.AuthRepository
import app.preferences.AppPreferences
import app.talbevik.model.ClientHolder
import backendstub.BackendStub
import com.fennevia.v2.authentication.model.RefreshTokenBody
import com.fennevia.v2.common.db.AppDatabaseProvider
import kotlinx.coroutines.runBlocking
import network.ApiClient
import network.ResourceStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend

/**
 * The v2 REST client (network.ApiClient, Retrofit on R.string.api_base_url) as a v2 repository uses
 * it: the user's details fetched through NetworkBoundResource into the app's Room AppDatabase,
 * with the stored access token as bearer token except on the token refresh.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileRepoImplTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub = Backend.start()
    private val ktor = Backend.client()

    @After
    fun tearDown() {
        ktor.close()
        stub.stop()
    }

    @Test
    fun userDetailsAreFetchedStoredAndTheRefreshCarriesNoToken() {
        // Signed in by phone OTP; the v2 client reads the token the app keeps under "access_token".
        val session = runBlocking { Backend.signInByOtp(AuthRepository(ClientHolder(ktor)), "9876543240") }
        val prefs = AppPreferences(app)
        prefs.putString("access_token", session.accessToken)
        val apiClient = ApiClient(app, prefs)

        val details = UserProfileRepoImpl(AppDatabaseProvider(app), apiClient, app).getUserProfile(session.userId)
        details.observeForever {}
        Backend.awaitMain({ "${details.value?.status} ${details.value?.message}" }) { details.value?.status == ResourceStatus.SUCCESS && details.value?.data != null }
        // Read back from the database: the user the backend sent for this token.
        assertEquals("9876543240", details.value!!.data!!.user!!.contact_number)
        assertEquals("Bearer ${session.accessToken}", BackendStub.lastAuthorization("user/${session.userId}"))

        // The token refresh goes out without the (expired) bearer token.
        assertTrue(apiClient.getApiService().generateAccessToken(RefreshTokenBody(session.refreshToken)).execute().isSuccessful)
        assertEquals("", BackendStub.lastAuthorization("auth/refresh-token"))
    }

    @Test
    fun aFullUrlOnAnotherHostCarriesNoToken() {
        val prefs = AppPreferences(app)
        prefs.putString("access_token", "token-1")
        // Same stand-in, reached by another host name, as a library PDF's full URL would be.
        val url = Backend.baseUrl.replace("127.0.0.1", "localhost") + "files/a.pdf"
        runBlocking { ApiClient(app, prefs).getPdfService.getPdf(url) }
        assertEquals("", BackendStub.lastAuthorization("files/a.pdf"))
    }
}
