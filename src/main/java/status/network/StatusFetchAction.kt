/*
 * Runs one GET against one of two status screen paths chosen by kind, and reports through the
 * given collector: a loading state first, then one result state unless the call is cancelled. A
 * 2xx body is decoded into an ApiStateSuccess of the type that matches kind; any other outcome
 * becomes an error state.
 */
package status.network

import android.util.Log
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Requests the status screen config ([EDIT] profile or [FILTERS]) and emits
 * [LoadingState] followed by the decoded [ApiStateSuccess] or an error state.
 */
internal class StatusFetchAction(
    private val kind: Int,
    private val holder: HttpClientHolder,
) {
    suspend fun invoke(flowCollector: FlowCollector<DownloadState>) {
        flowCollector.emit(LoadingState)
        // These stay null and empty if the call fails before a response arrives, so toApiError
        // then gets no code or URL.
        var statusCode: Int? = null
        var errorUrl = ""
        val state: DownloadState = try {
            val rb = HttpRequestBuilder()
            rb.url(
                if (kind == EDIT) "gw4/smbff/external/v1/screen/status/edit-profile" else "gw3/smbff/external/v1/screen/status/filters",
            )
            rb.method = HttpMethod.Get
            val resp = HttpStatement(rb, holder.httpClient).execute()
            val httpCode = resp.status.value
            statusCode = httpCode
            errorUrl = resp.call.request.url.toString()
            // Only 2xx codes are decoded; for example 204 goes to decoding, while 404 goes to
            // parseErrorResponse.
            if (httpCode in 200..299) {
                val typeInfo = if (kind == EDIT) {
                    typeInfo<ApiStateSuccess<StatusEditProfileConfig>>()
                } else {
                    typeInfo<ApiStateSuccess<StatusFiltersResponse>>()
                }
                @Suppress("UNCHECKED_CAST")
                val success = resp.call.bodyNullable(typeInfo) as ApiStateSuccess<*>
                // The decoded value is rebuilt from its data and isLastPage, so the emitted state
                // is a new ApiStateSuccess.
                @Suppress("UNCHECKED_CAST")
                ApiStateSuccess(success.data, success.isLastPage)
            } else {
                parseErrorResponse(resp)
            }
        } catch (e: CancellationException) {
            Log.w("NetworkUtil", "API call cancelled: ${e.message}")
            // Rethrowing ends the flow with the cancellation instead of emitting an error state.
            throw e
        } catch (e: Exception) {
            // An exception while the coroutine is no longer active is really a cancellation.
            if (!coroutineContext.isActive) {
                Log.w("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                // This throws the context's cancellation, so no error state is emitted.
                coroutineContext.ensureActive()
            }
            toApiError(e, statusCode, errorUrl)
        }
        flowCollector.emit(state)
    }

    companion object {
        /**
         * EDIT selects the edit-profile path and its config type; any other value, FILTERS
         * included, selects the filters path.
         */
        const val EDIT: Int = 0
        const val FILTERS: Int = 1
    }
}
