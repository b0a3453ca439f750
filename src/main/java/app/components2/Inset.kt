package app.components2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Spacing around a server-driven component, in dp. Every side defaults to 0 and sticky defaults to
 * true, so an input without "sticky" yields a sticky inset (as InsetsComponentSerializer reads it).
 */
@Serializable
@SerialName("com.fennevia.features.puja.model.common.InsetsComponent")
data class Inset(
    val top: Int = 0,
    val leading: Int = 0,
    val trailing: Int = 0,
    val bottom: Int = 0,
    val sticky: Boolean = true,
)
