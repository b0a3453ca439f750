/*
 * Asks the backend whether the notification-permission prompt should be shown and wraps the
 * outcome in an ApiState. The query carries the device's permission status, prompt history,
 * session count, platform and OS version. A 2xx reply is decoded into a success state, and other
 * statuses go to parseErrorResponse. Thrown exceptions become errors through toApiError, except
 * cancellation, which is rethrown.
 */
package app.mandir.sync

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError

/** Debug logging hook; the message is built but not written anywhere. */
@Suppress("UNUSED_PARAMETER")
internal fun debugLog(tag: String, message: String) = Unit

internal class NotificationPermissionApi(private val client: HttpClient) {

    suspend fun fetchPermissionPrompt(
        permissionStatus: String,
        lastPromptTimestamp: Long,
        sessionCount: Long,
        shownCount: Int,
        platform: String,
        osVersion: Int,
    ): ApiState<NotificationPermissionPromptResponse> {
        debugLog("SMNotifPerm", buildString {
            append("[API] GET gw3/smbff/external/v1/notification/permission-prompt | ")
            append("permission_status=$permissionStatus | ")
            append("last_prompt_timestamp=$lastPromptTimestamp | ")
            append("session_count=$sessionCount | ")
            append("shown_count=$shownCount | ")
            append("platform=$platform | ")
            append("os_version=$osVersion")
        })
        // Declared outside the try so the catch block can hand toApiError whatever status and URL
        // were reached; both keep their initial values if the call throws before a response.
        var statusCode: Int? = null
        var urlStr = ""

        return try {
            val response = client.get("gw3/smbff/external/v1/notification/permission-prompt") {
                parameter("permission_status", permissionStatus)
                parameter("last_prompt_timestamp", lastPromptTimestamp)
                parameter("session_count", sessionCount)
                parameter("shown_count", shownCount)
                parameter("platform", platform)
                parameter("os_version", osVersion)
            }

            statusCode = response.status.value
            urlStr = response.call.request.url.toString()

            // A status such as 404 or 500 returns the parsed error early, so the body is never
            // decoded as a success.
            if (statusCode !in 200..299) return parseErrorResponse(response)

            // The body is decoded as a whole Success envelope, and only its data and isLastPage go
            // into the returned Success.
            val rawBody = response.body<ApiState.Success<NotificationPermissionPromptResponse>>()
            ApiState.Success(rawBody.data, rawBody.isLastPage)
        } catch (e: CancellationException) {
            debugLog("NetworkUtil", "API call cancelled: ${e.message}")
            // Rethrown so the caller's coroutine is cancelled instead of receiving an API error.
            throw e
        } catch (e: Exception) {
            // An exception raised after the coroutine stopped being active counts as cancellation:
            // ensureActive throws, so toApiError is not reached.
            if (!coroutineContext.isActive) {
                debugLog("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            toApiError(e, statusCode, urlStr)
        }
    }
}
