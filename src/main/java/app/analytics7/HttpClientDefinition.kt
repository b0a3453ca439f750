package app.analytics7

import android.content.Context
import com.fennevia.common.navigation.DeeplinkHandler
import app.compose3.TrackingLambda as ClientConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestPipeline
import kotlinx.coroutines.sync.Mutex
import app.language.LanguageManager
import network.RequestHeadersInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.AppPreferences
import app.preferences.TokenManager
import speedtest.SpeedTestManager
import org.koin.core.qualifier.named

/**
 * Koin definition that builds the shared [HttpClient] with its send and request interceptors.
 */
class HttpClientDefinition(
    val baseUrl: String,
    val debug: Boolean,
    val useCache: Boolean
) : Function2<Scope, ParametersHolder, HttpClient> {
    override fun invoke(single: Scope, it: ParametersHolder): HttpClient {
        val context: Context = single.get(Context::class, null)
        val tokenManager: TokenManager = single.get(TokenManager::class, null)
        val deeplinkHandler: DeeplinkHandler = single.get(
            DeeplinkHandler::class,
            null
        )
        val appPreferences: AppPreferences = single.get(AppPreferences::class, null)
        val speedTestManager: SpeedTestManager = single.get(SpeedTestManager::class, null)

        // deviceId and the two version strings come from named String definitions, so each name
        // must be bound or resolution fails when the client is built.
        var deviceId: String = single.get(String::class, named("deviceId"))
        var appVersion: String = single.get(String::class, named("appVersion"))
        var appVersionCode: String = single.get(String::class, named("appVersionCode"))
        val headers = emptyMap<String, String>()
        var messenger: LanguageManager = LanguageManager()

        // One mutex per client, shared by the token interceptor so concurrent requests serialise
        // around token refresh.
        val mutex: Mutex = Mutex()

        val client = HttpClient(OkHttp) {
            ClientConfig(
                debug,
                context,
                baseUrl,
                appVersionCode,
                appVersion,
                deviceId,
                headers,
                1
            ).invoke(this)
        }
        // HttpSend must be fetched after the client is created; the interceptor captures this same
        // client to resend requests.
        val httpSend = client.plugin(HttpSend)
        val interceptor = TokenRefreshInterceptor(tokenManager, mutex, client, null)
        httpSend.intercept(interceptor)
        // Headers are attached in the State phase of the request pipeline, before sending, so
        // every request carries them before HttpSend interceptors run.
        client.requestPipeline.intercept(
            HttpRequestPipeline.Phases.State,
            RequestHeadersInterceptor(
                useCache,
                messenger,
                tokenManager,
                appPreferences,
                deviceId,
                speedTestManager,
                deeplinkHandler,
                null
            )
        )
        return client
    }
}
