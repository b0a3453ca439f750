/*
 * Serializable error payload. Every field has a default, so absent keys still decode.
 */
package app.ui6

import kotlinx.serialization.Serializable

@Serializable
data class ErrorDetails(
    val code: String = "",
    val message: String = "",
    val args: kotlinx.serialization.json.JsonElement? = null
)
