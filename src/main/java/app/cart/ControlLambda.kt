/*
 * Handles a tap on a SKU card in a carousel section, given the card's id. It finds the item,
 * records a "Read_more" click with cart, box and fulfilment context through eventTracker, then
 * pairs the item with its SkuBottomSheetData and writes the pair to selectedSku. quantities and
 * cartState are read at call time, so each event reflects the cart as it is then.
 */
package app.cart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics2.CartEventTracker
import app.checkout.CartListState
import app.common.Triplet
import app.widgets.SkuCardWidget
import app.widgets.SkuCarouselWidget
import teltaza.data.SkuBottomSheetData

class ControlLambda(
    val section: SkuCarouselWidget,
    val eventTracker: CartEventTracker,
    val storeId: String,
    val sectionPosition: Int,
    val previousScreen: String?,
    val prasadBox: Triplet<String, String, String>?,
    val cartState: CartListState,
    val quantities: State<Map<String, Int>>,
    val selectedSku: MutableState<Pair<SkuCardWidget, SkuBottomSheetData>?>
) : (String) -> Unit {
    override fun invoke(id: String) {
        val items = section.items
        // An id not found in the section ends the call here: nothing is tracked and selectedSku
        // keeps its old value.
        val item = items.firstOrNull { it.id == id } ?: return
        val index = items.indexOf(item)
        // Only positive counts are summed: {a=2, b=0, c=1} gives 3.
        val totalQuantity = quantities.value.values.filter { it > 0 }.sum()
        val prasadBox = this.prasadBox
        val fulfilmentType = cartState.fulfilmentType
        eventTracker.trackClick(
            storeId,
            item.name,
            index,
            totalQuantity,
            "Read_more",
            elementDetailsOf(item),
            sectionPosition,
            previousScreen,
            prasadBox?.first,
            prasadBox?.second,
            prasadBox?.third,
            index,
            item.name,
            item.price.toString(),
            quantities.value[id] ?: 0,
            if (!fulfilmentType.isBlank()) fulfilmentType else null,
            cartState.poweredBy()
        )
        val sheetData = android.support.v4.media.session.b_2.A0(item)
        selectedSku.value = Pair(item, sheetData)
    }
}
