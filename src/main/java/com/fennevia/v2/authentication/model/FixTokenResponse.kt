/*
 * One level of the response nesting, holding a single nullable token.
 */
package com.fennevia.v2.authentication.model

data class FixTokenResponse(
    val token: FixToken?
)
