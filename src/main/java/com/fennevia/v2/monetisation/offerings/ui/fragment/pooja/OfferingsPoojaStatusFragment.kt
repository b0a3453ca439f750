/*
 * Shows the details of one pooja or offering order: it loads the order status and a reorder card
 * through OfferingsPoojaOrderStatusViewModel, then fills the bill, review, warning bar, status
 * list and reorder banners from the response cards. Each successful status load runs
 * statusApiSuccess, which stores the bill in orderBill before the text and list code reads it, and
 * may send the user once to the pooja form or a fulfilment video. User actions such as
 * downloading, sharing, support chat, login and rating are handled here, and most of them also log
 * an analytics event. Reload triggers (NPS dismiss, form save, network reconnect) are lambdas kept
 * in companion or shared view-model fields; they are set in onViewCreated and cleared in
 * onDestroyView.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.preferences.AppPreferences
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.ui.fragment.mahabhandar.gatha.YoutubeActivity
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsMannatBannerAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsPoojaBillItemAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsPoojaOrderStatusAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsReorderAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Certificate
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Data
import com.fennevia.v2.monetisation.offerings.model.orderStatus.VideoFullfillmentIndicatorModel
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.MannatBanner
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsOrderStatusPoojaModel
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderBill
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderMedia
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.PreFormMetaData
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.Review
import com.fennevia.v2.monetisation.offerings.model.storeList.BannerList
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.util.PermissionHelper
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaOrderMediaViewHolder
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPoojaOrderStatusViewModel
import com.fennevia.v2.socialNew.ui.viewmodel.UnreadCountViewModel
import com.fennevia.v2.uicomponents.leaveDialoguePopup
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import databinding.FragmentOfferingsPoojaStatusBinding
import databinding.OfferingsPoojaStatusOrderMediaItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.Resource
import network.ResourceStatus
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Request id handed to PermissionHelper when storage permission is asked before saving the bill or
 * a certificate on SDK 30 and below; the calls below pass the same literal 20482.
 */
const val POOJA_EXTERNAL_STORAGE_PERMISSION = 20482

/**
 * Alias with the same value as POOJA_EXTERNAL_STORAGE_PERMISSION.
 */
const val EXTERNAL_STORAGE_PERMISSION = POOJA_EXTERNAL_STORAGE_PERMISSION

/**
 * Implements the click callbacks of the order-media view holder, the mannat banner adapter and the
 * large banner adapter. The adapters built in setUpRecyclerView and setUpReorderRecyclerView
 * receive this fragment as their listener.
 */
