package testing

import analytics4.AnalyticsTracker
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.AuthRepository
import app.auth.response.VerifyOtpResponse
import app.preferences.Session
import app.ui6.ApiStateSuccess
import backendstub.BackendStub
import com.fennevia.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.toList
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import org.junit.Assert.assertTrue
import org.junit.rules.TemporaryFolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the tests that call the backend share: the stand-in (stubs/) started in-process on the port
 * of the app's R.string.api_base_url, a Ktor client set up as the app's API client is, sign-in by
 * phone OTP through the app's AuthRepository, a tracker that records nothing, and waiting on the
 * main looper.
 */
object Backend {
    val baseUrl: String get() = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)

    /** [seedPath] replaces the stand-in's seed (see [seed] and [seedFile]). */
    fun start(seedPath: String? = null): BackendStub = BackendStub.start(java.net.URI(baseUrl).port, seedPath, null)

    /** OkHttp (with [intercept] ahead of the network, when given), the API's JSON settings (app/analytics7/SetupLambdas kind 3), the base URL. */
    fun client(intercept: Interceptor? = null): HttpClient = HttpClient(OkHttp) {
        if (intercept != null) engine { addInterceptor(intercept) }
        install(ContentNegotiation) { json(Json { classDiscriminator = "type"; ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = false; isLenient = true }) }
        defaultRequest { url(baseUrl) }
    }

    /** The stand-in's own seed, to change and write out with [seedFile]. */
    fun seed(): JsonObject = JsonParser.parseReader(Backend::class.java.getResourceAsStream("/backendstub/seed.json")!!.reader()).asJsonObject

    fun seedFile(dir: TemporaryFolder, seed: JsonObject): String = dir.newFile().apply { writeText(seed.toString()) }.path

    /** A Preferences DataStore in [dir], as the app's stores are. */
    fun store(dir: TemporaryFolder, name: String) = PreferenceDataStoreFactory.create { dir.newFile("$name.preferences_pb").also { it.delete() } }

    /** Asks for an OTP for +91 [number] and verifies the one the backend sent: the session it gives. */
    suspend fun signInByOtp(auth: AuthRepository, number: String): Session {
        auth.generateOtpFlow("91", number).toList()
        val verified = auth.verifyOtpFlow("91", number, BackendStub.lastOtp("91", number)!!).toList().last()
        return (verified as ApiStateSuccess<VerifyOtpResponse>).data.authTokenData
    }

    /** An AnalyticsTracker that records nothing (the events are not these tests' subject). */
    fun quietTracker() = Proxy.newProxyInstance(Backend::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { proxy, method, args ->
        when (method.name) { "equals" -> proxy === args!![0]; "hashCode" -> System.identityHashCode(proxy); else -> null }
    } as AnalyticsTracker

    /** Runs the main looper (viewModelScope, LiveData) until [done], failing after 20 s with [state]. */
    fun awaitMain(state: () -> Any?, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("stayed ${state()}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
