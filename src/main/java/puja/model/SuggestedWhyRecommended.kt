/*
 * Holds optional eyebrow and message SuggestedText values, an avatar MediaComponent with its badge
 * icon, and background and edge colors of type ChoiceItemPayload. Every field defaults to null,
 * and the three two-word fields use snake_case keys.
 */
package puja.model

import kotlinx.serialization.SerialName
import app.components2.IconComponent
import app.components2.MediaComponent
import kotlinx.serialization.Serializable
import puja.model.SuggestedColor as ChoiceItemPayload

@Serializable
data class SuggestedWhyRecommended(
    val eyebrow: SuggestedText? = null,
    val message: SuggestedText? = null,
    val avatar: MediaComponent? = null,
    @SerialName("avatar_badge_icon") val avatarBadgeIcon: IconComponent? = null,
    @SerialName("bg_color") val bgColor: ChoiceItemPayload? = null,
    @SerialName("edge_color") val edgeColor: ChoiceItemPayload? = null,
) {
    companion object
}
