/*
 * Wraps the backend's sign-in endpoints as cold flows. Each public method only picks a path and a
 * request object, then hands both to one private helper. The helper posts JSON under a fixed
 * gateway prefix and emits a loading state first. It then emits one final state chosen by the HTTP
 * status, and keeps the status and URL so a failure can be reported with them. Nothing is sent
 * until a flow is collected, and each new collection sends a new request.
 */
package app.auth

import app.auth.response.VerifyOtpResponse
import app.talbevik.model.ClientHolder
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.LoadingState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import auth.request.GenerateEmailOtpRequest
import auth.request.GenerateOtpRequest
import auth.request.SocialLoginRequest
import auth.request.VerifyEmailOtpRequest
import auth.request.VerifyOtpRequest
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonObject

/**
 * Holds the client only; the shared ClientHolder type is passed in rather than built here.
 * Each sign-in call is a flow that emits [LoadingState], then the decoded [ApiStateSuccess] or the
 * [app.ui6.BackendError] that the error body describes.
 */
class AuthRepository(val authApi: ClientHolder) {

    /** A guest session for this device (the client's headers carry the device id). */
    fun logUserCoroutine(): Flow<ApiState<VerifyOtpResponse>> =
        call<JsonObject, VerifyOtpResponse>("auth/guest-login", JsonObject(emptyMap()))

    fun generateOtpFlow(countryCode: String, phoneNumber: String): Flow<ApiState<JsonObject>> =
        call<GenerateOtpRequest, JsonObject>("auth/otp/generate", GenerateOtpRequest(countryCode, phoneNumber))

    fun verifyOtpFlow(countryCode: String, phoneNumber: String, otp: String): Flow<ApiState<VerifyOtpResponse>> =
        call<VerifyOtpRequest, VerifyOtpResponse>("auth/otp/verify", VerifyOtpRequest(countryCode, phoneNumber, otp))

    fun generateEmailOtp(email: String): Flow<ApiState<JsonObject>> =
        call<GenerateEmailOtpRequest, JsonObject>("auth/email-otp/generate", GenerateEmailOtpRequest(email))

    fun verifyEmailOtpFlow(email: String, otp: String): Flow<ApiState<VerifyOtpResponse>> =
        call<VerifyEmailOtpRequest, VerifyOtpResponse>("auth/email-otp/verify", VerifyEmailOtpRequest(email, otp))

    fun loginSocial(provider: String, idToken: String?, accessToken: String?, email: String): Flow<ApiState<VerifyOtpResponse>> =
        call<SocialLoginRequest, VerifyOtpResponse>("auth/social-login", SocialLoginRequest(provider, idToken, accessToken, email))

    /**
     * Both type parameters are reified, which needs inline, so the client can serialize B and
     * decode ApiStateSuccess<T> by their runtime types.
     */
    private inline fun <reified B : Any, reified T> call(path: String, requestBody: B): Flow<ApiState<T>> = flow {
        emit(LoadingState)
        // If the post throws before any response arrives, these stay null and empty, so toApiError
        // only gets what was actually reached.
        var code: Int? = null
        var url = ""
        val result: ApiState<T> = try {
            val response = authApi.client.post {
                url("gw3/smbff/external/v1/$path")
                contentType(ContentType.Application.Json)
                setBody(requestBody)
            }
            code = response.status.value
            url = response.request.url.toString()
            // Any status from 200 to 299 counts as success. For example, 201 is decoded as data,
            // while 404 goes to the error-body parser.
            if (response.status.value in 200..299) {
                val data = response.body<ApiStateSuccess<T>>()
                // A fresh ApiStateSuccess is built that carries over only data and isLastPage from
                // the decoded envelope.
                ApiStateSuccess(data.data, data.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown instead of becoming an error state. This catch must come
            // before the Exception catch, which would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            e.toApiError(code, url)
        }
        // Each collection emits exactly two values: LoadingState, then this result.
        emit(result)
    }
}
