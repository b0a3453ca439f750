/*
 * Fills a lazy list with a fixed header, one row per entry of the main items list, then an
 * optional section header, an optional extra entry and one row per entry of the section list. Each
 * list is read from its state once while the list is being described, and the row lambdas receive
 * that same snapshot together with the shared tab, scroll, list and selection states. Both item
 * blocks use the same row type and restart key, differing in which list and list state they are
 * given.
 */
package app.ui3

import alarm.ui.FavouritesViewModel
import app.composable.RestartableLambda
import app.compose4.IntStateHolder
import app.compose4.MutableState3
import app.defaults.DispatchFunction2
import app.flow4.FavouritesAnalytics
import app.lazylist.LazyListScope
import app.music.player.PlaybackController
import app.lanvomex.ListItemGetter
import app.ui.DispatchLambda

class LazyListContent(
    val itemsState: MutableState3<Any?>,
    val selectedTabState: MutableState3<Any?>,
    val analyticsContext: FavouritesAnalytics,
    val itemFormatter: PlaybackController,
    val itemActions: FavouritesViewModel,
    val headerTabState: MutableState3<Any?>,
    val itemIdSeed: Long,
    val scrollState: MutableState3<Any?>,
    val listState: IntStateHolder,
    val selectionState: MutableState3<Any?>,
    val sectionItemsState: MutableState3<Any?>,
    val sectionVisibleState: MutableState3<Any?>
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        var lazyListScope: LazyListScope = p1;
        lazyListScope.item(content = LanvomexContent.listHeader)
        // The list is read once here, so the item count, the key and content lookups and the row
        // lambda all see the same snapshot.
        val value4 = itemsState.value as List<*>
        lazyListScope.items(
            value4.size,
            DispatchFunction2(9, DispatchLambda(11), value4),
            ListItemGetter(value4, 5),
            RestartableLambda(ItemRowLambda(value4, selectedTabState, analyticsContext, itemFormatter, itemsState, itemActions, headerTabState, itemIdSeed, scrollState, listState, selectionState), true, 2039820996)
        )
        // The section header appears when the section list has items or the visible flag is set;
        // an empty section list with the flag false shows no header.
        val z: Boolean
        if (!(sectionItemsState.value as List<*>).isEmpty()) {
            z = true;
        } else {
            z = sectionVisibleState.value as Boolean;
        }
        if (z) {
            lazyListScope.item(content = LanvomexContent.sectionHeader)
        }
        // The extra entry depends only on the flag, so it can show even when the section list is
        // empty.
        if (sectionVisibleState.value as Boolean) {
            lazyListScope.item(content = LanvomexContent.sectionExtra)
        }
        val value6 = sectionItemsState.value as List<*>
        // Second block built the same way, with the section list snapshot and sectionItemsState in
        // place of the main list and itemsState.
        lazyListScope.items(
            value6.size,
            DispatchFunction2(10, DispatchLambda(12), value6),
            ListItemGetter(value6, 6),
            RestartableLambda(ItemRowLambda(value6, itemActions, selectedTabState, analyticsContext, itemFormatter, sectionItemsState, headerTabState, itemIdSeed, scrollState, listState, selectionState), true, 2039820996)
        )
    }
}
