/*
 * Maps an integer selector to a value derived from its argument. Selectors 0 to 26 pick one text
 * style from a Typography, and higher or negative selectors treat the argument as Android
 * Resources and return a Boolean.
 */
package app.billing.details

import ui.typography.Typography

internal class ThemeQueryFunction(
    private val selector: Int,
) : Function1<Any, Any?> {
    /**
     * The argument is cast per branch, so passing Resources for 0 to 26, or a Typography for any
     * other selector, throws ClassCastException. Several selectors share a style; for example, 7,
     * 9, 10, 12, 15, 18 and 26 all return size12Weight3.
     */
    override fun invoke(p1: Any): Any? {
        return when (selector) {
            0 -> { val t = p1 as Typography; t.size16Weight1 }
            1 -> { val t = p1 as Typography; t.size14Weight3 }
            2 -> { val t = p1 as Typography; t.size16Weight3 }
            3 -> { val t = p1 as Typography; t.size16Weight3 }
            4 -> { val t = p1 as Typography; t.size16Weight4 }
            5 -> { val t = p1 as Typography; t.size16Weight4 }
            6 -> { val t = p1 as Typography; t.size14Weight1 }
            7 -> { val t = p1 as Typography; t.size12Weight3 }
            8 -> { val t = p1 as Typography; t.size18Weight1 }
            9 -> { val t = p1 as Typography; t.size12Weight3 }
            10 -> { val t = p1 as Typography; t.size12Weight3 }
            11 -> { val t = p1 as Typography; t.size16Weight1 }
            12 -> { val t = p1 as Typography; t.size12Weight3 }
            13 -> { val t = p1 as Typography; t.size16Weight1 }
            14 -> { val t = p1 as Typography; t.size16Weight1 }
            15 -> { val t = p1 as Typography; t.size12Weight3 }
            16 -> { val t = p1 as Typography; t.size16Weight1 }
            17 -> { val t = p1 as Typography; t.size12Weight2 }
            18 -> { val t = p1 as Typography; t.size12Weight3 }
            19 -> { val t = p1 as Typography; t.size20Weight1 }
            20 -> { val t = p1 as Typography; t.size16Weight1 }
            21 -> { val t = p1 as Typography; t.size10Weight1 }
            22 -> { val t = p1 as Typography; t.size12Weight2 }
            23 -> { val t = p1 as Typography; t.size16Weight2 }
            24 -> { val t = p1 as Typography; t.size14Weight2 }
            25 -> { val t = p1 as Typography; t.size12Weight1 }
            26 -> { val t = p1 as Typography; t.size12Weight3 }
            // Selector 27 returns true whatever the configuration, and the else branch returns
            // false.
            27 -> { (p1 as android.content.res.Resources); true }
            // Masking keeps only the night bits of uiMode. A mode of UI_MODE_TYPE_NORMAL or
            // UI_MODE_NIGHT_YES yields true, while UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED
            // yields false.
            28 -> { val res = p1 as android.content.res.Resources; (res.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES }
            else -> { (p1 as android.content.res.Resources); false }
        }
    }
}
