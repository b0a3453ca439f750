/*
 * Models a delivery address for kotlinx.serialization. Every field defaults to an empty string, so
 * a key missing from the input decodes as empty instead of failing.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeltazaDeliveryAddress(
    @SerialName("full_name") val fullName: String = "",
    @SerialName("pin_code") val pinCode: String = "",
    val city: String = "",
    @SerialName("state_name") val stateName: String = "",
    @SerialName("house_number") val houseNumber: String = "",
    @SerialName("street_name") val streetName: String = "",
    val landmark: String = "",
)
