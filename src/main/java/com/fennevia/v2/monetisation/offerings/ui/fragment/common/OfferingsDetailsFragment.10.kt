package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import androidx.lifecycle.lifecycleScope
import databinding.OfferingsDetailsBinding
import com.fennevia.v2.common.observeOnce
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.glide.CustomGlideUrl
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import analytics.AnalyticsEvent
import analytics.AnalyticsEventType
import kotlinx.coroutines.launch
import livedata.asLiveData
import org.json.JSONArray
import org.json.JSONObject

class OfferingsDetailsFragment :
    BaseFragment<OfferingsDetailsBinding>(),
    OnAddToCardClickListener,
    OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener {

    private var storeInfo: StoreInfo? = null
    private var cardPosition: String = ""
    private var store: Store? = null
    private var storeId: String? = ""

    override fun onAddToCartItemClicked(products: Product, p1: Int) {

        // Without a product storeId nothing is added to the cart, but the analytics coroutine
        // below still runs.
        products.storeId?.let { storeId ->
            val cartItems = offeringsDetailsViewModel.getItemWithoutStoreId(storeId)
            // observeOnce takes a single emission of the store's cart items, so the add runs once
            // per click rather than again on every later change.
            cartItems.asLiveData().observeOnce(viewLifecycleOwner) {
                addToCartItemLambda(products, p1, it)
            }
        }

        // The coroutine is tied to the fragment's lifecycleScope, not the view's. The cart add
        // above runs through LiveData, so the counts read here may be taken before or after it
        // lands.
        lifecycleScope.launch {
            val productName = JSONArray()
            val productPrice = JSONArray()
            try {
                // This loop reads the field storeId, not the product's storeId used above. A null
                // field falls back to an empty key. Any failure leaves the name and price arrays
                // partly filled or empty, and both events are still sent with whatever was
                // collected.
                for (item in offeringsDetailsViewModel.getItemsWithStoreIdOnce(
                    storeId ?: ""
                )) {
                    productName.put(item.name)
                    productPrice.put(item.price)
                }
            } catch (e: Exception) {
            }

            // Each event is wrapped in its own try, so a failure building or sending one event
            // never stops the other or the cart add.
            try {
                analyticsInstance.logEvent(
                    "teltaza_cart_actions",
                    "user",
                    "click",
                    "mandir",
                    eventAction = "add",
                    mandirId = products.storeId,
                    mandirName = products.name,
                    teltazaItemId = products.id,
                    teltazaType = store?.serviceType,
                    cartActionSourceLocation = "temple_item",
                    properties = JSONObject()
                        .put("cart_actions_source_location", "temple_item")
                        .put("cart_action", "add")
                        .put("mandir_id", products.storeId)
                        .put("mandir_name", store?.title ?: "")
                        .put("item_title", products.name)
                        .put("item_id", products.id)
                        .put("temple_position_vertical", cardPosition)
                        .put("temple_display_title", store?.displayTitle)
                        .put("temple_display_subtitle", store?.subTitle)
                        .put(
                            "service_name",
                            OfferingsUtil.getTeltazaEventAttrName(
                                storeInfo?.serviceType
                            )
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
                                store?.storeId
                                    ?: ""
                            ).size.toString()
                        )
                        .put(
                            "cart_value",
                            OfferingsUtil.getTotalPrice(offeringsDetailsViewModel.getItemsWithStoreIdOnce(store?.storeId ?: ""))
                        )
                        .put("cart_items_sku", productName)
                        .put("cart_items_sku_cost", productPrice)
                        .put("sku_quantity", products.addedQuantity.toString())
                        .put(
                            "is_sku_discounted",
                            OfferingsUtil.getTeltazaSKUDiscountEventAttrName(
                                products.isDiscounted ?: false
                            )
                        )
                )
            } catch (e: Exception) {

            }
            // This event reports "item_detail_bottomsheet" as its source location, while the first
            // event reports "temple_item" for the same click.
            try {
                AnalyticsEvent(AnalyticsEventType.ADD_TO_CART).apply {
                    addParam(
                        "cart_actions_source_location",
                        "item_detail_bottomsheet"
                    )
                    addParam(
                        "cart_action",
                        "add"
                    )
                    addParam("mandir_id", products.storeId)
                    addParam("mandir_name", store?.title)
                    addParam("item_title", products.name)
                    addParam("item_id", products.id)
                    addParam(
                        "temple_position_vertical",
                        cardPosition
                    )
                    addParam("temple_display_title", store?.displayTitle)
                    addParam(
                        "temple_display_subtitle",
                        store?.subTitle
                    )
                    addParam(
                        "service_name",
                        OfferingsUtil.getTeltazaEventAttrName(
                            store?.serviceType
                        )
                    )
                    // The preferences here are read through CustomGlideUrl.prefs, not
                    // prefsInstance. The key spelling must match the one used when the position
                    // was stored.
                    addParam(
                        "temple_position_vertical",
                        CustomGlideUrl.prefs.getString(
                            "card_vertical_positoin", ""
                        )
                    )
                    addParam(
                        "temple_position_horizontal",
                        CustomGlideUrl.prefs.getString(
                            "card_horizontal_position", ""
                        )
                    )
                    addParam(
                        "cart_item_count",
                        offeringsDetailsViewModel.getItemsWithStoreIdOnce(
                            store?.storeId
                                ?: ""
                        ).size.toString()
                    )
                    addParam(
                        "cart_value",
                        OfferingsUtil.getTotalPrice(
                            offeringsDetailsViewModel.getItemsWithStoreIdOnce(store?.storeId ?: "")
                        )
                    )
                    // The arrays are sent as JSON text strings here, while the first event embeds
                    // them as JSON arrays.
                    addParam(
                        "cart_items_sku",
                        productName.toString()
                    )
                    addParam(
                        "cart_items_sku_cost",
                        productPrice.toString()
                    )
                    addParam(
                        "sku_quantity",
                        products.addedQuantity.toString()
                    )
                    // A null isDiscounted is reported as not discounted.
                    addParam(
                        "is_sku_discounted",
                        OfferingsUtil.getTeltazaSKUDiscountEventAttrName(
                            products.isDiscounted ?: false
                        )
                    )
                }.send(requireContext())

            } catch (e: Exception) {
            }
        }
    }
}
