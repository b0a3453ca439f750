package app.analytics7

import android.content.Context
import com.fennevia.common.navigation.DeeplinkHandler
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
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

        // The client config (moved here from app.compose3.TrackingLambda kind 1): the engine config
        // is wrapped first, then plugins are installed in order.
        val client = HttpClient(OkHttp) {
            val devId = HttpClientConfigurator(0, context, debug)
            // engine { } keeps the previous engine config and runs this one after it.
            engine { devId(this) }
            // The app's Json, built as SerializersModules.polymorphicModule is (SetupLambdas(3): type
            // discriminator, lenient, and the screen-element/widget SerializersModule).
            install(ContentNegotiation) { json(Json { SetupLambdas(3).invoke(this) }) }
            // Request logging is installed only when enabled.
            if (debug) {
                install(Logging) {
                    level = LogLevel.ALL
                    logger = Logger.ANDROID
                }
            }
            install(HttpTimeout) { SetupLambdas(0)(this) }
            // Every request starts from the base URL and carries the given headers. The decompiled
            // block (app.teltaza.CapturedLambda) also captured appVersion/appVersionCode, but it
            // stands nowhere, so the header names they go under are unknown and they are not sent;
            // the device id is set by RequestHeadersInterceptor.
            install(DefaultRequest) {
                url(baseUrl)
                headers.forEach { (name, value) -> header(name, value) }
            }
        }
        // HttpSend must be fetched after the client is created; the interceptor captures this same
        // client to resend requests.
        val httpSend = client.plugin(HttpSend)
        val interceptor = TokenRefreshInterceptor(tokenManager, mutex, client)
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
                deeplinkHandler
            )
        )
        return client
    }
}
