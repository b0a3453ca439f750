/*
 * Add-on chosen in the cart, identified by addon_id with its quantity.
 */
package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartSelectedAddon(
    @SerialName("addon_id") val addonId: String,
    @SerialName("quantity") val quantity: Int,
)
