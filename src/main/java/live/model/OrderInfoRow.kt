package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Key/value row, both parts given as [TextComponent].
 */
@Serializable
@SerialName("com.fennevia.features.live.model.OrderInfoRow")
data class OrderInfoRow(
    val key: TextComponent? = null,
    val value: TextComponent? = null,
)
