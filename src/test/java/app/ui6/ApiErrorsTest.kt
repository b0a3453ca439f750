package app.ui6

import app.flow3.DeeplinkLandingRequest
import app.flow3.DeeplinkLandingService
import backendstub.BackendStub
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class ApiErrorsTest {
    private lateinit var stub: BackendStub
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest { url("http://127.0.0.1:8089/") }
    }

    @Before
    fun start() {
        stub = BackendStub.start(8089, null, null)
    }

    @After
    fun stop() {
        client.close()
        stub.stop()
    }

    /** A 4xx with the backend's error body becomes a CLIENT error carrying its status, message and code. */
    @Test
    fun backendErrorBodyBecomesClientApiError() = runBlocking {
        val error = client.get("no-such-endpoint").parseErrorResponse()
        assertEquals(BackendError(ErrorSource.CLIENT, 404, "No endpoint GET no-such-endpoint", "NOT_FOUND"), error)
    }

    /** The landing call's success envelope comes back as ApiState.Success with the resolved deeplink. */
    @Test
    fun landingSuccessBecomesSuccessState() = runBlocking {
        val url = "https://fennevia.app/puja/campaign?page=diwali"
        val state = DeeplinkLandingService(client).fetchDeeplinkLanding(DeeplinkLandingRequest(resolvedDeeplink = url))
        assertEquals(url, (state as ApiStateSuccess).data.deeplink)
    }

    /** The platform's offline failure is a NETWORK error, not a reported API failure. */
    @Test
    fun offlineFailureBecomesNetworkError() {
        val error = toApiError(Exception("The Internet connection appears to be offline."), null, "auth/deeplink-landing")
        assertEquals(BackendError(ErrorSource.NETWORK, 100, "Please turn on your internet and try again"), error)
    }
}
