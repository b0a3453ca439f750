package app.ralmeto.model

import app.components.BorderComponent
import app.components.ColorComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Decoded by LuckyInfoCardItemSerializer; the snake_case wire names are defined there.
 */
@Serializable(with = LuckyInfoCardItemSerializer::class)
data class LuckyInfoCardItem(
    val title: TitleComponent? = null,
    val value: TitleComponent? = null,
    val colorPreview: ColorComponent? = null,
    val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null
) {
    /**
     * Empty companion kept as a target for the generated serializer() accessor.
     */
    companion object
}
