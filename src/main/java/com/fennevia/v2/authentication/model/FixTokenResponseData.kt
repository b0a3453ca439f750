/*
 * Outer envelope; reaching the token means unwrapping data, then token, and either may be null.
 */
package com.fennevia.v2.authentication.model

data class FixTokenResponseData(
    val data: FixTokenResponse?
)
