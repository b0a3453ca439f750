package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import databinding.FragmentOfferingsPoojaStatusBinding
import databinding.OfferingsPoojaStatusOrderMediaItemBinding
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsMannatBannerAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderBill
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderMedia
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaOrderMediaViewHolder
import extensions.AppExtensions
import imageloading.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class OfferingsPoojaStatusFragment :
    BaseFragment<FragmentOfferingsPoojaStatusBinding>(),
    OfferingsPoojaOrderMediaViewHolder.OnPoojaOrderMediaClickListener,
    OfferingsMannatBannerAdapter.OnOfferingsMannatBannerClickListener,
    OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener {

    private var imageLoader: ImageLoader?=null
    private var orderBill: OrderBill?=null
    private var offeringsOrderStatusResponse:OfferingsPoojaOrderStatusResponse?=null

    override fun onOrderMediaVideoThumbnailLoad(
        media: OrderMedia?,
        offeringsPoojaStatusOrderMediaItemBinding: OfferingsPoojaStatusOrderMediaItemBinding
    ) {
        try {
            // The job is tied to the fragment's lifecycle, so leaving the screen cancels any grab
            // still in flight.
            lifecycleScope?.launch(Dispatchers.Default) {
                // Grabs a frame of the video off the main thread and shows it as the thumbnail
                val frame = media?.image?.let { url ->
                    val retriever = MediaMetadataRetriever()
                    try {
                        // An empty header map is passed because the URL overload of setDataSource
                        // takes a headers map; a remote URL is read over the network, which is why
                        // this runs on Dispatchers.Default.
                        retriever.setDataSource(url, HashMap<String, String>())
                        retriever.frameAtTime
                    } catch (e: Exception) {
                        // A failed grab yields a null frame, which clears the thumbnail instead of
                        // leaving the coroutine to fail.
                        null
                    } finally {
                        // The retriever is released in finally so its native resources are freed
                        // whether the frame grab succeeds or throws.
                        retriever.release()
                    }
                }
                // Views may only be touched on the main thread, so the bitmap is handed back to
                // Dispatchers.Main before it is set.
                withContext(Dispatchers.Main) {
                    offeringsPoojaStatusOrderMediaItemBinding.mediaThumbnail.setImageBitmap(frame)
                }
            }
        } catch (e: Exception) {

        }
    }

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
        // The analytics payload is built before super.onPause(), and any failure building it is
        // swallowed so pausing always completes.
        super.onPause()
    }

    override fun onPoojaOrderMediaClicked(media: OrderMedia?) {
        navigateToScreens(media,AppExtensions.findNavController(this))
        // Navigation and the fulfillment call run before the analytics block, so a failure while
        // logging cannot stop either of them.
        postVideoFullfillmentCall(media)
        try {
            getAnalytics().logEvent(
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

    var storeName: String = ""
    var location: String = ""
    var storeId: String = ""
    var bookingId:String=""

    override fun onResume() {
        super.onResume()
        // Base fragment values are set again on every resume, not only on first creation.
        setBaseFragmentValues()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nav args are read before the API calls below, which presumably depend on the store and
        // booking values they fill in.
        getNavArgs()
        val context: Context = requireContext()
        imageLoader = AppExtensions.imageLoader(context)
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
