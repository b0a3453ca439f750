/*
 * Holds one nullable nested error object, so either level may be absent.
 */
package com.fennevia.v2.login.data

data class ApiError(
    val error: ErrorObj?
)
