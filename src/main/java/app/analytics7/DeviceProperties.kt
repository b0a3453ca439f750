/*
 * Holds the device's identifying and network details as plain values.
 */
package app.analytics7

data class DeviceProperties(
    val deviceId: String,
    val deviceSegment: String,
    val gaid: String,
    val carrier: String,
    val hasNfc: Boolean,
    val lastStoredIp: String
)
