package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import androidx.lifecycle.lifecycleScope
import databinding.OfferingsDetailsBinding
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListModel
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class OfferingsDetailsFragment : BaseFragment<OfferingsDetailsBinding>(), OnAddToCardClickListener,
    OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener {


    var store: Store? = null
    var storeId="";
    var storeName=""
    var storeInfo: StoreInfo? = null
    var cardPosition = "";

    var productMetaData: ProductMetaData? = null

    companion object {
        private var onPauseListener: (() -> Unit)? = null
        private var userBottomSheetListener: (() -> Unit)? = null
    }



    // Runs after the cart step: chooses between the cart review, the user details sheet, Stripe address
    // collection and the payment gateway, and sends the cart analytics event.
    private fun navigateToPostCartFlow(
        showDralaRixPage: Boolean? = offeringsDetailsViewModel.productMetaData?.showDralaRixPage,
        collectOfferingsUserName: Boolean? = offeringsDetailsViewModel.productMetaData?.collectOfferingsUserName,
        cards: List<OfferingsProductListModel>? = null,
        storeId: String?,
        productMetaData: ProductMetaData? = offeringsDetailsViewModel.productMetaData,
        serviceType: String? = "",
        store: StoreInfo? = null,
        collectStripeAddress: Boolean? = offeringsDetailsViewModel.productMetaData?.collectStripeAddress
    ) {
        if (showDralaRixPage == true) {
            navigateToRespectiveScreen(
                collectOfferingsUserName = collectOfferingsUserName,
                cards = cards,
                storeId = storeId,
                productMetaData = productMetaData
            )
        } else if (showDralaRixPage == false) {
            // With the review page off, the user sheet opens first and the Stripe or gateway step
            // waits until the sheet triggers userBottomSheetListener.
            if (collectOfferingsUserName == true) {
                navigateToUserBottomSheet(
                    cards = cards,
                    storeId = storeId,
                    productMetaData = productMetaData,
                    showDralaRixPage = showDralaRixPage
                )

                // Stored in the companion object, so it outlives this fragment instance; it
                // captures this call's serviceType, store, storeId and collectStripeAddress, and a
                // later call replaces it.
                userBottomSheetListener = {
                    lifecycleScope.launch {
                        if (collectStripeAddress == true) {
                            // The service type, store and id are saved before Stripe address
                            // collection starts.
                            storeServiceTypeAndStoreIdForStripe(serviceType, store, storeId)
                            startStripeAddressCollectionFlow()
                        } else {
                            navigateToPaymentGateway(serviceType, store, storeId)
                        }
                    }
                }
            } else {
                // Without name collection the flow goes straight on: Stripe address collection
                // when collectStripeAddress is true, otherwise the payment gateway. A null value
                // counts as false.
                if (collectStripeAddress == true) {
                    storeServiceTypeAndStoreIdForStripe(serviceType, store, storeId)
                    startStripeAddressCollectionFlow()
                } else {
                    navigateToPaymentGateway(serviceType, store, storeId)
                }
            }

        } else {
            // A null showDralaRixPage, such as when product metadata is missing, is treated like
            // true and goes to the review or user-details step, never straight to payment.
            navigateToRespectiveScreen(
                collectOfferingsUserName = collectOfferingsUserName,
                cards = cards,
                storeId = storeId,
                productMetaData = productMetaData
            )
        }

        // Fires whatever branch was taken above, so the pause callback runs on every exit from
        // this method, including when only the user sheet was opened and payment is still waiting.
        onPauseListener?.invoke()
        lifecycleScope.launch {
            var skuListJsonArray = JSONArray()
            var skuCostListJsonArray = JSONArray()
            var skuDiscountStatusListJsonArray = JSONArray()
            var skuCostDiscountedListJsonArray = JSONArray()

            // The analytics data is built from the items stored for the fragment's own storeId,
            // not the storeId parameter; a null id is read as an empty string.
            offeringsDetailsViewModel.getItemsWithStoreIdOnce(this@OfferingsDetailsFragment.storeId.orEmpty()).forEach {
                if (it.isDiscounted == true) {
                    skuCostDiscountedListJsonArray.put(it.price)
                } else {
                    it.price?.toFloat()
                }

                // An item counts as multi-quantity only when more than one unit is added; a single
                // unit of a discounted item still lands in the discounted list.
                if (it.addedQuantity > 1) {
                    skuDiscountStatusListJsonArray.put(it.name)
                }

                // Every item adds its name and price at the same index, so cart_items_sku and
                // cart_items_sku_cost stay aligned.
                skuListJsonArray.put(it.name)
                skuCostListJsonArray.put(it.price)
            }

            // The event is skipped when anything in it fails
            try {
                analyticsInstance.logEvent(
                    eventname = "teltaza_view_cart_cta",
                    entrygroup = "user",
                    entryAction = "click",
                    entryPoint = "mandir",
                    mandirName = storeName,
                    mandirId = this@OfferingsDetailsFragment.storeId,
                    cartPosition = cardPosition,
                    displayTitle = this@OfferingsDetailsFragment.store?.displayTitle,
                    displaySubtitle = this@OfferingsDetailsFragment.store?.subTitle,
                    typeOfMandir = OfferingsUtil.getTeltazaEventAttrName(this@OfferingsDetailsFragment.store?.serviceType),
                    eventAttributes = JSONObject().put("mandir_name", storeName)
                        .put("mandir_id", this@OfferingsDetailsFragment.storeId)
                        .put("cart_item_count", offeringsDetailsViewModel.getItemsWithStoreIdOnce(this@OfferingsDetailsFragment.storeId).size.toString())
                        .put("cart_value", OfferingsUtil.getTotalPrice(offeringsDetailsViewModel.getItemsWithStoreIdOnce(this@OfferingsDetailsFragment.storeId)))
                        .put("cart_items_sku", skuListJsonArray)
                        .put("cart_items_sku_cost", skuCostListJsonArray)
                        .put("temple_position_vertical",prefsInstance.getString("card_vertical_positoin",""))
                        .put("temple_position_horizontal",prefsInstance.getString("card_horizontal_position",""))
                        .put("temple_position_vertical",cardPosition)
                        .put("temple_display_title",this@OfferingsDetailsFragment.store?.displayTitle)
                        .put("temple_display_subtitle",this@OfferingsDetailsFragment.store?.subTitle)
                        .put("service_name", OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType))
                        .put("is_multi_quantity_sku_added", if (skuDiscountStatusListJsonArray.length() > 0) "multi_quantity_sku" else "no_multi_quantity_sku")
                        .put("is_discounted_sku_added", if (skuCostDiscountedListJsonArray.length() > 0) "discounted_sku" else "non_discounted_sku")
                        .put("cart_items_sku_cost_discounted", skuCostDiscountedListJsonArray)
                )
            }catch (e: Exception){
            }
        }
    }

    /**
     * Used when the review page is on or unknown. The user sheet is told showDralaRixPage =
     * true, so the review page should follow it; otherwise the flow goes straight to the cart
     * view.
     */
    private fun navigateToRespectiveScreen(
        collectOfferingsUserName: Boolean? = offeringsDetailsViewModel.productMetaData?.collectOfferingsUserName,
        cards: List<OfferingsProductListModel>? = null,
        storeId: String?,
        productMetaData: ProductMetaData?
    ) {
        if (collectOfferingsUserName == true) {
            navigateToUserBottomSheet(
                cards = cards,
                storeId = storeId,
                productMetaData = productMetaData,
                showDralaRixPage = true
            )
        } else {
            navigateToCartViewScreen(
                cards = cards,
                storeId = storeId,
                productMetaData = productMetaData
            )

        }
    }



}
