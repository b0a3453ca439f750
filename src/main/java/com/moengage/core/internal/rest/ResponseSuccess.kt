package com.moengage.core.internal.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A class representing a successful response from a network request.
 *
 * This class extends the [NetworkResponse] class and encapsulates the data returned
 * by the server, as well as any additional response headers associated with the response.
 *
 * @property data The response body as a string.
 * @property responseHeaders A map of any additional headers returned by the server. Empty when created with only the data.
 *
 */
@Serializable
@SerialName("success")
internal class ResponseSuccess(
    val data: String,
    override val responseHeaders: Map<String, List<String>>
) : NetworkResponse() {

    /**
     * Headers default to empty, so an interceptor checking headers finds none on a success built
     * with only the data.
     */
    constructor(data: String) : this(data, emptyMap())
}