class OfferingsPoojaStatusFragment :
    BaseFragment<FragmentOfferingsPoojaStatusBinding>(),
    OfferingsPoojaOrderMediaViewHolder.OnPoojaOrderMediaClickListener,
    OfferingsMannatBannerAdapter.OnOfferingsMannatBannerClickListener,
    OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener {

    /**
     * Static slots shared by every instance of this fragment: onViewCreated assigns them and
     * onDestroyView sets them back to null, so a caller reaches the reload lambdas of the most
     * recently created view.
     */
    companion object {
        // Listener for NPS bottom sheet dismiss event
        var npsBottomSheetDismissListener: (() -> Unit)? = null
        /**
         * Set by listenPoojaFormSave to reload both the order status and the reorder card; it is
         * null whenever no view of this fragment exists.
         */
        var poojaBottomSheetSaveListener: (() -> Unit)? = null

    }

    /**
     * Last successful status response. Every SUCCESS sets it together with
     * offeringsOrderStatusResponse, and the impression, rating, see-more and bill analytics read
     * it.
     */
    private var order: OfferingsPoojaOrderStatusResponse? = null
    /**
     * storeName, location, storeId and bookingId stay empty until setTexts fills them from the
     * first successful response. Navigation, sharing and onPause analytics then read them. A
     * missing field becomes the text "null" through toString.
     */
    var storeName: String = ""
    var location: String = ""
    var storeId: String = ""
    var bookingId: String = ""
    /**
     * Navigation source read from the args and forwarded unchanged to the mannat screen.
     */
    private var sourceTab = ""
    /**
     * Review card content kept by setReview while the user has not yet rated this booking.
     */
    private var review: Review? = null
    /**
     * Query parameters copied from the stored deeplink by getDeeplinkQueries and sent with every
     * status request; entries are only added or overwritten, never removed.
     */
    private val queryParamMap = hashMapOf<String, String>()
    /**
     * Bill from the latest visible order_bill card. setBillUi keeps the previous value when a
     * response has no visible bill card. setTexts and most analytics events read it.
     */
    private var orderBill: OrderBill? = null

    /**
     * Screen-scoped view model that owns the status, reorder and video-watch requests.
     */
    private val offeringsStatusViewModel: OfferingsPoojaOrderStatusViewModel by viewModel()
    private val offeringsStatusFragmentArgs: OfferingsPoojaStatusFragmentArgs by navArgs()
    /**
     * isFromPaymentSuccess and isFromVideo take their value from the nav args only while they are
     * still null. Once consumed they are set to false, and that survives view recreation because
     * the fragment instance is kept, so neither one-shot redirect repeats on back navigation.
     */
    private var isFromPaymentSuccess: Boolean? = null
    private var isFromVideo: Boolean? = null
    /**
     * Order id from the args; an empty string is sent in its place when it is null.
     */
    private var orderId: String? = null
    /**
     * Activity-scoped: the login state, login dismissal and the network-reconnect hook are shared
     * with the rest of the activity through it.
     */
    private val mainViewModel: MainViewModel by activityViewModel()
    /**
     * Activity-scoped source of the unread fulfilment-video count.
     */
    private val unreadViewModel: UnreadCountViewModel by activityViewModel()
    /**
     * Receives the unwatched video count that getUnreadFulfillmentVideo posts after a watch is
     * recorded.
     */
    private val sharedViewModel: MainActivitySharedViewModel by activityViewModels()

    private var offeringsPoojaReorderResponse: OfferingsPoojaReorderResponse? = null
    /**
     * Holds the same object as order after each load. The adapters, currency lookups and most
     * click analytics read it.
     */
    private var offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse? = null
    private val analytics: Analytics by inject()
    private val prefs: AppPreferences by inject()
    /**
     * The three adapters are rebuilt on successful loads and set to null in onDestroyView. Calls
     * on them go through ?. and do nothing while they are null.
     */
    private var offeringsBillItemAdapter: OfferingsPoojaBillItemAdapter? = null
    private var offeringsOrderStatusAdapter: OfferingsPoojaOrderStatusAdapter? = null
    private var offeringsReorderAdapter: OfferingsReorderAdapter? = null
    /**
     * Coil loader taken from the context in onViewCreated; getBitmapFromUrl uses it, so it must
     * not run before that.
     */
    private lateinit var imageLoader: ImageLoader
    /**
     * Order type from the args. The value "pooja" enables the post-payment form redirect, and the
     * value is appended to the reorder card source.
     */
    private var ordertype: String? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentOfferingsPoojaStatusBinding =
        FragmentOfferingsPoojaStatusBinding.inflate(inflater, container, false)

    /**
     * Logs the click on the login nudge; the loginToEnroll handler calls it right after
     * navigateToLogin.
     */
    private fun fireLoginNudgeEvent() {
        analytics.logEvent(
            event = "chdadhava_horizontal_login",
            eventType = "user",
            subType = "click",
            source = "mandir",
            bottomNavigationId = "booking history L2",
            mixpanel = JSONObject().put("source_location", "booking history L2")
        )
    }

    /**
     * Logs one booking-details impression. It is classed completed_booking when order_status is
     * "completed" and upcoming_booking otherwise. Several nullable fields go through toString, so
     * a missing value is sent as the text "null". Any exception while building or logging the
     * event is swallowed.
     */
    private fun fireImpressionEvent() {
        try {
            val eventName =
                if (order?.order_status == "completed")
                    "completed_booking"
                else
                    "upcoming_booking"
            analytics.logEvent(
                event = "teltaza_booking_history_tab_booking_details_impression",
                eventType = "user",
                subType = "impression",
                source = "mandir",
                location = "templeTab",
                bottomNavigationId = "teltaza_booking_history_tab",
                attr1 = eventName,
                attr2 = order?.store_name,
                attr3 = order?.store_id.toString(),
                attr4 = order?.itemCount.toString(),
                attr5 = order?.total_amount.toString(),
                mixpanel = JSONObject().put("source_location", "teltaza_booking_history_tab")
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
     * Logs a mannat card impression through analyticsInstance under eventName, which defaults to
     * manokamna_card_impression; failures are ignored.
     */
    private fun fireMannatCardImpression(eventName: String = "manokamna_card_impression") {
        try {
            analyticsInstance.logEvent(
                event = eventName,
                eventType = "app",
                subType = "impression",
                bottomNavigationId = "order_history",
                mixpanel = JSONObject().put("location", "order_history")
            )
        } catch (e: Exception) { }
    }


    /**
     * Starts the order-status request and observes it with the view's lifecycle. SUCCESS hides the
     * loader, stores the data in both order fields, rebuilds the adapters and hands the result to
     * statusApiSuccess. LOADING shows the loader and ERROR only hides it. Nothing happens when the
     * binding is null or the fragment is not added. Each call observes a new LiveData from the
     * view model.
     */
    private fun callPoojaStatusAPI() {
        // isSuccess is local to one call and captured by the observer. The impression, load-time
        // and mannat events therefore fire only on the first SUCCESS of that request. A later
        // call, from a reconnect, NPS dismiss, form save or login, starts over and logs them
        // again.
        var isSuccess = false
        // Taken before the request starts, so the first SUCCESS can report the elapsed load time.
        val startTime = System.currentTimeMillis()
        binding?.let { viewBinding ->
            if (isAdded) {
                // An empty id is sent when orderId is null; queryParamMap must already hold the
                // deeplink parameters, so getDeeplinkQueries runs first in onViewCreated.
                offeringsStatusViewModel.loadPoojaOrderStatus(orderId ?: "", queryParamMap)
                    .observe(viewLifecycleOwner) {
                        when (it.status) {
                            ResourceStatus.SUCCESS -> {
                                viewBinding.progressBar.visibility = View.GONE
                                order = it.data
                                offeringsOrderStatusResponse = it.data
                                // setUpRecyclerView must come before statusApiSuccess, because it
                                // creates the adapters that setBillUi and submitListAdapters fill.
                                setUpRecyclerView(it.data)
                                statusApiSuccess(it)
                                if (!isSuccess) {
                                    fireImpressionEvent()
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

    /**
     * Requests the reorder card for the source "order_history_l2_page_" followed by ordertype, for
     * example "order_history_l2_page_pooja"; a null ordertype is appended as "null". SUCCESS
     * rebuilds the reorder adapter and lets submitListReorderAdapter decide the container's
     * visibility. It shares progressBar with the status request, so the latest emission from
     * either request sets the loader.
     */
    private fun callReorderCardAPI() {
        var isSuccess = false
        binding?.let { viewBinding ->
            if (isAdded) {
                offeringsStatusViewModel.loadReorderCard("order_history_l2_page_" + ordertype)
                    .observe(viewLifecycleOwner) {
                        when (it.status) {
                            ResourceStatus.SUCCESS -> {
                                viewBinding.progressBar.visibility = View.GONE
                                offeringsPoojaReorderResponse = it.data
                                setUpReorderRecyclerView()
                                submitListReorderAdapter(it)
                                if (!isSuccess) {
                                    isSuccess = true
                                }
                            }

                            ResourceStatus.LOADING -> {
                                viewBinding.progressBar.visibility = View.VISIBLE
                            }

                            ResourceStatus.ERROR -> {
                                viewBinding.progressBar.visibility = View.GONE
                                // A failed reorder request hides the whole reorder layout, while
                                // the status part of the screen stays as it is.
                                viewBinding.reorderLayout.visibility = View.GONE
                            }
                        }
                    }
            }
        }
    }


    /**
     * Logs a successful status load. loadTime is the text of
     * OfferingsUtil.calculateLoadTimeInSeconds, and it is sent both as bottomNavigationId and as
     * load_time.
     */
    private fun fireApiSuccessEvent(loadTime: String) {
        try {
            analyticsInstance.logEvent(
                event = "teltaza_booking_history_details_pooja_api_success",
                eventType = "app",
                source = "mandir",
                location = "templeTab",
                bottomNavigationId = loadTime,
                mixpanel = JSONObject().put("load_time", loadTime)
            )
        } catch (e: Exception) { }
    }



    /**
     * Hides the share row and download icon, draws constraintBill into a bitmap and saves it
     * through OfferingsUtil. The file name is built from a fixed prefix, the order id and the
     * current time in millis. It then shows the share row, bill and icon again. The image is drawn
     * from the fragment's own binding, so nothing is saved when that is null, while visibility
     * changes go to the binding passed in.
     */
    private fun createBitmapAndDownload(binding: FragmentOfferingsPoojaStatusBinding) {
        binding.shareLayout.visibility = View.GONE
        binding.downloadIcon.visibility = View.GONE
        this.binding?.let {
            OfferingsUtil.saveBitmapToStorage(
                requireContext(),
                it.constraintBill.drawToBitmap(),
                "SriMandir_${order?.id}_${System.currentTimeMillis()}"
            )
        }
        binding.shareLayout.visibility = View.VISIBLE
        binding.constraintBill.visibility = View.VISIBLE
        binding.downloadIcon.visibility = View.VISIBLE
    }

    /**
     * Queues the video with the system DownloadManager as an mp4 in the public Downloads folder.
     * It is named from a string resource plus the current millis, and a toast is shown.
     * DownloadManager.Request throws for a URI that is not http or https, such as the empty string
     * used when the media has no URL. That exception, like any other, is swallowed and no toast
     * appears.
     */
    private fun downloadVideo(videoUrl: String) {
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
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "/" + getString(R.string.offerings_video_name) + "_" + System.currentTimeMillis() + ".mp4"
                )
            }
            // When the download service is unavailable, the cast gives null and nothing is queued,
            // but the toast still shows.
            downloadManager?.enqueue(request)
            Toast.makeText(requireContext(), "Downloading video...", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
        }
    }

    /**
     * Logs a rating change with the rated value. It also sends the bill's item names and prices as
     * two parallel JSON arrays, where index i of each describes the same item. An absent bill
     * leaves both arrays empty.
     */
    private fun fireRatingEvent(value: String) {
        val cartItemsSKus = JSONArray()
        val cartItemsSKusCost = JSONArray()

        try {

            orderBill?.bill?.items?.forEach {
                cartItemsSKus.put(it.name)
                cartItemsSKusCost.put(it.price)
            }

            analytics.logEvent(
                event = "teltaza_booking_details_rating_cta",
                eventType = "user",
                subType = "click",
                source = "mandir",
                location = "templeTab",
                bottomNavigationId = "teltaza_booking_history_tab",
                attr1 = if (order?.order_status == "completed") "completed_booking" else "upcoming_booking",
                attr2 = order?.store_name,
                attr3 = order?.store_id.toString(),
                attr4 = "${order?.itemCount}",
                attr5 = "${order?.total_amount}",
                mixpanel = JSONObject()
                    .put("source_location", "teltaza_booking_history_tab")
                    .put("booking_category", if (order?.order_status == "completed") "completed_booking" else "upcoming_booking")
                    .put("mandir_name", order?.store_name)
                    .put("mandir_id", order?.store_id)
                    .put("cart_item_count", "${order?.itemCount}")
                    .put("cart_value", "${order?.total_amount}")
                    .put("teltaza_completed_date", "${order?.completed_date}")
                    .put("teltaza_booking_id", "${order?.booking_id}")
                    .put(
                        "service_name",
                        OfferingsUtil.getTeltazaEventAttrName(
                            order?.type
                        )
                    )
                    .put("currency_code", offeringsOrderStatusResponse?.currency ?: "")
                    .put("cart_items_sku", cartItemsSKus)
                    .put("cart_items_sku_cost", cartItemsSKusCost)
                    .put("event_rating", value)
            )
        } catch (e: Exception) {
        }

    }

    /**
     * Logs the impression of the automatic scroll to the latest update; updateNo is the index that
     * scrollToLatestFulfilment scrolls to. Names and ids come from offeringsOrderStatusResponse,
     * and the item count and amount come from orderBill. It is internal so the extension function
     * in ScrollToLatestFulfilment.kt can call it.
     */
    internal fun fireScrollUpdateEvent(updateNo: Int) {
        val cartItemsSKus = JSONArray()
        val cartItemsSKusCost = JSONArray()
        // Computed outside the try; a null order counts as upcoming_booking.
        val sourceLocation = if (order?.order_status == "completed") "completed_booking" else "upcoming_booking"

        try {

            orderBill?.bill?.items?.forEach {
                cartItemsSKus.put(it.name)
                cartItemsSKusCost.put(it.price)
            }

            analytics.logEvent(
                event = "teltaza_booking_details_update_imp",
                eventType = "user",
                subType = "impression",
                source = "mandir",
                location = "templeTab",
                bottomNavigationId = "teltaza_booking_history_tab",
                attr1 = sourceLocation,
                attr2 = offeringsOrderStatusResponse?.store_name,
                attr3 = offeringsOrderStatusResponse?.store_id,
                attr4 = "${orderBill?.bill?.items?.size}",
                attr5 = "${orderBill?.totalAmount}",
                mixpanel = JSONObject()
                    .put("source_location", "teltaza_booking_history_tab")
                    .put("booking_category", sourceLocation)
                    .put("mandir_name", offeringsOrderStatusResponse?.store_name)
                    .put("mandir_id", offeringsOrderStatusResponse?.store_id)
                    .put("cart_item_count", orderBill?.bill?.items?.size)
                    .put("cart_value", orderBill?.totalAmount?.toString())
                    .put("teltaza_completed_date", offeringsOrderStatusResponse?.completed_date)
                    .put("teltaza_booking_id", offeringsOrderStatusResponse?.booking_id)
                    .put("cart_items_sku", cartItemsSKus)
                    .put("cart_items_sku_cost", cartItemsSKusCost)
                    .put("update_no", "$updateNo")
            )
        } catch (_: Exception) {

        }
    }

    /**
     * Logs the see-more click with the booking fields from order and the bill's item names and
     * prices.
     */
    private fun fireSeeMoreEvent() {
        val cartItemsSKus = JSONArray()
        val cartItemsSKusCost = JSONArray()

        try {

            orderBill?.bill?.items?.forEach {
                cartItemsSKus.put(it.name)
                cartItemsSKusCost.put(it.price)
            }

            analytics.logEvent(
                event = "teltaza_booking_details_allupdates_cta",
                eventType = "user",
                subType = "click",
                source = "mandir",
                location = "templeTab",
                bottomNavigationId = "teltaza_booking_history_tab",
                attr1 = if (order?.order_status == "completed") "completed_booking" else "upcoming_booking",
                attr2 = order?.store_name,
                attr3 = order?.store_id.toString(),
                attr4 = "${order?.itemCount}",
                attr5 = "${order?.total_amount}",
                mixpanel = JSONObject()
                    .put("source_location", "teltaza_booking_history_tab")
                    .put("booking_category", if (order?.order_status == "completed") "completed_booking" else "upcoming_booking")
                    .put("mandir_name", order?.store_name)
                    .put("mandir_id", order?.store_id)
                    .put("cart_item_count", "${order?.itemCount}")
                    .put("cart_value", "${order?.total_amount}")
                    .put("teltaza_completed_date", "${order?.completed_date}")
                    .put("teltaza_booking_id", "${order?.booking_id}")
                    .put(
                        "service_name",
                        OfferingsUtil.getTeltazaEventAttrName(
                            order?.type
                        )
                    )
                    .put("currency_code", offeringsOrderStatusResponse?.currency ?: "")
                    .put("cart_items_sku", cartItemsSKus)
                    .put("cart_items_sku_cost", cartItemsSKusCost)
            )
        } catch (_: Exception) {
        }

    }

    // Keeps the visible pooja-type sections, leaving out the bill, reviews and untyped entries.
    private fun getActualOrderList(filtered: List<OfferingsOrderStatusPoojaModel>?): List<OfferingsOrderStatusPoojaModel>? {
        // A null input yields null, and on any exception the input is returned unfiltered. Card
        // order is preserved, so positions in the result match the positions the status adapter
        // shows.
        try {
            val listOld = filtered?.filter { (it.visible == true && it.type != "order_bill" && it.type != "reviews" && it.type != "" ) }?.toMutableList()
            listOld?.removeAll {
                !ConstantTypes.offeringsPoojaTypeList.contains(it.type)
            }

            return listOld
        } catch (e: Exception) {
            return filtered
        }

    }

    /**
     * Copies the nav args into fields. It must run before either request, because
     * callPoojaStatusAPI reads orderId and callReorderCardAPI reads ordertype. source is stored
     * through toString, so a null source becomes "null".
     */
    private fun getNavArgs() {
        orderId = offeringsStatusFragmentArgs.orderId
        isFromVideo = isFromVideo ?: offeringsStatusFragmentArgs.isFromVideo
        ordertype = offeringsStatusFragmentArgs.orderType
        isFromPaymentSuccess = isFromPaymentSuccess ?: offeringsStatusFragmentArgs.isFromPaymentSuccess
        sourceTab = offeringsStatusFragmentArgs.source.toString()
    }

    /**
     * Copies every query parameter of OfferingsTabMainFragment.wholeDeeplink into queryParamMap,
     * storing "" for a parameter without a value. For a name that appears more than once,
     * getQueryParameter keeps only its first value. Any failure leaves the map as it was.
     */
    private fun getDeeplinkQueries() {
        try {
            val urii = Uri.parse(OfferingsTabMainFragment.wholeDeeplink)
            val set = urii.queryParameterNames
            for (s in set) {
                queryParamMap[s] = urii.getQueryParameter(s) ?: ""
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Fetches the unread fulfilment-video count. On SUCCESS with data it saves the response in
     * prefs, stores whether the count should be shown, and posts total_count to the
     * activity-shared view model. Other statuses and null data change nothing.
     */
    private fun getUnreadFulfillmentVideo(){
        unreadViewModel.loadUnreadMonetisationVideoCount().observe(viewLifecycleOwner){
            when(it.status){
                ResourceStatus.SUCCESS -> {
                    val response = it.data
                    if(response != null){
                        prefs.saveVideoUnWatchedCount(response)
                        // Stored as true only when response.visible is exactly true; null counts
                        // as false.
                        prefs.putBoolean("show_unwatched_video_count", response.visible == true)
                        sharedViewModel.unWatchedVideoCount.postValue(response.total_count)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Attaches a listener that logs every rating change; setReview calls it only on the path where
     * the rating UI is shown.
     */
    private fun getRating() { // get rating from Rating bar
        binding?.ratingBar?.setOnRatingChangeListener { _, rating, _ ->
            fireRatingEvent(rating.toString())
        }
    }

    // Reloads the order status and reorder card once the pooja form is saved
    private fun listenPoojaFormSave() {
        // Assigning replaces any lambda another instance stored, because the slot is static.
        poojaBottomSheetSaveListener = {
            callPoojaStatusAPI()
            callReorderCardAPI()
        }
    }

    // Reloads the order status once the NPS bottom sheet is dismissed
    private fun listentoNpsBottomSheetDismiss() {
        npsBottomSheetDismissListener = {
            callPoojaStatusAPI()
        }
    }

    /**
     * Goes to login with a fixed source and title, but only when this screen is the current
     * destination; navigation failures are swallowed. It then watches the shared login state: a
     * finished login hides the login strip and reloads the status. Each call registers both
     * observers again.
     */
    private fun navigateToLogin() {
        try {
            if (findNavController().checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment)) {
                val bundle = bundleOf(
                    "source" to "teltaza_add_to_cart",
                    "title" to getString(R.string.offering_login_title_expanded),
                    "subTitle" to "",
                    "iconUrl" to "",
                )
                findNavController().navigate(R.id.action_offeringsPoojaStatusFragment_to_login, bundle, null, null)
            }
        } catch (_: Exception) {
        }

        // Only a true value reacts here, so a false emission leaves the strip and data as they
        // are.
        mainViewModel.isLoginFinished.observe(viewLifecycleOwner) { loggedIn ->
            if (loggedIn) {
                binding?.loginLayout?.isVisible = false
                callPoojaStatusAPI()
            }
        }

        // dismissLogin sets the login strip's visibility directly from the emitted boolean.
        mainViewModel.dismissLogin.observe(viewLifecycleOwner) {
            binding?.loginLayout?.isVisible = it
        }

        // Hidden straight away; only a later dismissLogin emission of true shows it again.
        binding?.loginLayout?.isVisible = false
    }

    /**
     * Runs only when a binding exists and the screen was opened from payment success for a pooja
     * order. It takes the first members_info card and, when this screen is the current
     * destination, opens the pooja form. The form receives the member count (0 when absent),
     * orderId ("" when null), the pre-form metadata and the whole response.
     */
    private fun navigateToForm(response: OfferingsPoojaOrderStatusResponse?) {
        if ((binding != null) && (isFromPaymentSuccess == true && ordertype == "pooja")) {
            try {
                var memeberCount = 0
                var preformData: PreFormMetaData? = null
                // An empty or null card list gives null member info, which leads to a count of 0
                // and null pre-form data.
                val memberInfoData =
                    response?.cards?.takeUnless { it.isEmpty() }?.let { liss ->
                        val membersInfoList =
                            liss.filter { it.type == "members_info" }
                        // If cards exist but none has type members_info, this index throws, the
                        // catch below swallows it, and no form opens.
                        membersInfoList[0].members_info
                    }
                if (findNavController().checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment
                    )
                ) {
                    if (response != null) {
                        memberInfoData?.member_count?.let {
                            memeberCount = it
                        }
                        val oid = orderId ?: ""
                        preformData = memberInfoData?.meta_data?.pre_form_meta_data
                        val action =
                            OfferingsPoojaStatusFragmentDirections.actionOfferingsPoojaStatusFragmentToOfferingsPoojaFormFragment(
                                memeberCount,
                                oid,
                                preformData,
                                response
                            )
                        findNavController().navigate(action)

                    }
                }
            } catch (_: Exception) {
            }
            // Cleared after the attempt whether or not navigation happened, so later reloads such
            // as a reconnect or NPS dismiss never reopen the form.
            isFromPaymentSuccess = false
        }
    }

    /**
     * Downloads the image at bitmapURL with Coil inside lifecycleScope and saves it through
     * OfferingsUtil. The file name joins the certificate name, storeName and the current millis.
     * The progress bar shows meanwhile. It exits early when there is no binding or the view is
     * gone. The binding is captured once, so the loader is hidden on that same binding at the end.
     */
    private fun getBitmapFromUrl(bitmapURL: String, storeName: String) =
        lifecycleScope.launch {
            if (binding == null) return@launch

            val binding = binding!!

            if (view != null && isAdded) {
                binding.progressBar.isVisible = true
            } else {
                return@launch
            }

            val context = requireContext()

            try {
                // Checked again because the fragment can detach between launching the coroutine
                // and this point.
                if (view != null && isAdded) {
                    val loader = ImageRequest.Builder(context)
                        .data(bitmapURL)
                        .build()

                    val result = imageLoader.execute(loader)
                    // A result without a BitmapDrawable makes this cast throw; the catch then
                    // shows the unable-to-download toast if the fragment is still attached.
                    val bitmap = (result.drawable as BitmapDrawable).bitmap

                    OfferingsUtil.saveBitmapToStorage(
                        requireContext(),
                        bitmap,
                        getString(R.string.offerings_certificate_name) + "_" + storeName + "_" + System.currentTimeMillis()
                    )

                } else {
                    binding.progressBar.isVisible = false
                    return@launch
                }

            } catch (e: Exception) {
                if (view != null && isAdded) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.offerings_unable_to_download),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                binding.progressBar.isVisible = false
            }

            binding.progressBar.isVisible = false
        }

    /**
     * Opens order media according to its type. "video" goes to the in-app video screen with
     * header, description, URL, name and the store, booking and location fields from setTexts.
     * "youtube" starts YoutubeActivity with the URL and a fixed source. Any other or null type
     * does nothing.
     */
    private fun navigateToScreens(media: OrderMedia?, navController: NavController?) {
        when (media?.media?.type) {
            "video" -> {
                // A null controller, or a current destination other than this screen, skips the
                // video navigation.
                if (navController != null) {
                    if (navController.checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment
                        )
                    ) {
                        val action =
                            OfferingsPoojaStatusFragmentDirections
                                .actionOfferingsPoojaStatusFragmentToOfferingsOrderVideoFragment(
                                    media.header,
                                    media.description,
                                    media.media.media_url,
                                    storeName,
                                    bookingId,
                                    location,
                                    media.name
                                )
                        navController.navigate(action)
                    }
                }
            }
            "youtube" -> {
                // Uses the root view's context; without a binding no activity is started.
                binding?.getRoot()?.context?.let { context ->
                    Intent(context, YoutubeActivity::class.java).apply {
                        putExtra("url", media.media.media_url)
                        putExtra("source", "offerings_pooja")
                        context.startActivity(this)
                    }
                }
            }
        }
    }

    /**
     * Kept as one stored lambda so that onDestroyView can compare it by identity with what the
     * shared view model holds.
     */
    private val onNetworkReconnected: () -> Unit = {
        callPoojaStatusAPI()
    }

    /**
     * Registers the reload lambda on the activity-scoped view model, replacing whatever was there
     * before.
     */
    private fun networkReconnectedListener() {
        mainViewModel.networkReconnectedListener = onNetworkReconnected
    }

    /**
     * Above SDK 30 the certificate is fetched and saved directly. On 30 and below it first asks
     * for WRITE_EXTERNAL_STORAGE and fetches only in the grant callback. The click event below is
     * logged right away, whether or not permission is granted.
     */
    private fun onCertificateDownloadClicked(certificate: Certificate?) {
        if (Build.VERSION.SDK_INT > 30) {
            // A null certificate or URL is passed on as an empty string.
            val mediaUrl = certificate?.mediaUrl ?: ""
            getBitmapFromUrl(mediaUrl, storeName)
        } else {
            val storagePermissionHelper = PermissionHelper(
                activity = requireActivity(),
                permissionArray = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                permissionGranted = {
                    val mediaUrl = certificate?.mediaUrl ?: ""
                    getBitmapFromUrl(mediaUrl, storeName)
                },
                reqId = 20482
            )
            storagePermissionHelper.requestPermission()
        }

        try {
            analytics.logEvent(
                event = "teltaza_booking_history_tab_booking_details_download_certificate",
                eventType = "user",
                subType = "click",
                source = "mandir",
                bottomNavigationId = "templeTab",
                attr1 = if (offeringsOrderStatusResponse?.order_status.equals("completed"))
                {"completed_booking"} else {"upcoming_booking"},
                attr2 = offeringsOrderStatusResponse?.store_name,
                attr3 = offeringsOrderStatusResponse?.store_id.toString(),
                attr4 = orderBill?.bill?.items.toString(),
                attr5 = offeringsOrderStatusResponse?.total_amount.toString(),
                attr6 = OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type),
                mixpanel = JSONObject()
                    .put("booking_category", if (offeringsOrderStatusResponse?.order_status.equals("completed")) {
                        "completed_booking"
                    } else {"upcoming_booking"})
                    .put("mandir_name", offeringsOrderStatusResponse?.store_name)
                    .put("mandir_id", offeringsOrderStatusResponse?.store_id)
                    .put("cart_item_count", orderBill?.bill?.items.toString())
                    .put("cart_value", offeringsOrderStatusResponse?.total_amount.toString())
                    .put("teltaza_completed_date", offeringsOrderStatusResponse?.completed_date.toString())
                    .put("teltaza_booking_id", offeringsOrderStatusResponse?.booking_id.toString())
                    .put("sku_name", certificate?.name)
                    .put("service_name", OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type))
            )
        }
        catch (_: Exception) {
            // Ignore
        }
    }

    /**
     * Opens the full-screen image viewer with the certificate's URL and share text and with the
     * store name, location and booking id from setTexts, only while this screen is the current
     * destination. A null certificate passes null URL and text.
     */
    private fun onCertificateItemClicked(certificate: Certificate?) {
            // Get NavController
            val navController = findNavController()

            if (navController.checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment
                )
            ) {
                val action =
                    OfferingsPoojaStatusFragmentDirections
                        .actionOfferingsPoojaStatusFragmentToFullScreenImageFragmentOfferings(
                            certificate?.mediaUrl,
                            certificate?.shareText,
                            storeName,
                            location,
                            bookingId
                        )
                navController.navigate(action)
            }
    }

    /**
     * Shows the share bottom sheet for the certificate, given by its deeplink and remote media URL
     * rather than a local file, with the temple name and location, and then logs the share click.
     * lifecycleScope launches on the main thread, so showing the sheet here is allowed.
     */
    private fun onCertificateShareItemClicked(certificate: Certificate?) {
        lifecycleScope.launch {
            // Call share screen
            val listOfferings = hashMapOf(
                "temple_name" to storeName,
                "location" to order?.location.toString()
            )

            val shareBottomSheet = SharingScreenBottomSheetFragment(
                "teltaza",
                "certificate",
                "1",
                listOfferings,
                bookingId,
                deeplink = certificate?.deeplink,
                mediaUrl = certificate?.mediaUrl,
                mediaType = "IMAGE",
                isMediaUri = false
            )
            shareBottomSheet.setAttrs(
                attr1 = "",
                attr2 = "certificate"
            )
            // The sheet is added to the child fragment manager, so it belongs to this fragment.
            shareBottomSheet.show(childFragmentManager, "share_screen")
            try {
                analytics.logEvent(
                    event = "teltaza_booking_history_tab_booking_details_share_certificate",
                    eventType = "user",
                    subType = "click",
                    source = "mandir",
                    bottomNavigationId = "templeTab",
                    attr1 = if (offeringsOrderStatusResponse?.order_status.equals("completed")) {
                        "completed_booking"
                    } else {"upcoming_booking"},
                    attr2 = offeringsOrderStatusResponse?.store_name,
                    attr3 = offeringsOrderStatusResponse?.store_id.toString(),
                    attr4 = orderBill?.bill?.items.toString(),
                    attr5 = offeringsOrderStatusResponse?.total_amount.toString(),
                    attr6 = OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type),
                    mixpanel = JSONObject()
                        .put("booking_category", if (offeringsOrderStatusResponse?.order_status.equals("completed")) {
                            "completed_booking"
                        } else {"upcoming_booking"})
                        .put("mandir_name", offeringsOrderStatusResponse?.store_name)
                        .put("mandir_id", offeringsOrderStatusResponse?.store_id)
                        .put("cart_item_count", orderBill?.bill?.items.toString())
                        .put("cart_value", offeringsOrderStatusResponse?.total_amount.toString())
                        .put("teltaza_completed_date", offeringsOrderStatusResponse?.completed_date.toString())
                        .put("teltaza_booking_id", offeringsOrderStatusResponse?.booking_id.toString())
                        .put("sku_name", certificate?.name)
                    .put("service_name", OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type))
                )
            }
            catch (_: Exception) {
               // Ignore
            }
        }
    }

    /**
     * Wires the screen's buttons; onViewCreated calls it once per view. The handlers read order,
     * orderBill and the response when clicked, so they reflect the latest load.
     */
    private fun onClicks() {
        binding?.apply {
            // Above Android R the bill is saved at once; otherwise it waits for the storage
            // permission with request id 20482. The click event is logged afterwards in its own
            // try, whatever happened to the download.
            ivDownloadBill.setOnClickListener {
                try {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                        createBitmapAndDownload(this)
                    } else {
                        activity?.let {
                            PermissionHelper(
                                it,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                {
                                    // Runs only once the permission is granted; this@apply is the binding.
                                    createBitmapAndDownload(this@apply)
                                },
                                20482
                            ).requestPermission()
                        }
                    }
                } catch (ex: Exception) {

                }
                try {
                    analytics.logEvent(
                        event = "teltaza_booking_history_tab_booking_details_bill_breakup_download",
                        eventType = "user",
                        subType = "click",
                        source = "mandir",
                        bottomNavigationId = "templeTab",
                        attr1 = if (order?.order_status == "completed") "completed_booking" else "upcoming_booking",
                        attr2 = order?.store_name,
                        attr3 = order?.store_id.toString(),
                        attr4 = order?.itemCount.toString(),
                        attr5 = order?.total_amount.toString(),
                        attr6 = OfferingsUtil.getTeltazaEventAttrName(
                            offeringsOrderStatusResponse?.type
                        ),
                        mixpanel = JSONObject()
                            .put("booking_category", if (order?.order_status == "completed") "completed_booking" else "upcoming_booking")
                            .put("mandir_name", order?.store_name)
                            .put("mandir_id", order?.store_id)
                            .put("cart_item_count", order?.itemCount.toString())
                            .put("cart_value", order?.total_amount.toString())
                            .put("teltaza_completed_date", order?.completed_date.toString())
                            .put("teltaza_booking_id", order?.booking_id.toString())
                            .put(
                                "service_name",
                                OfferingsUtil.getTeltazaEventAttrName(
                                    offeringsOrderStatusResponse?.type
                                )
                            )
                    )
                } catch (ex: Exception) {

                }
            }

            // Shows every filtered card, replacing the shortened completed-order list from
            // submitListAdapters, then rebinds the fulfilment media item and hides the button.
            seeMoreBtn.setOnClickListener {
                offeringsOrderStatusAdapter?.submitList(getActualOrderList(offeringsOrderStatusResponse?.cards?.toMutableList()))
                updateUiAfterSubmitList()
                seeMoreBtn.isVisible = false
                fireSeeMoreEvent()
            }

            backIcon.setOnClickListener {
                findNavController().navigateUp()
            }

            // Toggles the bill breakup and swaps the arrow icon to match; the click is logged in
            // both directions.
            orderDetailBillLayout.setOnClickListener {
                if (orderPaymentDetailLayout.visibility == View.VISIBLE) {
                    ivDropDownIcon.setImageResource(R.drawable.ic_expand_more)
                    orderPaymentDetailLayout.isVisible = false

                } else {
                    ivDropDownIcon.setImageResource(R.drawable.ic_expand_less)
                    orderPaymentDetailLayout.isVisible = true

                }
                try {
                    analytics.logEvent(
                        event = "teltaza_booking_history_tab_booking_details_bill_breakup",
                        eventType = "user",
                        subType = "click",
                        source = "mandir",
                        bottomNavigationId = "templeTab",
                        attr1 = if (order?.order_status == "completed") "completed_booking" else "upcoming_booking",
                        attr2 = order?.store_name,
                        attr3 = order?.store_id.toString(),
                        attr4 = order?.itemCount.toString(),
                        attr5 = order?.total_amount.toString(),
                        attr6 = OfferingsUtil.getTeltazaEventAttrName(
                            offeringsOrderStatusResponse?.type
                        ),
                        mixpanel = JSONObject()
                            .put("booking_category", if (order?.order_status == "completed") "completed_booking" else "upcoming_booking")
                            .put("mandir_name", order?.store_name)
                            .put("mandir_id", order?.store_id)
                            .put("cart_item_count", order?.itemCount.toString())
                            .put("cart_value", order?.total_amount.toString())
                            .put("teltaza_completed_date", order?.completed_date.toString())
                            .put("teltaza_booking_id", order?.booking_id.toString())
                            .put(
                                "service_name",
                                OfferingsUtil.getTeltazaEventAttrName(
                                    offeringsOrderStatusResponse?.type
                                )
                            )
                    )
                } catch (ex: Exception) {

                }
            }

            // Logs the support click, then opens the support chat filtered to conversations tagged
            // teltaza_order_queries, with the escaped literal as the title of the filtered view.
            ivContactUs.setOnClickListener {
                fireSupportClickEvent(offeringsOrderStatusResponse)

                val tags = ArrayList<String>().apply {
                    add("teltaza_order_queries")
                }
                val conversationOption = ConversationOptions()
                    .filterByTags(
                        tags,
                        "\u091a\u0922\u093c\u093e\u0935\u093e \u0938\u0947\u0935\u093e \u0938\u0947 \u0938\u092e\u094d\u092c\u0902\u0927\u093f\u0924 \u0938\u092e\u0938\u094d\u092f\u093e"
                    )
                Freshchat.showConversations(requireContext(), conversationOption)
            }

            loginToEnroll.setOnClickListener {
                navigateToLogin()
                fireLoginNudgeEvent()
            }
        }
    }

    /**
     * Opens the dialer with the number filled in; ACTION_DIAL does not place the call, so no call
     * permission is needed.
     */
    private fun onPhoneNumberClicked(phoneNumber: String) {
        val callIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        requireContext().startActivity(callIntent)
    }

    /**
     * Opens the delivery-update bottom sheet for orderId, only while this screen is the current
     * destination.
     */
    private fun onViewUpdateClicked() {
        if (findNavController().checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment)) {
            val action =
                OfferingsPoojaStatusFragmentDirections.actionOfferingsPoojaStatusFragmentToFragmentPoojaDeliveryUpdateBottomSheet(
                    orderId
                )
            findNavController().navigate(action)
        }
    }

    /**
     * Reports a video_watch event with orderId and the media's inventoryId. On a successful
     * response it refreshes the unread video count through getUnreadFulfillmentVideo. Failures
     * only reach Timber debug logs.
     */
    private fun postVideoFullfillmentCall(poojaOrderStatus: OrderMedia?) {
        val videoFullfill = VideoFullfillmentIndicatorModel(
            event = "video_watch",
            data = Data(
                orderId = orderId,
                inventoryId = poojaOrderStatus?.inventoryId
            )
        )
        try {
            offeringsStatusViewModel.postVideoFullfillmentIndicator(videoFullfill)

            // Observes the view model's liv with the view lifecycle, so the result is handled only
            // while the view exists.
            offeringsStatusViewModel.liv.observe(viewLifecycleOwner) { response ->
                if (response?.isSuccessful == true) {
                    Timber.d("VideoCount: ${response?.errorBody()}")
                    getUnreadFulfillmentVideo()
                } else {
                    Timber.d("VideoCount: ${response?.errorBody()}")
                }
            }


        } catch (ignored: Exception) {
            Timber.d("VideoCount: error sending")
        }

    }


    /**
     * Sets the inherited screen name and entry time. It runs in onCreate and again in every
     * onResume, so entryTime marks the latest resume.
     */
    private fun setBaseFragmentValues() {
        screen = "teltaza_order_details_pooja"
        entryTime = System.currentTimeMillis()
    }

    /**
     * Uses the first order_bill card. When that card is visible, the bill section is shown,
     * orderBill is replaced and its items go to the bill adapter; otherwise the section is hidden.
     * It must run before setTexts, which formats the amounts from orderBill.
     */
    private fun setBillUi(response: OfferingsPoojaOrderStatusResponse?) {
        binding?.apply {
            val filteredList = response?.cards?.filter {
                it.type == "order_bill"
            }

            val billSize = filteredList?.size ?: 0
            if (billSize > 0) {
                val data = filteredList?.get(0)
                if (filteredList != null && data != null && data.visible == true) {
                    orderDetailBillLayout.isVisible = true
                    orderBill = data.order_bill
                    offeringsBillItemAdapter?.submitList(data.order_bill?.bill?.items)
                } else {
                    orderDetailBillLayout.isVisible = false
                }
            } else {
                orderDetailBillLayout.isVisible = false
            }
        }
    }

    /**
     * Pushes order id, product type and booking id to the support chat as user properties.
     * booking_id goes through toString, so a null id is sent as "null". Nothing is sent for a null
     * order.
     */
    private fun setOrderFreshChatMetadata(order: OfferingsPoojaOrderStatusResponse?) {
        if (order != null) {
            HashMap<String, String?>().apply {
                put("order_id", order.id)
                put("product_type", order.type)
                put("booking_id", order.booking_id.toString())
                Freshchat.getInstance(requireContext()).setUserProperties(this)
            }
        }
    }

    /**
     * Shows either the submitted review or the rating prompt, based on the first card of type
     * "review". With no such card, or an invisible one, the whole section and its divider are
     * hidden. A stored entry matches when it contains the booking id anywhere, ignoring case.
     */
    private fun setReview(offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse?) {
        binding?.let { binding ->
            val reviewCards = offeringsOrderStatusResponse?.cards?.filter {
                it.type == "review"
            }
            // Entries for orders already rated; the text before "/||" is shown back to the user.
            val orderIds = prefs.getStringList("nps_rating_order_ids").toMutableList().filter {
                offeringsOrderStatusResponse != null &&
                    it.contains(offeringsOrderStatusResponse.booking_id.toString(), true)
            }

            if ((reviewCards?.size ?: 0) > 0 && reviewCards?.get(0)?.visible == true) {
                if (orderIds.isNotEmpty()) {
                    // Text before the "/||" marker is shown. For example "4.0/||BK12" shows "4.0",
                    // and an entry without the marker is shown whole.
                    val reviewText = orderIds[0].substringBefore("/||")

                    binding.reviewContainer.setVisibility(View.VISIBLE)

                    binding.reviewSubmittedLayout.setVisibility(View.VISIBLE)
                    binding.ratingLayout.setVisibility(View.GONE)
                    binding.ivReviewIcon.setVisibility(View.GONE)

                    binding.tvReviewRating.text = reviewText
                    binding.tvReviewTitle.setText(getString(R.string.offerings_order_detail_review_title))
                    binding.tvReviewSubtitle.setText(getString(R.string.offerings_order_detail_review_subtitle))
                } else {
                    // Not rated yet: the review content is kept and the rating UI shown. The
                    // container is hidden only when both title and subtitle are empty, and each
                    // text view is hidden on its own when its text is empty.
                    review = reviewCards?.get(0)?.review
                    binding.reviewSubmittedLayout.setVisibility(View.GONE)
                    binding.reviewContainer.setVisibility(View.VISIBLE)
                    binding.ratingLayout.setVisibility(View.VISIBLE)
                    binding.reviewDivider.setVisibility(View.VISIBLE)

                    if (review?.title.isNullOrEmpty()) {
                        binding.tvReviewTitle.setVisibility(View.GONE)
                        if (review?.subTitle.isNullOrEmpty()) {
                            binding.reviewContainer.setVisibility(View.GONE)
                            binding.reviewDivider.setVisibility(View.GONE)
                        } else {
                            binding.reviewContainer.setVisibility(View.VISIBLE)
                            binding.reviewDivider.setVisibility(View.VISIBLE)
                        }
                    } else {
                        binding.tvReviewTitle.setVisibility(View.VISIBLE)
                    }
                    if (review?.subTitle.isNullOrEmpty()) {
                        binding.tvReviewSubtitle.setVisibility(View.GONE)
                    } else {
                        binding.tvReviewSubtitle.setVisibility(View.VISIBLE)
                    }

                    // The icon is shown only when the media has a non-empty URL and media.visible
                    // is true.
                    if (!review?.media?.media_url.isNullOrEmpty()) {
                        if (review?.media?.visible == true || review?.media == null) {
                            binding.ivReviewIcon.setVisibility(View.VISIBLE)
                        } else {
                            binding.ivReviewIcon.setVisibility(View.GONE)
                        }
                    } else {
                        binding.ivReviewIcon.setVisibility(View.GONE)
                    }

                    binding.tvReviewTitle.text = review?.title
                    binding.tvReviewSubtitle.text = review?.subTitle
                    val imageUrl = review?.media?.media_url ?: ""
                    binding.ivReviewIcon.loadImageSvgOrNormal(imageUrl)
                    // The rating listener is attached only on this path, so an already-rated
                    // booking logs no rating events.
                    getRating()
                }
            } else {
                binding.reviewContainer.setVisibility(View.GONE)
                binding.reviewDivider.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Decides the see-more text by the same rule submitListAdapters uses. A pooja counts as done
     * on delivery_success, or, when delivery_status is not_deliverable, when order_status is
     * completed. Any other type counts as done only when completed. It reads order, so it must run
     * after the SUCCESS branch has stored it.
     */
    private fun setSeeMoreTextVisibility() {
        binding?.let { binding ->
            val show = if (order?.type == "pooja") {
                if (order?.delivery_status == "not_deliverable") {
                    order?.order_status == "completed"
                } else {
                    order?.delivery_status == "delivery_success"
                }
            } else {
                order?.order_status == "completed"
            }

            if (show) {
                binding.tvSeeMore.setVisibility(View.VISIBLE)
            } else {
                binding.tvSeeMore.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Shows the warning bar only when warningMetaData.visible is true, with the server text, text
     * colour (white by default), background (#FF5151 by default) and icon. Color.parseColor throws
     * on a colour string it cannot read; the catch then skips the remaining styling.
     */
    private fun setSnackbarUi(offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse?) {
        binding?.let { binding ->
            if (offeringsOrderStatusResponse?.metaData?.warningMetaData?.visible != true) {
                binding.warningSnackbar.setVisibility(View.GONE)
            } else {
                binding.warningSnackbar.setVisibility(View.VISIBLE)
                try {
                    binding.tvWarning.text = offeringsOrderStatusResponse?.metaData?.warningMetaData?.text
                    binding.tvWarning.setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                offeringsOrderStatusResponse?.metaData?.warningMetaData?.textColor
                                    ?: "#FFFFFF"
                            )
                        )
                    )

                    binding.warningSnackbar.setBackgroundColor(
                        Color.parseColor(
                            offeringsOrderStatusResponse?.metaData?.warningMetaData?.bgColor
                                ?: "#FF5151"
                        )
                    )
                    binding.ivInfo.loadImageSvgOrNormal(offeringsOrderStatusResponse?.metaData?.warningMetaData?.iconUrl ?: "")
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Writes the booking id, store line and bill amounts, each as currency symbol followed by
     * value; a missing field prints "null". It also fills storeName, storeId, bookingId and
     * location, which navigation, sharing and onPause use afterwards.
     */
    @SuppressLint("SetTextI18n")
    private fun setTexts(offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse?) {
        binding?.let { binding ->
            binding.tvBookingId.text = "${getString(R.string.booking_id_title)} ${offeringsOrderStatusResponse?.booking_id}"
            binding.tvStoreNameAmount.text =
                "${offeringsOrderStatusResponse?.store_name} • ${offeringsOrderStatusResponse?.currencySymbol} ${offeringsOrderStatusResponse?.total_amount}"

            binding.tvCommodityAmount.text = "${offeringsOrderStatusResponse?.currencySymbol} ${orderBill?.bill?.amount}"
            binding.tvFacilitationFee.text = "${offeringsOrderStatusResponse?.currencySymbol} ${orderBill?.bill?.convenience_fee}"
            binding.tvTotalAmount.text = "${offeringsOrderStatusResponse?.currencySymbol} ${orderBill?.bill?.total_amount}"

            binding.tvCommodityAmountLabel.text = orderBill?.meta_data?.commodity_amount_text
            binding.tvFacilitationFeeLabel.text = orderBill?.meta_data?.facilitation_fee_text
            binding.tvTotalAmountLabel.text = orderBill?.meta_data?.total_amount_text
            binding.tvDownload.text = orderBill?.meta_data?.download_text

            // Shown as a deduction: the amount from OfferingsUtil.getDifferencePoojaPrice, or
            // "null" when there is no bill.
            binding.tvPriceDifference.text =
                "- ${offeringsOrderStatusResponse?.currencySymbol} ${orderBill?.let { OfferingsUtil.getDifferencePoojaPrice(it) }}"

            binding.tvBillHeader.text = orderBill?.header
            binding.tvBillDescription.text = orderBill?.description
            binding.ivBill.loadImageSvgOrNormal(orderBill?.section_icon_url ?: "", R.drawable.ic_payment_receipt_breakup)

            storeName = offeringsOrderStatusResponse?.store_name.toString()
            storeId = offeringsOrderStatusResponse?.store_id.toString()
            bookingId = offeringsOrderStatusResponse?.booking_id.toString()
            location = offeringsOrderStatusResponse?.location.toString()
        }
    }

    /**
     * Builds fresh status and bill adapters on each successful load and attaches them to their
     * RecyclerViews. The status adapter receives order fields, the full response, this fragment as
     * both listeners, and the certificate, update and phone callbacks. It reads order and
     * offeringsOrderStatusResponse, which the SUCCESS branch sets just before calling it.
     */
    private fun setUpRecyclerView(offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse?) {
        binding?.let { binding ->
            offeringsOrderStatusAdapter = OfferingsPoojaOrderStatusAdapter(
                analytics,
                prefs,
                order?.id,
                order?.order_status,
                order?.delivery_status,
                order?.type,
                this.offeringsOrderStatusResponse,
                this,
                this,
                ::onCertificateDownloadClicked,
                ::onCertificateItemClicked,
                ::onViewUpdateClicked,
                ::onPhoneNumberClicked,
                ::onCertificateShareItemClicked,
            )
            binding.rvOrderStatus.adapter = offeringsOrderStatusAdapter
            offeringsBillItemAdapter = OfferingsPoojaBillItemAdapter(
                analytics,
                prefs,
                this.offeringsOrderStatusResponse?.currencySymbol
            )
            binding.rvBillItems.adapter = offeringsBillItemAdapter
        }
    }

    /**
     * Builds a new reorder adapter with the current reorder response and this fragment as banner
     * listener; submitListReorderAdapter then decides whether the container shows.
     */
    private fun setUpReorderRecyclerView() {
        offeringsReorderAdapter = OfferingsReorderAdapter(
            analytics,
            prefs,
            orderId = order?.id,
            offeringsPoojaReorderResponse,
            this
        )
        binding?.reorderRecyclerView?.adapter = offeringsReorderAdapter
    }

    /**
     * For a user whose is_user_logged_in preference is false, shows a login dialog. The second
     * callback hides the overlay and calls navigateToLogin, while the first and third show the
     * overlay. Logged-in users see nothing.
     */
    private fun showLoginDialog() {
        if (!prefs.getBoolean("is_user_logged_in")) {
            leaveDialoguePopup(
                requireContext(),
                resources.getString(R.string.priya_bhakt_text),
                resources.getString(R.string.offering_login_alert_subtitle),
                resources.getString(R.string.yes_login_kre),
                resources.getString(R.string.leave_community_no),
                "",
                {
                    binding?.loginOverlay?.visibility = View.VISIBLE
                }, {
                    binding?.loginOverlay?.visibility = View.GONE
                    navigateToLogin()
                }, {
                    binding?.loginOverlay?.visibility = View.VISIBLE
                }
            )
        }
    }

    /**
     * Applies a successful response in a fixed order. setBillUi comes first so that orderBill is
     * current for setTexts. Then come the review, texts, warning bar, status icon and card lists,
     * the chat metadata, a possible one-time redirect to the pooja form, and finally the see-more
     * text.
     */
    private fun statusApiSuccess(offeringsPoojaOrderStatusResponseResource: Resource<OfferingsPoojaOrderStatusResponse>) {
        setBillUi(offeringsPoojaOrderStatusResponseResource.data)
        setReview(offeringsPoojaOrderStatusResponseResource.data)
        setTexts(offeringsPoojaOrderStatusResponseResource.data)
        setSnackbarUi(offeringsPoojaOrderStatusResponseResource.data)
        updateUi(offeringsPoojaOrderStatusResponseResource.data)
        submitListAdapters(offeringsPoojaOrderStatusResponseResource)
        setOrderFreshChatMetadata(offeringsPoojaOrderStatusResponseResource.data)
        navigateToForm(offeringsPoojaOrderStatusResponseResource.data)
        setSeeMoreTextVisibility()
    }

    /**
     * Picks the cards the status list shows. A completed order, by the same rule as
     * setSeeMoreTextVisibility, shows only store info and mannat banner cards plus the first
     * fulfilment-media card. Any other order shows all filtered cards.
     */
    private fun submitListAdapters(
        offeringsPoojaOrderStatusResponseResource: Resource<OfferingsPoojaOrderStatusResponse>
    ) {

        val isOrderCompleted = if (offeringsPoojaOrderStatusResponseResource.data?.type == "pooja") {
            when (offeringsPoojaOrderStatusResponseResource.data?.delivery_status) {
                "not_deliverable" -> {
                    offeringsPoojaOrderStatusResponseResource.data?.order_status == "completed"
                }
                "delivery_success" -> true
                else -> false
            }
        } else {
            offeringsPoojaOrderStatusResponseResource.data?.order_status == "completed"
        }


        val inCompleteList = offeringsPoojaOrderStatusResponseResource.data?.cards?.toMutableList()

        if (isOrderCompleted == true) {
            val updatedList = inCompleteList?.filter {
                it.type == "store_info_pooja"
                        || it.type == "store_info"
                        || it.type == "mannat_banner"
            }?.toMutableList()
            val orderMediaItemInfo =
                inCompleteList?.filter { it.type == "order_fulfilment_media" }
                    ?.firstOrNull()
            // Appended last, so after getActualOrderList the media card follows the store and
            // banner cards.
            orderMediaItemInfo?.let { updatedList?.add(it) }
            offeringsOrderStatusAdapter?.submitList(getActualOrderList(updatedList))
        } else {
            offeringsOrderStatusAdapter?.submitList(getActualOrderList(filtered = offeringsPoojaOrderStatusResponseResource.data?.cards?.toMutableList()))
        }

        // Same filter as getActualOrderList except that reviews cards are kept. Its lastIndex
        // becomes the position scrollToLatestFulfilment targets: -1 when nothing passes, null when
        // there are no cards.
        val filteredReorderList = offeringsPoojaOrderStatusResponseResource.data?.cards?.filter {
            it.visible == true
                    && it.type != "order_bill"
                    && it.type != ""
        }?.toMutableList()

        filteredReorderList?.removeIf {
            !ConstantTypes.offeringsPoojaTypeList.contains(it.type)
        }

        val listSize = filteredReorderList?.lastIndex

        // Runs in lifecycleScope so the 100 ms delay inside the scroll code suspends instead of
        // blocking; the video redirect below runs before the scroll happens.
        lifecycleScope.launch {
            submitListAdaptersAsync(
                listSize,
                offeringsPoojaOrderStatusResponseResource,
                this@OfferingsPoojaStatusFragment
            )
        }

        // One-shot: when the screen was opened from a video link, the flag is cleared first, then
        // the latest fulfilment media is opened and recorded as watched. Later reloads therefore
        // skip it.
        if (isFromVideo == true) {
            isFromVideo = false
            navigateToScreens(
                inCompleteList?.findLast {
                    it.type == "order_fulfilment_media"
                }?.order_fulfilment_media, this@OfferingsPoojaStatusFragment.findNavController()
            )
            postVideoFullfillmentCall(
                inCompleteList?.findLast {
                    it.type == "order_fulfilment_media"
                }?.order_fulfilment_media
            )
        }
    }

    // Scrolls to the latest fulfilment update once the lists are submitted.
    private suspend fun submitListAdaptersAsync(
        lastFulfilmentMediaIndex: Int?,
        resource: Resource<OfferingsPoojaOrderStatusResponse>,
        fragment: OfferingsPoojaStatusFragment
    ) = fragment.scrollToLatestFulfilment(lastFulfilmentMediaIndex, resource)

    /**
     * Shows the reorder container only when the first banner_large card is visible and has a
     * non-empty bannerList, and then passes all cards to the reorder adapter. Null data leaves the
     * container as it was; an empty or missing card list hides it.
     */
    private fun submitListReorderAdapter(
        offeringsPoojaOrderStatusResponseResource: Resource<OfferingsPoojaReorderResponse>
    ) {
        val isCardVisible = offeringsPoojaOrderStatusResponseResource.data?.cards?.takeIf {
            it.isNotEmpty()
        }?.filter {
            it.type == "banner_large"
        }?.firstOrNull()?.let {
            it.visible == true && it.bannerLarge.bannerList != null &&
                    it.bannerLarge?.bannerList?.isNotEmpty()!!
        }
        offeringsPoojaOrderStatusResponseResource.data?.let {
            if (isCardVisible == true) {
                offeringsReorderAdapter?.submitList(offeringsPoojaOrderStatusResponseResource.data?.cards)
                binding?.reorderContainer?.visibility = View.VISIBLE
            } else {
                binding?.reorderContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * Marks a completed order with a green tick at the end of the status text, with
     * compoundDrawablePadding of 16 pixels. Any other status removes all compound drawables.
     */
    private fun updateUi(response: OfferingsPoojaOrderStatusResponse?) {
        if (binding == null) return
        if (response?.order_status == "completed") {
            binding?.orderStatusText?.let {
                it.compoundDrawablePadding = 16
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(
                        requireActivity(), R.drawable.ic_tick_green
                    ), null
                )
            }
        } else {
            binding?.orderStatusText?.let {
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    null, null
                )
            }
        }
    }

    /**
     * Waits 200 ms after a list submission and then rebinds the first order_fulfilment_media item
     * at its index in the filtered list. It does nothing when no such card exists, and it runs in
     * lifecycleScope so it is dropped if the fragment is destroyed.
     */
    private fun updateUiAfterSubmitList() {
        lifecycleScope.launch { // launch a coroutine in the fragment's lifecycle scope
            delay(200) // wait for 200 milliseconds
            if (getActualOrderList(offeringsOrderStatusResponse?.cards?.toMutableList())?.any { it.type == "order_fulfilment_media" } == true) {
                val index =
                    getActualOrderList(offeringsOrderStatusResponse?.cards?.toMutableList())?.map {
                        it.type
                    }
                        ?.indexOf("order_fulfilment_media")
                offeringsOrderStatusAdapter?.notifyItemChanged(index ?: 0)
            }
        }
    }

    /**
     * Logs the support click. The booking category comes from the fragment's order field, while
     * store and booking values come from the order argument. Item count, total and the SKU name
     * and price arrays come from orderBill.
     */
    fun fireSupportClickEvent(order: OfferingsPoojaOrderStatusResponse?) {
        val orderStatus = if (this.order?.order_status == "completed") "completed_booking" else "upcoming_booking"
        val ids = JSONArray()
        val prices = JSONArray()
        try {
            orderBill?.bill?.items?.forEach {
                ids.put(it.name)
                prices.put(it.price)
            }
            analytics.apply {
                logEvent(
                    event = "teltaza_booking_history_tab_booking_details_support",
                    eventType = "user",
                    subType = "impression",
                    source = "mandir",
                    bottomNavigationId = "templeTab",
                    attr1 = "teltaza_booking_history_tab",
                    attr2 = orderStatus,
                    attr3 = order?.store_name,
                    attr4 = order?.store_id,
                    attr5 = orderBill?.bill?.items?.size.toString(),
                    attr6 = orderBill?.totalAmount.toString(),
                    mixpanel = JSONObject().apply {
                        put("source_location", "teltaza_booking_history_tab")
                        put("booking_category", orderStatus)
                        put("mandir_name", order?.store_name)
                        put("mandir_id", order?.store_id)
                        put("cart_item_count", orderBill?.bill?.items?.size)
                        put("cart_value", orderBill?.totalAmount?.toString())
                        put("teltaza_completed_date", order?.completed_date)
                        put("teltaza_booking_id", order?.booking_id)
                        put("cart_items_sku", ids)
                        put("cart_items_sku_cost", prices)
                    }
                )
            }
        } catch (_: Exception) {
        }

    }


    /**
     * Sets the screen values before any view exists, so they are in place for the first lifecycle
     * callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues()

    }

    /**
     * Clears the static reload slots and drops the adapter references together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        npsBottomSheetDismissListener = null
        poojaBottomSheetSaveListener = null
        // Cleared only while it is still this screen's listener, so a screen opened on top keeps
        // its own.
        if (mainViewModel.networkReconnectedListener === onNetworkReconnected) {
            mainViewModel.networkReconnectedListener = null
        }
        offeringsOrderStatusAdapter = null

        offeringsReorderAdapter = null
        offeringsBillItemAdapter = null
    }


    /**
     * Follows a large banner's CTA deeplink through safeNavigateToDeepLink; a banner without one
     * does nothing.
     */
    override fun onOfferingsDeeplink(bannerList: BannerList, location: String) {
        bannerList.cta?.actionAttr?.deeplink?.let {
            findNavController().safeNavigateToDeepLink(Uri.parse(it), requireContext())
        }
    }

    /**
     * Opens the mannat screen with sourceTab and the storeId from setTexts, only while this screen
     * is the current destination; the last argument is a fixed false.
     */
    override fun onOfferingsMannatItem(mannatBannerList: MannatBanner) {
        if (findNavController().checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment)) {
            val action = OfferingsPoojaStatusFragmentDirections.actionOfferingsPoojaStatusFragmentToOfferingsMannatFragment2(
                sourceTab, storeId, false
            )
            findNavController().navigate(action)
        }
    }

    /**
     * Starts the video download for the media URL, which is empty when absent, and logs the
     * download click. The event is logged even when the download itself fails.
     */
    override fun onOrderMediaDownloadClicked(media: OrderMedia?) {
        val url = media?.media?.media_url ?: ""
        downloadVideo(url)
        try {
            analytics.logEvent(
                event = "teltaza_booking_history_tab_booking_details_teltaza_video_download",
                eventType = "user",
                subType = "click",
                source = "mandir",
                bottomNavigationId = "templeTab",
                attr1 = if (offeringsOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking",
                attr2 = offeringsOrderStatusResponse?.store_name,
                attr3 = offeringsOrderStatusResponse?.store_id.toString(),
                attr4 = orderBill?.bill?.items.toString(),
                attr5 = offeringsOrderStatusResponse?.total_amount.toString(),
                attr6 = OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type),
                mixpanel = JSONObject().apply {
                    put("booking_category", if (offeringsOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking")
                    put("mandir_name", offeringsOrderStatusResponse?.store_name)
                    put("mandir_id", offeringsOrderStatusResponse?.store_id)
                    put("cart_item_count", orderBill?.bill?.items.toString())
                    put("cart_value", offeringsOrderStatusResponse?.total_amount.toString())
                    put("teltaza_completed_date", offeringsOrderStatusResponse?.completed_date.toString())
                    put("teltaza_booking_id", offeringsOrderStatusResponse?.booking_id.toString())
                    put("sku_name", media?.name)
                    put("service_name", OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type))
                })
        } catch (_: Exception) {
        }
    }

    /**
     * Opens the share sheet for the remote video URL with temple name, media name and location,
     * then logs the share click.
     */
    override fun onOrderMediaShareClicked(media: OrderMedia?) {
        val url = media?.media?.media_url
        val dataMedia = media?.name ?: ""
        val map = hashMapOf(
            "temple_name" to storeName, "sku_name" to dataMedia, "location" to location
        )
        val args = SharingScreenBottomSheetFragment(
            "teltaza",
            "video",
            "1",
            map,
            bookingId,null, mediaUrl = (url ?: ""), mediaType = "VIDEO", false
        ).apply {
            setAttrs(attr1 = "", attr2 = "video")
        }
        args.show(childFragmentManager, "share_screen")
        try {
            analytics.logEvent(
                event = "teltaza_booking_history_tab_booking_details_teltaza_video_share",
                eventType = "user",
                subType = "click",
                source = "mandir",
                bottomNavigationId = "templeTab",
                attr1 = if (offeringsOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking",
                attr2 = offeringsOrderStatusResponse?.store_name,
                attr3 = offeringsOrderStatusResponse?.store_id.toString(),
                attr4 = orderBill?.bill?.items.toString(),
                attr5 = offeringsOrderStatusResponse?.total_amount.toString(),
                attr6 = OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type),
                mixpanel = JSONObject().apply {
                    put("booking_category", if (offeringsOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking")
                    put("mandir_name", offeringsOrderStatusResponse?.store_name)
                    put("mandir_id", offeringsOrderStatusResponse?.store_id)
                    put("cart_item_count", orderBill?.bill?.items.toString())
                    put("cart_value", offeringsOrderStatusResponse?.total_amount.toString())
                    put("teltaza_completed_date", offeringsOrderStatusResponse?.completed_date.toString())
                    put("teltaza_booking_id", offeringsOrderStatusResponse?.booking_id.toString())
                    put("sku_name", media?.name)
                    put("service_name", OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type))
                })
        } catch (_: Exception) {
        }
    }

    /**
     * Reads a frame from the remote video on Dispatchers.Default and sets it as the thumbnail on
     * the main thread. A null URL or any read failure yields a null bitmap, which clears the
     * image. The retriever is released in finally whether or not the read worked.
     */
    override fun onOrderMediaVideoThumbnailLoad(
        media: OrderMedia?,
        offeringsPoojaStatusOrderMediaItemBinding: OfferingsPoojaStatusOrderMediaItemBinding
    ) {
        try {
            lifecycleScope?.launch(Dispatchers.Default) {
                // Grabs a frame of the video off the main thread and shows it as the thumbnail
                val frame = media?.media?.media_url?.let { url ->
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(url, HashMap<String, String>())
                        retriever.frameAtTime
                    } catch (e: Exception) {
                        null
                    } finally {
                        retriever.release()
                    }
                }
                withContext(Dispatchers.Main) {
                    offeringsPoojaStatusOrderMediaItemBinding.mediaThumbnail.setImageBitmap(frame)
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Adds the pooja service name, store name and store id through addGenericAnalyticsData before
     * super.onPause runs.
     */
    override fun onPause() {
        try {
            addGenericAnalyticsData(
                JSONObject()
                    .put("service_name", OfferingsUtil.getTeltazaEventAttrName("pooja"))
                    .put("mandir_name", storeName)
                    .put("mandir_id", storeId)
            )
        } catch (e: Exception) {
        }
        super.onPause()
    }

    /**
     * Opens the tapped media, records a video_watch event and logs the play click. logEvent is
     * called here with positional arguments, so their order must match its parameter list.
     */
    override fun onPoojaOrderMediaClicked(media: OrderMedia?) {
        navigateToScreens(media,findNavController())
        postVideoFullfillmentCall(media)
        try {
            analytics.logEvent(
                "teltaza_booking_history_tab_booking_details_teltaza_video_play",
                "user",
                "click",
                "mandir",
                null,
                "templeTab",
                if (offeringsOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking",
                offeringsOrderStatusResponse?.store_name,
                offeringsOrderStatusResponse?.store_id.toString(),
                orderBill?.bill?.items.toString(),
                offeringsOrderStatusResponse?.total_amount.toString(),
                OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type),
                null,
                null,
                false,
                null,
                false,
                false,
                null,
                JSONObject()
                    .put("booking_category", if (offeringsOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking")
                    .put("mandir_name", offeringsOrderStatusResponse?.store_name)
                    .put("mandir_id", offeringsOrderStatusResponse?.store_id)
                    .put("cart_item_count", orderBill?.bill?.items.toString())
                    .put("cart_value", offeringsOrderStatusResponse?.total_amount.toString())
                    .put("teltaza_completed_date", offeringsOrderStatusResponse?.completed_date.toString())
                    .put("teltaza_booking_id", offeringsOrderStatusResponse?.booking_id.toString())
                    .put("sku_name", media?.name)
                    .put("service_name", OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type)),
                false,
                null,
                null
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Refreshes the screen name and entry time on every resume.
     */
    override fun onResume() {
        super.onResume()
        setBaseFragmentValues()
    }


    /**
     * The order of these calls matters. Nav args and deeplink queries are read, and the image
     * loader set, before the requests and click handlers that use them. The reload hooks are
     * registered after the first requests start, and the login dialog comes last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNavArgs()
        val context: Context = requireContext()
        imageLoader = context.imageLoader
        getDeeplinkQueries()
        callPoojaStatusAPI()
        callReorderCardAPI()
        onClicks()
        networkReconnectedListener()
        listentoNpsBottomSheetDismiss()
        listenPoojaFormSave()
        showLoginDialog()
    }
}
