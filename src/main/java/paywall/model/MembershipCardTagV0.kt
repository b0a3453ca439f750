package paywall.model

import kotlinx.serialization.Serializable
import app.navigation2.TextComponent

/**
 * Tag of a membership card: a text component and an optional image.
 */
@Serializable
data class MembershipCardTagV0(
    val text: TextComponent? = null,
    val image: String? = null
)
