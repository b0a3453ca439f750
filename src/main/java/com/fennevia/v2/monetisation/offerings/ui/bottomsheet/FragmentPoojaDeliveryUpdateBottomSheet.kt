/*
 * Shows the delivery tracking for one pooja order in a bottom sheet. onViewCreated reads the order
 * id from the navigation arguments, requests the delivery details through the view model, then
 * sets up the list. The first successful response fills the partner name, the tracking id, the
 * copy and dismiss buttons, and a newest-first list of tracking updates. The adapter field is
 * nullable and is read with a safe call, so a result that arrives before initRecyclerView runs is
 * not added to the list.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import cn.PoojaPrasadTrackingBottomSheetBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.adapter.transactions.PoojaDeliveryUpdateBottomSheetAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatus.PoojaDeliveryStatusResponse
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsDeliveryUpdatesViewModel

import app.preferences.AppPreferences

import network.ResourceStatus

import java.util.HashMap

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentPoojaDeliveryUpdateBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: PoojaPrasadTrackingBottomSheetBinding
    private val viewModel by viewModel<OfferingsDeliveryUpdatesViewModel>()
    private var poojaDeliveryUpdateBottomSheetAdapter: PoojaDeliveryUpdateBottomSheetAdapter? = null

    /**
     * Stays empty until getNavArgs runs, so getNavArgs must come before callPoojaUpdatesApi in
     * onViewCreated.
     */
    private var orderId: String = ""
    private var source = ""
    private val analytics: Analytics by inject()
    private val prefs: AppPreferences by inject()
    /**
     * Sent with each delivery request; nothing in this class adds entries to it.
     */
    val queryParamMap = HashMap<String, String>()
    private val fragmentPoojaDeliveryUpdateBottomSheetArgs: FragmentPoojaDeliveryUpdateBottomSheetArgs by navArgs()

    /**
     * The sheet is expanded from the show listener because the design_bottom_sheet container is
     * only looked up once the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
            setBottomSheetExpanded(dialog)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = PoojaPrasadTrackingBottomSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNavArgs()
        callPoojaUpdatesApi()
        initRecyclerView()
    }

    private fun getNavArgs() {
        fragmentPoojaDeliveryUpdateBottomSheetArgs.let {
            orderId = it.orderId.toString()
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvShipmentDetails.layoutManager = layoutManager
        poojaDeliveryUpdateBottomSheetAdapter = PoojaDeliveryUpdateBottomSheetAdapter(analytics, prefs, source)
        binding.rvShipmentDetails.adapter = poojaDeliveryUpdateBottomSheetAdapter
    }

    /**
     * The guard is needed because viewLifecycleOwner cannot be read without a view. Each call adds
     * a new observer, and each observer has its own isSuccess flag.
     */
    fun callPoojaUpdatesApi() {
        if (isAdded && view != null) {
            val startTime = System.currentTimeMillis()
            // Only the first successful response is applied to the views
            var isSuccess = false
            viewModel.loadPoojaDeliveryDetails(orderId, queryParamMap).observe(
                viewLifecycleOwner
            ) { resource ->
                when (resource.status) {
                    // Later SUCCESS emissions to the same observer are ignored. This keeps the
                    // click listeners and the list from being set a second time.
                    ResourceStatus.SUCCESS -> {
                        if (!isSuccess) {
                            binding.pb?.visibility = View.GONE
                            val response = resource.data
                            deliveryDetailsApiSuccess(response)
                            submitList(response)
                            setVisibility(response)
                            isSuccess = true
                        }
                    }

                    // An error hides the progress bar but leaves any content already shown.
                    ResourceStatus.ERROR -> {
                        deliveryDetailsApiFailure(resource.message)
                        binding.pb?.visibility = View.GONE
                    }

                    ResourceStatus.LOADING -> {
                        binding.pb?.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }

        }
    }

    /**
     * The height is set in pixels, so on every screen the sheet is 1500 pixels tall. skipCollapsed
     * is false, so dragging down can stop at the collapsed state instead of closing the sheet.
     */
    private fun setBottomSheetExpanded(dialog: BottomSheetDialog) {
        val bottomSheet =
            dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        if (bottomSheet != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = 1500
            bottomSheet.layoutParams = layoutParams
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = false
        }
    }

    private fun deliveryDetailsApiSuccess(response: PoojaDeliveryStatusResponse?) {
        setText(binding, response)
        onClick(binding, response)
    }

    private fun deliveryDetailsApiFailure(message: String?) {
    }

    private fun setText(binding: PoojaPrasadTrackingBottomSheetBinding, response: PoojaDeliveryStatusResponse?) {
        binding.tvDeliveryPartnerName.text = response?.deliveryPartnerName
        val trackingId = response?.trackingId
        // If trackingId is null, the concatenation produces the literal text "null". setVisibility
        // then hides the view in that case.
        val trackIdString = getString(R.string.tracking_id) + " " + trackingId
        binding.tvTrackingId.text = trackIdString
    }

    private fun onClick(binding: PoojaPrasadTrackingBottomSheetBinding, response: PoojaDeliveryStatusResponse?) {
        binding.ivDismiss.setOnClickListener(::onDismissClick)
        // The listener keeps the response from the success call, so it always copies that
        // response's tracking id.
        binding.ivCopy.setOnClickListener { onCopyTrackingIdClick(response, it) }
    }

    private fun onDismissClick(view: View) {
        this.dismiss()
    }

    private fun onCopyTrackingIdClick(response: PoojaDeliveryStatusResponse?, view: View) {
        val trackingId = response?.trackingId
        copyToClipboard(trackingId)
    }

    /**
     * The isAdded check keeps requireContext from throwing once the fragment is detached. If the
     * clipboard service is missing, the safe cast skips the copy but the toast still shows.
     */
    fun copyToClipboard(trackingId: String?) {
        if (isAdded) {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("tracking_id", trackingId)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(requireContext(), getString(R.string.copy_to_clipboard), Toast.LENGTH_LONG).show()
        }
    }

    private fun submitList(response: PoojaDeliveryStatusResponse?) {
        // asReversed gives a reversed view of the list rather than a sorted copy. For example,
        // updates [A, B, C] are shown as C, B, A. A null response or null trackingData submits
        // null to the adapter.
        poojaDeliveryUpdateBottomSheetAdapter?.submitList(response?.trackingData?.asReversed())
    }

    /**
     * A name or tracking id that is null or empty hides its view. For the tracking id, the copy
     * icon is hidden too, so an empty id cannot be copied.
     */
    private fun setVisibility(response: PoojaDeliveryStatusResponse?) {
        val partnerName = response?.deliveryPartnerName.isNullOrEmpty()
        if (partnerName) binding.tvDeliveryPartnerName.visibility = View.GONE
        else binding.tvDeliveryPartnerName.visibility = View.VISIBLE

        val trackId = response?.trackingId.isNullOrEmpty()
        if (trackId) {
            binding.tvTrackingId.visibility = View.GONE
            binding.ivCopy.visibility = View.GONE
        } else {
            binding.tvTrackingId.visibility = View.VISIBLE
            binding.ivCopy.visibility = View.VISIBLE
        }
    }

}
