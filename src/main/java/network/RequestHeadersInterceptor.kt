/*
 * Fills in headers on each outgoing Ktor request from the session, stored device identifiers,
 * network measurements and pending deeplink parameters. In debug builds it first rewrites the
 * request path. A session supplies user id headers and a bearer token; without one, only a
 * non-empty stored uid is sent. Headers are written with set, so each replaces any earlier value
 * under its name.
 */
package network

import app.analytics7.AppVersionProvider
import app.language.LanguageManager
import app.preferences.AppPreferences
import app.preferences.TokenManager
import com.fennevia.common.navigation.DeeplinkHandler
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext
import net.norvilor.UrlStringBuilder
import speedtest.SpeedTestManager

/**
 * The request pipeline's State-phase interceptor of the app's HttpClient: sets the language, login,
 * user, device and network headers on every request (body moved here from
 * app.network.headers.HeaderInjector.injectHeaders).
 */
class RequestHeadersInterceptor(
    private val debug: Boolean,
    private val localeManager: LanguageManager,
    private val tokenRefresher: TokenManager,
    private val deviceInfo: AppPreferences,
    private val fallbackDeviceId: String,
    private val networkInfo: SpeedTestManager,
    private val navigationState: DeeplinkHandler,
) : suspend (PipelineContext<Any, HttpRequestBuilder>, Any) -> Unit {

    override suspend fun invoke(request: PipelineContext<Any, HttpRequestBuilder>, subject: Any) {
        val rb = request.context

        // Remove the first match of the path pattern from the encoded path
        if (debug) {
            val path = UrlStringBuilder.buildEncodedPath(rb.url)
            val stripped = AppVersionProvider.gwPathPattern.replaceFirst(path, "")
            // The path is written back only when the pattern actually matched, so paths without it
            // stay as they are.
            if (stripped != path) {
                UrlStringBuilder.setEncodedPath(rb.url, stripped)
            }
        }

        rb.headers.set("x-afb-language-mode", LanguageManager.resolveLanguage())
        rb.headers.set("Accept-Language", LanguageManager.getContentLanguage())

        val session = tokenRefresher.loadSession()
        // A guest session still sends its user id and token below, but reports loggedin as false.
        val isAuthenticated = session != null && !session.isGuest
        rb.headers.set("x-afb-r-loggedin", isAuthenticated.toString())

        if (session != null) {
            val userId = session.userId
            rb.headers.set("x-user-id", userId)
            rb.headers.set("x-afb-r-uid", userId)
            // Token-refresh calls go out without Authorization, like the OkHttp client in
            // ApiClient.
            if (!UrlStringBuilder.buildEncodedPath(rb.url).contains("auth/refresh-token")) {
                rb.headers.set("Authorization", "Bearer ${session.accessToken}")
            }
        } else {
            val uid = deviceInfo.loadUid()
                ?.takeIf { it.isNotEmpty() }
            // An empty stored uid counts as absent, so the header is left off.
            if (uid != null) {
                rb.headers.set("x-afb-r-uid", uid)
            }
        }

        deviceInfo.loadAcquisitionCampaign()
            ?.takeIf { it.isNotBlank() }
            ?.let { rb.headers.set("X-AFB-ACQ-CAMPAIGN-NAME", it) }

        deviceInfo.loadAppsflyerUid()?.let { iid ->
            rb.headers.set("x-appsflyer-uid", iid)
        }

        // A null or blank stored id falls back to fallbackDeviceId, and both device id headers
        // carry the same value.
        val deviceId = deviceInfo.loadDeviceId()?.takeIf { it.isNotBlank() } ?: fallbackDeviceId
        rb.headers.set("X-AFB-DEVICE-ID", deviceId)
        rb.headers.set("Device-ID", deviceId)

        rb.headers.set("X-AFB-INTERNET-TIER", networkInfo.currentTier)
        rb.headers.set("X-AFB-INTERNET-SPEED", networkInfo.currentSpeedBps)

        val pending = navigationState.pendingParams()
        for ((key, value) in pending) {
            // A query parameter already on the URL wins over a pending one with the same key.
            if (!rb.url.parameters.contains(key)) {
                rb.url.parameters.set(key, value)
            }
        }
    }
}
