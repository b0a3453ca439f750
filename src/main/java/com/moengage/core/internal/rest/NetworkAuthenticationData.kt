/*
 * Serializable authentication data for network requests, with a Jwt variant that pairs a token
 * with an identifier.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("authData")
internal sealed class NetworkAuthenticationData {

    @Serializable
    data class Jwt(
        val token: String,
        val identifier: String
    ) : NetworkAuthenticationData()
}
