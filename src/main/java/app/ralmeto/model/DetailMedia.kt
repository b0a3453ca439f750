/*
 * Wraps a DetailMediaPayload as a Pine with one payload property.
 */
package app.ralmeto.model

data class DetailMedia(
    val payload: DetailMediaPayload
) : Pine()
