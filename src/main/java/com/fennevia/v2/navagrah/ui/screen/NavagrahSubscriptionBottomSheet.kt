/*
 * Shows a subscription offer in a bottom sheet and starts payment for the plan the user picks. The
 * title, description, image and plan list come from the navigation argument bottomSheet. Tapping a
 * plan checks connectivity, logs a click event and opens PaymentActivity through the result
 * launcher. A successful result posts true to the activity-scoped shared view model's
 * paymentSuccess and closes the sheet. The host activity can then react after the sheet is gone.
 */
package com.fennevia.v2.navagrah.ui.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.navagrah.ui.adapter.NavagrahPlansAdapter
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahLandingSharedVM
import com.fennevia.v2.payment.ui.screen.PaymentActivity
import databinding.NavagrahSubscriptionBottomSheetBinding
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class NavagrahSubscriptionBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: NavagrahSubscriptionBottomSheetBinding
    private val sharedViewModel by activityViewModel<NavagrahLandingSharedVM>()
    val analyticsInstance: Analytics by inject()


    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches the created state; registering later, such as inside the click
     * handler, throws.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            this::onPaymentResult
        )

    /**
     * Only RESULT_OK and RESULT_CANCELED are handled, and a cancel only logs, so the sheet stays
     * open for another attempt; any other code is ignored.
     */
    private fun onPaymentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            Timber.tag("Payment").d("Success")
            Toast.makeText(requireContext(), "Payment Successful", Toast.LENGTH_SHORT).show()
            // postValue goes to the activity-scoped view model, so observers in the host still
            // receive it once this sheet is dismissed.
            sharedViewModel.paymentSuccess.postValue(true)
            dismiss()
        }
        if (result.resultCode == Activity.RESULT_CANCELED) {
            Timber.tag("Payment").d("Cancelled")
        }
    }

    /**
     * Runs from onViewCreated, when the dialog already exists; forcing STATE_EXPANDED opens the
     * sheet at full height instead of its peek height.
     */
    private fun init() {
        (dialog as? BottomSheetDialog)?.let { dialog ->
            val bottomSheetBehavior = dialog.behavior
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialog?.let {
            if (it is BottomSheetDialog) {
                it.setCancelable(false)
            }
        }

        dialog?.let {
            if (it is BottomSheetDialog) {
                it.setCanceledOnTouchOutside(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NavagrahSubscriptionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Resolved lazily from the fragment arguments on first access, which here is after the null
     * check on arguments.
     */
    val navArgs by navArgs<NavagrahSubscriptionBottomSheetArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // With no arguments, nothing is logged or bound and the layout keeps its defaults.
        val bundle = arguments ?: return
        analyticsInstance.logEvent(
            event = "navagraha_payment_bottomsheet_impression",
            eventType = "app",
            subType = "impression",
            source = bundle.getString("source"),
        )
        val data = navArgs.bottomSheet ?: return
        binding.apply {
            title.text = data.title
            description.text = data.description
            image.loadImageNormal(
                data.image?.url ?: "",
                R.drawable.img_default_horizontal_lg
            )
            // The lambda receives the tapped plan as it; inside requireContext().apply, this is
            // the Context, so the toast names the fragment explicitly.
            val adapter = NavagrahPlansAdapter {
                requireContext().apply {
                    if (DeviceDetails.isNetConnected(this)) {
                        // Calling toString on a nullable gives the text "null" when metadata or
                        // total is null, so for example a plan without metadata logs attr1 as
                        // "null".
                        val globalPrice = it.metadata?.total.toString()
                        analyticsInstance.logEvent(
                            event = "navagraha_payment_cta",
                            eventType = "user",
                            subType = "click",
                            attr1 = globalPrice,
                            attr2 = it.plan_code,
                            isMixpanelEvent = true,
                            mixpanel = JSONObject().put("package_price", it.metadata?.total.toString())
                                .put("package_tenure", it.plan_code)
                        )
                        // The plan's metadata travels as the order body; launching through
                        // startForResult routes the outcome back to onPaymentResult.
                        Intent(requireContext(), PaymentActivity::class.java).apply {
                            putExtra("place_order_body", it.metadata)
                            putExtra("source", "navagraha")
                            putExtra("plan_tenure", it.plan_code)
                            startForResult.launch(this)
                        }
                    } else {
                        Toast.makeText(
                            this@NavagrahSubscriptionBottomSheet.requireContext(),
                            R.string.no_internet_connection,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            // The adapter is attached before submitList so the submitted plans render into the
            // RecyclerView.
            rvPlans.adapter = adapter
            adapter.submitList(data.plans)
            icClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
