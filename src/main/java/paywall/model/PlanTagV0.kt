package paywall.model

import kotlinx.serialization.Serializable
import app.navigation2.TextComponent

/**
 * Uses PlanTagV0Serializer, so its snake_case keys, not these property names, define the format.
 */
@Serializable(with = PlanTagV0Serializer::class)
data class PlanTagV0(
    val title: TextComponent? = null,
    val bgColor: String? = null,
    val border: Border? = null,
    val cornerRadius: Int = 0,
)
