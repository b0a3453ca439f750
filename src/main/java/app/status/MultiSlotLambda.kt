/*
 * Returns a callback that takes an item id and a count, finds that item in the section's items and
 * its entry in itemStates, then sends one item event through the logger. The event carries the
 * summed cart quantity, the item's zero-based index, state and item details, the section index and
 * name, and the page's section id and name. A blank page section id is sent as null.
 */
package app.status

import androidx.compose.runtime.MutableState as MutableState2
import catalog.CartEntry
import catalog.CatalogItem
import catalog.CatalogSection
import listing.ItemState
import logging.EventLogger
import pages.PageInfo
import tracking.buildItemDetails
import tracking.buildStateDetails

/**
 * Logs a "limit_reached" event for the item with the given id and the requested count.
 */
fun limitReachedHandler(
    sectionIndex: Int,
    detailsType: Int,
    logger: EventLogger,
    section: CatalogSection,
    pageInfo: PageInfo,
    screenName: String,
    sectionName: String,
    listName: String,
    itemStates: Map<String, ItemState>,
    cartState: MutableState2<Map<String, CartEntry>>,
): (String, Int) -> Unit = { id, count ->
    val items: List<CatalogItem> = section.items
    val item = items.firstOrNull { it.id == id }
    val itemState = itemStates[id]
    val itemName = item?.name ?: ""
    // Total quantity over all cart entries.
    var totalQuantity = 0
    for (entry in cartState.value.values) {
        // This sums every item's quantity in the cart, not only the one with this id.
        totalQuantity += entry.quantity
    }
    val itemIndex = items.indexOfFirst { it.id == id }.takeIf { it >= 0 }
    val stateDetails = buildStateDetails(itemState, item?.label?.text)
    val itemDetails = item?.let {
        // Built only when the id is found in section.items. Otherwise null is logged here, and so
        // is itemIndex, because indexOfFirst gives -1. An empty name is logged as well.
        buildItemDetails(
            id,
            it.name,
            it.price,
            it.alternatePrice,
            itemState?.isActive ?: false,
            listName,
            detailsType,
            itemState?.label?.text,
            null,
        )
    }
    val pageSectionId = pageInfo.sectionId.takeUnless { it.isBlank() }
    logger.logItemEvent(
        screenName,
        id,
        itemName,
        "limit_reached",
        totalQuantity,
        count,
        itemIndex,
        stateDetails,
        itemDetails,
        sectionIndex,
        sectionName,
        pageSectionId,
        pageInfo.sectionName,
    )
}
