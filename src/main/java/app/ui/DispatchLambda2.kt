/*
 * Packs several lambda bodies into one Function1 that keeps an index, a kind selector and three
 * captured values. invoke casts those captures and its single argument to the types the chosen
 * branch needs, so a capture of the wrong type for its kind fails with ClassCastException only
 * when the lambda is called. Three secondary constructors fix the kind for branches 2, 3 and 4 and
 * reorder their arguments; the third one lets the caller pass any kind. Kinds 0 and 4 place items
 * through a placement scope, kind 1 fills a builder's argument, kinds 2, 3 and 5 forward values to
 * callbacks, kind 6 fills analytics properties, and every other kind records reads in a level map.
 */
package app.ui

import app.analytics5.AnalyticsTracker
import com.a4b.cam.constants.EventProperty
import functions.ActionCallback
import content.AnimatedPaymentContent
import puja.form.LorviRelFieldDef
import puja.form.LorviRelFieldOption
import puja.form.LorviRelSection
import network.NetworkItem
import theme.Spacing
import analytics4.EventAction
import wallpaper.GridRow

// One Function1 serving several call sites; `kind` picks which body runs.
class DispatchLambda2(
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Function1<Any?, Unit> {

    /**
     * Fixes kind to 3, so the text-input branch runs with the digit limit taken from index.
     */
    constructor(index: Int, first: Function1<*, *>, second: LorviRelFieldOption?, third: String) :
        this(index, 3, first, second, third)

    /**
     * Fixes kind to 2; the section and field ids are read only when invoke runs, not here.
     */
    constructor(first: AnimatedPaymentContent, second: LorviRelSection, index: Int, third: LorviRelFieldDef) :
        this(index, 2, first, second, third)

    constructor(first: Any?, index: Int, second: Any?, third: String, kind: Int) :
        this(index, kind, first, second, third)

    /**
     * Fixes kind to 4, which needs both lists and the scope; the first list is read as rows and
     * the third as per-row y values.
     */
    constructor(first: ArrayList<*>, second: e4.z0_2, index: Int, third: ArrayList<*>) :
        this(index, 4, first, second, third) {
        // The value read here is not used.
        Spacing.base
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val params = first as a2.p1_2
                val layoutScope = second as e4.z0_2
                val placeable = third as e4.o1_2
                val scope = p1 as e4.n1_2
                // The result of a2.k0_2.k, the Rtl check and placeable.a are all passed on to
                // scrollerPosition.a together with index.
                val offset = params.c
                val scrollerPosition = params.b
                val transformed = params.d
                val layoutResult = params.e.invoke() as a2.l3_2?
                val rect = a2.k0_2.k(
                    scope,
                    offset,
                    transformed,
                    layoutResult?.a,
                    layoutScope.layoutDirection == e5.m_2.Rtl,
                    placeable.a
                )
                val orientation = n1.s2_2.Horizontal
                val width = placeable.a
                scrollerPosition.a(orientation, rect, index, width)
                // x is minus the rounded value of scrollerPosition.a.h(), so content shifts
                // against the scroll; for example, 12.6 places the item at x = -13 and y = 0.
                e4.n1_2.q(scope, placeable, Math.round(-scrollerPosition.a.h()), 0)
            }
            1 -> {
                val serializer = first as u90.b_2<*>
                val typeMap = second as Map<*, *>
                val route = third as String
                val builder = p1 as ga.j_2
                val descriptor = serializer.descriptor
                // The element descriptor at position index decides both the type looked up for the
                // argument and its nullable flag.
                val elementDescriptor = descriptor.i(index)
                val nullable = elementDescriptor.c()
                // A missing type for this element throws, with a message built from the route,
                // both descriptor names and the type map.
                val navType = ka.d_2.a(elementDescriptor, typeMap)
                    ?: throw IllegalArgumentException(
                        ka.d_2.g(route, elementDescriptor.a(), serializer.descriptor.a(), typeMap.toString())
                    )
                val argument = builder.a
                argument.c = navType
                argument.a = nullable
                // b is set only when this check passes and is never reset to false here, so a
                // builder that already had b set keeps it.
                if (serializer.descriptor.j(index)) {
                    argument.b = true
                }
            }
            2 -> {
                val content = first as AnimatedPaymentContent
                val section = second as LorviRelSection
                val field = third as LorviRelFieldDef
                val value = p1 as String
                content.invoke(section.id, index, field.id, value)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val onValueChange = first as Function1<Any?, Any?>
                val option = second as LorviRelFieldOption?
                var dialCode = third as String
                val value = p1 as String
                val builder = StringBuilder()
                var i = 0
                // Keeps only the digits, so "12-34 " becomes "1234"; all other characters are
                // dropped.
                while (i < value.length) {
                    val ch = value[i]
                    if (Character.isDigit(ch)) {
                        builder.append(ch)
                    }
                    i++
                }
                val digits = builder.toString()
                // Input with more digits than index is ignored and the callback is not called;
                // with index 4, "1234" passes and "12345" does not.
                if (digits.length <= index) {
                    if (option != null) {
                        val optionDialCode = option.dialCode
                        if (optionDialCode != null) {
                            dialCode = optionDialCode
                        }
                    }
                    // The option's dial code replaces the captured one only when both the option
                    // and its code are non-null; the callback gets "code|digits".
                    onValueChange.invoke("$dialCode|$digits")
                }
            }
            4 -> {
                val list = first as ArrayList<*>
                val scope = second as e4.z0_2
                val padding = Spacing.padding
                val heights = third as ArrayList<*>
                val placementScope = p1 as e4.n1_2
                val len = list.size
                var i = 0
                while (i < len) {
                    val row = list[i] as List<*>
                    val count = row.size
                    val sizes = IntArray(count)
                    var i2 = 0
                    // Every item except the last in the row gets the scope-converted padding added
                    // to its width a; for example, widths 10 and 20 with padding 4 give sizes [14,
                    // 20].
                    while (i2 < count) {
                        sizes[i2] = (row[i2] as e4.o1_2).a +
                            (if (i2 < row.lastIndex) scope.y0(padding) else 0)
                        i2++
                    }
                    val arrangement = r1.k_2.b
                    val positions = IntArray(count)
                    val layoutDirection = scope.layoutDirection
                    // index and sizes go to the arrangement, which fills positions with one x
                    // value for each item.
                    arrangement.b(scope, index, sizes, layoutDirection, positions)
                    val len2 = row.size
                    var i3 = 0
                    while (i3 < len2) {
                        e4.n1_2.m(
                            placementScope,
                            row[i3] as e4.o1_2,
                            positions[i3],
                            (heights[i] as Number).toInt()
                        )
                        i3++
                    }
                    i++
                }
            }
            5 -> {
                val callback = first as ActionCallback
                val item = second as NetworkItem
                val row = third as GridRow
                val checked = p1 as Boolean
                // The reported position is absolute: a row starting at 6 with index 2 reports 8.
                callback.invoke(item, row.firstPosition + index, checked)
            }
            6 -> {
                val sectionName = first as String
                val screenName = third as String
                @Suppress("UNCHECKED_CAST")
                val map = p1 as MutableMap<Any?, Any?>
                map[EventProperty.ACTION_TYPE] = EventAction.CLICKED.value
                map[EventProperty.ELEMENT_TYPE] = "CTA"
                map[EventProperty.ELEMENT_NAME] = "View_all"
                map[EventProperty.ELEMENT_POSITION] = "NA"
                map[EventProperty.SECTION_NAME] = sectionName
                map[EventProperty.SECTION_POSITION] = index
                // index goes in as the section position, and the map is passed on with the screen
                // name after these six keys are set.
                AnalyticsTracker.putSectionProperties(screenName, map)
            }
            else -> {
                val derivedState = first as r2.g0_2
                val snapshot = second as z2.f_2
                val readLevels = third as g1.l0_2<Any>
                // A read of the derived state by itself throws before anything is recorded.
                if (p1 === derivedState) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                if (p1 is d3.g0_2) {
                    val level = snapshot.a - index
                    val slot = readLevels.a(p1)
                    // Keeps the smaller of the new level and any level already stored, and a
                    // missing slot counts as Int.MAX_VALUE; for example, with second.a 5 and index
                    // 2 the level is 3, and a stored 1 stays 1.
                    readLevels.g(Math.min(level, if (slot >= 0) readLevels.c[slot] else Int.MAX_VALUE), p1)
                }
            }
        }
    }
}
