/*
 * Wraps a Ktor HttpClient as a ButtonPayload. UrlParser turns an ElapsedTimeProvider into an
 * HttpRequestBuilder, the request is executed, and the response, converted to HttpErrorDetails,
 * goes to the caller's function.
 */
package app.ktor

import app.ktor.UrlParser.toResponseData
import app.util2.ButtonPayload
import app.util2.ElapsedTimeProvider
import app.util2.HttpErrorDetails
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement

data class KtorNetworkClient(val httpClient: HttpClient) : ButtonPayload {
    companion object {
        suspend fun <T> executeRequest(
            httpClient: HttpClient,
            request: ElapsedTimeProvider,
            function: suspend (HttpErrorDetails) -> T
        ): T {
            val requestBuilder: HttpRequestBuilder = UrlParser.toRequestBuilder(request)
            // The response lives only inside execute's block, so function runs there and only its
            // result escapes.
            return HttpStatement(requestBuilder, httpClient).execute { response -> function(response.toResponseData()) }
        }
    }

    override suspend fun <T> execute(request: ElapsedTimeProvider, function: suspend (HttpErrorDetails) -> T): T {
        return executeRequest(httpClient, request, function)
    }
}
