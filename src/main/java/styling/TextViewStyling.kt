package styling

import android.graphics.Typeface
import android.widget.TextView

/**
 * Written from its one caller (OfferingsPoojaTagFilterAdapter): the text style of an unselected
 * filter row, a plain (not bold) face; androidx.appcompat.widget.u_2.f sets the selected one.
 */
object TextViewStyling {
    @JvmStatic
    fun applyUnselectedStyle(textView: TextView) {
        textView.setTypeface(Typeface.create(textView.typeface, Typeface.NORMAL), Typeface.NORMAL)
    }
}
