/*
 * Shows the screen after a completed payment and reports back to the hosting activity.
 * onViewCreated first copies the navigation arguments into fields, then fills the header, icon,
 * booking id and price from them. It next creates the steps adapter and the click handlers, and
 * only then requests the steps list. A successful result toggles the step line and info label and
 * feeds the list to the adapter. Either close control finishes the activity with RESULT_OK,
 * sometimes with a redirection link attached.
 */
package com.fennevia.v2.payment.ui.screen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsStepsAdapter
import com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.OfferingsStepsResponse
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import com.fennevia.v2.payment.data.model.status.PaymentSuccessPageMetaData
import com.fennevia.v2.payment.ui.viewmodel.PaymentStatusViewModel
import databinding.PaymentSuccessScreenBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus

class PaymentSuccessFragment : BaseFragment<PaymentSuccessScreenBinding>() {
    private val viewModel: PaymentStatusViewModel by viewModel()
    private val analytics: Analytics by inject()
    private val prefs: AppPreferences by inject()
    private var adapter: OfferingsStepsAdapter? = null
    private var storeName = ""
    private var storeId = ""
    var source = ""
    private var totalPrice: String? = null
    private var placeOrderResponse: PlaceOrderResponse? = null
    private var paymentSuccessPageMetaData: PaymentSuccessPageMetaData? = null
    private val paymentSuccessFragmentNavArgs: PaymentSuccessFragmentArgs by navArgs()
    private var currencySymbol = ""

    /**
     * The order matters: getNavArgs must fill the fields that updateUi and navigateSuccessStatus
     * read, and setUpRecyclerView must create the adapter before a steps response can be submitted
     * to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNavArgs()
        updateUi()
        setUpRecyclerView()
        onClicks()
        callStepsApi()
    }

    private fun getNavArgs() {
        storeId = paymentSuccessFragmentNavArgs.storeId ?: ""
        storeName = paymentSuccessFragmentNavArgs.storeName ?: ""
        totalPrice = paymentSuccessFragmentNavArgs.totalPrice
        placeOrderResponse = paymentSuccessFragmentNavArgs.placeOrderResponse
        source = paymentSuccessFragmentNavArgs.source ?: ""
        paymentSuccessPageMetaData = paymentSuccessFragmentNavArgs.paymentStatusMetaData
    }

    /**
     * The result is observed with the view lifecycle owner, so updates stop once the view is
     * destroyed; any status other than SUCCESS leaves the steps section untouched.
     */
    private fun callStepsApi() {
        viewModel.loadPaymentSuccessSteps("payment_successful_page").observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    onStepsApiSuccess(it)
                }

                else -> {}
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateUi() = binding?.run {
        paymentSuccessPageMetaData?.let { meta ->
            tvSuccessTitle.text = meta.header
            ivPaymentDone.loadImageNormal(meta.iconUrl ?: "", R.drawable.ic_payement_status_done)
            tvSuccessSubTitle.text = meta.description
            tvCta.text = getString(R.string.okay)
            ivHeader.loadImageSvgOrNormal(meta.media?.mediaUrl ?: "")
        }
        tvBookingId.text =
            "${getString(R.string.offerings_booking_id)} - ${placeOrderResponse?.bookingId?.toString()}"
        tvPrice.text = "$currencySymbol $totalPrice"
    }

    private fun setUpRecyclerView() {
        binding?.run {
            adapter = OfferingsStepsAdapter(analytics, prefs)
            rvOfferingsSteps.adapter = adapter
        }
    }

    /**
     * The step line and info label are shown only when the list has at least one step; a null or
     * empty list hides both, and that same list is still submitted to the adapter.
     */
    private fun onStepsApiSuccess(it: Resource<OfferingsStepsResponse?>) {
        if (it.data?.steps.isNullOrEmpty().not()) {
            binding?.ivLineSteps?.visibility = View.VISIBLE
            binding?.tvInfoSteps?.visibility = View.VISIBLE
        } else {
            binding?.ivLineSteps?.visibility = View.GONE
            binding?.tvInfoSteps?.visibility = View.GONE
        }
        adapter?.submitList(it.data?.steps)
    }

    /**
     * The cancel icon and the CTA row both end the flow the same way.
     */
    private fun onClicks() {
        binding?.ivCancel?.setOnClickListener {
            navigateSuccessStatus()
        }

        binding?.rlCta?.setOnClickListener {
            navigateSuccessStatus()
        }

    }

    /**
     * Returns to the caller rather than navigating within the graph. The redirection extra is
     * added only when the CTA deeplink type equals "static"; otherwise an empty intent goes back
     * with RESULT_OK.
     */
    private fun navigateSuccessStatus() {
        val intent = Intent()
        if (paymentSuccessPageMetaData?.cta?.deeplink?.type == "static") {
            intent.putExtra(
                "dynamicLinkRedirection", paymentSuccessPageMetaData?.cta?.deeplink?.deeplink.toString()
            )
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PaymentSuccessScreenBinding {
        return PaymentSuccessScreenBinding.inflate(inflater, container, false)
    }
}
