/*
 * Error details holding an optional code, args and message, each defaulting to null.
 */
package com.fennevia.v2.navagrah.data.model

data class ErrorBody(
    val code: String? = null,
    val args: String? = null,
    val message: String? = null
)
