/*
 * Wraps at most one ErrorBody in its error field, which defaults to null.
 */
package com.fennevia.v2.navagrah.data.model

data class ErrorResponse(
    val error: ErrorBody? = null
)
