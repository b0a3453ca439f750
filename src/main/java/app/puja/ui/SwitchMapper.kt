/*
 * Maps an integer variant to a Material typography style and returns it as Any?. Many variants
 * share a style; for example, 0, 2, 4, 17 and 18 all give h3. Any variant outside 0 to 28 also
 * falls back to h3.
 */
package app.puja.ui

import androidx.compose.material.Typography

// Picks a typography style by the given variant.
internal class SwitchMapper(
    private val variant: Int,
) : (Typography) -> Any? {
    override fun invoke(it: Typography): Any? {
        return when (this.variant) {
            0 -> it.h3
            1 -> it.subtitle2
            2 -> it.h3
            3 -> it.h6
            4 -> it.h3
            5 -> it.body1
            6 -> it.h5
            7 -> it.h5
            8 -> it.h2
            9 -> it.body1
            10 -> it.h6
            11 -> it.h2
            12 -> it.h4
            13 -> it.body1
            14 -> it.h2
            15 -> it.h5
            16 -> it.h6
            17 -> it.h3
            18 -> it.h3
            19 -> it.subtitle1
            20 -> it.h6
            21 -> it.h1
            22 -> it.body2
            23 -> it.h4
            24 -> it.h4
            25 -> it.h4
            26 -> it.h1
            27 -> it.h6
            28 -> it.h1
            else -> it.h3
        }
    }
}
