/*
 * Shows a screen for one store's mannat: it reads the store id and source from navigation
 * arguments, loads the mannat details through the view model, fills the title, subtitle and image,
 * and then moves the user on. After the first successful load, a coroutine waits three seconds and
 * navigates by itself; tapping the cross, the CTA or the image cancels that wait, navigates at
 * once and logs a click. An active mannat leads to the submitted screen, and any other mannat
 * leads to the input screen only if a maximum prayer length is present. Navigation happens only
 * while this fragment is still the current destination.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.mannat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatDetailsResponse
import com.fennevia.v2.monetisation.offerings.viewmodel.MannatDetailsViewModel
import network.ResourceStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import databinding.MannatFragmentBinding

class OfferingsMannatFragment : BaseFragment<MannatFragmentBinding>() {

    /**Init **/
    private val viewModel: MannatDetailsViewModel by viewModel()
    private val offeringsMannatFragmentArgs: OfferingsMannatFragmentArgs by navArgs()
    /**
     * Set from the navigation arguments; if it stays null, callMannatDetailsApi sends no request
     * and the screen is never filled.
     */
    private var storeId: String? = ""
    private var sourceTab: String? = ""
    /**
     * Holds the pending automatic navigation so that each click handler can cancel it before
     * navigating itself.
     */
    private var delayJob: Job? = null
    /**
     * Passed on to both next screens and chooses "menu" or "order_details" as the source in click
     * events; false when the argument gives nothing.
     */
    private var isMannat = false
    /**
     * Sent with every details request; nothing in this class adds entries, so the request carries
     * whatever callers put here.
     */
    val queryParamMap = HashMap<String, String>()

    /**Click Listeners**/
    private fun onClick(mannatDetailsResponse: MannatDetailsResponse?) {
        // Always built, even for a null response, with false as the fourth argument; it is used
        // only when the response says the mannat is active.
        val actionCase2Submitted =
            OfferingsMannatFragmentDirections.actionOfferingsMannatFragment2ToOfferingsMannatSubmittedFragment(
                mannatDetailsResponse?.mannatMetaData,
                mannatDetailsResponse?.mannatData,
                sourceTab, false, isMannat
            )
        // Null whenever prayerTextMaxCount is missing; an inactive mannat with no count therefore
        // never leaves this screen, either by timer or by click.
        val actionCase1Input =
            mannatDetailsResponse?.mannatMetaData?.preMannatMetadata?.prayerTextMaxCount?.let {
                OfferingsMannatFragmentDirections.actionOfferingsMannatFragment2ToOfferingsMannatInputFragment(
                    mannatDetailsResponse.mannatData,
                    it.toInt(), storeId, sourceTab, isMannat
                )
            }
        // Runs in the fragment's lifecycle scope, so it ends if the fragment is destroyed;
        // otherwise a click cancels it.
        delayJob = this.lifecycleScope.launch {
            delay(3000)
            if (mannatDetailsResponse?.isActive == true) {
                // Skips navigation if the user has already left this destination, so a late timer
                // cannot push a second screen.
                if (findNavController().checkCurrentDestinationFragment(R.id.offeringsMannatFragment2)) {
                    // Navigation errors are swallowed, which leaves the user on this screen
                    // without any message.
                    try {
                        findNavController().navigate(actionCase2Submitted)
                    } catch (e: Exception) {
                        //no action
                    }
                }
            } else if (actionCase1Input != null && findNavController().checkCurrentDestinationFragment(R.id.offeringsMannatFragment2)) {
                try {
                    findNavController().navigate(actionCase1Input)
                } catch (e: Exception) {
                    //no action
                }
            }
        }
        // Listeners are set again on each successful load, so they always point at the latest
        // destinations.
        binding?.crossButton?.setOnClickListener {
            onCrossClick(mannatDetailsResponse, actionCase2Submitted, actionCase1Input)
        }
        binding?.ctaButton?.setOnClickListener {
            onCtaClick(mannatDetailsResponse, actionCase2Submitted, actionCase1Input)
        }
        binding?.mannatImage?.setOnClickListener {
            onCanvasClick(mannatDetailsResponse, actionCase2Submitted, actionCase1Input)
        }
    }

    /**
     * Makes the same choice as the timer, but at once, then logs the tap with "cross" as its
     * location.
     */
    private fun onCrossClick(
        mannatDetailsResponse: MannatDetailsResponse?,
        actionCase2Submitted: NavDirections,
        actionCase1Input: NavDirections?
    ) {
        // Cancelled first so that the pending timer cannot navigate again after this tap.
        delayJob?.cancel()
        if (mannatDetailsResponse?.isActive == true) {
            if (findNavController().checkCurrentDestinationFragment(R.id.offeringsMannatFragment2)) {
                try {
                    findNavController().navigate(actionCase2Submitted)
                } catch (e: Exception) {
                    //no action
                }
            }
        } else if (actionCase1Input != null && findNavController().checkCurrentDestinationFragment(R.id.offeringsMannatFragment2)) {
            try {
                findNavController().navigate(actionCase1Input)
            } catch (e: Exception) {
                //no action
            }
        }
        // Logged whether or not any navigation took place.
        fireClickEvent("cross")
    }

    /**
     * Same navigation choice as the cross button; the only difference is that it logs "CTA".
     */
    private fun onCtaClick(
        mannatDetailsResponse: MannatDetailsResponse?,
        actionCase2Submitted: NavDirections,
        actionCase1Input: NavDirections?
    ) {
        delayJob?.cancel()
        if (mannatDetailsResponse?.isActive == true) {
            if (findNavController().checkCurrentDestinationFragment(R.id.offeringsMannatFragment2)) {
                try {
                    findNavController().navigate(actionCase2Submitted)
                } catch (e: Exception) {
                    //no action
                }
            }
        } else if (actionCase1Input != null && findNavController().checkCurrentDestinationFragment(R.id.offeringsMannatFragment2)) {
            try {
                findNavController().navigate(actionCase1Input)
            } catch (e: Exception) {
                //no action
            }
        }
        fireClickEvent("CTA")
    }

    /**
     * Same navigation choice for a tap on the image; it logs "canvas".
     */
    private fun onCanvasClick(
        mannatDetailsResponse: MannatDetailsResponse?,
        actionCase2Submitted: NavDirections,
        actionCase1Input: NavDirections?
    ) {
        delayJob?.cancel()
        if (mannatDetailsResponse?.isActive == true) {
            if (findNavController().checkCurrentDestinationFragment(R.id.offeringsMannatFragment2)) {
                try {
                    findNavController().navigate(actionCase2Submitted)
                } catch (e: Exception) {
                    //no action
                }
            }
        } else if (actionCase1Input != null && findNavController().checkCurrentDestinationFragment(R.id.offeringsMannatFragment2)) {
            try {
                findNavController().navigate(actionCase1Input)
            } catch (e: Exception) {
                //no action
            }
        }
        fireClickEvent("canvas")
    }

    /**Helper Functions**/
    fun callMannatDetailsApi() {
        // Observing with viewLifecycleOwner needs a view to exist, so the call does nothing before
        // the view is created or after it is destroyed.
        if (isAdded && view != null) {
            val apiCalledTime = System.currentTimeMillis()
            // Local to each call, so only the first SUCCESS emission of that request fills the
            // screen and starts the timer; later emissions cannot start a second timer.
            var isSuccess = false
            storeId?.let {
                viewModel.loadMannatDetails(it, queryParamMap).observe(viewLifecycleOwner) { res ->
                    when (res.status) {
                        ResourceStatus.LOADING -> {
                            // Only the SUCCESS branch hides the loader again.
                            binding?.progressLoader?.visibility = View.VISIBLE
                        }

                        ResourceStatus.ERROR -> {
                            mannatApiFailure(res.message)
                        }

                        ResourceStatus.SUCCESS -> {
                            if (!isSuccess) {
                                binding?.progressLoader?.visibility = View.GONE
                                mannatApiSuccess(res.data)
                                isSuccess = true
                            }
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Missing metadata sets the text to null; setVisibility then hides the view.
     */
    private fun setText(mannatDetailsResponse: MannatDetailsResponse?) {
        binding?.apply {
            titleText.text = mannatDetailsResponse?.mannatMetaData?.preMannatMetadata?.title
            subTitleText.text = mannatDetailsResponse?.mannatMetaData?.preMannatMetadata?.subTitle
        }
    }

    /**
     * With no media URL, the image is left unchanged; setVisibility hides it afterwards.
     */
    private fun setImage(mannatDetailsResponse: MannatDetailsResponse?) {
        mannatDetailsResponse?.mannatMetaData?.preMannatMetadata?.media?.mediaUrl?.let {
            binding?.apply {
                mannatImage.loadImageSvgOrNormal(it)
            }
        }
    }

    /**
     * Hides each view whose source value is null or empty; for example, a response with a title
     * but no subtitle shows only the title.
     */
    private fun setVisibility(
        mannatDetailsResponse: MannatDetailsResponse?,
    ) {
        val preMannatMetadata = mannatDetailsResponse?.mannatMetaData?.preMannatMetadata
        binding?.apply {
            titleText.visibility = if (preMannatMetadata?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            subTitleText.visibility =
                if (preMannatMetadata?.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            mannatImage.visibility =
                if (preMannatMetadata?.media?.mediaUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**Override Functions**/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated and stored here directly, so the view returned is the one that binding points
        // to.
        binding = MannatFragmentBinding.inflate(inflater, container, false)
        // This throws if no binding was stored.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**OnViewCreated**/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the API call, because that call needs storeId from the arguments.
        getNavArgs()
        callMannatDetailsApi()
        // Logged on each view creation, no matter whether the load later succeeds.
        fireImpressionEvent()
    }

    /**Api success function**/
    private fun mannatApiSuccess(mannatDetailsResponse: MannatDetailsResponse?) {
        onClick(mannatDetailsResponse)
        setText(mannatDetailsResponse)
        setImage(mannatDetailsResponse)
        setVisibility(mannatDetailsResponse)
    }

    /**Api failure function**/
    private fun mannatApiFailure(message: String?) {

    }

    /**Helper Functions**/
    private fun getNavArgs() {
        sourceTab = offeringsMannatFragmentArgs?.source
        storeId = offeringsMannatFragmentArgs?.storeId
        isMannat = offeringsMannatFragmentArgs?.isMannat  ?: false
    }

    /**Set binding**/
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): MannatFragmentBinding {
        // Returns a new, unattached binding on each call.
        return MannatFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Any exception from analytics is swallowed, so logging can never break the screen.
     */
    private fun fireImpressionEvent(eventName: String = "manokamna_concept_impression") {
        try {
            analyticsInstance.logEvent(
                event = eventName,
                eventType = "app",
                subType = "impression"
            )
        } catch (e: Exception) {
        }
    }

    /**
     * For example, a tap on the image after entering from the menu logs location "canvas" and
     * source "menu", in both the normal fields and the mixpanel JSON.
     */
    private fun fireClickEvent(clickLocation: String) {
        try {
            // isMannat tells an entry from the menu apart from one via order details. The value is
            // sent both as a field and inside the mixpanel JSON.
            val sourceLocation = if (isMannat) "menu" else "order_details"
            analyticsInstance.logEvent(
                event = "manokamna_concept_proceed",
                eventType = "user", subType = "click",
                location = clickLocation, source = sourceLocation,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put(
                        "source_location",
                        sourceLocation
                    )
                    .put(
                        "click_location",
                        clickLocation
                    )
            )
        } catch (e: Exception) {
            //no action
        }
    }
}
