package teltaza.data

import kotlinx.serialization.Serializable

/**
 * totalAmount and buttonText are required; enabled defaults to true, so a payload without it shows
 * an active button.
 */
@Serializable
data class CheckoutCta(
    val totalAmount: String,
    val baseAmount: String? = null,
    val storeName: String? = null,
    val subLabel: String? = null,
    val buttonText: String,
    val buttonIcon: String? = null,
    val enabled: Boolean = true,
    val disabledReason: String? = null,
    val discountNudge: DiscountNudge? = null,
    val processDateUnix: Long? = null,
)
