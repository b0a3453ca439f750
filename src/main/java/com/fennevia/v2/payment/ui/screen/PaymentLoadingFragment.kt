/*
 * Shows a loading screen after a payment attempt, asks the backend for the payment's outcome and
 * then routes to a success or failure screen. Navigation arguments are copied into fields once in
 * onViewCreated, and every later step reads those fields. A "payment_success" argument status
 * leads to a verification call built from gateway identifiers; any other status waits and then
 * fetches the payment record. Both results go through navigateToScreens, which logs an impression
 * event and then navigates, or, on success without a success page, finishes the activity with
 * RESULT_OK.
 */
package com.fennevia.v2.payment.ui.screen

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cn.PaymentLoadingBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.payment.data.model.VerifyPaymentBody
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import com.fennevia.v2.payment.data.model.status.PaymentStatusMetaData
import com.fennevia.v2.payment.ui.viewmodel.PaymentStatusViewModel
import network.ResourceStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentLoadingFragment : BaseFragment<PaymentLoadingBinding>() {
    private val viewModel: PaymentStatusViewModel by viewModel()
    private var storeId: String = ""
    private var storeName: String = ""
    private var source: String = ""
    private var placeOrderResponse: PlaceOrderResponse? = null
    private var totalPrice: String? = null
    private var paymentId: String = ""
    private var orderId: String = ""
    private var paymentSignature: String = ""
    private var paymentGatewayType: String = ""
    private var paytmOrderId: String = ""
    private var stripeOrderId: String = ""
    private var paymentStatusMetaData: PaymentStatusMetaData? = null
    private var planTenure: String = ""
    /**
     * When false, a successful payment closes the activity with RESULT_OK instead of opening the
     * success screen.
     */
    private var showSuccessPage: Boolean = false
    private val paymentLoadingFragmentArgs: PaymentLoadingFragmentArgs by navArgs()
    private val analytics: Analytics by inject()
    private var paymentStatus: String? = null
    private var subscriptionId :String =""
    private var subscription :Boolean = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PaymentLoadingBinding {
        return PaymentLoadingBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // getNavArgs must run before checkStatusAndCallApis, because the branch and both API calls
        // read fields that start empty or null.
        getNavArgs()
        checkStatusAndCallApis()
    }

    private fun getNavArgs() {
        paymentStatus = paymentLoadingFragmentArgs.paymentStatus
        placeOrderResponse = paymentLoadingFragmentArgs.placeOrderResponse
        totalPrice = paymentLoadingFragmentArgs.totalPrice
        // Missing optional arguments become empty strings, so VerifyPaymentBody can be built
        // without null checks.
        paymentSignature = paymentLoadingFragmentArgs.paymentSignature ?: ""
        paymentId = paymentLoadingFragmentArgs.paymentId ?: ""
        orderId = paymentLoadingFragmentArgs.orderId ?: ""
        storeName = paymentLoadingFragmentArgs.storeName ?: ""
        storeId = paymentLoadingFragmentArgs.storeId ?: ""
        paymentGatewayType = paymentLoadingFragmentArgs.paymentGatewayType ?: ""
        paytmOrderId = paymentLoadingFragmentArgs.paytmPaymentId ?: ""
        stripeOrderId = paymentLoadingFragmentArgs.stripeOrderId ?: ""
        source = paymentLoadingFragmentArgs.source ?: ""
        paymentStatusMetaData = paymentLoadingFragmentArgs.paymentStatusMetaData
        planTenure = paymentLoadingFragmentArgs.planTenure ?: ""
        showSuccessPage = paymentLoadingFragmentArgs.showSuccessPage
        subscriptionId = paymentLoadingFragmentArgs.subscriptionId ?: ""
        subscription = paymentLoadingFragmentArgs.subscription
    }

    private fun checkStatusAndCallApis() {
        // Only the exact string "payment_success" leads to verification; null or any other value
        // goes to the delayed record lookup.
        if (paymentStatus == "payment_success") {
            callVerifyPaymentApi()
        } else {
            callPaymentRecordApi()
        }
    }

    private fun callPaymentRecordApi() {
        lifecycleScope.launch {
            delayApiCall()
            // The view may be gone after the delay, so this check keeps viewLifecycleOwner from
            // being read when no view exists, which would throw.
            view?.let {
                // With no order or no payment info, the lookup is requested with an empty payment
                // id.
                viewModel
                    .getPayment(placeOrderResponse?.paymentInfo?.paymentId ?: "")
                    .observe(viewLifecycleOwner) { resource ->
                        when (resource.status) {
                            // LOADING is ignored, so the loading layout stays as it is until
                            // SUCCESS or ERROR arrives.
                            ResourceStatus.LOADING -> {}
                            ResourceStatus.ERROR -> {
                                navigateToScreens("failure")
                            }

                            ResourceStatus.SUCCESS -> {
                                // A null status in the response is not "success", so it routes to
                                // the failure screen.
                                navigateToScreens(resource.data?.status)
                            }
                        }
                    }
            }
        }
    }

    // Waits the order's callback time; without an order it waits 10 seconds,
    // with an order but no callback time it does not wait.
    private suspend fun delayApiCall() {
        val delayTime = if (placeOrderResponse != null) {
            // For example, a callbackTime of 5 becomes a delay of 5000 milliseconds.
            placeOrderResponse?.paymentInfo?.callbackTime?.times(1000)?.toLong()
        } else {
            10000L
        }
        delayTime?.let { delay(it) }
    }

    private fun callVerifyPaymentApi() {
        // orderId here is the order id from placeOrderResponse, while the fragment's own orderId
        // field is sent as rzOrderId.
        val verifyPaymentBody =
            VerifyPaymentBody(orderId = placeOrderResponse?.orderId ?: "",
                rzOrderId = orderId,
                rzPaymentId = paymentId,
                rzSignature = paymentSignature,
                payment_gateway = paymentGatewayType,
                paytm_order_id = paytmOrderId,
                stripe_payment_id = stripeOrderId,
                rzSubscriptionId = subscriptionId,
                subscription = subscription)
        view?.let {
            viewModel.verifyPayment(placeOrderResponse?.paymentInfo?.paymentId ?: "",
                verifyPaymentBody).observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    ResourceStatus.LOADING -> {}
                    ResourceStatus.ERROR -> {
                        navigateToScreens("failure")
                    }

                    ResourceStatus.SUCCESS -> {
                        lifecycleScope.launch {
                            // A successful verify response waits 500 ms before navigating; because
                            // this runs in lifecycleScope, it is cancelled if the fragment is
                            // destroyed first.
                            delay(500)
                            navigateToScreens(resource.data?.status)
                        }
                    }
                }
            }
        }
    }

    private fun fireImpressionEvent(eventName : String) {
        // Price and tenure go both as attr1 and attr2 and as the package_price and package_tenure
        // properties; with org.json, putting a null totalPrice leaves package_price out of the
        // object.
        analytics.logEvent(
            eventName,
            "app",
            "impression",
            source,
            attr1 = totalPrice,
            attr2 = planTenure,
            isMixpanelEvent = true,
            mixpanel = JSONObject()
                .put("package_price", totalPrice)
                .put("package_tenure", planTenure)
        )
    }

    private fun navigateToScreens(status: String?) {
        if (status == "success") {
            lifecycleScope.launch {
                // The event name is prefixed with source; for example, source "home" gives
                // "home_payment_success_impression", and an empty source gives
                // "_payment_success_impression".
                fireImpressionEvent("${source}_payment_success_impression")
                if(showSuccessPage) {
                    // The navigate call is gated on checkCurrentDestinationFragment with this
                    // fragment's destination id, since the action below is defined from
                    // paymentLoadingFragment.
                    if (findNavController().checkCurrentDestinationFragment(R.id.paymentLoadingFragment
                        )
                    ) {
                        val action =
                            PaymentLoadingFragmentDirections.actionPaymentLoadingFragmentToPaymentSuccessFragment(
                                totalPrice,
                                placeOrderResponse,
                                storeName,
                                storeId,
                                source,
                                paymentStatusMetaData?.paymentSuccessPageMetaData
                            )
                        findNavController().navigate(action)
                    }
                } else{
                    // setResult comes before finish so that the calling activity receives
                    // RESULT_OK.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        } else {
            // Every status other than "success" ends here, including null and the literal
            // "failure" passed by both error branches.
            lifecycleScope.launch {
                fireImpressionEvent("${source}_payment_failure_impression")
                if (findNavController().checkCurrentDestinationFragment(R.id.paymentLoadingFragment
                    )
                ) {
                    // The failure action takes storeId before storeName, the reverse of the order
                    // in the success action.
                    val action =
                        PaymentLoadingFragmentDirections.actionPaymentLoadingFragmentToPaymentFailureFragment(
                            storeId,
                            storeName,
                            placeOrderResponse,
                            paymentStatusMetaData?.paymentFailurePageMetaData
                        )
                    findNavController().navigate(action)
                }
            }
        }
    }

}
