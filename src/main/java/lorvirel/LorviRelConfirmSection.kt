/*
 * Holds the settings for one section as serializable data. Only "title" must be present when
 * decoding. The other keys fall back to null, empty lists or false, and the serial name is the
 * fixed qualified string, not the Kotlin name.
 */
package lorvirel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.dralarix.lorvirel.LorviRelConfirmSection")
data class LorviRelConfirmSection(
    @SerialName("title") val title: String,
    @SerialName("subtitle") val subtitle: String? = null,
    @SerialName("display_fields") val displayFields: List<String> = emptyList(),
    @SerialName("key_value_fields") val keyValueFields: List<LorviRelConfirmKVField> = emptyList(),
    @SerialName("visible_when") val visibleWhen: String? = null,
    @SerialName("show_address") val showAddress: Boolean = false,
)
