/*
 * Turns an add_to_cart deeplink for one item into a cart entry, and can then continue into
 * checkout. It waits for the cart section state, finds the item by id, adds it to the shared cart
 * map with quantity 1 if it is absent, and selects the cart's skus on the store view model. If
 * autoCheckout is "true", it waits for navigation to be ready and hands the items with positive
 * quantity to the cart store. It then navigates to pitru details, sets checkoutState, or navigates
 * to checkout. addedFlag and checkoutFlag keep the add step and the checkout step each from
 * running again while their flag stays set.
 */
package app.cart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.checkout.StoreSelectViewModel
import app.ui3.ValueSelector
import app.widgets.SkuCardWidget
import app.widgets.SkuComboCardWidget
import teltaza.data.TeltazaCartItem
import teltaza.data.TeltazaCartStore
import teltaza.data.TeltazaSectionState
import com.a4b.cam.constants.ScreenName
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import androidx.navigation.NavController as p_2
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState

class PrasadCartSyncCoroutine(private val prasadName: String?, private val action: String, private val addedFlag: MutableState<Boolean>, private val cartRepo: StoreSelectViewModel, private val storeId: String, private val checkoutModel: TeltazaCartStore, private val autoCheckout: String, private val checkoutFlag: MutableState<Boolean>, private val navigation: DeeplinkHandler, private val navigator: p_2, private val pitruId: String, private val checkoutMode: String, private val cartState: State<DownloadState>, private val cartMap: MutableState<Map<String, TeltazaCartItem>>, private val screenState: MutableState<String>, private val checkoutState: MutableState<Boolean>) {
    suspend fun sync() {
        // This exits early unless the call is an add_to_cart deeplink with an item name, and only
        // while the item has not been added yet.
        if (prasadName == null || action != "add_to_cart" || addedFlag.value) {
            return
        }
        // Wait for the cart state before looking up the deeplinked item
        MappedFlow(snapshotFlow(ValueSelector(cartState, 1)), 2).first()
        // A non-success state returns here without setting addedFlag, so a later call can try
        // again.
        val teltazaCartMTable = (cartState.value as? ApiStateSuccess<*>)?.data as TeltazaSectionState? ?: return
        // Sku cards are searched before combo cards, so if both carry the id, the sku card wins.
        val skuCard = teltazaCartMTable.items.filterIsInstance<SkuCardWidget>().firstOrNull { it.id == prasadName }
        val skuItem = (
            if (skuCard == null) {
                teltazaCartMTable.items.filterIsInstance<SkuComboCardWidget>().firstOrNull { it.id == prasadName }?.let { comboCard -> DeeplinkSkuData(prasadName, comboCard.skuId, comboCard.amount, comboCard.baseAmount, comboCard.currency, comboCard.isDelivery, comboCard.title) }
            } else {
                DeeplinkSkuData(prasadName, skuCard.skuId, skuCard.amount, skuCard.baseAmount, skuCard.currency, skuCard.isDelivery, skuCard.title)
            }
        ) ?: return
        addedFlag.value = true
        // A cart from another store is discarded
        val currentStoreId = cartRepo.currentStoreId.value
        // An empty current store id keeps the cart. For example, a current id of "s1" with storeId
        // "s2" clears it.
        if ((currentStoreId.length > 0) && (currentStoreId != storeId)) {
            checkoutModel.clear()
            cartMap.value = emptyMap()
        }
        // An entry with positive quantity is kept as it is, while an absent entry or one with
        // quantity 0 becomes a new entry with quantity 1.
        val cartMapState = if ((cartMap.value[skuItem.id]?.quantity ?: 0) == 0) {
            cartMap.value + Pair(skuItem.id, TeltazaCartItem(skuItem.id, skuItem.skuId, 1, skuItem.amount, skuItem.baseAmount, skuItem.currency, skuItem.title))
        } else {
            cartMap.value
        }
        cartMap.value = cartMapState
        // Every key in the map is passed, including keys whose quantity is zero.
        cartRepo.selectSku(cartMapState.keys.toList(), skuItem.isDelivery, storeId, skuItem.id)
        if (autoCheckout != "true" || checkoutFlag.value) {
            return
        }
        // Wait until navigation has settled before moving on to checkout
        navigation.readyFlow.debounce(300.milliseconds).first { it }
        checkoutFlag.value = true
        // Entries with zero quantity are left out of what goes to checkout.
        checkoutModel.setItems(cartMapState.values.filter { teltazaCartItem -> (teltazaCartItem.quantity > 0) })
        if (teltazaCartMTable.isCheckout) {
            screenState.value = "checkout"
            navigator.g(Screen.TeltazaPitruDetails(storeId, pitruId, ScreenName.TELTAZA_L2.value))
            return
        }
        val validNonBlankCartId = checkoutModel.errorMessageFlow.value.trim()
        // A trimmed value shorter than 2 characters, or a checkoutMode of "true", sets
        // checkoutState and does not navigate.
        if ((checkoutMode == "true") || (validNonBlankCartId.length < 2)) {
            checkoutState.value = true
            return
        }
        cartRepo.updateName(validNonBlankCartId)
        screenState.value = "checkout"
        // A blank store name is passed as null.
        navigator.g(Screen.TeltazaCheckout(storeId, validNonBlankCartId, (if (cartRepo.storeName.isBlank() == false) cartRepo.storeName else null)))
    }
}
