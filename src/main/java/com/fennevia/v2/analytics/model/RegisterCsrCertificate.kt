/*
 * Wraps a certificate signing request string in a single-field value type.
 */
package com.fennevia.v2.analytics.model

data class RegisterCsrCertificate(
    val certificateSigningRequest: String
)
