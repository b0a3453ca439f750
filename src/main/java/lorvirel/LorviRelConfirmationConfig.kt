/*
 * Describes a whole screen as serializable data: a required title and an ordered list of sections.
 * It can be dismissed unless the JSON says otherwise, and the two button labels fall back to
 * English defaults when omitted.
 */
package lorvirel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.dralarix.lorvirel.LorviRelConfirmationConfig")
data class LorviRelConfirmationConfig(
    @SerialName("title") val title: String,
    @SerialName("is_dismissible") val isDismissible: Boolean = true,
    @SerialName("sections") val sections: List<LorviRelConfirmSection> = emptyList(),
    @SerialName("edit_button_text") val editButtonText: String = "Edit information",
    @SerialName("confirm_button_text") val confirmButtonText: String = "Confirm and Pay",
)
