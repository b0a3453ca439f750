/*
 * Serializable error envelope whose optional error field defaults to null.
 */
package app.ui6

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val error: ErrorDetails? = null
)
