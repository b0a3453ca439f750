/*
 * Holds an authentication error's code, token and user identifier, with an optional message.
 */
package com.moengage.core.internal.model.network.authentication

data class AuthenticationErrorResponse(
    val code: String,
    val token: String,
    val userIdentifier: String,
    val message: String? = null
)
