/*
 * Shows a loading screen after a checkout payment, asks the backend for the payment's final
 * status, and then routes to a success or failure screen. When the view is created, navigation
 * arguments are copied into fields, and those fields feed the API bodies, the navigation
 * directions and the analytics. A "payment_success" status from the arguments leads to a verify
 * call. Any other status leads to a record lookup after a server-suggested wait. Both results end
 * in navigateToScreens, which uses the returned status string.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import databinding.ChadhavaPaymentLoadingBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.monetisation.offerings.model.postPayment.PostPaymentResponse
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPaymentLoadingViewModel
import com.fennevia.v2.payment.data.model.VerifyPaymentBody
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeltazaPaymentLoadingFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: ChadhavaPaymentLoadingBinding
    private val viewModel: OfferingsPaymentLoadingViewModel by viewModel()
    private val paymentLoadingFragmentArgs: TeltazaPaymentLoadingFragmentArgs by navArgs()
    private val analytics by inject<Analytics>()
    private val prefs: AppPreferences by inject()
    /**
     * The internal fields below are passed on to the success and failure screens; the private ones
     * are used only for API calls.
     */
    internal var totalPrice: String? = null
    internal var placeOrderResponse: PlaceOrderResponse? = null
    internal var storeName: String = ""
    internal var storeId: String = ""
    internal var store: Store? = null
    /**
     * Only the exact value "payment_success" routes to verification; null or any other value falls
     * through to the record lookup.
     */
    private var paymentStatus: String? = null
    private var paymentId: String = ""
    private var orderId: String = ""
    private var paymentSignature: String = ""
    private var paymentGatewayType: String = ""
    private var paytmOrderId: String = ""
    internal var cardPosition: String = ""
    private var stripeOrderId: String = ""
    internal var source: String = ""
    internal var productMetaData: ProductMetaData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChadhavaPaymentLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because checkStatusAndCallApis and fireEvents read the fields it fills.
        getNavArgs()
        checkStatusAndCallApis()
        fireEvents("teltaza_payment_post_payment_loading_impression")
    }

    private fun callPaymentRecordApi() {
        lifecycleScope.launch {
            // Suspends before the lookup so the backend has time to record the payment outcome.
            delayApiCall()

            // The view can be destroyed during the wait, and viewLifecycleOwner throws when there
            // is no view, so the observer is attached only while the view exists.
            if (view != null) {
                // Falls back to an empty id when the order response or its payment info is
                // missing.
                val paymentId = placeOrderResponse?.paymentInfo?.paymentId ?: ""

                viewModel.getPayment(paymentId).observe(viewLifecycleOwner) { result ->
                    handlePaymentRecordResult(result)
                }
            }
        }
    }

    private fun callVerifyPaymentApi() {

        val orderId = placeOrderResponse?.orderId ?: ""
        val paymentId = this.paymentId
        val paymentSignature = this.paymentSignature
        val paymentGatewayType = this.paymentGatewayType
        val paytmOrderId = this.paytmOrderId
        val stripeOrderId = this.stripeOrderId

        // The first id comes from the place-order response and the second from the navigation
        // argument, so the two can differ.
        val body = VerifyPaymentBody(
            orderId,
            this.orderId,
            paymentId,
            paymentSignature,
            paymentGatewayType,
            paytmOrderId,
            stripeOrderId
        )

        if (view != null) {
            // This local hides the field of the same name: the call path uses the place-order
            // payment id, while the body above carries the id from the navigation argument.
            val paymentId = placeOrderResponse?.paymentInfo?.paymentId ?: ""

            viewModel.verifyPayment(paymentId, body).observe(viewLifecycleOwner) { result ->
                handleVerifyPaymentResult(result)
            }
        }
    }

    private fun handleVerifyPaymentResult(result: Resource<PostPaymentResponse>) {
        // Any status other than SUCCESS or ERROR, such as an in-progress state, is ignored; the
        // LiveData is expected to emit again later.
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                lifecycleScope.launch {
                    // Waits half a second before navigating after a successful verification; the
                    // record-lookup path navigates at once.
                    delay(500)
                    // A null data or status goes to the failure screen, because navigateToScreens
                    // treats everything except "success" as failure.
                    navigateToScreens(result.data?.status)
                }
            }

            ResourceStatus.ERROR -> {
                // Network or server errors are shown as a failed payment.
                navigateToScreens("failure")
            }

            else -> {}
        }
    }

    private fun handlePaymentRecordResult(result: Resource<PostPaymentResponse>) {
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                navigateToScreens(result.data?.status)
            }

            ResourceStatus.ERROR -> {
                navigateToScreens("failure")
            }

            else -> {}
        }
    }

    private fun checkStatusAndCallApis() {
        if (paymentStatus == "payment_success") {
            callVerifyPaymentApi()
        } else {
            callPaymentRecordApi()
        }
    }

    /**
     * Works out the wait in milliseconds. With no order response it waits 10000 ms; with a
     * callbackTime of 3 it waits 3000 ms; with a null callbackTime it does not wait at all.
     */
    suspend fun delayApiCall() {
        var delayTime: Long? = null

        if (placeOrderResponse == null) {
            delayTime = 10000
        } else
            placeOrderResponse?.paymentInfo?.callbackTime?.let { callBackTime ->
                delayTime = (callBackTime * 1000).toLong()
            }

        // Skipped when delayTime stays null, so the lookup runs at once.
        delayTime?.let { delay(it) }
    }

    private fun fireEvents(
        eventName: String,
        eventType: String = "app",
        eventSubType: String = "impression",
    ) {

        try {
            // Item reads happen inside a coroutine, so the event is logged asynchronously after
            // the screen has been shown.
            lifecycleScope.launch {
                // Counts the cart items stored for this store id; cart_item_count and cart_value
                // below recompute the same values from a fresh read.
                val storeCount = viewModel.getItemsWithStoreIdOnce(storeId).size.toString()
                val totalePrice = OfferingsUtil.getTotalPrice(viewModel.getItemsWithStoreIdOnce(storeId))
                // Any value other than "offerings" or "pooja" yields the empty service name.
                val serviceName = OfferingsUtil.getTeltazaEventAttrName(
                    if (isServiceTypeOfferings()) "offerings"
                    else if (prefs.getString("offerings_service_type", "") == "pooja") "pooja"
                    else ""
                )
                // An empty currency code is sent when no product metadata was passed.
                val currency = productMetaData?.currency ?: ""

                // Extra properties are sent only to the Mixpanel side of the analytics call,
                // together with the positional fields.
                val extraParams = JSONObject().apply {
                    put("mandir_name", storeName)
                    put("mandir_id", storeId)
                    put("cart_item_count", viewModel.getItemsWithStoreIdOnce(storeId).size.toString())
                    put("cart_value", OfferingsUtil.getTotalPrice(viewModel.getItemsWithStoreIdOnce(storeId)))
                    put("temple_position_vertical", cardPosition)
                    put("temple_display_title", store?.displayTitle)
                    put("temple_display_subtitle", store?.subTitle)
                    put("service_name", serviceName)
                    put("currency_code", currency)
                }

                analytics.logEvent(
                    eventName,
                    eventType,
                    eventSubType,
                    "mandir",
                    storeName,
                    storeId,
                    storeCount,
                    totalePrice,
                    serviceName,
                    currency,
                    isMixpanelEvent = true, mixpanel = extraParams
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Nullable string arguments default to empty strings so that later code can use them without
     * null checks. Status, order response, total price and product metadata are kept nullable.
     */
    private fun getNavArgs() {
        paymentStatus = paymentLoadingFragmentArgs.paymentStatus
        placeOrderResponse = paymentLoadingFragmentArgs.placeOrderResponse
        totalPrice = paymentLoadingFragmentArgs.totalPrice
        paymentSignature = paymentLoadingFragmentArgs.paymentSignature ?: ""
        paymentId = paymentLoadingFragmentArgs.paymentId ?: ""
        orderId = paymentLoadingFragmentArgs.orderId ?: ""
        storeName = paymentLoadingFragmentArgs.storeName ?: ""
        storeId = paymentLoadingFragmentArgs.storeId ?: ""
        paymentGatewayType = paymentLoadingFragmentArgs.paymentGatewayType ?: ""
        // The Paytm field is filled from the paytmPaymentId argument.
        paytmOrderId = paymentLoadingFragmentArgs.paytmPaymentId ?: ""
        stripeOrderId = paymentLoadingFragmentArgs.stripeOrderId ?: ""
        source = paymentLoadingFragmentArgs.source ?: ""
        productMetaData = paymentLoadingFragmentArgs.productMetaData
    }

    private fun isServiceTypeOfferings(): Boolean {
        return prefs.getString("offerings_service_type", "") == "offerings"
    }


    /**
     * Only the exact string "success" counts as success; null, "failure" or any other value leads
     * to the failure screen.
     */
    internal fun navigateToScreens(status: String?) {
        if (status == "success") {
            // Both branches of this check currently build the same navigation to the success
            // screen.
            if (prefs.getString("monetisation_source", "")
                    .contains("offerings_icon")
            ) {
                lifecycleScope.launch {
                    // The short delay puts navigation in a fresh coroutine step. Each launch is
                    // tied to the fragment's lifecycleScope, so it is cancelled if the fragment is
                    // destroyed first.
                    delay(50)
                    val navOptions = navOptions {
                        // Clears the stack back to the offerings tab but keeps that tab, so going
                        // back from the success screen returns there rather than to checkout.
                        popUpTo(R.id.offeringsMainTabFragment) {
                            inclusive = false
                        }
                    }

                    // Navigates only while the payment loading destination is current, so a
                    // repeated observer emission cannot navigate twice or from the wrong screen.
                    if (findNavController().checkCurrentDestinationFragment(R.id.paymentLoadingFragment
                        )
                    ) {
                        val direction =
                            TeltazaPaymentLoadingFragmentDirections.actionPaymentLoadingFragmentToPaymentSuccessFragment(
                                totalPrice,
                                placeOrderResponse,
                                storeName,
                                storeId,
                                store,
                                cardPosition,
                                source,
                                productMetaData
                            )
                        findNavController().navigate(direction, navOptions)
                    }

                }
            } else {

                lifecycleScope.launch {
                    delay(50)
                    val navOptions = navOptions {
                        popUpTo(R.id.offeringsMainTabFragment) {
                            inclusive = false
                        }
                    }

                    if (findNavController().checkCurrentDestinationFragment(R.id.paymentLoadingFragment
                        )
                    ) {
                        val direction =
                            TeltazaPaymentLoadingFragmentDirections.actionPaymentLoadingFragmentToPaymentSuccessFragment(
                                totalPrice,
                                placeOrderResponse,
                                storeName,
                                storeId,
                                store,
                                cardPosition,
                                source,
                                productMetaData
                            )

                        findNavController().navigate(direction, navOptions)
                    }
                }
            }

        } else {

            lifecycleScope.launch {
                delay(50)
                val navOptions = navOptions {
                    // Removes only the loading screen itself, so going back from the failure
                    // screen returns to the screen before payment.
                    popUpTo(R.id.paymentLoadingFragment) {
                        inclusive = true
                    }
                }

                if (findNavController().checkCurrentDestinationFragment(R.id.paymentLoadingFragment
                    )
                ) {
                    // The failure screen takes fewer arguments than the success screen: it gets no
                    // total price and no source.
                    val direction =
                        TeltazaPaymentLoadingFragmentDirections.actionPaymentLoadingFragmentToPaymentFailureFragment(
                            storeId,
                            storeName,
                            placeOrderResponse,
                            store,
                            cardPosition,
                            productMetaData
                        )

                    findNavController().navigate(direction, navOptions)
                }
            }
        }
    }

    private fun returnServiceType(): String {
        // Maps the stored service type preference through the same helper that fireEvents uses,
        // but here the raw preference value is passed straight through.
        return OfferingsUtil.getTeltazaEventAttrName(prefs.getString("offerings_service_type", ""))
    }


}
