/*
 * Fills a Lanvomex event map for a story strip icon click or an upcoming festival select click, or
 * sets up edge-to-edge system bars in a disposable effect scope. The public constructor chosen by
 * argument order fixes the variant. invoke then casts both its argument and the stored value to
 * the types that variant expects.
 */
package app.navigation

import analytics4.EventAction
import com.a4b.cam.constants.EventProperty
import app.components.SystemBarsHelper
import androidx.compose.runtime.DisposableEffectScope
import section.SectionData

class SectionTrackingLambda private constructor(
    val variant: Int,
    val selected: Boolean,
    val value: Any,
    val position: Int,
) : Function1<Any, Any> {
    /**
     * Arguments in the order (String, Int, Boolean) pick variant 0; the other two constructors
     * start with the Boolean and are told apart by their second argument.
     */
    constructor(name: String, position: Int, selected: Boolean) : this(0, selected, name, position)

    constructor(selected: Boolean, name: String, position: Int) : this(1, selected, name, position)

    constructor(selected: Boolean, position: Int, sectionData: SectionData) : this(2, selected, sectionData, position)

    /**
     * A mismatched argument, such as a map given to variant 2 or a scope given to variant 0,
     * throws ClassCastException.
     */
    override fun invoke(p1: Any): Any =
        when (variant) {
            0 -> {
                val name = value as String
                val m = p1 as MutableMap<Any, Any?>
                m[EventProperty.ACTION_TYPE] = EventAction.CLICKED.value
                m[EventProperty.ELEMENT_TYPE] = "Icon"
                m[EventProperty.ELEMENT_NAME] = name
                m[EventProperty.ELEMENT_POSITION] = position
                m[EventProperty.SECTION_NAME] = "Story_strip"
                m[EventProperty.SECTION_POSITION] = 1
                m[EventProperty.WATCHED_STATE] = if (selected) "seen" else "unseen"
                Unit
            }
            1 -> {
                val name = value as String
                val m = p1 as MutableMap<Any, Any?>
                m[EventProperty.ACTION_TYPE] = EventAction.CLICKED.value
                m[EventProperty.CLICK_TYPE] = if (selected) "select" else "deselect"
                m[EventProperty.ELEMENT_TYPE] = "NestedNav"
                m[EventProperty.ELEMENT_NAME] = name
                m[EventProperty.ELEMENT_POSITION] = position
                m[EventProperty.SECTION_NAME] = "Upcoming_festivals"
                Unit
            }
            else -> {
                val sectionData = value as SectionData
                val scope = p1 as DisposableEffectScope
                // Returns whatever setupEdgeToEdge returns, whereas the two map variants return
                // Unit.
                SystemBarsHelper.setupEdgeToEdge(selected, position, sectionData, scope)
            }
        }
}
