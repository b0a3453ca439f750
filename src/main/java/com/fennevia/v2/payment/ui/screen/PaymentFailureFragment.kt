/*
 * Shows the payment-failure screen: on view creation it reads navigation arguments, fills the
 * texts and icon from the failure metadata, and wires the close and okay buttons. It sets activity
 * result 101 as soon as the page is filled. The close icon then replaces it with RESULT_CANCELED
 * and the okay button with 100, and either one finishes the activity. getNavArgs must run before
 * updateUi, because the metadata field starts out null.
 */
package com.fennevia.v2.payment.ui.screen

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.fennevia.R
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPaymentFailureViewModel
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import com.fennevia.v2.payment.data.model.status.PaymentFailurePageMetaData
import databinding.PaymentFailureBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentFailureFragment : BaseFragment<PaymentFailureBinding>() {
    private var storeName: String = ""
    private var storeId: String = ""
    private var placeOrderResponse: PlaceOrderResponse? = null
    private var paymentFailurePageMetaData: PaymentFailurePageMetaData? = null
    private val paymentFailureFragmentArgs by navArgs<PaymentFailureFragmentArgs>()
    private val viewModel: OfferingsPaymentFailureViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PaymentFailureBinding {
        return PaymentFailureBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: updateUi reads paymentFailurePageMetaData, which is only set once
        // getNavArgs has run.
        getNavArgs()
        updateUi()
        onClicks()
    }

    // region Setup
    private fun getNavArgs() {
        // Null store values become empty strings, so later reads need no null checks.
        storeId = paymentFailureFragmentArgs.storeId ?: ""
        storeName = paymentFailureFragmentArgs.storeName ?: ""
        placeOrderResponse = paymentFailureFragmentArgs.placeOrderResponse
        paymentFailurePageMetaData = paymentFailureFragmentArgs.paymentStatusMetaData
    }

    private fun onClicks() {
        binding?.ivCancel?.setOnClickListener {
            navigateFailureFlow()
        }
        binding?.btnOkay?.setOnClickListener {
            navigateFailureFlow(false)
        }
    }

    /**
     * cancel defaults to true, so the close icon reports RESULT_CANCELED, while the okay button
     * passes false and reports 100.
     */
    private fun navigateFailureFlow(cancel: Boolean = true) {
        if (cancel)
            activity?.setResult(Activity.RESULT_CANCELED)
        else
            // result code 100 reports the failure to the calling activity
            activity?.setResult(100)
        // Finishing right after setResult ends the screen, and the code set just before is the one
        // the calling activity receives.
        activity?.finish()
    }

    private fun updateUi() {
        // default result while the failure page is shown
        activity?.setResult(101)
        binding?.let { binding ->
            paymentFailurePageMetaData?.let {
                binding.tvPaymentFailed.text = it.header
                // A null iconUrl is passed as an empty string, together with the error drawable
                // resource.
                binding.ivPaymentFailed.loadImageNormal(
                    it.iconUrl ?: "",
                    R.drawable.ic_payement_status_error
                )
                binding.tvPaymentTitle.text = it.description
                binding.tvNotice.text = it.subHeader
                binding.tvNoticeDetails.text = it.subDescription
            }
        }
    }
// endregion
}
