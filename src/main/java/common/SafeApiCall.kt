package common

import android.util.Log
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * Runs one backend request and maps it as the app's API services do: a 2xx body is the data
 * wrapper (only data and isLastPage are kept), any other status goes to the error parser, and a
 * thrown exception becomes an API error; a cancellation is rethrown.
 */
suspend inline fun <reified T> safeApiCall(request: () -> HttpResponse): ApiState<T> {
    // Null until a response arrives, so the error mapping can tell a transport failure from an
    // HTTP error status.
    var statusCode: Int? = null
    var url = ""
    return try {
        val response = request()
        statusCode = response.status.value
        url = response.call.request.url.toString()
        if (statusCode in 200..299) {
            val baseApiResponse = response.call.body<ApiStateSuccess<T>>()
            ApiStateSuccess(data = baseApiResponse.data, isLastPage = baseApiResponse.isLastPage)
        } else {
            parseErrorResponse(response)
        }
    } catch (e: CancellationException) {
        Log.d("NetworkUtil", "API call cancelled: ${e.message}")
        throw e
    } catch (e: Exception) {
        // The engine may fail because the caller's coroutine is no longer active; the
        // cancellation is re-raised on the caller's context so it is not lost.
        if (!coroutineContext.isActive) {
            Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
            coroutineContext.cancel()
        }
        toApiError(e, statusCode, url)
    }
}
