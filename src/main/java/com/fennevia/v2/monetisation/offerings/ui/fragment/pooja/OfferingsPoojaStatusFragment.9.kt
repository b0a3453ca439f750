package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import databinding.FragmentOfferingsPoojaStatusBinding
import com.fennevia.R
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsMannatBannerAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsPoojaBillItemAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsPoojaOrderStatusAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsReorderAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.MannatBanner
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderBill
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderMedia
import com.fennevia.v2.monetisation.offerings.model.storeList.BannerList
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaOrderMediaViewHolder
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

class OfferingsPoojaStatusFragment : BaseFragment<FragmentOfferingsPoojaStatusBinding>(), OfferingsPoojaOrderMediaViewHolder.OnPoojaOrderMediaClickListener, OfferingsMannatBannerAdapter.OnOfferingsMannatBannerClickListener, OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener {

    companion object {
        /**
         * Kept in the companion, so these listeners are shared by every instance of this fragment,
         * not held per instance. onDestroyView of any instance clears them for all.
         */
        private var npsBottomSheetDismissListener: (() -> Unit)? = null
        private var poojaBottomSheetSaveListener: (() -> Unit)? = null
    }

    /**
     * Public and mutable, so other code can change the map at any time. Nothing in this class
     * reads or writes it.
     */
    val queryParamMap = HashMap<String, String>()

    private var offeringsOrderStatusAdapter: OfferingsPoojaOrderStatusAdapter? = null


    private var offeringsReorderAdapter: OfferingsReorderAdapter? = null
    private var offeringsBillItemAdapter: OfferingsPoojaBillItemAdapter? = null

    private var offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse? = null

    private var orderBill: OrderBill? = null
    /**
     * These four properties are public and start as "". The share action reads storeName, location
     * and bookingId, and the mannat navigation reads storeId.
     */
    var storeName: String = ""
    var location: String = ""
    var storeId: String = ""
    var bookingId: String = ""

    private var order: OfferingsPoojaOrderStatusResponse? = null

    private var sourceTab = ""


    fun fireSupportClickEvent(order: OfferingsPoojaOrderStatusResponse?) {
        // The status comes from the order property, not from the order parameter, while store
        // name, store id, dates and booking id below come from the parameter. Any value other than
        // "completed", including null, is logged as "upcoming_booking".
        val orderStatus = if (this.order?.order_status == "completed") "completed_booking" else "upcoming_booking"
        val ids = JSONArray()
        val prices = JSONArray()
        // Any exception while building or sending the event is swallowed, so a logging failure
        // never reaches the caller.
        try {
            // When the bill or its items are null, both arrays stay empty. Otherwise ids and
            // prices are filled in the same pass, so index n of each refers to the same item.
            orderBill?.bill?.items?.forEach {
                ids.put(it.name)
                prices.put(it.price)
            }
            getAnalytics().apply {
                logEvent(
                    eventName = "teltaza_booking_history_tab_booking_details_support",
                    eventCategory = "user",
                    eventAction = "impression",
                    partner = "mandir",
                    sourceTab = "templeTab",
                    screenName = "teltaza_booking_history_tab",
                    orderStatus = orderStatus,
                    storeName = order?.store_name,
                    storeId = order?.store_id,
                    cartItemCount = orderBill?.bill?.items?.size.toString(),
                    cartValue = orderBill?.totalAmount.toString(),
                    eventAttrString = JSONObject().apply {
                        put("source_location", "teltaza_booking_history_tab")
                        put("booking_category", orderStatus)
                        put("mandir_name", order?.store_name)
                        put("mandir_id", order?.store_id)
                        // JSONObject.put with a null value removes the key rather than storing
                        // null, so missing order data leaves those attributes out of the payload.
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


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, before any view exists.
        setBaseFragmentValues()

    }

    /**
     * The adapters are nulled along with the view, so a recreated view builds new ones instead of
     * reusing the old ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        npsBottomSheetDismissListener = null
        poojaBottomSheetSaveListener = null
        offeringsOrderStatusAdapter = null

        offeringsReorderAdapter = null
        offeringsBillItemAdapter = null
    }


    override fun onOfferingsDeeplink(bannerList: BannerList, location: String) {
        // Only the banner's deeplink is used. The location argument is ignored.
        findNavController().safeNavigateToDeepLink(Uri.parse(bannerList.cta?.actionAttr?.deeplink), requireContext())
    }

    override fun onOfferingsMannatItem(mannatBannerList: MannatBanner) {
        // Navigates only while this fragment is the current destination. This stops a second tap,
        // or a tap after navigation has already left this screen, from firing the action against
        // the wrong graph node.
        if (findNavController().checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment)) {
            // Arguments are, in order, sourceTab, storeId and false. sourceTab is never assigned
            // in this class, so it is still "" when passed.
            val action = OfferingsPoojaStatusFragmentDirections.actionOfferingsPoojaStatusFragmentToOfferingsMannatFragment2(
                sourceTab, storeId, false
            )
            findNavController().navigate(action)
        }
    }

    override fun onOrderMediaDownloadClicked(media: OrderMedia?) {
        val url = media?.media?.media_url ?: ""
        // The download starts before logging, so a failure inside the try below cannot stop it. A
        // missing media URL is passed on as an empty string.
        downloadVideo(url)
        try {
            getAnalytics().logEvent(
                eventName = "teltaza_booking_history_tab_booking_details_teltaza_video_download",
                eventCategory = "user",
                eventAction = "click",
                partner = "mandir",
                sourceTab = "templeTab",
                screenName = if (offeringsOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking",
                orderStatus = offeringsOrderStatusResponse?.store_name,
                storeName = offeringsOrderStatusResponse?.store_id.toString(),
                storeId = orderBill?.bill?.items.toString(),
                cartItemCount = offeringsOrderStatusResponse?.total_amount.toString(),
                cartValue = OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type),
                eventAttrString = JSONObject().apply {
                    // booking_category uses the same completed/upcoming rule as screenName above,
                    // read from offeringsOrderStatusResponse.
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

    override fun onOrderMediaShareClicked(media: OrderMedia?) {
        val url = media?.media?.media_url
        val dataMedia = media?.name ?: ""
        val map = hashMapOf(
            "temple_name" to storeName, "sku_name" to dataMedia, "location" to location
        )
        // The share sheet receives the temple name, location and booking id from the public
        // properties. If they were never set, it gets their "" defaults. A missing media URL
        // becomes "".
        val args = SharingScreenBottomSheetFragment(
            "teltaza",
            "video",
            "1",
            map,
            bookingId,null, media_url = (url ?: ""), media_type = "VIDEO", false
        ).apply {
            setAttrs(eventParams = "", from = "video")
        }
        // Shown on childFragmentManager, so the sheet belongs to this fragment's lifecycle rather
        // than the activity's.
        args.show(childFragmentManager, "share_screen")
        try {
            getAnalytics().logEvent(
                eventName = "teltaza_booking_history_tab_booking_details_teltaza_video_share",
                eventCategory = "user",
                eventAction = "click",
                partner = "mandir",
                sourceTab = "templeTab",
                screenName = if (offeringsOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking",
                orderStatus = offeringsOrderStatusResponse?.store_name,
                storeName = offeringsOrderStatusResponse?.store_id.toString(),
                storeId = orderBill?.bill?.items.toString(),
                cartItemCount = offeringsOrderStatusResponse?.total_amount.toString(),
                cartValue = OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type),
                eventAttrString = JSONObject().apply {
                    // booking_category uses the same completed/upcoming rule as screenName above,
                    // read from offeringsOrderStatusResponse.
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

}
