/*
 * Bottom call-to-action data for the cart, with an enabled state, an optional disabled reason and
 * a discount nudge, encoded through CartBottomCtaSerializer.
 */
package dralarix.model

import kotlinx.serialization.Serializable

@Serializable(with = CartBottomCtaSerializer::class)
data class CartBottomCta(
    val totalAmount: String,
    val subLabel: String? = null,
    val buttonText: String,
    val buttonIcon: String? = null,
    val enabled: Boolean = true,
    val disabledReason: String? = null,
    val discountNudge: CartDiscountNudge? = null,
)
