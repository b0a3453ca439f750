package billing

import android.app.Application
import app.auth.AuthRepository
import app.membership.CampaignManager
import app.membership.MembershipApiClient
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.talbevik.model.ClientHolder
import app.ui6.DownloadStateHolder
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend

/**
 * The drawer's membership card (ProfileModule's BillingViewModel over the app's CampaignManager)
 * against the stand-in backend, which sells no membership.
 */
@RunWith(RobolectricTestRunner::class)
class BillingViewModelTest {
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub = Backend.start()
    private val client = Backend.client()

    @After
    fun tearDown() {
        client.close()
        stub.stop()
    }

    /** A purchase with no purchase client grants nothing: the membership is the backend's answer, unpaid. */
    @Test
    fun purchaseLeavesTheUserUnpaid() {
        val tokens = TokenManager(Backend.store(dir, "auth"), Backend.quietTracker()) { null }
        // The stored session's bearer token, as the app's HeaderInjector adds it.
        client.plugin(HttpSend).intercept { request ->
            tokens.loadSession()?.let { request.headers["Authorization"] = "Bearer ${it.accessToken}" }
            execute(request)
        }
        runBlocking { tokens.saveSession(Backend.signInByOtp(AuthRepository(ClientHolder(client)), "9876543240")) }
        val membership = CampaignManager(MembershipApiClient(client), AppPreferences(app))

        BillingViewModel(membership).startMembershipPurchase()

        Backend.awaitMain({ membership.membershipState.value }) { membership.membershipState.value != null }
        assertEquals("none", membership.membershipState.value!!.status)
        assertFalse(membership.membershipState.value!!.entitled)
        assertEquals(false, DownloadStateHolder.loadingState.value)
        assertFalse(runBlocking { membership.isActive() })
    }
}
