package app.api2

import android.util.Log
import app.payload.RingtoneFiltersData
import app.payload.RingtonePlaylistData
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * One page (from 1) of screen/ringtones, as app/api2/ApiFetchTask.kt's ringtone fetch asks it: the
 * ringtones of filter filterId (all of them when it is null or blank), the ringtone category
 * (ringtone_id: the one the list was opened on, as RingtonePagingSource names it) first. Emits
 * LoadingState, then the page or an error state.
 */
suspend fun FlowCollector<DownloadState>.fetchRingtones(
    ringtoneApi: RingtoneApi,
    filterId: String?,
    page: Int,
    category: String?,
) {
    emitFetched(
        "gw3/smbff/external/v1/screen/ringtones",
        {
            ringtoneApi.httpClient.get("gw3/smbff/external/v1/screen/ringtones") {
                if (filterId != null) parameter("filter_id", filterId)
                parameter("page", page)
                if (category != null) parameter("ringtone_id", category)
            }
        },
        { it.body<ApiStateSuccess<RingtonePlaylistData>>() },
    )
}

/**
 * The ringtone list's filter chips (screen/ringtones/filters), the one with a blank id listing every
 * ringtone. Emits LoadingState, then the filters or an error state.
 */
suspend fun FlowCollector<DownloadState>.fetchRingtoneFilters(ringtoneApi: RingtoneApi) {
    emitFetched(
        "gw3/smbff/external/v1/screen/ringtones/filters",
        { ringtoneApi.httpClient.get("gw3/smbff/external/v1/screen/ringtones/filters") },
        { it.body<ApiStateSuccess<RingtoneFiltersData>>() },
    )
}

private suspend fun FlowCollector<DownloadState>.emitFetched(
    path: String,
    request: suspend () -> HttpResponse,
    decode: suspend (HttpResponse) -> ApiStateSuccess<*>,
) {
    emit(LoadingState)
    var statusCode: Int? = null
    var url = path
    val state: DownloadState = try {
        val response = request()
        statusCode = response.status.value
        // Recorded before the body decode so a failing decode can still report the code and URL.
        url = response.call.request.url.toString()
        if (response.status.value in 200..299) {
            val body = decode(response)
            ApiStateSuccess(body.data, body.isLastPage)
        } else {
            parseErrorResponse(response)
        }
    } catch (e: CancellationException) {
        Log.d("NetworkUtil", "API call cancelled: " + e.message)
        throw e
    } catch (e: Exception) {
        // An exception while the coroutine is no longer active is really a cancellation.
        if (!coroutineContext.isActive) {
            Log.d("NetworkUtil", "API call cancelled (engine-level): " + e.message)
            coroutineContext.ensureActive()
        }
        toApiError(e, statusCode, url)
    }
    emit(state)
}
