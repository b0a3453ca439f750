package teltaza.data

import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so a partial address still decodes.
 */
@Serializable
data class TeltazaDeliveryAddress(
    val fullName: String = "",
    val pinCode: String = "",
    val city: String = "",
    val stateName: String = "",
    val houseNumber: String = "",
    val streetName: String = "",
    val landmark: String = "",
)
