/*
 * Given a Typography, returns an ItemListResult pairing a text style with one of the payload's
 * titles, picked by kind: 0 header, 1 astrologer name, 2 rating, 3 experience, any other value
 * rated label.
 */
package app.components

import ui.typography.Typography

internal class ValueSelector(
    private val target: RebookAstrologerPayload,
    private val kind: Int,
) : (Typography) -> ItemListResult {
    override fun invoke(input: Typography): ItemListResult = when (kind) {
        0 -> ItemListResult.of(input.size14Weight1, target.headerTitle)
        1 -> ItemListResult.of(input.size14Weight2, target.astrologerName)
        2 -> ItemListResult.of(input.size10Weight3, target.ratingValue)
        3 -> ItemListResult.of(input.size10Weight3, target.experienceText)
        else -> ItemListResult.of(input.size12Weight2, target.ratedLabel)
    }
}
