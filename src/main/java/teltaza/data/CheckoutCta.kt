/*
 * Serializable checkout button state read from snake_case JSON keys. Only totalAmount and
 * buttonText have no defaults, so decoding fails if either key is missing.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enabled defaults to true; every other optional field defaults to null.
 */
@Serializable
data class CheckoutCta(
    @SerialName("total_amount") val totalAmount: String,
    @SerialName("base_amount") val baseAmount: String? = null,
    @SerialName("store_name") val storeName: String? = null,
    @SerialName("sub_label") val subLabel: String? = null,
    @SerialName("button_text") val buttonText: String,
    @SerialName("button_icon") val buttonIcon: String? = null,
    val enabled: Boolean = true,
    @SerialName("disabled_reason") val disabledReason: String? = null,
    @SerialName("discount_nudge") val discountNudge: DiscountNudge? = null,
    @SerialName("process_date_unix") val processDateUnix: Long? = null,
)
