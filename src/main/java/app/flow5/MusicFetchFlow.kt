package app.flow5

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import logging.logDebug
import app.music.model.MusicPlaylistData
import app.ui6.ApiState
import app.ui6.parseErrorResponse
import network.toApiErrorOf
import songmodel.SongDetailData

/**
 * Emits a loading state and then the result of a GET request: the music screen filtered by
 * [query] when [kind] is 0, otherwise the song whose id is [query].
 */
class MusicFetchFlow(
    private val config: MusicApiClient,
    private val query: String,
    private val kind: Int,
) : suspend (FlowCollector<ApiState<*>>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<ApiState<*>>) {
        val state: ApiState<*>

        // Phase 1: Report loading state
        val requestPath = if (kind == 0) {
            "gw3/smbff/external/v1/screen"
        } else {
            "gw3/smbff/external/v1/music/song/$query"
        }
        // Loading is emitted before any request work, so collectors always see it first, even when
        // building the request throws.
        flowCollector.emit(ApiState.Loading)

        // Phase 2: Build the HTTP request
        var statusCode: Int? = null
        // Stays empty when the request fails before a response arrives; the error then carries an
        // empty URL and a null status code.
        var requestUrl = ""
        state = try {
            val client = config.httpClient
            val httpRequest = HttpRequestBuilder()
            httpRequest.url(requestPath)
            if (kind == 0) {
                httpRequest.parameter("page_key", "music")
                httpRequest.parameter("content_type", "music")
                httpRequest.parameter("filter", query)
                httpRequest.parameter("page_no", 1)
                // The page number is fixed at 1, so this flow never fetches later pages.
                httpRequest.parameter("app_version_code", config.appVersionCode)
            }
            httpRequest.method = HttpMethod.Get
            val response: HttpResponse = HttpStatement(httpRequest, client).execute()
            statusCode = response.status.value
            requestUrl = response.call.request.url.toString()
            // Only 2xx bodies are decoded as success; any other status, including 3xx that reached
            // here, goes to the error parser.
            val isSuccess = response.status.value in 200..299
            if (isSuccess) {
                if (kind == 0) {
                    // The body is decoded as the whole Success envelope and rebuilt, so only its
                    // data and isLastPage are kept.
                    val body = response.call.body<ApiState.Success<MusicPlaylistData>>()
                    ApiState.Success(body.data, body.isLastPage)
                } else {
                    val body = response.call.body<ApiState.Success<SongDetailData>>()
                    ApiState.Success(body.data, body.isLastPage)
                }
            } else {
                parseErrorResponse(response)
            }
        } catch (ex: CancellationException) {
            logDebug("NetworkUtil", "API call cancelled: ${ex.message}")
            // Rethrown so structured cancellation reaches the caller; turning it into an error
            // state would emit after the collector stopped.
            throw ex
        } catch (ex: Exception) {
            // An exception raised while the coroutine is no longer active is a cancellation
            if (!coroutineContext.isActive) {
                logDebug("NetworkUtil", "API call cancelled (engine-level): ${ex.message}")
                // Re-throws the CancellationException when the coroutine was cancelled, so an
                // engine error caused by cancellation is not reported to the collector as an API
                // error.
                coroutineContext.ensureActive()
            }
            ex.toApiErrorOf(statusCode, requestUrl)
        }
        flowCollector.emit(state)
    }
}
