/*
 * Wraps three membership endpoints in suspend calls that return an ApiState instead of throwing on
 * HTTP or network failure. Each method takes the same path: send the request, record the status
 * and encoded path, decode a 2xx body as an ApiState.Success envelope, hand any other status to
 * parseErrorResponse, and turn thrown exceptions into an error through toApiError. Cancellation is
 * the only outcome that leaves as an exception, so the caller's coroutine scope still sees it.
 */
package app.membership

import app.ui6.ApiState
import app.membership.MembershipState as Membership
import logging.AppLogger
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * Keeps no state beyond the injected client; each method holds its bookkeeping in locals, and
 * request paths carry no host, so the client's own setup decides where they go.
 */
class MembershipApiClient(val client: HttpClient) {

    suspend fun manageMembership(): ApiState<MembershipManageData> {
        // Declared outside the try so the catch branch can pass them to toApiError; if the request
        // itself fails they keep their initial values, while a failure while decoding the body
        // reports the real status and path.
        var statusCode: Int? = null
        var requestUrl = ""
        return try {
            val response = client.get {
                url("gw4/smbff/external/v1/membership/manage")
            }
            statusCode = response.status.value
            requestUrl = response.call.request.url.encodedPath
            // Any 2xx counts as success: a 204 still goes to body decoding, and if that throws,
            // the catch reports status 204; a 404 goes to parseErrorResponse instead.
            if (response.status.value in 200..299) {
                val success = response.body<ApiState.Success<MembershipManageData>>()
                // Rewrapped so the caller gets a fresh Success carrying only data and isLastPage from
                // the decoded envelope.
                ApiState.Success(success.data, success.isLastPage)
            }
            else response.parseErrorResponse()
        } catch (e: CancellationException) {
            // Rethrown rather than converted, so a cancelled caller never receives an ApiState.
            AppLogger.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // The failure may come from the coroutine itself being cancelled inside the engine
            if (!coroutineContext.isActive) {
                AppLogger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                // The context is inactive here, so this throws CancellationException and the error
                // conversion below is never reached.
                coroutineContext.ensureActive()
            }
            e.toApiError(statusCode, requestUrl)
        }
    }

    suspend fun cancelMembership(subscriptionId: String): ApiState<MembershipCancelData> {
        var statusCode: Int? = null
        var requestUrl = ""
        return try {
            // The subscription id travels as a JSON body wrapped in MembershipCancelRequest, with
            // the content type set so the body is sent as JSON.
            val response = client.post {
                method = HttpMethod.Post
                url("gw4/smbff/external/v1/membership/cancel")
                contentType(ContentType.Application.Json)
                setBody(MembershipCancelRequest(subscriptionId))
            }
            statusCode = response.status.value
            requestUrl = response.call.request.url.encodedPath
            if (response.status.value in 200..299) {
                val success = response.body<ApiState.Success<MembershipCancelData>>()
                ApiState.Success(success.data, success.isLastPage)
            }
            else response.parseErrorResponse()
        } catch (e: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // The failure may come from the coroutine itself being cancelled inside the engine
            if (!coroutineContext.isActive) {
                AppLogger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            e.toApiError(statusCode, requestUrl)
        }
    }

    suspend fun fetchMembership(fresh: Boolean): ApiState<Membership> {
        var statusCode: Int? = null
        var requestUrl = ""
        return try {
            val response = client.get {
                url("gw4/smbff/external/v1/membership")
                // The query parameter is added only when fresh is true, giving ?fresh=1; otherwise
                // the request carries no query.
                if (fresh) {
                    parameter("fresh", "1")
                }
            }
            statusCode = response.status.value
            requestUrl = response.call.request.url.encodedPath
            if (response.status.value in 200..299) {
                val success = response.body<ApiState.Success<Membership>>()
                ApiState.Success(success.data, success.isLastPage)
            }
            else response.parseErrorResponse()
        } catch (e: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // The failure may come from the coroutine itself being cancelled inside the engine
            if (!coroutineContext.isActive) {
                AppLogger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            e.toApiError(statusCode, requestUrl)
        }
    }
}
