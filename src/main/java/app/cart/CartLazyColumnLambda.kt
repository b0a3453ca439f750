/*
 * Fills the cart LazyColumn with one item per entry in cartState.items. Every item is drawn by a
 * single CartItemsContent that holds all the constructor values and receives the item index.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.analytics2.CartEventTracker
import app.checkout.CheckoutViewModel
import app.sheet.CartSheetController
import app.ui.CartListState
import teltaza.data.CartState
import com.fennevia.common.navigation.NavigationController

/** Content of the cart LazyColumn: one item per cart entry. */
class CartLazyColumnLambda(
    val cartState: CartState,
    val cartItemsState: State<*>,
    val analytics: CartEventTracker,
    val storeId: String?,
    val listState: CartListState,
    val cartViewModel: CheckoutViewModel,
    val cartRepository: CartSheetController,
    val tipState: State<*>,
    val billDetails: Map<*, *>?,
    val navigator: NavigationController,
    val currentScreen: String?,
    val bottomSheetState: MutableState<*>,
    val paymentCMSData: MutableState<*>,
    val teltazaL1ScreenKey: MutableState<*>,
    val processingJob: MutableState<*>,
    val teltazaItem: MutableState<*>,
    val isProcessingCheckout: MutableState<*>,
    val skuSheetPosition: State<*>,
) : Function1<LazyListScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyListScope: LazyListScope) {
        // The item count is read from cartState.items each time the list content is built. An
        // empty list registers no items.
        val itemsValue = cartState.items
        // One CartItemsContent is created per invocation and shared by every index, so each item
        // tells itself apart only by the Int index passed to it.
        val itemContent = CartItemsContent(
            cartState, cartItemsState, analytics, storeId, listState, cartViewModel,
            cartRepository, tipState, billDetails, navigator, currentScreen,
            bottomSheetState, paymentCMSData, teltazaL1ScreenKey, processingJob,
            teltazaItem, isProcessingCheckout, skuSheetPosition
        )
        // The shared content is wrapped as a composable lambda and cast to the LazyItemScope item
        // signature that items expects.
        lazyListScope.items(
            count = itemsValue.size,
            itemContent = composableLambdaInstance(-1822875908, true, itemContent)
                as (@Composable LazyItemScope.(Int) -> Unit),
        )
    }
}
