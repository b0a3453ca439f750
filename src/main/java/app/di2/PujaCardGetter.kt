/*
 * Maps a fixed integer slot to one of the Typography text styles, acting as a function from a
 * Typography to a TextStyle so an instance can be passed wherever a style lookup is expected. The
 * slot is fixed at construction, several slots share the same style, and any index outside 0..28
 * falls back to size14Weight4.
 */
package app.di2

import androidx.compose.ui.text.TextStyle
import ui.typography.Typography

class PujaCardGetter(
    private val index: Int,
) : Function1<Typography, TextStyle?> {
    /**
     * The style is looked up on each call against the Typography passed in, so one instance can
     * give different TextStyles under different typographies; for example index 24 returns
     * size14Weight2 and index 40 returns size14Weight4.
     */
    override fun invoke(typography: Typography): TextStyle? {
        return when (index) {
            0 -> typography.size12Weight3
            1 -> typography.size16Weight1
            2 -> typography.size14Weight4
            3 -> typography.size14Weight1
            4 -> typography.size16Weight1
            5 -> typography.size14Weight1
            6 -> typography.size14Weight4
            7 -> typography.size10Weight4
            8 -> typography.size14Weight3
            9 -> typography.size14Weight1
            10 -> typography.size14Weight3
            11 -> typography.size12Weight4
            12 -> typography.size14Weight4
            13 -> typography.size14Weight1
            14 -> typography.size18Weight1
            15 -> typography.size14Weight4
            16 -> typography.size16Weight1
            17 -> typography.size18Weight2
            18 -> typography.size14Weight4
            19 -> typography.size14Weight4
            20 -> typography.size18Weight1
            21 -> typography.size18Weight1
            22 -> typography.size14Weight4
            23 -> typography.size14Weight2
            24 -> typography.size14Weight2
            25 -> typography.size12Weight4
            26 -> typography.size12Weight4
            27 -> typography.size14Weight2
            28 -> typography.size12Weight4
            else -> typography.size14Weight4
        }
    }
}
