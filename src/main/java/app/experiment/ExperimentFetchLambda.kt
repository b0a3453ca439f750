/*
 * Turns one GET of the experiment endpoint into a cold flow that emits Loading and then a single
 * result state. For a 2xx status the body is read as an ApiState.Success wrapper and rewrapped
 * from its data and isLastPage. For any other status the response goes to parseErrorResponse.
 * Cancellation is rethrown instead of being turned into an error state.
 */
package app.experiment

import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import logging.AppLogger
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

fun ExperimentClientHolder.fetchExperiments(): Flow<ApiState<ExperimentResponse>> = flow {
    emit(ApiState.Loading)
    // If the request throws before a response arrives, these stay null and empty and are passed to
    // toApiError as they are.
    var statusCode: Int? = null
    var urlString = ""
    val result: ApiState<ExperimentResponse> = try {
        val response = client.get("gw4/smbff/external/v1/experiment")
        statusCode = response.status.value
        urlString = response.call.request.url.toString()
        if (response.status.value in 200..299) {
            val success = response.body<ApiState.Success<ExperimentResponse>>()
            ApiState.Success(success.data, success.isLastPage)
        } else {
            parseErrorResponse(response)
        }
    } catch (e: CancellationException) {
        AppLogger.d("NetworkUtil", "API call cancelled: " + e.message)
        throw e
    } catch (e: Exception) {
        // An engine may report cancellation as an ordinary exception; when the coroutine is no
        // longer active, ensureActive rethrows it as a CancellationException.
        val context = currentCoroutineContext()
        if (!context.isActive) {
            AppLogger.d("NetworkUtil", "API call cancelled (engine-level): " + e.message)
            context.ensureActive()
        }
        toApiError(e, statusCode, urlString)
    }
    emit(result)
}
