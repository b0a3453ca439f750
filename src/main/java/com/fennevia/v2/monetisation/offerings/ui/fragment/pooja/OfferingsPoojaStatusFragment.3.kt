package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.os.CountDownTimer
import androidx.fragment.app.viewModels
import databinding.FragmentOfferingsPoojaStatusBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.tabs.TabLayoutMediator
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsMannatBannerAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsOrderStatusPoojaModel
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderBill
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaOrderMediaViewHolder
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject

class OfferingsPoojaStatusFragment : BaseFragment<FragmentOfferingsPoojaStatusBinding>(),
    OfferingsPoojaOrderMediaViewHolder.OnPoojaOrderMediaClickListener,
    OfferingsMannatBannerAdapter.OnOfferingsMannatBannerClickListener,
    OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener {

    private var orderId: String? = null
    private val viewModel by viewModels<OfferingsViewModel>()
    private var order: OfferingsPoojaOrderStatusResponse? = null
    private var offering: Offering? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var offeringsMediaArrayList: ArrayList<CarouselMediaModel>? = null
    private var carouselId = -1

    private var panditjiAvailable = false
    private var livePanditjiAvailable = false
    private var rescheduleData: List<OfferingsOrderInitialStatusModel>? = null
    private var isSetInitialStatus = false
    var offeringsSchedulePanditjiAdapter: OfferingsSchedulePanditjiAdapter? = null
    var countdownTimer: CountDownTimer? = null
    var countdownTimer2: CountDownTimer? = null
    private var bookedBy: String? = null
    private var isArtWasAnalyticEventFiredOnce: Boolean = false

    private var isAddonsAdded: Boolean = false
    private var orderBill: OrderBill? = null
    private val analytics by inject<Analytics>()
    private var isshowLessClicked = false
    private var miniPlayer: SimpleExoPlayer? = null
    private var miniPlayerMediaItem: MediaItem? = null
    private var offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse? = null
    private var isApp: Boolean? = null

    /**
     * The value is passed through unchanged as event_rating. Apart from the event name and this
     * field, the payload matches the see-more event.
     */
    private fun fireRatingEvent(value: String) {
        val cartItemsSKus = JSONArray()
        val cartItemsSKusCost = JSONArray()

        try {

            // Names and prices go into two parallel arrays in the same order. Index i of
            // cart_items_sku matches index i of cart_items_sku_cost, so both arrays must be filled
            // by the same loop. With no bill, both are sent empty.
            orderBill?.bill?.items?.forEach {
                cartItemsSKus.put(it.name)
                cartItemsSKusCost.put(it.price)
            }

            // Any status other than exactly "completed", including a null order, is reported as
            // "upcoming_booking". Any failure while building or logging the event is swallowed, so
            // analytics never interrupts the screen.
            analytics.logEvent(
                eventName = "teltaza_booking_details_rating_cta",
                target_id = "user",
                eventType = "click",
                entityType = "mandir",
                sourceName = "templeTab",
                sourceLocation = "teltaza_booking_history_tab",
                bookingCategory = if (order?.order_status == "completed") "completed_booking" else "upcoming_booking",
                mandirName = order?.store_name,
                mandirId = order?.store_id.toString(),
                cartItemCount = "${order?.itemCount}",
                cartValue = "${order?.total_amount}",
                jsonObject = JSONObject()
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
     * Unlike the rating and see-more events, this one reads the store fields from
     * offeringsOrderStatusResponse. The cart count and value come from orderBill, so the two
     * sources can disagree. For example, order.itemCount of 3 against a bill with 2 items reports
     * 2 here.
     */
    private fun fireScrollUpdateEvent(updateNo: Int) {
        val cartItemsSKus = JSONArray()
        val cartItemsSKusCost = JSONArray()
        // This holds the booking category, not a source location. It is "completed_booking" only
        // when the status is exactly "completed".
        val sourceLocation = if (order?.order_status == "completed") "completed_booking" else "upcoming_booking"

        try {

            orderBill?.bill?.items?.forEach {
                cartItemsSKus.put(it.name)
                cartItemsSKusCost.put(it.price)
            }

            analytics.logEvent(
                eventName = "teltaza_booking_details_update_imp",
                target_id = "user",
                eventType = "impression",
                entityType = "mandir",
                sourceName = "templeTab",
                sourceLocation = "teltaza_booking_history_tab",
                bookingCategory = sourceLocation,
                mandirName = offeringsOrderStatusResponse?.store_name,
                mandirId = offeringsOrderStatusResponse?.store_id,
                cartItemCount = "${orderBill?.bill?.items?.size}",
                cartValue = "${orderBill?.totalAmount}",
                jsonObject = JSONObject()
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
     * This sends the same attributes as the rating event, minus event_rating. Changes to one
     * payload likely belong in both.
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
                eventName = "teltaza_booking_details_allupdates_cta",
                target_id = "user",
                eventType = "click",
                entityType = "mandir",
                sourceName = "templeTab",
                sourceLocation = "teltaza_booking_history_tab",
                bookingCategory = if (order?.order_status == "completed") "completed_booking" else "upcoming_booking",
                mandirName = order?.store_name,
                mandirId = order?.store_id.toString(),
                cartItemCount = "${order?.itemCount}",
                cartValue = "${order?.total_amount}",
                jsonObject = JSONObject()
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
        try {
            // Only entries whose visible flag is exactly true survive, so a null flag hides the
            // entry. The bill, review and blank-type entries are dropped here. toMutableList is
            // needed because removeAll below edits the list in place.
            val listOld = filtered?.filter { (it.visible == true && it.type != "order_bill" && it.type != "reviews" && it.type != "" ) }?.toMutableList()
            // A second pass keeps only types listed in ConstantTypes.offeringsPoojaTypeList. Any
            // new section type stays hidden until it is added to that list.
            listOld?.removeAll {
                !ConstantTypes.offeringsPoojaTypeList.contains(it.type)
            }

            // A null input gives null back, and an input with nothing matching gives an empty
            // list. Callers must handle both.
            return listOld
        } catch (e: Exception) {
            // If filtering throws, the raw input comes back unfiltered, so the caller can still
            // get bill, review or hidden entries.
            return filtered
        }

    }

}
