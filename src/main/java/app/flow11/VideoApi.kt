/*
 * Sends a GET to the multi-res-m3u8 endpoint with the path in a JSON body and wraps the result in
 * ApiState. A 2xx status returns a Success rebuilt from the decoded body. Other statuses go to
 * parseErrorResponse. Thrown failures become an error through toApiError, while cancellation is
 * rethrown.
 */
package app.flow11

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import logging.AppLogger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Network calls for resolving video paths to m3u8 URLs via the multi-res-m3u8 API.
 */
class VideoApi(private val httpClient: HttpClient) {

    /**
     * Resolves the given [path] to an m3u8 URL via
     * GET gw1/bffmpeg/external/v1/video/multi-res-m3u8
     */
    suspend fun fetchMultiResM3u8(path: String): ApiState<M3u8Response> {
        // Both keep their start values if the request throws before a response arrives, so
        // toApiError then gets an empty URL and a null code.
        var url: String = ""
        var errorCode: Int? = null
        return try {
            val response = httpClient.get {
                method = HttpMethod.Get
                url("gw1/bffmpeg/external/v1/video/multi-res-m3u8")
                contentType(ContentType.Application.Json)
                setBody(
                    mapOf(
                        "path" to path,
                    ),
                )
            }
            errorCode = response.status.value
            url = response.request.url.toString()
            if (response.status.value in 200..299) {
                val body: ApiState.Success<M3u8Response> = response.body()
                ApiState.Success(data = body.data, isLastPage = body.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // An exception other than CancellationException can still come from a cancelled
            // coroutine; ensureActive rethrows the cancellation here instead of returning an error
            // state.
            if (!coroutineContext.isActive) {
                AppLogger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            toApiError(e, errorCode, url)
        }
    }
}
