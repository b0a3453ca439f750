package com.moengage.core.internal.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A class representing a failure response from a network request.
 *
 * This class extends the [NetworkResponse] class and encapsulates the details of a failed
 * network response, including the error code, error message, authentication data, and any
 * additional response headers.
 *
 * @property errorCode The error code associated with the failure.
 * @property errorMessage A descriptive error message explaining the failure.
 * @property responseHeaders A map of any additional headers returned by the server. Empty when created with only the error code and message.
 * @property authenticationData Optional authentication data associated with the failure, if applicable.
 *
 */
@Serializable
@SerialName("failure")
internal class ResponseFailure(
    val errorCode: Int,
    val errorMessage: String,
    override val responseHeaders: Map<String, List<String>>,
    val authenticationData: NetworkAuthenticationData? = null
) : NetworkResponse() {

    /**
     * Leaves authenticationData null, so AuthorizationFailureInterceptor never calls
     * onAuthenticationFailure for a failure built this way, even on a 401 or 403 carrying the auth
     * error header.
     */
    constructor(errorCode: Int, errorMessage: String) : this(errorCode, errorMessage, emptyMap())
}
