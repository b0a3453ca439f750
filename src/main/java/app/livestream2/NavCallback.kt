/*
 * Bundles many one-argument lambdas into one function object, with each branch of invoke casting
 * its argument to the type that lambda expects. Selector 0 configures a navigation call to pop
 * back to Screen.Live and passes a new NavCallback(1) as the popUpTo block, which then marks that
 * pop inclusive. The other branches either produce a value, such as a Typography text style or a
 * TabItem label, or set a semantics role, or do nothing beyond the cast and return Unit.
 */
package app.livestream2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.lastviewed.PujaCartItem
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.Screen
import puja.payload.TabItem
import ui.typography.Typography

/**
 * Several small callbacks sharing one class; [selector] picks which body runs.
 */
class NavCallback(val selector: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Selectors outside 0 to 28 fall to the else branch, and an argument of the wrong type for
        // the chosen branch throws ClassCastException.
        when (selector) {
            0 -> {
                val routing = arg as NavOptionsBuilder
                // At runtime, popUpTo calls this object with the PopUpToBuilder as its single
                // argument, so the call lands in branch 1.
                routing.popUpTo<Screen.Live>(NavCallback(1) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            1 -> {
                val builder = arg as PopUpToBuilder
                // Because the pop is inclusive, the Screen.Live entry itself is removed along with
                // everything above it.
                builder.inclusive = true
                return Unit
            }
            2 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.role = Role.Button
                return Unit
            }
            3 -> {
                val typography = arg as Typography
                return typography.size14Weight2
            }
            4 -> {
                // A nullable cast lets null through. The non-null casts in branches 7, 21, 24 and
                // 26 throw on null.
                arg as CtaMetaData?
                return Unit
            }
            // Accepts any argument, including null.
            5 -> return Unit
            6 -> {
                arg as String?
                return Unit
            }
            7 -> {
                arg as String
                return Unit
            }
            8 -> {
                arg as String?
                return Unit
            }
            9 -> {
                // Branches 9 to 13, 15 to 20 and 27 behave identically and return the tab's label.
                val item = arg as TabItem
                return item.text
            }
            10 -> {
                val item = arg as TabItem
                return item.text
            }
            11 -> {
                val item = arg as TabItem
                return item.text
            }
            12 -> {
                val item = arg as TabItem
                return item.text
            }
            13 -> {
                val item = arg as TabItem
                return item.text
            }
            14 -> {
                arg as CtaMetaData?
                return Unit
            }
            15 -> {
                val item = arg as TabItem
                return item.text
            }
            16 -> {
                val item = arg as TabItem
                return item.text
            }
            17 -> {
                val item = arg as TabItem
                return item.text
            }
            18 -> {
                val item = arg as TabItem
                return item.text
            }
            19 -> {
                val item = arg as TabItem
                return item.text
            }
            20 -> {
                val item = arg as TabItem
                return item.text
            }
            21 -> {
                (arg as Int).toInt()
                return Unit
            }
            22 -> {
                arg as CtaMetaData?
                return Unit
            }
            23 -> {
                arg as CtaMetaData?
                return Unit
            }
            24 -> {
                arg as PujaCartItem
                return Unit
            }
            25 -> {
                arg as CtaMetaData?
                return Unit
            }
            26 -> {
                arg as String
                return Unit
            }
            27 -> {
                val item = arg as TabItem
                return item.text
            }
            28 -> {
                val typography = arg as Typography
                return typography.size16Weight2
            }
            else -> {
                // Covers selector 29 and above, as well as negative selectors.
                val typography = arg as Typography
                return typography.size14Weight4
            }
        }
    }
}
