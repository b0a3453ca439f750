package compat

import android.content.res.Resources
import com.fennevia.R

/**
 * Colour lookups of API 23 and above (Resources.getColor with a theme argument).
 */
object ResourceColors {
    /** The link colour of MakeLinksClickableSpan, R.color.card_selected, read without a theme. */
    @JvmStatic
    fun getColor(resources: Resources): Int = resources.getColor(R.color.card_selected, null)
}
