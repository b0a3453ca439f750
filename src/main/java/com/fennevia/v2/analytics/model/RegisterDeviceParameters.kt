/*
 * Holds a device serial number in a property named SerialNumber.
 */
package com.fennevia.v2.analytics.model

data class RegisterDeviceParameters(
    val SerialNumber: String
)
