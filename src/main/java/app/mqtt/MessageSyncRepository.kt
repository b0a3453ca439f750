/*
 * Sends a best-effort GET to a notification's callback URL. Null or blank URLs are skipped, a URL
 * that does not parse or whose scheme is not http or https is logged and refused, and request
 * failures are logged instead of thrown, so callers carry on.
 */
package app.mqtt

import app.analytics.MqttAnalytics
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.http.Url
import kotlin.coroutines.cancellation.CancellationException

class MessageSyncRepository(
    private val httpClient: HttpClient,
    private val diagnostics: MqttAnalytics
) {

    suspend fun sendCallback(url: String?) {
        if (url.isNullOrBlank()) return

        // Only http and https callback URLs are requested
        val scheme = runCatching {
            Url(url).protocol.name
        }.getOrNull()?.lowercase()

        if (scheme != "http" && scheme != "https") {
            diagnostics.logError(
                errorType  = "callback_url_rejected",
                errorMessage = url.take(100)
            )
            return
        }

        try {
            httpClient.get(url)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being logged as a
            // callback error by the Throwable catch below.
            throw e
        } catch (e: Throwable) {
            diagnostics.logError(
                errorType      = "callback_url_error",
                errorMessage   = e.message
            )
        }
    }
}
