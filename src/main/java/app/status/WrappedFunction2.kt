/*
 * Packs the arguments for one of three calls into a single two-argument function object. Kind 0
 * calls FilterItems.filterItem, kind 1 calls ContentCards.contentCard and kind 2 calls
 * ProfileSections.profileSection. Each constructor spreads its parameters over the shared arg and
 * flag fields in its own slot order, and invoke casts them back and adds its two inputs. Because a
 * slot means different things per kind, a constructor and its invoke branch must be changed
 * together.
 */
package app.status

import app.content.ContentItem
import app.content.ContentSection
import app.contentui.ContentCards
import app.filtermodel.Filter
import app.filterselection.FilterSelection
import app.filtersheet.FilterSheetData
import app.language.LanguageManager
import androidx.navigation.NavController as Navigator
import app.profile.AccountViewModel
import app.profile.ProfileViewModel
import app.profileui.ProfileSections
import app.widgets.WidgetStyle

class WrappedFunction2 : Function2<Any?, Any?, Any?> {
    /**
     * Set only to 0, 1 or 2 by the constructors, and it alone decides which invoke branch runs.
     */
    val kind: Int
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val flag0: Boolean
    val flag1: Boolean
    val arg4: Any?
    val arg5: Any?

    constructor(
        d: FilterSheetData,
        e: r2.z0_2<*>,
        g: FilterSelection,
        h: List<*>,
        b: Boolean,
        c: Boolean,
        i: r2.z0_2<*>,
        f: r2.z0_2<*>
    ) {
        kind = 0
        arg0 = d
        arg1 = e
        arg2 = g
        arg3 = h
        flag0 = b
        flag1 = c
        // invoke reads arg4 as r2.d3_2, so the value passed as i must also be of that type.
        arg4 = i
        arg5 = f
    }

    constructor(
        d: ContentItem,
        e: ContentSection,
        b: Boolean,
        c: Boolean,
        f: WidgetStyle,
        g: Int?,
        h: Function0<Unit>,
        i: f3.r_2,
        flags: Int
    ) {
        kind = 1
        arg0 = d
        arg1 = e
        flag0 = b
        flag1 = c
        // The slot order differs from kind 0: the WidgetStyle goes to arg5 and the Int? to arg2.
        arg5 = f
        arg2 = g
        arg3 = h
        arg4 = i
    }

    constructor(
        b: Boolean,
        d: Navigator,
        e: Function1<Any?, Unit>,
        f: Function0<Unit>,
        c: Boolean,
        g: AccountViewModel,
        h: ProfileViewModel,
        i: LanguageManager,
        flags: Int
    ) {
        // The first flag comes first in this signature, and arg5 again holds a Function0 rather
        // than a style.
        kind = 2
        flag0 = b
        arg0 = d
        arg1 = e
        arg5 = f
        flag1 = c
        arg2 = g
        arg3 = h
        arg4 = i
    }

    /**
     * For kind 0, o1 is the Filter and o2 its index. Kinds 1 and 2 take o1 as the composer and
     * ignore o2.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val d = arg0 as FilterSheetData
                val e = arg1 as r2.z0_2<*>
                val g = arg2 as FilterSelection
                val h = arg3 as List<*>
                val i = arg4 as r2.d3_2<*>
                val f = arg5 as r2.z0_2<*>
                val filter = o1 as Filter
                val index = o2 as Int
                FilterItems.filterItem(d, e, g, h, flag0, flag1, i, f, filter, index)
                return Unit
            }
            1 -> {
                val d = arg0 as ContentItem
                val e = arg1 as ContentSection
                val f = arg5 as WidgetStyle
                // The as Int? cast lets a null position through unchanged.
                val g = arg2 as Int?
                val h = arg3 as Function0<Unit>
                val i = arg4 as f3.r_2
                val composer = o1 as r2.o_2
                // The flags come from r2.i_2.N with a fixed constant on every call.
                val flags = r2.i_2.N(32777)
                ContentCards.contentCard(d, e, flag0, flag1, f, g, h, i, composer, flags)
                return Unit
            }
            else -> {
                val d = arg0 as Navigator
                val e = arg1 as Function1<Any?, Unit>
                val f = arg5 as Function0<Unit>
                val g = arg2 as AccountViewModel
                val h = arg3 as ProfileViewModel
                val i = arg4 as LanguageManager
                val composer = o1 as r2.o_2
                val flags = r2.i_2.N(1)
                ProfileSections.profileSection(flag0, d, e, f, flag1, g, h, i, composer, flags)
                // Every branch returns Unit, so callers get no result back.
                return Unit
            }
        }
    }
}
