package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.l_2
import androidx.navigation.fragment.navArgs
import databinding.FragmentOfferingsPoojaStatusBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsMannatBannerAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsPoojaBillItemAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsPoojaOrderStatusAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsReorderAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsOrderStatusPoojaModel
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderBill
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.Review
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaOrderMediaViewHolder
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPoojaOrderStatusViewModel
import e6.ImageLoader
import network.ResourceStatus
import kotlin.jvm.internal.f0_2
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OfferingsPoojaStatusFragment :
    BaseFragment<FragmentOfferingsPoojaStatusBinding>(),
    OfferingsPoojaOrderMediaViewHolder.OnPoojaOrderMediaClickListener,
    OfferingsMannatBannerAdapter.OnOfferingsMannatBannerClickListener,
    OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener {

    private var order: OfferingsPoojaOrderStatusResponse? = null
    private var storeName = ""
    private var storeId = ""
    private var location = ""
    private var sourceTab = ""
    private var review: Review? = null
    private val queryParamMap = hashMapOf<String, String>()
    private var orderBill: OrderBill? = null

    private var bookingId = ""

    private val offeringsStatusViewModel: OfferingsPoojaOrderStatusViewModel by viewModel()
    private val offeringsStatusFragmentArgs: OfferingsPoojaStatusFragmentArgs by navArgs()
    private var isFromPaymentSuccess: Boolean? = null
    private var isFromVideo: Boolean? = null
    private var orderId: String? = null
    private val mainViewModel: MainActivitySharedViewModel by activityViewModel()
    private val unreadViewModel: UnreadNavViewModel by activityViewModel()
    private val sharedViewModel: MainActivitySharedViewModel by activityViewModels()

    private var offeringsPoojaReorderResponse: OfferingsPoojaReorderResponse? = null
    private var offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse? = null
    private val analytics: Analytics by inject()
    private val prefs: Prefs by inject()
    private var offeringsBillItemAdapter: OfferingsPoojaBillItemAdapter? = null
    private var offeringsOrderStatusAdapter: OfferingsPoojaOrderStatusAdapter? = null
    private var offeringsReorderAdapter: OfferingsReorderAdapter? = null
    private var imageLoader: ImageLoader? = null
    private var ordertype: String? = null

    private fun fireLoginNudgeEvent() {
        analytics.logEvent(
            name = "chdadhava_horizontal_login",
            eventCategory = "user",
            eventOperation = "click",
            appName = "mandir",
            source = "booking history L2",
            events_properties = l_2.d("source_location", "booking history L2")
        )
    }

    /**
     * Analytics failures are caught so logging can never break rendering of the order screen.
     */
    private fun fireImpressionEvent() {
        try {
            // Every status other than "completed", including null, is reported as an upcoming
            // booking.
            val eventName =
                if (order?.order_status == "completed")
                    "completed_booking"
                else
                    "upcoming_booking"
            analytics.logEvent(
                name = "teltaza_booking_history_tab_booking_details_impression",
                eventCategory = "user",
                eventOperation = "impression",
                appName = "mandir",
                subLocation = "templeTab",
                source = "teltaza_booking_history_tab",
                via = eventName,
                location = order?.store_name,
                locationName = order?.store_id.toString(),
                sublocationName = order?.itemCount.toString(),
                identifier = order?.total_amount.toString(),
                events_properties = JSONObject().put("source_location", "teltaza_booking_history_tab")
                    .put("booking_category", if (order?.order_status == "completed") "completed_booking" else "upcoming_booking")
                    .put("mandir_name", order?.store_name)
                    .put("mandir_id", order?.store_id)
                    .put("cart_item_count", order?.itemCount.toString())
                    .put("cart_value", order?.total_amount.toString())
                    .put("teltaza_completed_date", order?.completed_date.toString())
                    .put("teltaza_booking_id", order?.booking_id.toString())
                    .put("service_name", OfferingsUtil.getTeltazaEventAttrName(order?.type))
                    .put("currency_code", offeringsOrderStatusResponse?.currency ?: "")
            )
        } catch (e: Exception) { }
    }

    private fun fireMannatImpressionIfPresent(cards: List<OfferingsOrderStatusPoojaModel>?) {
        try {
            // A null card list counts as having no mannat banner.
            val hasMannat = cards?.filter { it.type == "mannat_banner" }?.isNotEmpty() == true
            if (hasMannat) {
                fireMannatCardImpression()
            }
        } catch (e: Exception) { }
    }

    /**
     * The default event name is used by the order status page; callers may pass another name for
     * the same payload.
     */
    private fun fireMannatCardImpression(eventName: String = "manokamna_card_impression") {
        try {
            getAnalyticsInstance().logEvent(
                name = eventName,
                eventCategory = "app",
                eventOperation = "impression",
                source = "order_history",
                events_properties = JSONObject().put("location", "order_history")
            )
        } catch (e: Exception) { }
    }


    private fun callPoojaStatusAPI() {
        var isSuccess = false
        val startTime = System.currentTimeMillis()
        // Nothing is requested when the binding is null or the fragment is not added, and no retry
        // is scheduled.
        binding?.let { viewBinding ->
            if (isAdded) {
                // A null orderId is sent as an empty string rather than skipping the request.
                offeringsStatusViewModel.loadPoojaOrderStatus(orderId ?: "", queryParamMap)
                    .observe(viewLifecycleOwner) {
                        when (it.status) {
                            ResourceStatus.SUCCESS -> {
                                viewBinding.progressBar.visibility = View.GONE
                                // order and offeringsOrderStatusResponse hold the same response;
                                // impression events read order for fields and
                                // offeringsOrderStatusResponse for currency.
                                order = it.data
                                offeringsOrderStatusResponse = it.data
                                setUpRecyclerView(it.data)
                                statusApiSuccess(it)
                                // isSuccess is captured per call, so impression, load-time and
                                // mannat events fire only on the first SUCCESS this observer sees;
                                // later emissions still refresh the recycler view and order state.
                                if (!isSuccess) {
                                    fireImpressionEvent()
                                    // Load time is measured from startTime, taken before the
                                    // observer was attached, so it includes the LOADING phase.
                                    val loadTimeSec = OfferingsUtil.calculateLoadTimeInSeconds(startTime)
                                    fireApiSuccessEvent(loadTimeSec.toString())
                                    fireMannatImpressionIfPresent(order?.cards)
                                    isSuccess = true
                                }
                            }

                            ResourceStatus.LOADING -> {
                                viewBinding.progressBar.visibility = View.VISIBLE
                            }

                            ResourceStatus.ERROR -> {
                                viewBinding.progressBar.visibility = View.GONE
                            }
                        }
                    }
            }
        }
    }

    private fun callReorderCardAPI() {
        var isSuccess = false
        binding?.let { viewBinding ->
            if (isAdded) {
                // A null ordertype is concatenated as the text "null" in the page key.
                offeringsStatusViewModel.loadReorderCard("order_history_l2_page_" + ordertype)
                    .observe(viewLifecycleOwner) {
                        when (it.status) {
                            ResourceStatus.SUCCESS -> {
                                viewBinding.progressBar.visibility = View.GONE
                                offeringsPoojaReorderResponse = it.data
                                setUpReorderRecyclerView()
                                submitListReorderAdapter(it)
                                // Here the flag only records that a success arrived; no one-time
                                // event depends on it.
                                if (!isSuccess) {
                                    isSuccess = true
                                }
                            }

                            ResourceStatus.LOADING -> {
                                viewBinding.progressBar.visibility = View.VISIBLE
                            }

                            ResourceStatus.ERROR -> {
                                viewBinding.progressBar.visibility = View.GONE
                                // On error the whole reorder section is hidden instead of showing
                                // an empty list.
                                viewBinding.reorderLayout.visibility = View.GONE
                            }
                        }
                    }
            }
        }
    }


    private fun fireApiSuccessEvent(loadTime: String) {
        try {
            getAnalyticsInstance().logEvent(
                name = "teltaza_booking_history_details_pooja_api_success",
                eventCategory = "app",
                appName = "mandir",
                subLocation = "templeTab",
                source = loadTime,
                events_properties = JSONObject().put("load_time", loadTime)
            )
        } catch (e: Exception) { }
    }



    private fun createBitmapAndDownload(binding: FragmentOfferingsPoojaStatusBinding) {
        // Share and download icons are hidden before the bill is captured so they do not appear in
        // the saved image.
        binding.shareLayout.visibility = View.GONE
        binding.downloadIcon.visibility = View.GONE
        this.binding?.let {
            OfferingsUtil.saveBitmapToStorage(
                requireContext(),
                f0_2.P(it.constraintBill),
                "SriMandir_${order?.id}_${System.currentTimeMillis()}"
            )
        }
        // Visibility is restored right after the capture; constraintBill is made visible even
        // though it was not hidden here.
        binding.shareLayout.visibility = View.VISIBLE
        binding.constraintBill.visibility = View.VISIBLE
        binding.downloadIcon.visibility = View.VISIBLE
    }

    private fun downloadVideo(videoUrl: String) {
        // Any failure, such as a malformed URL or a storage error, is swallowed and the user sees
        // no message.
        try {
            // Standard way to download using Android's DownloadManager
            val downloadManager =
                requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val request = DownloadManager.Request(Uri.parse(videoUrl)).apply {
                setTitle(getString(R.string.offerings_status_video_title))
                setDescription(getString(R.string.offerings_downloading))
                setMimeType("video/mp4")
                setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                ) // This creates the "tray notification"
                // A timestamp in the file name keeps each download distinct in the public
                // Downloads folder.
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "/" + getString(R.string.offerings_video_name) + "_" + System.currentTimeMillis() + ".mp4"
                )
            }
            // If the download service is unavailable, nothing is enqueued but the toast is still
            // shown.
            downloadManager?.enqueue(request)
            Toast.makeText(requireContext(), "Downloading video...", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
        }
    }


    /**
     * These listeners are static, so they outlive any single fragment instance and must be cleared
     * or replaced by whoever sets them.
     */
    companion object {
        // Listener for NPS bottom sheet dismiss event
        var npsBottomSheetDismissListener: (() -> Unit)? = null
        var poojaBottomSheetSaveListener: (() -> Unit)? = null

    }
}
