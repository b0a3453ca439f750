package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.OfferingsDetailsBinding
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.getDateFromUTC
import com.fennevia.v2.common.observeOnce
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.monetisation.offerings.adapter.product.OfferingsProductListAdapter
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListModel
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse
import com.fennevia.v2.monetisation.offerings.model.productList.ProductsList
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.productList.WhatsappShareInfoX
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import com.stripe.android.paymentsheet.PaymentSheet
import network.Resource
import kotlinx.coroutines.launch

class OfferingsDetailsFragment : BaseFragment<OfferingsDetailsBinding>(), OnAddToCardClickListener,
    OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener {
    private var storeId: String = ""
    private var storeName: String = ""
    private var storeLocation: String = ""
    private var storeInfo: StoreInfo? = null
    private var adapter: OfferingsProductListAdapter? = null
    private var isLoading: Boolean? = null
    private var isLastPage: Boolean? = null
    private var isFromPaginatedAPI: Boolean = false
    private var inventories: ProductsList? = null
    private lateinit var paymentSheet: PaymentSheet
    private lateinit var paymentIntentClientSecret: String

    private fun setBaseFragmentValues() {
        screen = "teltaza_temple_details"
        // Entry time marks the start of this screen's visit for BaseFragment.
        entryTime = System.currentTimeMillis()

    }

    private fun populateRv(response: MutableList<OfferingsProductListModel>?, lastPage: Boolean?) {
        if (response != null && response.isNotEmpty()) {
            adapter?.removeLoaderAndAppendList(response) {
                // Only an explicit false keeps paging open and adds a loading footer; a null
                // lastPage is treated as the last page.
                isLastPage = if (lastPage == false) {
                    adapter?.addLoadingFooter()
                    false
                } else {
                    true

                }
            }
        } else {
            // A null or empty page still goes through removeLoaderAndAppendList so the loader is
            // removed, and paging stops.
            adapter?.removeLoaderAndAppendList(response) {
                isLastPage = true
            }
        }
    }

    private fun handleWhatsappShareClick(shareInfo: WhatsappShareInfoX?,view: View) {
        // Disable the button
        view.isEnabled = false
        // Stays an empty map if building the share arguments throws, so the share still opens with
        // no arguments.
        var pushedValue: HashMap<String, String> = hashMapOf()
        try {
            val tempName = storeName
            val location = storeInfo?.locationDetails?.templeDetails?.location.orEmpty()
            var date = ""
            if (inventories?.inventoryData?.processDate != null) {
                // An unparseable date falls back to an empty string rather than failing the share.
                date = inventories!!.inventoryData!!.processDate!!.getDateFromUTC() ?: ""
            }
            pushedValue = when(storeInfo?.serviceType)
            {
                "pooja" -> hashMapOf(
                    "pooja_name" to tempName,
                    "pooja_location" to location,
                    "pooja_date" to date
                )

                "promoter" -> hashMapOf(
                    "temple_name" to storeName,
                    "location" to storeLocation
                )

                "offerings" -> hashMapOf(
                    "temple_name" to storeName,
                    "location" to storeLocation
                )

                else -> {hashMapOf()}
            }
        } catch (e: java.lang.Exception) {
        }
        val tripleArguments = pushedValue
        // Handle based on media type
        val type = shareInfo?.whatsapp_share?.media?.type

        // Any service type other than offerings or pooja, including null, is reported as sehyogi.
        val eventAttr = when(storeInfo?.serviceType) {
            "offerings" -> "teltaza"
            "pooja" -> "pooja_service"
            else -> "sehyogi"
        }

        // The button stays disabled until the share sheet's callback runs; the image path relies
        // on shareWhatsappImage receiving the view to restore it.
        when (type) {
            "image" -> {
                lifecycleScope.launch {
                    shareWhatsappImage(eventAttr, tripleArguments, shareInfo, view)
                }
            }
            "video" -> {
                SharingScreenBottomSheetFragment(
                    eventAttr = eventAttr,
                    position = "temple",
                    shareMode = "1",
                    args = tripleArguments,
                    campaign = "default",
                    deepLink = shareInfo?.whatsapp_share?.button_info?.cta?.action_attr?.deeplink,
                    srcUrl = shareInfo?.whatsapp_share?.media?.mediaUrl,
                    attachType = "VIDEO",
                    false
                ){
                    view.isEnabled = true
                }.apply {
                    setAttrs(OfferingsUtil.getTeltazaEventAttrNameForShareScreen(storeInfo?.serviceType), "templename")
                }.show(this.childFragmentManager, "share_screen")
            }
            else -> {
                // Any media type other than image or video, including a missing one, is shared as
                // plain text with no media URL.
                SharingScreenBottomSheetFragment(
                    eventAttr = eventAttr,
                    position = "temple",
                    shareMode = "1",
                    args = tripleArguments,
                    campaign = "default",
                    deepLink = shareInfo?.whatsapp_share?.button_info?.cta?.action_attr?.deeplink,
                    srcUrl = null,
                    attachType = "TEXT",
                    false
                ){
                    view.isEnabled = true
                }.apply {
                    setAttrs(OfferingsUtil.getTeltazaEventAttrNameForShareScreen(storeInfo?.serviceType), "templename")
                }.show(this.childFragmentManager, "share_screen")
            }
        }
    }

    private fun progressBarInvisible() {
        binding?.apply {
            progressBarClick.isVisible = false
            viewHierarchy.isEnabled = true

        }
    }

    private fun paginatedApiSuccess(res: Resource<OfferingsProductListResponse?>) {
        isLoading = false
        stopDataLoadTrace()
        val response = res.data
        // isLastPage is set here and again inside the populateRv callback, which has the final
        // say.
        isLastPage = (response)?.isLastPage
        populateRv(response?.cards, response?.isLastPage)
    }

    private fun setLocalDbInAdapter() {
        // Reads the local cart off the main thread, so the adapter may briefly render without it.
        lifecycleScope.launch {
            val localListDb = offeringsDetailsViewModel.getAllItemsStatic()
            adapter?.localListDb = localListDb
        }
    }

    private fun productApiSuccess(res: Resource<OfferingsProductListResponse?>) {
        // After paginated loading has begun, late results from the first-page call are ignored so
        // they cannot overwrite appended pages.
        if (!isFromPaginatedAPI) {
            lifecycleScope.launch {
                productApiSuccessBlock(res,this@OfferingsDetailsFragment)
            }
        }
    }

    private fun presentPaymentSheet() {
        // paymentIntentClientSecret is lateinit; calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        paymentSheet.presentWithPaymentIntent(
            paymentIntentClientSecret, PaymentSheet.Configuration(
                merchantDisplayName = "Example Merchant"
            )
        )
    }

    private fun processAndNavigateToScreens(source: String = "") {
        // observeOnce keeps later cart changes from re-running navigation.
        offeringsDetailsViewModel.allItems.observeOnce(viewLifecycleOwner) { offerings ->
            // 1. -> check temple in cart if use it directly
            // 2. -> if temple not in cart get temple first product and mark it as cart
            // 3. -> open cart
            if (source.isNotEmpty()) {
                // Only the first cart item is checked, so the cart is expected to hold items from
                // one store.
                val offering =
                    if (offerings.isNotEmpty()) offerings[0] else null
                // An empty cart gives a null offering, whose null storeId never equals storeId, so
                // the products API is then called with an empty store id.
                if (storeId != offering?.storeId) {
                    callProductsApi(
                        offering?.storeId ?: "",
                        offering,
                        offerings,
                        offering?.storeName
                    )
                } else {
                    // The cart already belongs to this store, so navigation continues without
                    // fetching products again.
                    navigateToPostCartFlow(
                        storeId = offering?.storeId ?: "",
                        serviceType = storeInfo?.serviceType,
                        storeInfo = storeInfo
                    )
                }
            }
        }

    }
}
