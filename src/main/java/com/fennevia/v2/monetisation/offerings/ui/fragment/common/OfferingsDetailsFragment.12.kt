package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import androidx.lifecycle.lifecycleScope
import br.AnalyticsEvent
import br.AnalyticsEventType
import cn.OfferingsDetailsBinding
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.glide.CustomGlideUrl
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class OfferingsDetailsFragment : BaseFragment<OfferingsDetailsBinding>(),
    OnAddToCardClickListener, OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener  {


    /**
     * The store details used for the event attributes. While it is null, title, subtitle and
     * service name go out as null or empty values.
     */
    private var store: Store? = null
    private var storeInfo: StoreInfo? = null
    private var storeId: String? = ""
    /**
     * The card's vertical position as sent in the events. It stays empty unless something sets it.
     */
    private var cardPosition: String = ""
    // handle call back
    override fun onRemoveFromCartItemClicked(product: Product) {

        // The deletion is requested before the coroutine starts, so every cart read below happens
        // after the removal has been issued.
        offeringsDetailsViewModel.deleteSingleItem(product.id)

        // The coroutine is tied to the fragment's lifecycle, so it is cancelled when the view
        // owner is destroyed and any events not yet sent are dropped.
        lifecycleScope.launch {
            // The two arrays are filled in the same loop, so index i of the names lines up with
            // index i of the prices, e.g. ["A","B"] with [10,20].
            val itemNames = JSONArray()
            val itemPrices = JSONArray()
            // If the lookup fails, the arrays stay empty or hold only the items read so far, and
            // both events are still sent.
            try {
                // A null storeId is turned into an empty string here.
                val items = offeringsDetailsViewModel.getItemsWithStoreIdOnce(storeId ?: "")
                for (item in items) {
                    itemNames.put(item.name)
                    itemPrices.put(item.price)
                }
            } catch (e: Exception) {
            }

            // Each analytics call has its own try block, so a failure in the first one does not
            // stop the second from being sent.
            try {

                // Logs the removal through the analytics helper
                analyticsInstance.logEvent(
                    eventType = "teltaza_cart_actions",
                    eventName = "user",
                    clickName = "click",
                    eventCategory = "mandir",
                    cartActionsSoucreLocation = "temple_item",
                    cartAction = "remove",
                    mandirId = product.storeId,
                    itemName = product.name,
                    itemId = product.id,
                    serviceName = OfferingsUtil.getTeltazaEventAttrName(store?.serviceType),
                    eventProperties = JSONObject()
                        .put("cart_actions_source_location", "temple_item")
                        .put("cart_action", "remove")
                        .put("mandir_id", product.storeId)
                        .put("mandir_name", store?.title ?: "")
                        .put("item_title", product.name)
                        .put("item_id", product.id)
                        .put("temple_position_vertical", cardPosition)
                        .put("temple_display_title", store?.displayTitle)
                        .put("temple_display_subtitle", store?.subTitle)
                        .put(
                            "service_name",
                            OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType)
                        )
                        .put(
                            "temple_position_vertical",
                            prefsInstance.getString("card_vertical_positoin", "")
                        )
                        .put(
                            "temple_position_horizontal",
                            prefsInstance.getString("card_horizontal_position", "")
                        )
                        .put(
                            "cart_item_count",
                            offeringsDetailsViewModel.getItemsWithStoreIdOnce(
                                store?.storeId ?: ""
                            ).size.toString()
                        )
                        .put(
                            "cart_value",
                            OfferingsUtil.getTotalPrice(
                                offeringsDetailsViewModel.getItemsWithStoreIdOnce(
                                    store?.storeId ?: ""
                                )
                            )
                        )
                        .put("cart_items_sku", itemNames)
                        .put("cart_items_sku_cost", itemPrices)
                        .put("sku_quantity", product.addedQuantity.toString())
                        .put(
                            "is_sku_discounted",
                            OfferingsUtil.getTeltazaSKUDiscountEventAttrName(
                                product.isDiscounted ?: false
                            )
                        )
                )

            } catch (e: Exception) {
            }

            // Also sends the cart event through AnalyticsEvent
            try {
                // Any exception from building or sending this event is swallowed, including the
                // one requireContext throws once the fragment has been detached.
                AnalyticsEvent(AnalyticsEventType.ADD_TO_CART).apply {
                    put(
                        "cart_actions_source_location",
                        "item_detail_bottomsheet"
                    )
                    put(
                        "cart_action",
                        "add"
                    )
                    put(
                        "mandir_id",
                        product.storeId
                    )
                    put("mandir_name", store?.title)
                    put("item_title", product.name)
                    put("item_id", product.id)
                    put(
                        "temple_position_vertical",
                        cardPosition
                    )
                    put(
                        "temple_display_title",
                        store?.displayTitle
                    )
                    put(
                        "temple_display_subtitle",
                        store?.subTitle
                    )
                    put(
                        "service_name",
                        OfferingsUtil.getTeltazaEventAttrName(store?.serviceType)
                    )
                    put(
                        "temple_position_vertical",
                        CustomGlideUrl.prefs.getString("card_vertical_positoin", "")
                    )
                    put(
                        "temple_position_horizontal",
                        CustomGlideUrl.prefs.getString("card_horizontal_position", "")
                    )
                    // The cart is read again at send time. An empty cart gives "0".
                    put(
                        "cart_item_count",
                        offeringsDetailsViewModel.getItemsWithStoreIdOnce(store?.storeId ?: "").size.toString()
                    )
                    put(
                        "cart_value",
                        OfferingsUtil.getTotalPrice(
                            offeringsDetailsViewModel.getItemsWithStoreIdOnce(
                                store?.storeId ?: "")
                        )
                    )
                    // Here the arrays go in as JSON text, e.g. "[\"A\",\"B\"]", while the first
                    // event passes the JSONArray objects themselves.
                    put("cart_items_sku", itemNames.toString())
                    put(
                        "cart_items_sku_cost",
                        itemPrices.toString()
                    )

                    put(
                        "sku_quantity",
                        product.addedQuantity.toString()
                    )
                    put(
                        "is_sku_discounted",
                        OfferingsUtil.getTeltazaSKUDiscountEventAttrName(product.isDiscounted ?: false)
                    )
                }.send(requireContext())
            } catch (e: Exception) {
            }

        }
    }


}
