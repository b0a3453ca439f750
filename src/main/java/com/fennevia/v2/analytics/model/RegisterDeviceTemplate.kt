/*
 * Pairs a certificate ownership token with the serial-number device parameters.
 */
package com.fennevia.v2.analytics.model

data class RegisterDeviceTemplate(
    val certificateOwnershipToken: String,
    val parameters: RegisterDeviceParameters
)
