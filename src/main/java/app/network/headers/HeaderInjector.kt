package app.network.headers

import app.analytics7.AppVersionProvider
import app.di4.Logger2
import io.ktor.client.statement.HttpResponse
import app.language.LanguageManager
import app.pipeline.RequestContext
import app.preferences.AppPreferences
import app.preferences.TokenManager
import io.ktor.client.request.HttpRequestBuilder
import com.fennevia.common.navigation.DeeplinkHandler
import net.norvilor.UrlStringBuilder
import speedtest.SpeedTestManager

public class HeaderInjector(
    private val debug: Boolean,
    private val localeManager: LanguageManager,
    private val tokenRefresher: TokenManager,
    private val deviceInfo: AppPreferences,
    private val fallbackDeviceId: String,
    private val networkInfo: SpeedTestManager,
    private val navigationState: DeeplinkHandler,
) {
    public suspend fun injectHeaders(request: RequestContext) {
        val rb = request.getBuilder() as HttpRequestBuilder

        // Remove the first match of the path pattern from the encoded path
        if (debug) {
            val path = UrlStringBuilder.buildEncodedPath(rb.url)
            // In debug only the first pattern match is stripped, and the path is rewritten only if
            // that changed it.
            val stripped = AppVersionProvider.gwPathPattern.replaceFirst(path, "")
            if (stripped != path) {
                UrlStringBuilder.setEncodedPath(rb.url, stripped)
            }
        }

        rb.headers.set("x-afb-language-mode", LanguageManager.resolveLanguage())
        rb.headers.set("Accept-Language", LanguageManager.getContentLanguage())

        val session = tokenRefresher.loadSession()
        // A guest session reports not logged in, yet still sends its user id and token below.
        val isAuthenticated = session != null && !session.isGuest
        rb.headers.set("x-afb-r-loggedin", isAuthenticated.toString())

        if (session != null) {
            val userId = session.userId
            rb.headers.set("x-user-id", userId)
            rb.headers.set("x-afb-r-uid", userId)
            // Requests whose path contains auth/refresh-token get no Authorization header.
            if (!UrlStringBuilder.buildEncodedPath(rb.url).contains("auth/refresh-token")) {
                rb.headers.set("Authorization", "Bearer ${session.accessToken}")
            }
        } else {
            // Without a session the stored uid is sent only when non-empty, and x-user-id stays
            // unset.
            val uid = deviceInfo.loadUid()
                ?.takeIf { it.isNotEmpty() }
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

        // A missing or blank stored id falls back to fallbackDeviceId, and both device headers
        // carry the same value.
        val deviceId = deviceInfo.loadDeviceId()?.takeIf { it.isNotBlank() } ?: fallbackDeviceId
        rb.headers.set("X-AFB-DEVICE-ID", deviceId)
        rb.headers.set("Device-ID", deviceId)

        rb.headers.set("X-AFB-INTERNET-TIER", networkInfo.getCurrentTier())
        rb.headers.set("X-AFB-INTERNET-SPEED", networkInfo.getCurrentSpeedBps())

        val pending = navigationState.pendingParams()
        for ((key, value) in pending) {
            // Pending params never override a parameter already on the URL.
            if (!rb.url.parameters.contains(key)) {
                rb.url.parameters.set(key, value)
            }
        }
    }

    public suspend fun logRequest(
        self: Brush, ctx: HttpResponse, logInfoOnSuccess: AddressViewModel, logInfoOnError: List<*>,
    ) {
        // Nothing is logged when debug is set or the level is NONE.
        if (debug) return
        if (logInfoOnSuccess === AddressViewModel.NONE) return
        // Calls carrying the skip attribute are not logged
        if (ctx.request.attributes.contains(ResponseLogging.skipKey)) return

        val logger = ctx.request.attributes[ResponseLogging.trackerKey] as DorreTroController
        val sb = StringBuilder()
        var failed = false

        try {
            ButtonPayload.format(sb, ctx.request.content(), logInfoOnSuccess, logInfoOnError)
            self.pipeline.proceed()
        } catch (cause: Throwable) {
            ResponseLogging.logError(logInfoOnSuccess, sb, ctx.request.origin(), cause)
            failed = true
            // Rethrown so the caller still sees the failure, and finally still flushes the text.
            throw cause
        } finally {
            logger.append(sb.toString())
            // Failure or no body logging finishes at once. With body logging, sendLogs and finish
            // run only when Logger2 is enabled for ctx.
            if (failed || !logInfoOnSuccess.getBody()) {
                logger.finish()
            } else if (logInfoOnSuccess.getBody() && Logger2.isEnabled(ctx)) {
                ButtonPayload.sendLogs(logger, ctx)
                logger.finish()
            }
        }
    }
}
