/*
 * Fills a lazy list from the list state's items in order, giving each shown item a stable key.
 * Items are de-duplicated by id as they are visited. Right after the item whose id matches the
 * expanded id, either a loading placeholder or the recommendation section is inserted. After all
 * items it adds a load-more indicator while more items are loading, and then always a footer.
 */
package app.cart

import analytics.ChadhavaEventTracker
import teltaza.ListFooter
import checkout.ChadhavaListModel
import com.fennevia.common.navigation.DeeplinkHandler
import composables.ComposableBlock
import elements.UiWidget
import lazylist.LazyListContent
import androidx.navigation.NavController as Navigator
import app.compose4.MutableState2
import runtime.State2
import viewmodel.ChadhavaListState
import viewmodel.RecommendationSection
import app.widgets.SkuCardWidget
import app.widgets.SkuComboCardWidget

/**
 * Builds the lazy list of Teltaza items, the recommendation section under the
 * expanded item, the load-more indicator and the footer.
 */
class TeltazaListContent(
    val listState: ChadhavaListState,
    val groupedItems: Map<*, *>,
    val productId: String,
    val position: Int,
    val tracker: ChadhavaEventTracker,
    val source: String,
    val listModel: ChadhavaListModel,
    val expandedIdState: State2,
    val deeplinkHandler: DeeplinkHandler,
    val navigator: Navigator,
    val markedIds: Set<*>,
    val title: String,
    val selectionState: MutableState2,
    val detailState: MutableState2,
    val trackedIds: Set<*>,
    val recommendationLoadingState: State2,
    val recommendationState: State2,
    val recommendationExtras: Map<*, *>,
    val loadingMoreState: MutableState2,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListContent
        // A new set is created on each call, so de-duplication only spans one build of the list.
        val seenIds = HashSet<String>()
        listState.items.forEachIndexed { index, element ->
            val widget = element as UiWidget
            // Only the two SKU card types carry an id. Any other widget, or a card with a null id,
            // gets the empty string and is never de-duplicated.
            val itemId = when (widget) {
                is SkuCardWidget -> widget.id ?: ""
                is SkuComboCardWidget -> widget.id ?: ""
                else -> ""
            }
            // Items with an id already shown are skipped.
            if (itemId.length <= 0 || seenIds.add(itemId)) {
                // For example, ids "7", none, "7" give the keys el_id_7 and el_idx_1, and the
                // third item is dropped. Id-less items are keyed by their index, so each key stays
                // unique.
                val itemKey = if (itemId.length == 0) "el_idx_$index" else "el_id_" + itemId
                val content = ListItemContent(
                    widget,
                    groupedItems,
                    productId,
                    position,
                    tracker,
                    source,
                    index,
                    listModel,
                    expandedIdState,
                    deeplinkHandler,
                    navigator,
                    markedIds,
                    title,
                    selectionState,
                    detailState,
                    trackedIds,
                )
                LazyListContent.item(scope, itemKey, ComposableBlock(content, true, -1351614496), 2)
                // An empty id never matches, so id-less items never get recommendations. Ids are
                // unique after de-duplication, so at most one item matches, which keeps the fixed
                // keys rec_loading and rec_section from appearing twice.
                if (itemId.length > 0 && itemId == expandedIdState.value as String?) {
                    // While loading is true, the placeholder is shown even if a section is already
                    // held. With loading false and no section, nothing is added.
                    if (recommendationLoadingState.value as Boolean) {
                        LazyListContent.item(scope, "rec_loading", CheckoutButtons.recommendationLoading, 2)
                    } else {
                        val section = recommendationState.value as RecommendationSection?
                        if (section != null) {
                            val recommendation = RecommendationContent(
                                position,
                                index,
                                tracker,
                                section,
                                listModel,
                                source,
                                productId,
                                title,
                                recommendationExtras,
                                selectionState,
                            )
                            LazyListContent.item(
                                scope,
                                "rec_section",
                                ComposableBlock(recommendation, true, -289992207),
                                2,
                            )
                        }
                    }
                }
            }
        }
        // This is added after all items and recommendations, so the indicator sits at the end,
        // just above the footer.
        if (loadingMoreState.value as Boolean) {
            LazyListContent.item(scope, "l2-load-more", CheckoutButtons.loadMoreIndicator, 2)
        }
        val footer = ListFooter(selectionState, 1)
        // The footer has no key, unlike every other entry.
        LazyListContent.item(scope, null, ComposableBlock(footer, true, 964196779), 3)
        return Unit
    }
}
