package com.moengage.core.internal.rest.interceptor

import com.moengage.core.internal.authorization.AuthenticationHandler
import com.moengage.core.internal.rest.InterceptorResponse
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess
import java.security.InvalidKeyException

/**
 * An [Interceptor] implementation that manages authorization failures for network requests.
 *
 * This class intercepts network responses, checking for unauthorized (401) or forbidden (403)
 * responses. If such responses are encountered and contain specific headers indicating
 * authentication errors, it attempts to handle these failures through the provided
 * [AuthenticationHandler].
 *
 * @property authenticationHandler The handler responsible for managing authentication failures.
 *
 */
internal class AuthorizationFailureInterceptor(private val authenticationHandler: AuthenticationHandler) :
    Interceptor {

    // Tag for logging purposes
    private val tag = "Core_RestClient_AuthorizationFailureInterceptor"

    /**
     * Intercepts the network request and handles the response.
     *
     * This method retrieves the response from the provided [Chain], and if the response is a
     * successful response, it resets the failure count in the [authenticationHandler].
     * In case of failure (401 or 403), it checks for specific headers and attempts to initiate
     * authentication failure handling. Regardless of the outcome, the original request is
     * proceeded with the next interceptor in the chain.
     *
     * @param chain The chain of interceptors and responses.
     * @return An [InterceptorResponse] containing the result of the request processing.
     */
    @Throws(InvalidKeyException::class)
    override fun intercept(chain: Chain): InterceptorResponse {
        // Log that we are intercepting the auth failures for possible retries
        chain.debugLog(tag, "intercept(): Will Retry to authorize request if required ")

        // The response is only inspected, never replaced. Every branch falls through to proceed()
        // with the same request. Success resets the handler's failure count. Any other value, null
        // included, only logs.
        when (val response = chain.interceptorRequest().response) {
            is ResponseSuccess -> {
                // Reset failure count on successful response
                authenticationHandler.resetFailureCount()
            }
            is ResponseFailure -> {
                // If the response is an authorization failure (401 or 403)
                if (arrayOf(401, 403).contains(response.errorCode) &&
                    response.responseHeaders.containsKey("MOENGAGE-AUTH-ERROR-CODE")
                ) {
                    // Log that we will attempt to handle the authorization failure
                    chain.debugLog(tag, "intercept(): API Unauthorised response, try to authorize device")

                    // Initiate authentication failure handling
                    response.authenticationData?.let {
                        // Runs only when the code is 401 or 403, the MOENGAGE-AUTH-ERROR-CODE
                        // header key is present, and authenticationData is non-null. If any of
                        // these is missing, the failure passes on with the handler untouched and
                        // its failure count not reset.
                        authenticationHandler.onAuthenticationFailure(
                            it
                        )
                    }
                }
            }
            else -> {
                // Log for unknown responses
                chain.debugLog(tag, "intercept(): API Unknown response")
            }
        }
        // Continue with the next interceptor in the chain
        return chain.proceed(chain.interceptorRequest())
    }
}
