package dralarix.model

import kotlinx.serialization.Serializable

/**
 * The items list has no default, so every section must supply it, even if it is empty.
 */
@Serializable
data class CartSection(
    val sectionId: String,
    val sectionTitle: String,
    val sectionIcon: String? = null,
    val deliveryChargeBanner: CartDeliveryBanner? = null,
    val items: List<CartSectionItem>,
) {
    /**
     * This empty companion can carry extension members.
     */
    companion object
}
