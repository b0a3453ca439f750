package puja.model

import app.components2.IconComponent
import app.components2.MediaComponent
import kotlinx.serialization.Serializable
import puja.model.SuggestedColor as ChoiceItemPayload

/**
 * All fields are optional, so a partly filled block still decodes.
 */
@Serializable
data class SuggestedWhyRecommended(
    val eyebrow: SuggestedText? = null,
    val message: SuggestedText? = null,
    val avatar: MediaComponent? = null,
    val avatarBadgeIcon: IconComponent? = null,
    val bgColor: ChoiceItemPayload? = null,
    val edgeColor: ChoiceItemPayload? = null,
) {
    companion object
}
