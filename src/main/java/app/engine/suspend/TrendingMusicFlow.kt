/*
 * Builds a cold flow that emits a loading state, runs one GET request for trending music through
 * the client's Ktor HttpClient, and then emits one final state. A 2xx response is decoded into a
 * success state. Any other status goes to parseErrorResponse. Thrown exceptions become an error
 * through toApiError, using the status and URL captured so far. Cancellation is rethrown rather
 * than emitted.
 */
package app.engine.suspend

import app.flow5.MusicApiClient
import logging.AppLogger
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import app.music.model.MusicPlaylistData
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.ui6.parseErrorResponse
import app.ui6.toApiError

/**
 * Emits [LoadingState], then the result of fetching the requested page of trending music.
 */
fun trendingFlow(
    client: MusicApiClient,
    languageCode: Int
): Flow<DownloadState> = flow {
    emit(LoadingState)

    // Filled in as the response arrives, so a failure can report them
    var statusCode: Int? = null
    // Stays empty, and statusCode stays null, if the request fails before any response arrives.
    var requestUrl = ""
    val result = try {
        val android = client.httpClient
        val requestBuilder = HttpRequestBuilder().also { rb ->
            rb.url("gw3/smbff/external/v1/music/trending")
            rb.parameter("page", languageCode)
            rb.parameter("audio_type", null)
            rb.method = HttpMethod.Get
        }
        // Suspends until the response is received, so the loading state is the only emission
        // before then.
        val unboxParams = HttpStatement(requestBuilder, android).execute()


        val response = unboxParams
        val last = response.status.value
        statusCode = last
        // Taken from the request actually sent, so the URL includes the query parameters.
        val updated = response.call.request.url.toString()
        requestUrl = updated
        // For example, 201 takes the success branch, while 304 or 404 takes the error branch.
        if (last in 200..299) {
                    val androidContext = response.body<ApiStateSuccess<MusicPlaylistData>>()
                    // Keeps only the decoded body's data and last-page flag.
                    val success = ApiStateSuccess(
                        androidContext.data,
                        androidContext.isLastPage
                    )

                   success
        } else {
            parseErrorResponse(
                response,

            )
        }
    } catch (e: CancellationException) {
        AppLogger.d("NetworkUtil", "API call cancelled: " + e.message)
        // Rethrown so the flow stops instead of emitting an error state for a cancelled call.
        throw e
    } catch (e: Exception) {
        // An engine may report cancellation as another exception type. When the coroutine is no
        // longer active, ensureActive throws CancellationException, so no error state is emitted.
        if (!currentCoroutineContext().isActive) {
            AppLogger.d("NetworkUtil", "API call cancelled (engine-level): " + e.message)
            currentCoroutineContext().ensureActive()
        }
        toApiError(e, statusCode, requestUrl)
    }
    // Reached only when the call was not cancelled, giving one final state after loading.
    emit(result)
}
