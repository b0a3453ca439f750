/*
 * Sealed, serializable base for network responses, each exposing header names mapped to value
 * lists.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.Serializable

@Serializable
sealed class NetworkResponse {

    abstract val responseHeaders: Map<String, List<String>>
}
