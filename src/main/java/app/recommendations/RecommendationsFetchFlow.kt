/*
 * Fetches recommendations for one store and pushes progress into a collector supplied by the
 * caller: a loading state, then one result state. The constructor fixes the query, and collect
 * builds a GET request with a JSON body by hand. It runs the request through HttpStatement on the
 * repository's client and maps the response to a success state or a parsed error. Status and URL
 * are kept in locals so that error mapping can include them. Cancellation is rethrown rather than
 * emitted, whether it is raised directly or surfaces as another exception once the coroutine is no
 * longer active.
 */
package app.recommendations

import app.ui6.ApiState
import app.ui6.LoadingState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import teltaza.data.TeltazaRecommendationsData
import teltaza.data.TeltazaRecommendationsRequest
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import logging.KotlinSdkLoggingUtility

class RecommendationsFetchFlow(
    private val repository: TeltazaApi,
    private val storeId: String,
    private val cursor: String?,
    private val tags: List<String>,
    private val categories: List<String>,
    private val includeDetails: Boolean,
) {

    /**
     * The collector is typed Any? so it can take both LoadingState and the ApiState result.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(LoadingState)
        var analyticsUrl = ""
        var statusCodeForAnalytics: Int? = null
        val apiState: ApiState<*> = try {
            val httpClient = repository.httpClient
            val httpRequestBuilder = HttpRequestBuilder()
            httpRequestBuilder.method = HttpMethod.Get
            httpRequestBuilder.url(
                "gw3/smbff/external/v1/teltaza/stores/$storeId/recommendations"
            )
            httpRequestBuilder.contentType(ContentType.Application.Json)

            // Tags are only sent together with a non-blank cursor
            val currentCursor =
                if (cursor.isNullOrBlank()) null
                else cursor

            // For example, cursor "  " with tags ["a"] sends cursor null and tags null. Cursor
            // "c1" with tags [] sends tags null, and cursor "c1" with tags ["a"] sends both.
            val activeTags =
                if (tags.isEmpty() || cursor.isNullOrBlank()) null
                else tags

            // Build request body
            httpRequestBuilder.setBody(
                TeltazaRecommendationsRequest(
                    cursor = currentCursor,
                    categories = categories,
                    tags = activeTags,
                    includedDetails = includeDetails
                )
            )

            httpRequestBuilder.method = HttpMethod.Get

            // Parse response safely
            HttpStatement(httpRequestBuilder, httpClient)
                .execute().let { response: HttpResponse ->
                    statusCodeForAnalytics = response.status.value
                    // This is read from the executed call, so it is the full URL that was sent
                    // rather than the relative path set above.
                    analyticsUrl = response.call.request.url.toString()

                    if (response.status.value in 200..299) {
                        val responseBody =
                            response.body<ApiState.Success<TeltazaRecommendationsData>>()
                        // Only data and isLastPage are copied into a new Success state.
                        ApiState.Success(
                            data = responseBody.data,
                            isLastPage = responseBody.isLastPage
                        )
                    } else {
                        parseErrorResponse(response)
                    }
                }
        } catch (e: CancellationException) {
            // Logged before rethrowing, so the caller's cancellation propagates and no error state
            // is emitted.
            KotlinSdkLoggingUtility.logWarning("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // An engine can report a cancelled call as some other exception. Checking isActive
            // tells that case apart from a real failure.
            if (!coroutineContext.isActive) {
                KotlinSdkLoggingUtility.logWarning(
                    "NetworkUtil",
                    "API call cancelled (engine-level): ${e.message}"
                )
                // Because the context is already inactive, this throws a CancellationException, so
                // the error state below is skipped.
                coroutineContext.ensureActive()
            }
            // The status is null and the URL empty here if the failure came before any response
            // was received.
            e.toApiError(statusCodeForAnalytics, analyticsUrl)
        }
        // Runs only when the call completed or failed without cancellation.
        collector.emit(apiState)
    }
}
