/*
 * Pairs a widget's required media content with optional insets, which default to null.
 */
package app.ui.customwidget

import app.components.InsetsComponent
import kotlinx.serialization.Serializable

@Serializable
data class MediaWidgetPayload(
    val media: MediaContent,
    val inset: InsetsComponent? = null
)
