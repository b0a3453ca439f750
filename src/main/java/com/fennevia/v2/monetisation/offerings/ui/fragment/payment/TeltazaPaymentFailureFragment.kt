/*
 * Shows a payment-failure screen for one store's cart, logs analytics events for it, and leaves
 * the screen when the user dismisses or retries. onCreateView binds the layout. onViewCreated then
 * copies the navigation arguments into fields through getNavArgs before updateUi, onClicks and
 * fireImpressionEvent read them, so that order must hold. Every event reads the cart through
 * viewModel.getItemsWithStoreIdOnce(storeId). Both button listeners log their event in a coroutine
 * and then hand control to navigateFailureFlow, which either follows a configured deep link or
 * pops back.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.payment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.PaymentFailureBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.getCohortId
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPaymentFailureViewModel
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import app.preferences.AppPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeltazaPaymentFailureFragment : Fragment() {

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException, so
     * updateUi and onClicks must only run from onViewCreated or later.
     */
    private lateinit var binding: PaymentFailureBinding

    /**
     * Both this and prefs are injected by the type AppPreferences; fireImpressionEvent reads the
     * deep-link key through this one and every other key through prefs.
     */
    private val prefsInstance by inject<AppPreferences>()
    private val analytics by inject<Analytics>()

    private val viewModel by viewModel<OfferingsPaymentFailureViewModel>()
    /**
     * Lazily reads the fragment's argument bundle on first access, which happens in getNavArgs.
     */
    private val paymentFailureFragmentArgs: TeltazaPaymentFailureFragmentArgs by navArgs()
    private val prefs: AppPreferences by inject()

    /**
     * These fields stay at their defaults (null or empty string) until getNavArgs runs, and every
     * event payload and the UI read them afterwards.
     */
    private var store: Store? = null
    private var storeName: String = ""
    private var storeId: String = ""
    private var placeOrderResponse: PlaceOrderResponse? = null
    private var productMetaData: ProductMetaData? = null
    private var cardPosition: String = ""
    /**
     * Set once the delayed pop is scheduled and never reset, so repeated taps during the delay
     * schedule only one navigateUp.
     */
    private var isNavigatingUp = false

    /**
     * Builds and logs the failure impression event from the cart, the store fields and
     * preferences. The try only surrounds the preference read and the launch call; the body of the
     * coroutine runs inside lifecycleScope, outside that block.
     */
    private fun fireImpressionEvent() {
        try {
            val deepLink = prefsInstance.getString("mannat_id_deeplink", "")
            lifecycleScope.launch {
                val productSkuNames = JSONArray()
                val productSkuPrices = JSONArray()
                val productsList = viewModel.getItemsWithStoreIdOnce(storeId)
                // Names and prices go into two parallel arrays at the same index for each item, so
                // cart_items_sku and cart_items_sku_cost line up.
                productsList.forEach {
                    productSkuNames.put(it.name)
                    productSkuPrices.put(it.price)
                }
                // An empty stored deep link gives "mandir"; any other value, for example a
                // non-empty id link, gives "source:mannat".
                val source = if (deepLink == "") "mandir" else "source:mannat"
                val merchantName = storeName
                val merchantId = storeId
                // The count and total here and in the payload below come from fresh calls to
                // getItemsWithStoreIdOnce rather than from productsList.
                val itemsCount = viewModel.getItemsWithStoreIdOnce(storeId).size.toString()
                val totalPrice =
                    OfferingsUtil.getTotalPrice(viewModel.getItemsWithStoreIdOnce(storeId))
                val serviceType =
                    OfferingsUtil.getTeltazaEventAttrName(store?.serviceType)
                // Falls back to an empty string when no product metadata was passed, and the same
                // value fills currency_code below.
                val currency = productMetaData?.currency ?: ""
                // The positional arguments go in a fixed order after the event name. In the
                // payload, service_name is read from the offerings_service_type preference,
                // whereas the positional serviceType comes from store?.serviceType.
                // source_location falls back to "temple_list" when its preference is null or
                // empty.
                analytics.logEvent(
                    "teltaza_payment_transaction_failure_impression",
                    "user",
                    "impression",
                    source,
                    merchantName,
                    merchantId,
                    itemsCount,
                    totalPrice,
                    serviceType,
                    currency,
                    isMixpanelEvent = true, mixpanel = JSONObject()
                        .put("mandir_name", storeName)
                        .put("mandir_id", storeId)
                        .put(
                            "cart_item_count",
                            viewModel.getItemsWithStoreIdOnce(storeId).size.toString()
                        )
                        .put(
                            "cart_value",
                            OfferingsUtil.getTotalPrice(viewModel.getItemsWithStoreIdOnce(storeId))
                        )
                        .put("cart_items_sku", productSkuNames)
                        .put("cart_items_sku_cost", productSkuPrices)
                        .put("temple_position_vertical", cardPosition)
                        .put("temple_display_title", store?.displayTitle)
                        .put("temple_display_subtitle", store?.subTitle)
                        .put(
                            "service_name",
                            OfferingsUtil.getTeltazaEventAttrName(
                                prefs.getString("offerings_service_type", "")
                            )
                        )
                        .put(
                            "source_location",
                            prefs.getString("source_location_offerings", "")
                                ?.takeIf { it.isNotEmpty() } ?: "temple_list"
                        )
                        .put("cohort_id", prefs.getCohortId())
                        .put("currency_code", currency)
                )
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Copies the navigation arguments into fields; nullable string arguments become "" so later
     * event payloads never hold null for id, name or position.
     */
    private fun getNavArgs() {
        storeId = paymentFailureFragmentArgs.storeId ?: ""
        storeName = paymentFailureFragmentArgs.storeName ?: ""
        placeOrderResponse = paymentFailureFragmentArgs.placeOrderResponse
        store = paymentFailureFragmentArgs.store
        cardPosition = paymentFailureFragmentArgs.position ?: ""
        productMetaData = paymentFailureFragmentArgs.productMetaData
    }

    /**
     * getNavArgs must run first, because the other three calls read the fields it fills.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNavArgs()
        updateUi()
        onClicks()
        fireImpressionEvent()
    }

    /**
     * Returns true only when the stored value is exactly "offerings"; with the default "" it
     * returns false.
     */
    private fun isServiceTypeOfferings(): Boolean {
        val serviceType = prefs.getString("offerings_service_type", "")
        return serviceType == "offerings"
    }

    /**
     * A CTA deep link of type "static" pops this screen and then navigates to the configured deep
     * link right away. Any other type, or missing metadata, only pops back after a delay.
     */
    private fun navigateFailureFlow() {
        if (productMetaData?.paymentFailurePageMetaData?.cta?.deeplink?.type == "static") {
            // The pop runs before the deep-link navigation, so the new destination opens from the
            // previous screen rather than on top of this one.
            findNavController().navigateUp()
            val deepLink =
                Uri.parse(productMetaData?.paymentFailurePageMetaData?.cta?.deeplink?.deeplink)
            findNavController().safeNavigateToDeepLink(deepLink, requireContext())
        } else {
            if (!isNavigatingUp) {
                isNavigatingUp = true
                // The pop runs 200 ms after the tap inside lifecycleScope, so it is cancelled if
                // the fragment is destroyed first.
                lifecycleScope.launch {
                    delay(200)
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout and binds it by hand rather than through the binding's own inflate,
        // and assigns the binding field that all later methods use.
        val view = inflater.inflate(R.layout.fragment_payment_failure, container, false)
        binding = PaymentFailureBinding.bind(view)
        return view
    }

    /**
     * Both listeners launch their analytics coroutine and then call navigateFailureFlow as soon as
     * launch returns, without waiting for the event to be logged.
     */
    private fun onClicks() {
        binding.apply {
            // Logs the dismiss event, using the order id from placeOrderResponse as
            // transaction_id; that value is null when no response was passed.
            ivCancel.setOnClickListener {
                try {
                    lifecycleScope.launch {
                        val merchantName = storeName
                        val merchantId = storeId
                        val source = "mandir"
                        val itemsCount = viewModel.getItemsWithStoreIdOnce(
                            storeId
                        ).size.toString()
                        val eventName = "teltaza_payment_transaction_failure_dismiss"

                        analytics.logEvent(
                            eventName,
                            "user",
                            "click",
                            source,
                            merchantName,
                            merchantId,
                            itemsCount,
                            OfferingsUtil.getTotalPrice(
                                viewModel.getItemsWithStoreIdOnce(storeId)
                            ),
                            placeOrderResponse?.paymentInfo?.rzOrderId,
                            OfferingsUtil.getTeltazaEventAttrName(store?.serviceType),
                            // Adding additional param key-value pairs
                            isMixpanelEvent = true, mixpanel = JSONObject()
                                .put("mandir_name", storeName)
                                .put("mandir_id", storeId)
                                .put(
                                    "cart_item_count",
                                    viewModel.getItemsWithStoreIdOnce(storeId).size.toString()
                                )
                                .put(
                                    "cart_value",
                                    OfferingsUtil.getTotalPrice(
                                        viewModel.getItemsWithStoreIdOnce(storeId)
                                    )
                                )
                                .put("transaction_id", placeOrderResponse?.paymentInfo?.rzOrderId)
                                .put("temple_position_vertical", cardPosition)
                                .put("temple_display_title", store?.displayTitle)
                                .put("temple_display_subtitle", store?.subTitle)
                                .put(
                                    "service_name",
                                    OfferingsUtil.getTeltazaEventAttrName(store?.serviceType)
                                )
                        )
                    }
                } catch (ex: Exception) {
                }
                navigateFailureFlow()
            }

            // Logs the retry event. It has the same fields as the dismiss event, plus a breakdown
            // of discounted, non-discounted and multi-quantity items.
            btnOkay.setOnClickListener {
                try {
                    lifecycleScope.launch {
                        val productSkuName = JSONArray()
                        val productPrice = JSONArray()
                        val productIds = JSONArray()
                        val productCartItems = JSONArray()
                        // Sums the prices of non-discounted items as a float; a null price adds 0.
                        var nonDiscountProductList = 0.0f
                        viewModel.getItemsWithStoreIdOnce(
                            storeId
                        ).forEach {
                            // isDiscounted is compared with true, so a null flag counts as
                            // non-discounted. productIds collects each discounted item's price,
                            // not an id. For example, A (price 100, discounted) and B (price 50,
                            // not discounted, quantity 2) give productIds [100], a sum of 50.0,
                            // productCartItems ["B"], "discounted_sku" and "multi_quantity_sku".
                            if (it.isDiscounted == true) {
                                productIds.put(it.price)
                            } else {
                                // Each item's price is added once, whatever its addedQuantity.
                                nonDiscountProductList += it.price ?: 0f
                            }
                            // Only items with a quantity above 1 are recorded; the array's length
                            // decides the is_multi_quantity_sku_added flag below.
                            if (it.addedQuantity > 1) {
                                productCartItems.put(it.name)
                            }

                            productSkuName.put(it.name)
                            productPrice.put(it.price)
                        }

                        val merchantName = storeName
                        val merchantId = storeId
                        val source = "mandir"
                        val itemsCount = viewModel.getItemsWithStoreIdOnce(
                            storeId
                        ).size.toString()
                        val eventName = "teltaza_payment_transaction_failure_retry_cta"

                        analytics.logEvent(
                            eventName,
                            "user",
                            "click",
                            source,
                            merchantName,
                            merchantId,
                            itemsCount,
                            OfferingsUtil.getTotalPrice(
                                viewModel.getItemsWithStoreIdOnce(storeId)
                            ),
                            placeOrderResponse?.paymentInfo?.rzOrderId,
                            OfferingsUtil.getTeltazaEventAttrName(store?.serviceType),
                            // Adding additional param key-value pairs
                            isMixpanelEvent = true, mixpanel = JSONObject()
                                .put("mandir_name", storeName)
                                .put("mandir_id", storeId)
                                .put(
                                    "cart_item_count",
                                    viewModel.getItemsWithStoreIdOnce(storeId).size.toString()
                                )
                                .put(
                                    "cart_value",
                                    OfferingsUtil.getTotalPrice(
                                        viewModel.getItemsWithStoreIdOnce(storeId)
                                    )
                                )
                                .put("transaction_id", placeOrderResponse?.paymentInfo?.rzOrderId)
                                .put("temple_position_vertical", cardPosition)
                                .put("temple_display_title", store?.displayTitle)
                                .put("temple_display_subtitle", store?.subTitle)
                                .put(
                                    "service_name",
                                    OfferingsUtil.getTeltazaEventAttrName(store?.serviceType)
                                )
                                .put(
                                    "is_multi_quantity_sku_added",
                                    if (productCartItems.length() > 0) "multi_quantity_sku" else "no_multi_quantity_sku"
                                )
                                .put(
                                    "is_discounted_sku_added",
                                    if (productIds.length() > 0) "discounted_sku" else "non_discounted_sku"
                                )
                                .put("cart_items_sku_cost_discounted", productIds)
                                .put("cart_value_non_discounted", nonDiscountProductList.toString())
                                .put("currency_code", productMetaData?.currency ?: "")
                        )
                    }
                } catch (ex: Exception) {
                }
                navigateFailureFlow()
            }
        }
    }

    /**
     * Fills the header, icon, description and notice texts only when failure-page metadata was
     * passed; otherwise the layout's own content stays. A null iconUrl is passed on as an empty
     * string, with the error drawable as the placeholder.
     */
    private fun updateUi() {
        with(binding) {
            productMetaData?.paymentFailurePageMetaData?.let {
                tvPaymentFailed.text = it.header
                ivPaymentFailed.loadImageNormal(
                    placeholder = R.drawable.ic_payement_status_error,
                    url = it.iconUrl ?: ""
                )
                tvPaymentTitle.text = it.description
                tvNotice.text = it.subHeader
                tvNoticeDetails.text = it.subDescription
            }
        }
    }
}
