package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import androidx.lifecycle.lifecycleScope
import cn.OfferingsDetailsBinding
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.glide.CustomGlideUrl
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import br.AnalyticsEvent
import br.AnalyticsEventType
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class OfferingsDetailsFragment : BaseFragment<OfferingsDetailsBinding>(), OnAddToCardClickListener, OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener {

    private var store: Store? = null
    private var storeInfo: StoreInfo? = null
    /**
     * Starts as an empty string, not null. Lookups fall back to "" either way, so a missing id
     * queries the cart under an empty key.
     */
    private var storeId: String? = ""
    /**
     * Written from outside the fragment and reported as the vertical position in both events.
     */
    var cardPosition = ""


    /**
     * Shows the limit snackbar first, then forwards the change. A missing product id becomes ""
     * and a missing batch size becomes 0.
     */
    override fun onUpdateCartItemClicked(product: Product, updateType: String) {
        showItemExceededSnackBar(product, updateType)
        // The quantity update is requested before the cart is read for logging. The cart counts
        // and totals below may or may not include this change, depending on when the view model
        // applies it.
        offeringsDetailsViewModel.updateItemQuantity(
            product.id ?: "",
            updateType,
            product.addedQuantity,
            product.batchSize ?: 0L
        )
        // Cart lookups are suspending, so the logging runs in lifecycleScope. It is cancelled if
        // the fragment's lifecycle ends, which can drop both events.
        lifecycleScope.launch {
            val itemNames = JSONArray()
            val cartItemCost = JSONArray()

            try {
                // Any failure while reading the cart is swallowed, so the two events below still
                // go out, with whatever names and prices were collected up to that point, possibly
                // none.
                offeringsDetailsViewModel.getItemsWithStoreIdOnce(storeId ?: "").forEach { item ->
                    itemNames.put(item.name)
                    cartItemCost.put(item.price)
                }
            } catch (ignored: Exception) {
            }

            // Each event is wrapped on its own, so a failure building or logging the first one
            // does not stop the second from being sent.
            try {
                analyticsInstance.logEvent(
                    eventName = "teltaza_cart_actions",
                    actor = "user",
                    action = "click",
                    object_ = "mandir",
                    sourceType = "temple_item",
                    altAction = "remove",
                    id = product.storeId,
                    title = product.name,
                    itemId = product.id,
                    serviceName = OfferingsUtil.getTeltazaEventAttrName(store?.serviceType),
                    attr = JSONObject().put(
                        "cart_actions_source_location", "temple_item"
                    ).put(
                        "cart_action", "remove"
                    ).put(
                        "mandir_id", product.storeId
                    ).put(
                        "mandir_name", store?.title ?: ""
                    ).put(
                        "item_title", product.name
                    ).put(
                        "item_id", product.id
                    ).put(
                        "temple_position_vertical", cardPosition
                    ).put(
                        "temple_display_title", store?.displayTitle
                    ).put(
                        "temple_display_subtitle", store?.subTitle
                    ).put(
                        "service_name",
                        OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType)
                    ).put(
                        "temple_position_vertical",
                        prefsInstance.getString("card_vertical_positoin", "")
                    ).put(
                        "temple_position_horizontal",
                        prefsInstance.getString("card_horizontal_position", "")
                    ).put(
                        "cart_item_count",
                        offeringsDetailsViewModel.getItemsWithStoreIdOnce(store?.storeId ?: "").size.toString()
                    ).put(
                        "cart_value",
                        OfferingsUtil.getTotalPrice(offeringsDetailsViewModel.getItemsWithStoreIdOnce(store?.storeId ?: ""))
                    ).put(
                        "cart_items_sku", itemNames
                    ).put(
                        "cart_items_sku_cost", cartItemCost
                    ).put(
                        "sku_quantity", product.addedQuantity.toString()
                    ).put(
                        "is_sku_discounted",
                        OfferingsUtil.getTeltazaSKUDiscountEventAttrName(product.isDiscounted ?: false)
                    )
                )

            } catch (ignored: Exception) {
            }
            // Builds the second event with the same fields as the JSON attributes above. The SKU
            // arrays are passed as their JSON text rather than as arrays.
            val eventName = AnalyticsEventType.ADD_TO_CART
            try {
                val addToCartEvent = AnalyticsEvent(eventName)
                addToCartEvent.addParam("cart_actions_source_location", "item_detail_bottomsheet")
                addToCartEvent.addParam("cart_action", "add")
                addToCartEvent.addParam("mandir_id", product.storeId)
                addToCartEvent.addParam("mandir_name", store?.title)
                addToCartEvent.addParam("item_title", product.name)
                addToCartEvent.addParam("item_id", product.id)
                addToCartEvent.addParam("temple_position_vertical", cardPosition)
                addToCartEvent.addParam("temple_display_title", store?.displayTitle)
                addToCartEvent.addParam("temple_display_subtitle", store?.subTitle)
                addToCartEvent.addParam(
                    "service_name",
                    OfferingsUtil.getTeltazaEventAttrName(store?.serviceType)
                )
                // This read comes from CustomGlideUrl.prefs, not prefsInstance, and is added after
                // the cardPosition value under the same key.
                addToCartEvent.addParam(
                    "temple_position_vertical",
                    CustomGlideUrl.prefs.getString("card_vertical_positoin", "")
                )
                addToCartEvent.addParam(
                    "temple_position_horizontal",
                    CustomGlideUrl.prefs.getString("card_horizontal_position", "")
                )
                // The cart is read again here, separately from the itemNames read. If the cart
                // changes in between, the count and the SKU list can disagree.
                addToCartEvent.addParam(
                    "cart_item_count",
                    offeringsDetailsViewModel.getItemsWithStoreIdOnce(store?.storeId ?: "").size.toString()
                )
                addToCartEvent.addParam(
                    "cart_value",
                    OfferingsUtil.getTotalPrice(offeringsDetailsViewModel.getItemsWithStoreIdOnce(store?.storeId ?: ""))
                )
                // Uses the arrays filled in the first block. If that read failed, these are "[]".
                addToCartEvent.addParam("cart_items_sku", itemNames.toString())
                addToCartEvent.addParam("cart_items_sku_cost", cartItemCost.toString())
                addToCartEvent.addParam("sku_quantity", product.addedQuantity.toString())
                addToCartEvent.addParam(
                    "is_sku_discounted",
                    OfferingsUtil.getTeltazaSKUDiscountEventAttrName(product.isDiscounted ?: false)
                )
                // requireContext() throws once the fragment is detached. That exception is caught,
                // and the event is then not sent.
                addToCartEvent.send(
                    requireContext()
                )
            } catch (ignored: Exception) {
            }
        }
    }

}
