/*
 * Describes one cart section: a required id, title and item list, plus an optional icon and
 * delivery banner. Most keys are renamed to snake_case.
 */
package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartSection(
    @SerialName("section_id") val sectionId: String,
    @SerialName("section_title") val sectionTitle: String,
    @SerialName("section_icon") val sectionIcon: String? = null,
    @SerialName("delivery_charge_banner") val deliveryChargeBanner: CartDeliveryBanner? = null,
    val items: List<CartSectionItem>,
) {
    companion object
}
