/*
 * Holds the district, the state and the serviceability of a pin code, each nullable.
 */
package lorvirel

import kotlinx.serialization.Serializable

@Serializable(with = PinCodeAddressSerializer::class)
data class PinCodeAddress(
    val districtName: String?,
    val stateName: String?,
    val isServiceable: Boolean?
)
