/*
 * Holds an optional error code and message, both defaulting to null.
 */
package com.fennevia.v2.sociallogin.data.model

data class Error(
    val code: String? = null,
    val message: String? = null
)
