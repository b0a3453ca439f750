/*
 * Holds every piece of screen state the offerings rows need and passes it on unchanged to the
 * per-row content lambda while the list is laid out. Each invoke reads the paged item count once
 * and registers that many rows, with key and content-type lambdas built over the same paged list.
 */
package app.cart

import app.analytics2.TeltazaAnalytics
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import app.checkout.ProductViewModel
import androidx.navigation.NavController as Navigator
import kotlinx.coroutines.CoroutineScope
import listing.ListingState
import app.ui3.ItemKeyGenerator
import widgets.WidgetLambda

/**
 * Fills the offerings list: one entry per paged widget, then a footer, and a second
 * footer depending on the paging load state.
 */
class ScreenContentBuilder(
    val widgetList: LazyPagingItems<*>,
    val viewModel: ProductViewModel,
    val cartTracker: TeltazaAnalytics,
    val countState: MutableIntState,
    val activeItem: MutableState<*>,
    val navigator: Navigator,
    val seenItems: MutableSet<*>,
    val firedThresholds: MutableSet<*>,
    val controller: j80.l_2,
    val listingState: ListingState,
    val screenState: State<*>,
    val previousScreen: String,
    val selectedItem: MutableState<*>,
    val contentState: State<*>,
    val coroutineScope: CoroutineScope,
    val listState: LazyListState,
    val dialogState: MutableState<*>,
    val sheetState: MutableState<*>,
    val swipeCount: MutableIntState,
    val selectedFilter: MutableState<*>,
    val expandedState: MutableState<*>,
    val filterState: State<*>,
    val headerState: State<*>,
    val cartState: State<*>,
    val bannerState: State<*>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        val cartWidget = widgetList
        // Rows are registered for the count at this call; rows from later page loads appear only
        // when the list content is invoked again.
        val count = cartWidget.itemCount
        val key = ItemKeyGenerator(cartWidget, 3)
        val selector = SelectorLambda(5)
        val contentType = WidgetLambda(26, selector, cartWidget)
        // Every constructor argument is passed through in declaration order, with the paged list
        // read through the local alias.
        val itemContent = PujaListLambda(
            cartWidget,
            viewModel,
            cartTracker,
            countState,
            activeItem,
            navigator,
            seenItems,
            firedThresholds,
            controller,
            listingState,
            screenState,
            previousScreen,
            selectedItem,
            contentState,
            coroutineScope,
            listState,
            dialogState,
            sheetState,
            swipeCount,
            selectedFilter,
            expandedState,
            filterState,
            headerState,
            cartState,
            bannerState,
        )
        listScope.items(count, key, contentType, z2.d_2(itemContent, true, 1465871483))
        // This footer is added on every invoke, after all widget rows, whatever the load state is.
        listScope.item(content = PujaListSingletons.footer)
        if (cartWidget.loadState.c is na.z_2) {
            listScope.item(content = PujaListSingletons.loadStateFooter)
        }
    }
}
