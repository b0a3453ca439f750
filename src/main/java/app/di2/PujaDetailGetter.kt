/*
 * Maps a fixed integer slot to one of the Typography text styles, acting as a function from a
 * Typography to a TextStyle so an instance can stand in for a style lookup. Each instance always
 * resolves the same slot, several slots share a style, and any index outside 0..28 falls back to
 * size14Weight1.
 */
package app.di2

import androidx.compose.ui.text.TextStyle
import ui.typography.Typography

class PujaDetailGetter(
    private val index: Int,
) : Function1<Typography, TextStyle?> {
    /**
     * The lookup runs on every call against the Typography given, so nothing is cached; for
     * example index 17 returns size40Weight1 and index -1 returns size14Weight1.
     */
    override fun invoke(typography: Typography): TextStyle? {
        return when (index) {
            0 -> typography.size14Weight4
            1 -> typography.size16Weight1
            2 -> typography.size12Weight4
            3 -> typography.size12Weight1
            4 -> typography.size16Weight2
            5 -> typography.size14Weight2
            6 -> typography.size12Weight3
            7 -> typography.size14Weight1
            8 -> typography.size12Weight3
            9 -> typography.size14Weight1
            10 -> typography.size14Weight3
            11 -> typography.size14Weight1
            12 -> typography.size12Weight3
            13 -> typography.size18Weight1
            14 -> typography.size14Weight3
            15 -> typography.size24Weight1
            16 -> typography.size14Weight3
            17 -> typography.size40Weight1
            18 -> typography.size14Weight1
            19 -> typography.size12Weight2
            20 -> typography.size14Weight1
            21 -> typography.size12Weight2
            22 -> typography.size14Weight1
            23 -> typography.size14Weight1
            24 -> typography.size12Weight1
            25 -> typography.size12Weight3
            26 -> typography.size12Weight4
            27 -> typography.size14Weight1
            28 -> typography.size14Weight3
            else -> typography.size14Weight1
        }
    }
}
