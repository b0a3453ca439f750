/*
 * Serializable cart add-on section: snake_case JSON keys map to fields, subtitle and icon default
 * to null when absent, and items is required.
 */
package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartAddOnSection(
    @SerialName("section_id") val sectionId: String,
    @SerialName("section_title") val sectionTitle: String,
    @SerialName("section_subtitle") val sectionSubtitle: String? = null,
    @SerialName("category_type") val categoryType: String,
    @SerialName("section_icon") val sectionIcon: String? = null,
    @SerialName("items") val items: List<CartAddOnItem>,
)
