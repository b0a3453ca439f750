/*
 * Converts between Ktor URL types and the app's request and response types. It copies URL
 * components between builders, builds an HttpRequestBuilder from an ElapsedTimeProvider's url,
 * method and headers, and maps an HttpResponse to HttpErrorDetails. Query parameters are copied in
 * their encoded form, so nothing is encoded twice.
 */
package app.ktor

import app.util2.DeeplinkPrefetchJob
import app.util2.ElapsedTimeProvider
import app.util2.HttpErrorDetails
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendUrlFullPath
import io.ktor.http.encodedPath
import io.ktor.http.parseQueryString
import io.ktor.http.takeFrom
import io.ktor.util.appendAll

object UrlParser {
    fun parseUrl(urlString: String): Url {
        return URLBuilder().takeFrom(urlString).build()
    }

    fun buildUrl(builder: URLBuilder): Url {
        val newBuilder = URLBuilder()
        newBuilder.copyBuilderUrl(builder)

        return newBuilder.build()
    }

    fun URLBuilder.copyBuilderUrl(url: URLBuilder) {
        protocolOrNull = url.protocolOrNull
        host = url.host
        port = url.port
        encodedPathSegments = url.encodedPathSegments

        encodedUser = url.encodedUser
        encodedPassword = url.encodedPassword
        val newComponent = ParametersBuilder()
        // A new ParametersBuilder is filled, so later changes to either builder's parameters do
        // not reach the other.
        newComponent.appendAll(url.encodedParameters)
        encodedParameters = newComponent
        encodedFragment = url.encodedFragment
        trailingQuery = url.trailingQuery
    }

    suspend fun toRequestBuilder(request: ElapsedTimeProvider): HttpRequestBuilder {
        val newRequest = HttpRequestBuilder()
        newRequest.url.takeFrom(request.url)
        // HttpMethod.parse accepts any method string, mapping known names such as "GET" to Ktor's
        // shared constants.
        newRequest.method = HttpMethod.parse(request.method)

        // appendAll keeps every value of a repeated header rather than replacing earlier ones.
        request.headers.map.forEach { (s, t) ->
            newRequest.headers.appendAll(s, t)
        }
        return newRequest
    }

    fun URLBuilder.fillBuilderUrl(url: Url) {
        protocolOrNull = url.protocolOrNull
        host = url.host
        port = url.port
        encodedPath = url.encodedPath

        encodedUser = url.encodedUser
        encodedPassword = url.encodedPassword

        val newComponent = ParametersBuilder()
        // decode = false keeps the query's percent-encoding, e.g. "q=a%20b" stays "a%20b",
        // matching what encodedParameters expects.
        newComponent.appendAll(parseQueryString(url.encodedQuery, decode = false))

        encodedParameters = newComponent
        encodedFragment = url.encodedFragment
        trailingQuery = url.trailingQuery
    }

    /**
     * Returns the encoded path and query of this [Url].
     * For example, it may return something like "/foo/bar?q=1".
     * Note that all special characters are already percent-encoded.
     */
    fun Url.renderPathAndQuery(): String {
        return StringBuilder().also { it.appendUrlFullPath(encodedPath, encodedQuery, trailingQuery) }.toString()
    }

    fun Url.hostWithPort(): String {
        // Url.port falls back to the protocol's default when none was given, e.g. "host:443" for
        // an https URL without a port.
        return "$host:$port"
    }

    suspend fun HttpResponse.toResponseData(): HttpErrorDetails {
        return HttpErrorDetails(
            status = status.value,
            requestTime = requestTime.timestamp,
            responseTime = responseTime.timestamp,
            headers = DeeplinkPrefetchJob(headers.entries().associate { header -> header.key.lowercase() to header.value.toList() }),
            body = KtorNetworkResponseBody(channel = bodyAsChannel()),
            origin = this,
        )
    }
}
