/*
 * Shows a wish's prayer text, received through navigation arguments, as read-only and lets the
 * user mark the wish completed. onViewCreated first copies the arguments into fields, then wires
 * the clicks, fills the text and logs an impression, so the later steps read values that are
 * already set. Tapping complete sends a PATCH with status "completed" for the wish id. On success,
 * if the fragment is still attached, it moves to the completion screen with the metadata, source
 * and id. Back and update both pop the back stack, and any analytics exception is caught and
 * dropped.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.mannat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cn.OfferingsMannatUpdateFragmentBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatFulfilmentMetadata
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatPatchModel
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.viewmodel.MannatDetailsViewModel
import network.ApiClient
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OfferingsMannatUpdateFragment : Fragment() {
    private lateinit var binding: OfferingsMannatUpdateFragmentBinding
    private lateinit var product: Product
    /**
     * Stays null when the argument is absent and is passed to the completion screen unchanged.
     */
    private var mannatFulfillmentMetaData: MannatFulfilmentMetadata? = null
    private var isMannat = false
    /**
     * Empty until getNavArgs runs; after that it holds the argument's toString, which is "null"
     * when the argument was null.
     */
    private var source = ""
    val analyticsInstance: Analytics by inject()
    private var prayerText = ""
    private var mannatId = ""
    private val viewModel: MannatDetailsViewModel by viewModel()
    private val offeringsMannatUpdateFragmentArgs: OfferingsMannatUpdateFragmentArgs by navArgs()
    val apiClient: ApiClient by inject()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = OfferingsMannatUpdateFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setText and fireImpressionEvent, which read prayerText and source.
        getNavArgs()
        onClicks()
        setText()
        fireImpressionEvent()
    }

    private fun callPatchMannatApi() {
        val patchClient = apiClient.getApiService()
        val body = MannatPatchModel(status = "completed")

        patchClient.patchMannat(mannatId, body).enqueue(object : Callback<ResponseBody> {
            // A failed call does nothing, so the user stays on this screen.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) = Unit

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The callback can arrive after the user has left. Checking context stops the
                // navigation attempt when the fragment is detached, and the catch below absorbs
                // any other navigation error.
                if (response.isSuccessful.and(context != null)) {
                    try {
                        val action = OfferingsMannatUpdateFragmentDirections.
                        actionOfferingsMannatUpdateFragmentToOfferingsMannatCompletionFragment(
                                mannatFulfillmentMetaData, source , mannatId)
                        // Navigation runs only when checkCurrentDestinationFragment accepts this
                        // fragment's destination id.
                        if ((findNavController().checkCurrentDestinationFragment(
                                R.id.offeringsMannatUpdateFragment))) {
                            findNavController().navigate(action)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        })
    }

    private fun onClicks() {
        with(binding) {
            // The click event is logged right away, whatever the API result. Each tap sends its
            // own PATCH request.
            completeButton.setOnClickListener {
                callPatchMannatApi()
                fireClickCompleteEvent()
            }
            ivBack.setOnClickListener {
                findNavController().popBackStack()
            }
            updateButton.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun setText() {
        binding.etPrayerText.apply {
            setText(prayerText)
            // Both focus flags are off, so the text can be shown but not edited here.
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    private fun fireClickCompleteEvent() {
        try {
            // The same text and id go into the Mixpanel payload and into attr1 and attr2.
            val event = JSONObject()
                    .put("wish_text", prayerText)
                    .put("wish_id", mannatId)

            analyticsInstance.logEvent(
                    event = "manokamna_tracker_mark_as_complete",
                    eventType = "user",
                    subType = "click",
                    attr1 = prayerText,
                    attr2 = mannatId,
                    mixpanel = event,
                    isMixpanelEvent = true
            )
        } catch (_: Exception) {

        }
    }

    /**
     * The only caller here uses the default event name.
     */
    private fun fireImpressionEvent(
            eventName: String = "manokamna_tracker_read_wish_impression"
    ) {
        try {
            val logEvent = JSONObject()
                    .put("source_location", source)

            analyticsInstance.logEvent(
                    event = eventName,
                    eventType = "app",
                    subType = "impression",
                    mixpanel = logEvent,
                    isMixpanelEvent = true,
                    attr1 = source
            )
        } catch (_: Exception) {

        }
    }

    private fun getNavArgs() {
        with(offeringsMannatUpdateFragmentArgs) {
            // mannatData is nullable, and toString on null gives the text "null". A missing
            // mannatData therefore yields the id "null", which callPatchMannatApi would send.
            mannatId = mannatData?.id.toString()
            prayerText = mannatData?.prayerText.toString()
            // The qualified this is needed because the argument properties share these field
            // names. Without it, the assignment would target the argument itself.
            this@OfferingsMannatUpdateFragment.mannatFulfillmentMetaData = mannatFulfillmentMetaData
            this@OfferingsMannatUpdateFragment.source = this.source.toString()
            mannatId = mannatData?.id.toString()
            this@OfferingsMannatUpdateFragment.isMannat = this.isMannat
        }
    }
}
