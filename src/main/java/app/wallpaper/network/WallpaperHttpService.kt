/*
 * Fetches wallpaper screen data with Ktor GET requests and turns each response into an ApiState.
 * getWallpaperStreams wraps one request in a flow that emits LoadingState and then the result. The
 * three suspend methods share the private inline call helper and return the result directly. In
 * both paths, a 2xx body is decoded as ApiState.Success and rebuilt, other statuses go to
 * parseErrorResponse, and exceptions become errors unless the coroutine was cancelled.
 */
package app.wallpaper.network

import logging.AppLogger
import app.ui6.ApiState
import app.ui6.LoadingState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.request
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

class WallpaperHttpService(private val httpClient: HttpClient) {

    /**
     * The flow is cold: nothing is requested until it is collected, and each collection sends a
     * new request.
     */
    fun getWallpaperStreams(
        filterId: String,
        page: Int,
        viewAll: Boolean = false,
    ): Flow<ApiState<WallpaperListResponse>> = flow {
        // Emitted before the request, so collectors can show loading while it is in flight.
        emit(LoadingState)
        // Declared outside the try so the catch can attach the status and URL when a failure
        // follows a received response; otherwise they keep their initial values.
        var responseCode: Int? = null
        var responseUrl = ""
        var state: ApiState<WallpaperListResponse> =
            try {
                val response =
                    httpClient.get("gw3/smbff/external/v1/screen/wallpapers") {
                        parameter("filter_id", filterId)
                        parameter("page", page)
                        // view_all is sent only when true; false leaves it off the query.
                        if (viewAll) parameter("view_all", true)
                    }
                responseCode = response.status.value
                responseUrl = response.request.url.toString()

                // For example, a 404 falls outside 200..299 and is parsed as an error, while a 204
                // counts as success and goes to body decoding.
                if (responseCode !in 200..299) {
                    parseErrorResponse(response)
                } else {
                    // The body is decoded as a whole ApiState.Success, then rebuilt from its data
                    // and isLastPage.
                    val result: ApiState.Success<WallpaperListResponse> = response.body()
                    ApiState.Success(result.data, result.isLastPage)
                }
            } catch (e: CancellationException) {
                AppLogger.d(
                    "NetworkUtil",
                    "API call cancelled: ${e.message}",
                )
                // Rethrown so cancellation reaches the collector's scope instead of becoming an
                // error state.
                throw e
            } catch (e: Exception) {
                // The HTTP engine may report a cancellation as a plain exception; rethrow it if this coroutine was cancelled.
                if (!currentCoroutineContext().isActive) {
                    AppLogger.d(
                        "NetworkUtil",
                        "API call cancelled (engine-level): ${e.message}",
                    )
                    // The context is inactive here, so ensureActive throws CancellationException
                    // and the error mapping below is skipped.
                    currentCoroutineContext().ensureActive()
                }
                // Reached for real failures, with whatever status and URL were captured before the
                // exception.
                e.toApiError(responseCode, responseUrl)
            }

        emit(state)
    }

    /** The filter chips of the wallpaper home (one call, no paging). */
    suspend fun listWallpaperFilters(): ApiState<WallpaperFiltersResponse> =
        call("gw3/smbff/external/v1/screen/wallpapers/filters") {}

    /**
     * One page of the sections of [filterId]; the page's sections are the response's cards
     * ([WallpaperListResponse.wallpaperSections]).
     */
    suspend fun listWallpaperSections(filterId: String, page: Int, perPage: Int): ApiState<WallpaperListResponse> =
        call("gw3/smbff/external/v1/screen/wallpapers") {
            parameter("filter_id", filterId)
            parameter("page", page)
            // per_page is sent here but not by getWallpaperStreams.
            parameter("per_page", perPage)
        }

    /** One wallpaper card, looked up by its media url (the detail screen opened on a single wallpaper). */
    suspend fun getWallpaperDetails(url: String): ApiState<WallpaperCard> =
        call("gw3/smbff/external/v1/screen/wallpapers/details") {
            // Passed through parameter, so Ktor URL-encodes the url into the query string.
            parameter("url", url)
        }

    /** One GET, mapped as [getWallpaperStreams] maps it: a non-2xx status or a failure becomes an error state. */
    private suspend inline fun <reified T> call(path: String, crossinline params: HttpRequestBuilder.() -> Unit): ApiState<T> {
        // Inline and reified so response.body() can resolve ApiState.Success<T> for the concrete T
        // at each call site; params is crossinline because it runs inside the request builder
        // lambda.
        var responseCode: Int? = null
        var responseUrl = ""
        return try {
            val response = httpClient.get(path) { params() }
            responseCode = response.status.value
            responseUrl = response.request.url.toString()
            if (responseCode !in 200..299) {
                parseErrorResponse(response)
            } else {
                val result: ApiState.Success<T> = response.body()
                ApiState.Success(result.data, result.isLastPage)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown without logging, unlike in getWallpaperStreams.
            throw e
        } catch (e: Exception) {
            // Called for every exception: it throws only if this coroutine was cancelled;
            // otherwise the exception is mapped to an error state.
            currentCoroutineContext().ensureActive()
            e.toApiError(responseCode, responseUrl)
        }
    }
}
