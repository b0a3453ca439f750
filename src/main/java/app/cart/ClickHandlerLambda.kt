/*
 * Bundles ten click-style callbacks into one no-argument function object, selected by caseId from
 * 0 to 8 plus a default branch. Five constructors fill the same four untyped slots and an Int
 * position, and invoke casts them back for the chosen case, so a slot's type and meaning depend on
 * the constructor used. The constructor that takes an explicit caseId can build any case, and it
 * is the only one that reaches cases 0, 2, 3, 4, 5 and 8. The quantity cases treat position as the
 * current quantity and either raise it by one or flag the maximum. The other cases log analytics,
 * open a deeplink, advance a pager or forward a selection.
 */
package app.cart

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import app.actions.ActionData
import app.widgets.CarouselWidget
import app.widgets.SkuCardWidget
import app.widgets.SkuLineItem
import app.widgets.SkuComboCardWidget
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import bhakti.BookCard
import analytics.screens.ProfileTracker
import io.BooksTracker
import com.fennevia.common.navigation.DeeplinkHandler
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClickHandlerLambda private constructor(
    private val caseId: Int,
    private val position: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val state: Any?
) : () -> Unit {

    /**
     * Pager case 7: position is the page to advance from.
     */
    constructor(position: Int, primary: List<*>, secondary: CoroutineScope, state: MutableState<Boolean>, tertiary: PagerState) : this(7, position, primary, secondary, tertiary, state)
    /**
     * Book case 6: the string state is set to "next" on every click.
     */
    constructor(primary: BooksTracker, secondary: BookCard, position: Int, state: MutableState<String>, tertiary: DeeplinkHandler) : this(6, position, primary, secondary, tertiary, state)
    constructor(primary: Any?, position: Int, secondary: Any?, tertiary: Any?, state: MutableState<*>, caseId: Int) : this(caseId, position, primary, secondary, tertiary, state)
    /**
     * Carousel case 1: the widget goes to primary, onIndexSelected to secondary, onAction to
     * tertiary and the action to state.
     */
    constructor(onIndexSelected: ((Int) -> Unit)?, position: Int, widget: CarouselWidget, action: ActionData?, onAction: ((ActionData) -> Unit)?) : this(1, position, widget, onIndexSelected, onAction, action)
    /**
     * Default branch: onSelect goes in primary, value in secondary, onAction in tertiary and extra
     * in state; caseId 9 has no branch of its own and lands in else.
     */
    constructor(onSelect: (String, Int) -> Unit, value: String?, position: Int, onAction: (String?, String?, Map<String, String>) -> Unit, extra: String?) : this(9, position, onSelect, value, onAction, extra)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (caseId) {
            0 -> {
                val item = primary as SkuBottomSheetData
                val onMaxReached = secondary as ((Int) -> Unit)?
                val onQuantityChange = tertiary as (Int) -> Unit
                val maxReached = state as MutableState<Boolean>
                val maxQuantity = item.maxQuantity
                // A quantity at or above the limit sets the flag and reports the current quantity
                // instead of incrementing. Example: with maxQuantity 5, position 5 sets maxReached
                // and calls onMaxReached(5), while position 4 calls onQuantityChange(5); with no
                // maxQuantity the quantity always increments.
                if (maxQuantity != null && position >= maxQuantity) {
                    maxReached.value = true
                    onMaxReached?.invoke(position)
                } else {
                    onQuantityChange(position + 1)
                }
            }
            1 -> {
                val onIndexSelected = secondary as ((Int) -> Unit)?
                val widget = primary as CarouselWidget
                val action = state as ActionData?
                val onAction = tertiary as ((ActionData) -> Unit)?
                if (onIndexSelected != null) {
                    // onIndexSelected takes precedence and the action is then not fired. The index
                    // wraps by item count, so position 7 with 3 items selects 2; the widget needs
                    // at least one item.
                    onIndexSelected(position % widget.items.size)
                } else if (action != null && onAction != null) {
                    onAction(action)
                }
            }
            // Same quantity rule as case 0, applied to a combo bottom-sheet item.
            2 -> {
                val item = primary as ComboBottomSheetData
                val onMaxReached = secondary as ((Int) -> Unit)?
                val onQuantityChange = tertiary as (Int) -> Unit
                val maxReached = state as MutableState<Boolean>
                val maxQuantity = item.maxQuantity
                if (maxQuantity != null && position >= maxQuantity) {
                    maxReached.value = true
                    onMaxReached?.invoke(position)
                } else {
                    onQuantityChange(position + 1)
                }
            }
            // Same quantity rule as case 0, applied to a SKU card.
            3 -> {
                val item = primary as SkuCardWidget
                val onMaxReached = secondary as ((Int) -> Unit)?
                val onQuantityChange = tertiary as (Int) -> Unit
                val maxReached = state as MutableState<Boolean>
                val maxQuantity = item.maxQuantity
                if (maxQuantity != null && position >= maxQuantity) {
                    maxReached.value = true
                    onMaxReached?.invoke(position)
                } else {
                    onQuantityChange(position + 1)
                }
            }
            4 -> {
                val item = primary as SkuLineItem
                val onMaxReached = secondary as ((String, Int) -> Unit)?
                val onQuantityChange = tertiary as (String, Int) -> Unit
                val message = state as MutableState<String?>
                val maxQuantity = item.maxQuantity
                val id = item.id
                if (maxQuantity != null && position >= maxQuantity) {
                    val maxQuantityMessage = item.maxQuantityMessage
                    // Line items set a message instead of a flag, falling back to the default text
                    // when the item has none. Both callbacks also receive the item id.
                    message.value = maxQuantityMessage ?: "Max quantity reached"
                    onMaxReached?.invoke(id, position)
                } else {
                    onQuantityChange(id, position + 1)
                }
            }
            // Same quantity rule as case 0, applied to a combo card.
            5 -> {
                val item = primary as SkuComboCardWidget
                val onMaxReached = secondary as ((Int) -> Unit)?
                val onQuantityChange = tertiary as (Int) -> Unit
                val maxReached = state as MutableState<Boolean>
                val maxQuantity = item.maxQuantity
                if (maxQuantity != null && position >= maxQuantity) {
                    maxReached.value = true
                    onMaxReached?.invoke(position)
                } else {
                    onQuantityChange(position + 1)
                }
            }
            6 -> {
                val booksTracker = primary as BooksTracker
                val book = secondary as BookCard
                val deeplinkHandler = tertiary as DeeplinkHandler
                (state as MutableState<String>).value = "next"
                val title = book.title
                // Element position carries the click position, while section position is fixed at
                // "0".
                val event = mapOf(
                    EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                    EventProperty.ELEMENT_TYPE to "Widget",
                    EventProperty.ELEMENT_NAME to title,
                    EventProperty.ELEMENT_POSITION to position.toString(),
                    EventProperty.SECTION_NAME to "Collection_Listing",
                    EventProperty.SECTION_POSITION to "0",
                    EventProperty.CURRENT_SCREEN to "Books_Listing"
                )
                (booksTracker.tracker as CamAnalyticsTracker).trackEvent(ScreenName.BOOKS, Widget.LISTING, Action.CLICK, event)
                val action = book.action
                // Nothing is navigated when the book has no action or deeplink, but the event
                // above has still been tracked.
                if (action != null) {
                    val deeplink = action.deeplink
                    if (deeplink != null) {
                        val builder = StringBuilder(deeplink)
                        // The check is case-sensitive. A deeplink without "type=" gains
                        // "&type=book" before "&title=", while one that already has it gains only
                        // the title part.
                        if (!deeplink.contains("type=", false)) {
                            builder.append("&type=book")
                        }
                        // The title parameter is the value z50.b_2.e returns for the book title,
                        // not the title as stored.
                        val url = builder.append("&title=").append(z50.b_2.e(book.title, false)).toString()
                        deeplinkHandler.navigate(url, false)
                    }
                }
            }
            7 -> {
                val items = primary as List<*>
                val scope = secondary as CoroutineScope
                val pagerState = tertiary as PagerState
                val autoScroll = state as MutableState<Boolean>
                val next = position + 1
                // Example: with 5 items, position 3 scrolls to page 4, while position 4 does
                // nothing because page 5 is out of range.
                if (next >= 0 && next < items.size) {
                    // The auto-scroll flag is cleared only when a scroll is actually launched. The
                    // scroll runs in the given scope, so invoke returns before the animation
                    // finishes.
                    autoScroll.value = false
                    scope.launch { pagerState.animateScrollToPage(next) }
                }
            }
            8 -> {
                val tracker = primary as ProfileTracker
                val item = secondary as ActionListItem
                val eventParams = tertiary as Map<String, Any?>
                val impressionLogged = state as MutableState<Boolean>
                // The shared flag makes the impression fire once per state instance, however many
                // times invoke runs.
                if (!impressionLogged.value) {
                    impressionLogged.value = true
                    tracker.track(Action.IMPRESSION, position, item.name, eventParams)
                }
            }
            else -> {
                val onSelect = primary as (String, Int) -> Unit
                val value = secondary as String?
                val onAction = tertiary as (String?, String?, Map<String, String>) -> Unit
                val extra = state as String?
                onSelect(value ?: "", position)
                onAction(value, extra, emptyMap())
            }
        }
    }
}
