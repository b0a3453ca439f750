/*
 * Defines suspend flow steps that fetch one resource by id from the gateway through RingtoneApi's
 * HTTP client and emit its state to the collector. Each call first emits LoadingState, then emits
 * one result: a success state for a 2xx response, the parsed error for other statuses, or an error
 * built from any thrown exception. Cancellation is rethrown instead of being emitted.
 */
package app.api2

import app.music.model.MusicSongDetailResponse
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import app.ui6.ApiStateSuccess as Success
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.request
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

suspend fun FlowCollector<DownloadState>.fetchContentFeed(
    api: RingtoneApi,
    id: String,
) {
    emit(LoadingState)

    // These start empty so a failure before any response arrives is reported with a null status
    // and empty url, and once set they are passed to toApiError.
    var statusCode: Int? = null
    var url = ""

    val result = try {

        val response = api.httpClient.get("gw3/smbff/external/v1/mahabhandar/dd-contents") {
            parameter("id", id)
        }

        statusCode = response.status.value
        url = response.request.url.toString()

        // Any status from 200 to 299, such as 204, is decoded as a success envelope whose data and
        // isLastPage are rewrapped in a new success state.
        when (statusCode) {
            in 200..299 -> {
                val data = response.body<ApiStateSuccess<ContentsResponse>>()
                Success(data.data, data.isLastPage)
            }
            else -> parseErrorResponse(response)
        }

    } catch (e: CancellationException) {
        Timber.tag("NetworkUtil").w("API call cancelled: ${e.message}")
        // Rethrowing keeps cancellation cooperative, so a cancelled call emits no result state.
        throw e
    } catch (e: Exception) {
        // Check if this is actually a cancellation disguised as another exception
        if (!currentCoroutineContext().isActive) {
            Timber.tag("NetworkUtil").w("API call cancelled (engine-level): ${e.message}")
            // If the coroutine is no longer active, ensureActive throws its CancellationException,
            // so an engine failure caused by cancellation propagates rather than becoming an error
            // state.
            currentCoroutineContext().ensureActive()
        }
        e.toApiError(statusCode, url)
    }

    emit(result)

}

/**
 * Works the same as fetchContentFeed, but the id goes into the path and the body is decoded as
 * MusicSongDetailResponse.
 */
suspend fun FlowCollector<DownloadState>.fetchSongDetail(
    api: RingtoneApi,
    id: String,
) {
    emit(LoadingState)

    var statusCode: Int? = null
    var url = ""

    val result = try {

        val response = api.httpClient.get("gw3/smbff/external/v1/music/song/$id") {
        }

        statusCode = response.status.value
        url = response.request.url.toString()

        when (statusCode) {
            in 200..299 -> {
                val data = response.body<ApiStateSuccess<MusicSongDetailResponse>>()
                Success(data.data, data.isLastPage)
            }
            else -> parseErrorResponse(response)
        }

    } catch (e: CancellationException) {
        Timber.tag("NetworkUtil").w("API call cancelled: ${e.message}")
        throw e
    } catch (e: Exception) {
        // Check if this is actually a cancellation disguised as another exception
        if (!currentCoroutineContext().isActive) {
            Timber.tag("NetworkUtil").w("API call cancelled (engine-level): ${e.message}")
            currentCoroutineContext().ensureActive()
        }
        e.toApiError(statusCode, url)
    }

    emit(result)

}
