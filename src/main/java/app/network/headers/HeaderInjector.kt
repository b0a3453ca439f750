/*
 * Wraps a Ktor client call with logging: logRequest formats the request content into a buffer,
 * lets the pipeline proceed, and in every outcome hands that buffer to the DorreTroController
 * stored in the request attributes. Nothing is logged when debug is set, when the mode is
 * AddressViewModel.NONE, or when the skip attribute is present. Of the constructor fields,
 * logRequest reads only debug.
 */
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
    // The header injection (injectHeaders) stands in network.RequestHeadersInterceptor.

    public suspend fun logRequest(
        self: Brush, ctx: HttpResponse, logInfoOnSuccess: AddressViewModel, logInfoOnError: List<*>,
    ) {
        if (debug) return
        if (logInfoOnSuccess === AddressViewModel.NONE) return
        // Calls carrying the skip attribute are not logged
        if (ctx.request.attributes.contains(ResponseLogging.skipKey)) return

        // A tracker must already be stored under trackerKey, because reading a missing Ktor
        // attribute throws.
        val logger = ctx.request.attributes[ResponseLogging.trackerKey] as DorreTroController
        val sb = StringBuilder()
        var failed = false

        try {
            ButtonPayload.format(sb, ctx.request.content(), logInfoOnSuccess, logInfoOnError)
            self.pipeline.proceed()
        } catch (cause: Throwable) {
            ResponseLogging.logError(logInfoOnSuccess, sb, ctx.request.origin(), cause)
            failed = true
            throw cause
        } finally {
            logger.append(sb.toString())
            // A failure or a getBody() of false finishes the logger at once. Otherwise the body
            // logs are sent before finishing, but only if Logger2.isEnabled(ctx), so with logging
            // disabled finish is never called.
            if (failed || !logInfoOnSuccess.getBody()) {
                logger.finish()
            } else if (logInfoOnSuccess.getBody() && Logger2.isEnabled(ctx)) {
                ButtonPayload.sendLogs(logger, ctx)
                logger.finish()
            }
        }
    }
}
