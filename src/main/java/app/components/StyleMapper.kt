/*
 * Picks a typography style and text from source by mapType: 0 gives size12Weight1 with primary,
 * and any other value gives size14Weight2 with secondary.
 */
package app.components

import ui.typography.Typography

class StyleMapper(
    val source: ClickPayload,
    val mapType: Int,
) : (Typography) -> ItemListResult {
    override fun invoke(typography: Typography) = when (mapType) {
        0 -> ItemListResult.of(typography.size12Weight1, source.primary)
        else -> ItemListResult.of(typography.size14Weight2, source.secondary)
    }
}
