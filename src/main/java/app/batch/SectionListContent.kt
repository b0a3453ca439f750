/*
 * Adds entries to the scope it receives: a "select-all" header first, then either grid items or a
 * section title followed by list items. The same selection set, states and actions go to the
 * header and to every item lambda, so they all read one shared selection. Each content lambda is
 * wrapped by z2.d_2 with its own fixed integer.
 */
package app.batch

import app.net.SelectorFunction
import app.lanvomex.ListItemGetter
import app.lanvomex.UpcomingEventsContent
import app.ui.DispatchLambda
import app.ui.ScreenLambda2
import app.widgets.CartSectionLambda
import functions.ActionCallback
import puja.model.SectionTitle
import androidx.compose.runtime.MutableState as z0_2

class SectionListContent(
    val layoutMode: String,
    val gridItems: ArrayList<*>,
    val listItems: List<*>,
    val selectedIds: Set<*>,
    val isAllSelected: Boolean,
    val selectionState: z0_2,
    val itemsState: z0_2,
    val allIds: Set<*>,
    val onSelectionChange: Function2<*, *, *>,
    val primaryAction: ActionCallback,
    val secondaryAction: ActionCallback,
    val sectionTitle: SectionTitle,
) : Function1<t1.g, Unit> {
    override fun invoke(scope: t1.g) {
        // Uses the kind 0 constructor, so the header row shows the selected count and toggles
        // between selecting all ids and keeping the current selection.
        val selectAll = FaqItemHandler(
            selectedIds, isAllSelected, selectionState, itemsState, allIds, onSelectionChange
        )
        t1.g.q(scope, "select-all", z2.d_2(selectAll, true, -491116509), 2)
        // The comparison is exact and case-sensitive, so "grid" or any other value takes the list
        // path.
        if (layoutMode == "GRID") {
            val itemCount = gridItems.size
            val keySelector = SelectorFunction(21)
            val gridItem = CartSectionLambda(
                gridItems, selectedIds, selectionState, itemsState, primaryAction, secondaryAction, 1
            )
            // The grid path adds no section title and keys its items with SelectorFunction(21)
            // over gridItems.
            t1.g.s(scope, itemCount, keySelector, z2.d_2(gridItem, true, -730063225), 4)
        } else {
            val titleContent = ScreenLambda2(sectionTitle, 9)
            t1.g.q(scope, "section-title", z2.d_2(titleContent, true, 1907712711), 2)
            val keySelector = SelectorFunction(14)
            val itemCount = listItems.size
            // List keys come from SelectorFunction(14) applied through DispatchLambda over
            // listItems, and content types come from ListItemGetter over the same list.
            val keyForIndex = DispatchLambda(22, keySelector, listItems)
            val contentTypeForIndex = ListItemGetter(listItems, 19)
            val listItem = UpcomingEventsContent(
                listItems, listItems, selectedIds, selectionState, itemsState, primaryAction, secondaryAction
            )
            scope.r(itemCount, keyForIndex, contentTypeForIndex, z2.d_2(listItem, true, 802480018))
        }
    }
}
