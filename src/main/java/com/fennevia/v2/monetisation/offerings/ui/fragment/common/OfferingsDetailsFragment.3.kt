package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.net.Uri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsEvent
import databinding.OfferingsDetailsBinding
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.monetisation.offerings.adapter.product.OfferingsProductListAdapter
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsDetailsViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsMainViewModel
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import network.ApiClient
import org.json.JSONObject
import app.preferences.AppPreferences

class OfferingsDetailsFragment :
    BaseFragment<OfferingsDetailsBinding>(),
    OnAddToCardClickListener,
    OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener {

    val sharedViewModel: MainActivitySharedViewModel by activityViewModels()
    val offeringsDetailsViewModel by viewModels<OfferingsDetailsViewModel>()
    private val offeringsMainViewModel: OfferingsMainViewModel by activityViewModels()

    private val offeringsDetailsFragmentArgs: OfferingsDetailsFragmentArgs by navArgs()

    var adapter: OfferingsProductListAdapter? = null

    var storeInfo: StoreInfo? = null
    private var source: String = ""
    var store: Store? = null
    var storeId: String = ""
    var storeName: String = ""
    private var storeLocation: String = ""
    private var productId: String = ""
    var cardPosition: String = ""

    private var sourceLocationOfferings: String = ""
    private var cardHorizontalPosition: String = ""
    private var cardVerticalPosition: String = ""

    private val queryParamMap = HashMap<String, String>()

    private val prefsInstance by lazy(LazyThreadSafetyMode.NONE) {
        AppPreferences
    }
    private val apiClient by lazy(LazyThreadSafetyMode.NONE) {
        ApiClient
    }

    private val mainViewModel: MainViewModel by activityViewModels()

    private var paymentSheet: PaymentSheet? = null


    override fun onInitialise() {
        initSDK()
        getNavArgs()
        setAdapter()
        setAdapterObserver()
        // Draws the screen before any cart data exists; the real list arrives through the
        // getAllItems observer once content is shown.
        updateUi(null)
        onClicks()
        getDeeplinkQueries()
        fireImpressionEvent()
        fireBranchImpressionEvent()
        fireScrollCardImpression()
    }

    override fun onContentShown() {
        getItems()
    }

    private fun initSDK() {
        // The PaymentSheet must be built during initialisation, before the fragment is started,
        // because it registers an activity result callback; creating it later fails.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)
    }

    private fun getDeeplinkQueries() {
        try {
            // A missing or malformed deeplink is swallowed here, leaving queryParamMap empty
            // rather than failing initialisation.
            val uri = Uri.parse(OfferingsTabMainFragment.wholeDeeplink)
            val params = uri.queryParameterNames
            for (key in params) {
                // A key present without a value is stored as an empty string, so every returned
                // name always maps to a non-null entry.
                queryParamMap[key] = uri.getQueryParameter(key) ?: ""
            }
        } catch (e: Exception) {
        }
    }

    private fun getNavArgs() {
        // Values come from the nav args unless a store id was passed directly in the bundle
        if (arguments?.getString("store_id").isNullOrEmpty()) {
            source = offeringsDetailsFragmentArgs.source ?: ""
            // The store id is read by parsing the raw bundle rather than through the lazy navArgs
            // delegate, but both resolve the same argument set.
            storeId = arguments?.let { OfferingsDetailsFragmentArgs.fromBundle(it).storeId } ?: ""
            storeName = offeringsDetailsFragmentArgs.storeName ?: ""
            storeLocation = offeringsDetailsFragmentArgs.storeLocation ?: ""
            productId = offeringsDetailsFragmentArgs.productId ?: ""
            store = offeringsDetailsFragmentArgs.store
            cardPosition = offeringsDetailsFragmentArgs.position ?: ""

            sourceLocationOfferings = offeringsDetailsFragmentArgs.sourceLocationOfferings ?: ""
            cardHorizontalPosition =
                offeringsDetailsFragmentArgs.cardHorizontalPosition ?: ""
            cardVerticalPosition =
                offeringsDetailsFragmentArgs.cardVerticalPosition ?: ""
        } else {
            // With a direct store id, only store, product and source are taken; the store object,
            // name, location and card positions stay at their empty defaults.
            storeId = arguments?.getString("store_id") ?: ""
            productId = arguments?.getString("product_id") ?: ""
            source = arguments?.getString("source") ?: ""
        }
    }

    private fun onPaymentSheetResult(
        paymentSheetResult: PaymentSheetResult
    ) {
        // Cancel and failure both clear the pending order id so a later checkout does not reuse
        // it; only a completed payment re-runs the click wiring.
        when (paymentSheetResult) {
            is PaymentSheetResult.Canceled -> I2PQuantity.orderId = ""
            is PaymentSheetResult.Failed -> I2PQuantity.orderId = ""

            is PaymentSheetResult.Completed -> onClicks()
        }
    }

    private fun invokeTabBackPressListener() {
        // Service type picks the tab to go back to; any other value falls back to the tab named in
        // preferences, defaulting to "teltaza".
        OfferingsTabMainFragment.offeringsTabMainBackPressListener?.invoke(
            when (storeInfo?.serviceType) {
                "offerings" -> offeringsMainViewModel.TELTAZA_TAB_POSITION_TELTAZA_TEMPLE_LIST_BOTTOM_TAB
                "pooja" -> offeringsMainViewModel.TELTAZA_TAB_POSITION_POOJA_LIST_BOTTOM_TAB
                else -> OfferingsUtil().getMonetisationTabLandingPosition(
                    prefsInstance.getString("monetisation_tab_default_landing_name", "teltaza") ?: ""
                )
            }
        )
    }

    private fun getItems() {
        try {
            // Observing with viewLifecycleOwner throws when there is no view, so this returns
            // early instead.
            if (view == null) return
            offeringsDetailsViewModel.getItemsWithStoreId(storeId)
                .observe(viewLifecycleOwner, Observer {
                    // Each store item update lets the view model pull cart quantities back down
                    // when they exceed what is now available.
                    this.offeringsDetailsViewModel.checkAndRevertIfAddedQuantityIsMore(it)

                })

            offeringsDetailsViewModel.getAllItems().observe(viewLifecycleOwner) {
                updateUi(it)
                adapter?.setLocalListDb(it)
                // Ids of inventory rows only; other row types such as banners are skipped so they
                // are never refreshed here.
                val addedIds = adapter?.currentList
                    ?.filter { it.type == "inventory_item" }
                    ?.map { it.inventoryItem?.inventoryData?.id }
                val inCartIds = it.map { it.id }
                addedIds?.forEach {
                    val updatedProductId = it
                    val position = adapter?.currentList?.map {
                        it.inventoryItem?.inventoryData?.id
                    }?.indexOf(updatedProductId) ?: 0
                    // Every inventory row is redrawn on each cart change so its quantity display
                    // matches the local database list set just above.
                    adapter?.notifyItemChanged(position)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Analytics Tracking Fn starts here
     */

    private fun fireImpressionEvent() {
        try {
            // Runs during initialisation before getItems, so storeInfo is still null here and the
            // temple name and service attributes go out empty.
            getAnalyticsInstance().logEvent(
                eventName = "teltaza_temple_item_list_impression",
                location = "app",
                eventType = "impression",
                pageType = "mandir",
                pageName = "templeTab",
                sourceLocation = source,
                templeName = storeInfo?.name,
                templeId = storeId,
                serviceName = storeInfo?.serviceType ?: "",
                source = if (source.isNotEmpty()) {
                    source
                } else {
                    "monetisation_tab"
                },
                attributesMap = JSONObject()
                    .put("source_location", source)
                    .put("source", if (source.isNotEmpty()) source else "monetisation_tab")
                    .put("mandir_name", storeInfo?.name)
                    .put("mandir_id", storeId)
                    .put("temple_position_vertical", cardPosition)
                    .put("temple_position_horizontal", "null")
                    .put("temple_display_title", store?.displayTitle)
                    .put("temple_display_subtitle", store?.subTitle)
                    .put(
                        "service_name",
                        OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType ?: "")
                    )
                    .put(
                        "is_discount_nudge",
                        OfferingsUtil.getTeltazaDiscountEventAttrName(store?.isDiscountAvailable ?: false)
                    )
            )
        } catch (_: Exception) {
        }
    }

    private fun fireBranchImpressionEvent() {
        try {

            // teltaza event
            val branchEventName = if (storeInfo?.serviceType == "offerings") {
                "teltaza_temple_item_list_impression"
            } else if (storeInfo?.serviceType == "pooja") {
                "pooja_temple_item_list_impression"
            } else {
                "teltaza_temple_item_list_impression"
            }
            AnalyticsEvent(branchEventName).apply {
                put("source_location", source)
                // The event uses storeName from the arguments, unlike fireImpressionEvent, which
                // reads the name from storeInfo.
                put("mandir_name", storeName)
                put("mandir_id", storeId)
                put("temple_position_vertical", cardPosition)
                put("temple_position_horizontal", "null")
                put("temple_display_title", store?.displayTitle)
                put("temple_display_subtitle", store?.subTitle)
                put(
                    "service_name",
                    OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType ?: "")
                )
                put(
                    "is_discount_nudge",
                    OfferingsUtil.getTeltazaDiscountEventAttrName(store?.isDiscountAvailable ?: false)
                )
                // requireContext throws when detached; the surrounding catch drops the event
                // instead of crashing.
                send(requireContext())
            }
        } catch (_: Exception) {
        }

        // L2 event
        try {
            val branchEventName = "teltaza_l2_impression"
            AnalyticsEvent(branchEventName).apply {
                put("source_location", source)
                put("mandir_name", storeName)
                put("mandir_id", storeId)
                put("temple_position_vertical", cardPosition)
                put("temple_position_horizontal", "null")
                put("temple_display_title", store?.displayTitle)
                put("temple_display_subtitle", store?.subTitle)
                put(
                    "service_name",
                    OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType ?: "")
                )
                put(
                    "is_discount_nudge",
                    OfferingsUtil.getTeltazaDiscountEventAttrName(store?.isDiscountAvailable ?: false)
                )
                send(requireContext())
            }
        } catch (_: Exception) {
        }
    }

    private fun fireScrollCardImpression() {
        try {
            getAnalyticsInstance().logEvent(
                eventName = "teltaza_l2_page_scroll_cards_impression",
                location = "app",
                eventType = "impression"
            )
        } catch (_: Exception) {
        }
    }

    private fun fireBackEvent() {
        try {
            getAnalyticsInstance().logEvent(
                eventName = "teltaza_temple_item_list_back",
                location = "app",
                eventType = "click"
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Analytics Tracking Fn ends here
     */
}
