/*
 * Pairs a nullable error code with a nullable message; either may be missing.
 */
package com.fennevia.v2.login.data

data class ErrorObj(
    val code: String?,
    val message: String?
)
