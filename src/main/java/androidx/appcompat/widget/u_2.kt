package androidx.appcompat.widget

import android.graphics.Typeface
import android.widget.TextView

/**
 * Written from its one caller (OfferingsPoojaTagFilterAdapter): f(textView) gives the selected
 * filter row its text style, a bold face (styling.TextViewStyling.applyUnselectedStyle gives the
 * plain one). The name is the one the file calls; no library class of that name is known.
 */
object u_2 {
    @JvmStatic
    fun f(textView: TextView) {
        textView.setTypeface(textView.typeface, Typeface.BOLD)
    }
}
