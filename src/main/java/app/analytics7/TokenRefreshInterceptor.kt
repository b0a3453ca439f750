package app.analytics7

import app.auth.response.VerifyOtpResponse
import app.preferences.TokenManager
import app.ui6.ApiStateSuccess
import auth.request.RefreshTokenRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.body
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The HttpSend interceptor of the app's HttpClient: a request answered 401 gets the session's
 * access token renewed once (POST auth/refresh-token with the stored refresh token, under the
 * client's [mutex] so concurrent 401s refresh only once) and is sent again with the new token.
 * The refresh call itself, a request without a session, or a failed refresh keep the first answer.
 */
class TokenRefreshInterceptor(
    private val tokenManager: TokenManager,
    private val mutex: Mutex,
    private val client: HttpClient,
) : suspend (Sender, HttpRequestBuilder) -> HttpClientCall {

    override suspend fun invoke(sender: Sender, request: HttpRequestBuilder): HttpClientCall {
        val call = sender.execute(request)
        if (call.response.status != HttpStatusCode.Unauthorized ||
            request.url.encodedPath.contains("auth/refresh-token")
        ) {
            return call
        }
        val sentToken = request.headers[HttpHeaders.Authorization]?.removePrefix("Bearer ")
        val newToken = mutex.withLock {
            val session = tokenManager.loadSession() ?: return@withLock null
            // Another request renewed the token while this one waited: send again with that one.
            if (session.accessToken.isNotEmpty() && session.accessToken != sentToken) {
                return@withLock session.accessToken
            }
            if (session.refreshToken.isEmpty()) return@withLock null
            val response = client.post {
                url("gw3/smbff/external/v1/auth/refresh-token")
                contentType(ContentType.Application.Json)
                setBody(RefreshTokenRequest(session.refreshToken))
            }
            if (!response.status.isSuccess()) return@withLock null
            val renewed = response.body<ApiStateSuccess<VerifyOtpResponse>>().data.authTokenData
            // The backend's session lacks what the app set itself (login mode); it is kept.
            tokenManager.saveSession(renewed.copy(lastLoginMode = session.lastLoginMode))
            renewed.accessToken.takeIf { it.isNotEmpty() }
        } ?: return call
        request.headers[HttpHeaders.Authorization] = "Bearer $newToken"
        return sender.execute(request)
    }
}
