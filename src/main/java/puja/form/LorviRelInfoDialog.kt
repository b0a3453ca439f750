/*
 * Holds the title, message and dismiss button text of an informational dialog, all required
 * strings.
 */
package puja.form

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = LorviRelInfoDialogSerializer::class)
data class LorviRelInfoDialog(
    val title: String,
    val message: String,
    @SerialName("dismiss_button") val dismissButton: String
) {
    companion object
}
