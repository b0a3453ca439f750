/*
 * Cart offer model: id, title and discount_type are required. When absent, is_applied defaults to
 * false, is_applicable to true, and the icon, subtitle, button texts and reason to null.
 */
package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartOffer(
    @SerialName("id") val id: String,
    @SerialName("icon_url") val iconUrl: String? = null,
    @SerialName("title") val title: String,
    @SerialName("subtitle") val subtitle: String? = null,
    @SerialName("discount_type") val discountType: String,
    @SerialName("is_applied") val isApplied: Boolean = false,
    @SerialName("is_applicable") val isApplicable: Boolean = true,
    @SerialName("apply_button_text") val applyButtonText: String? = null,
    @SerialName("remove_button_text") val removeButtonText: String? = null,
    @SerialName("reason") val reason: String? = null,
)
