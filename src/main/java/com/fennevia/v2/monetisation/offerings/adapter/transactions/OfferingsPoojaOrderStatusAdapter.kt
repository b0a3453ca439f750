/*
 * Shows a pooja order's status screen as a RecyclerView list in which each row's look is chosen by
 * its model's type string. getItemViewType turns that string into an ordinal of
 * OfferingsPoojaListTypes. onCreateViewHolder turns the ordinal back into a view holder, built
 * with the order-wide values and click callbacks given to the constructor. onBindViewHolder then
 * casts the holder and hands it the matching field of the model. Most rows are also told whether
 * they are the last visible pooja row and how many such rows exist, which two helpers recompute
 * from currentList on every bind.
 */
package com.fennevia.v2.monetisation.offerings.adapter.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.u2_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.viewholder.CalendarEmptyViewHolder
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.common.ConstantTypes.OfferingsPoojaListTypes
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Certificate
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsOrderStatusPoojaModel
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsTeltazaCertificateInfoV2ViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsTeltazaCertificateInfoViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsMannatBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsNoFulfilmentMediaViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaMemberInfoViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaOrderMediaViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaOrderUpdateMediaViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaPrasadDispatchStatusViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaPrasadTrackingViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaStoreBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaStoreInfoPoojaViewHolder

import app.preferences.AppPreferences

/**
 * Takes order-wide values that every holder may read: the id, the status strings and the full
 * status response. It also takes the callbacks that holders invoke on taps. The row data itself
 * arrives through submitList and is read back from currentList.
 */
class OfferingsPoojaOrderStatusAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val orderId: String?,
    val orderStatus: String?,
    val deliveryStatus: String?,
    val orderStoreType: String?,
    private val offeringsOrderStatusResponse : OfferingsPoojaOrderStatusResponse?,
    private val onPoojaOrderMediaClickListener : OfferingsPoojaOrderMediaViewHolder.OnPoojaOrderMediaClickListener,
    private val onOfferingsMannatBannerClickListener : OfferingsMannatBannerAdapter.OnOfferingsMannatBannerClickListener,
    private val onCertificateDownloadClicked : (certificate : Certificate?) -> Unit,
    private val onCertificateItemClicked : (certificate : Certificate?) -> Unit,
    private val onViewUpdateClicked : () -> Unit,
    private val onPhoneNumberClicked : (number : String) -> Unit,
    private val onCertificateShareItemClicked : (certificate : Certificate?) -> Unit
) : ListAdapter<OfferingsOrderStatusPoojaModel, RecyclerView.ViewHolder>(DIFF_UTIL){

    companion object {
        /**
         * Compares rows for DiffUtil when a new list is submitted, deciding which rows are kept,
         * moved or rebound.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<OfferingsOrderStatusPoojaModel>() {
            override fun areContentsTheSame(oldItem: OfferingsOrderStatusPoojaModel, newItem: OfferingsOrderStatusPoojaModel): Boolean {
                // Uses the model's equals, so any changed field in a matched row makes DiffUtil
                // rebind that row instead of keeping the old view.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: OfferingsOrderStatusPoojaModel, newItem: OfferingsOrderStatusPoojaModel): Boolean {
                // Row identity is the type string alone, so a list holding two rows of one type
                // gives DiffUtil no way to tell those rows apart.
                return oldItem.type == newItem.type
            }

        }
    }


    // Number of visible items that belong to the pooja type list
    private fun getActualSize(currentListType : String?, position: Int) : Int {
        // Counts rows that are visible, whose type is neither "order_bill" nor empty, and whose
        // type is in ConstantTypes.offeringsPoojaTypeList; neither argument is read. For example,
        // a list of visible members_info, visible order_bill and hidden tracking_data gives 1,
        // provided members_info is in that type list. Unlike isViewHolderInLastPosition, rows of
        // type "review" are counted here.
        return try {
            val currentList = currentList
            // mapNotNull drops null models. The elvis operator binds before &&, so a null visible
            // counts as false and the row is skipped.
            val calendarList = currentList.mapNotNull { model ->
                if(model?.visible?:false && model.type != "order_bill" && model.type != "")
                    model
                else
                    null
            }
            // removeIf needs a mutable list, hence the copy of the filtered result.
            val actualList = calendarList.toMutableList()
            actualList.removeIf {
                !ConstantTypes.offeringsPoojaTypeList.contains(it.type)
            }
            actualList.size
        }
        catch (e : Exception) {
            // Any exception while filtering falls back to the size of the whole list, hidden and
            // excluded rows included.
            currentList.size
        }
    }


    // True when the given type is the last visible pooja item and sits at that index
    private fun isViewHolderInLastPosition(currentListType : String?, position: Int) : Boolean {
        // Builds the same filtered list as getActualSize but also drops "review" rows. It then
        // requires both that the last remaining row has the given type and that position equals
        // that row's index in the filtered list. Binds pass the adapter position, so with three
        // filtered rows ending in certificate_info, a certificate_info row at adapter position 2
        // gives true. The same row at position 4, because two hidden rows come before it, gives
        // false.
        return try {
            val currentList = currentList
            val calendarList = currentList.mapNotNull { model ->
                if(model?.visible?:false && model.type != "order_bill" && model.type != "review" && model.type != "")
                    model
                else
                    null
            }
            val actualList = calendarList.toMutableList()
            actualList.removeIf {
                !ConstantTypes.offeringsPoojaTypeList.contains(it.type)
            }

            actualList.last().type == currentListType && actualList.size -1 == position
        }
        catch (e : Exception) {
            // An empty filtered list makes last() throw NoSuchElementException, which lands here
            // and reports false.
            false
        }
    }

    /**
     * Set in onCreateViewHolder from the parent view. onBindViewHolder reads it for the store info
     * and update media rows, which relies on RecyclerView always creating a holder before binding
     * it.
     */
    lateinit var context: Context

    /**
     * The returned ints are enum ordinals, and onCreateViewHolder compares viewType against the
     * same ordinals, so both sides must keep using OfferingsPoojaListTypes. Any type string not
     * listed here maps to -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position].type) {
            "certificate_info" -> OfferingsPoojaListTypes.OFFERINGS_TELTAZA_CERTIFICATE_INFO.ordinal
            "mannat_banner" -> OfferingsPoojaListTypes.OFFERINGS_TELTAZA_MANNAT_BANNER.ordinal
            "no_order_fulfilment_media" -> OfferingsPoojaListTypes.OFFERINGS_TELTAZA_NO_ORDER_FULFILMENT_MEDIA.ordinal
            "members_info" -> OfferingsPoojaListTypes.OFFERINGS_POOJA_MEMBERS_INFO.ordinal
            "store_info" -> OfferingsPoojaListTypes.OFFERINGS_TELTAZA_STORE_INFO_TELTAZA.ordinal
            "store_info_pooja" -> OfferingsPoojaListTypes.OFFERINGS_POOJA_STORE_INFO_POOJA.ordinal
            "order_fulfilment_media" -> OfferingsPoojaListTypes.OFFERINGS_POOJA_ORDER_MEDIA.ordinal
            "order_update_media" -> OfferingsPoojaListTypes.OFFERINGS_POOJA_ORDER_UPDATE_MEDIA.ordinal
            "prasad_dispatch_status" -> OfferingsPoojaListTypes.OFFERINGS_POOJA_PRASAD_DISPATCH_STATUS.ordinal
            "tracking_data" -> OfferingsPoojaListTypes.OFFERINGS_POOJA_TRACKING_DATA.ordinal
            "process_date" -> OfferingsPoojaListTypes.OFFERINGS_POOJA_STORE_BANNER.ordinal
            "certificate_info_v2" -> OfferingsPoojaListTypes.OFFERINGS_TELTAZA_CERTIFICATE_INFO_V2.ordinal
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the holder to the class that onCreateViewHolder built for the same
        // type string. A mismatch between the two mappings would throw ClassCastException here.
        // Types with no branch, which are exactly those mapped to -1, are left unbound. Every bind
        // that calls both helpers rescans the whole of currentList twice.
        when (currentList[position].type) {
            "certificate_info" -> {
                val certificateInfo = currentList[position].certificateInfo
                val visibility = currentList[position].visible
                (holder as OfferingsTeltazaCertificateInfoViewHolder).setData(
                    certificateInfo,
                    position,
                    visibility,
                    isViewHolderInLastPosition(currentList[position].type, position),
                    getActualSize(currentList[position].type, position)
                )
            }
            "mannat_banner" -> {
                // Banner rows get only their data and visibility, with no position, last-row flag
                // or row count; process_date below is bound the same way.
                val mannatBanner = currentList[position].mannatBanner
                val visibility = currentList[position].visible
                (holder as OfferingsMannatBannerViewHolder).setData(
                    mannatBanner,
                    visibility
                )
            }
            "no_order_fulfilment_media" -> {
                val noOrderFulfilmentMedia = currentList[position].noOrderFulFilmentMedia
                val visibility = currentList[position].visible
                (holder as OfferingsNoFulfilmentMediaViewHolder).setData(
                    noOrderFulfilmentMedia,
                    position,
                    visibility,
                    isViewHolderInLastPosition(currentList[position].type, position),
                    getActualSize(currentList[position].type, position)
                )
            }
            "members_info" -> {
                val membersInfo = currentList[position].members_info
                val visibility = currentList[position].visible
                (holder as OfferingsPoojaMemberInfoViewHolder).setData(
                    membersInfo,
                    position,
                    visibility,
                    orderId,
                    isViewHolderInLastPosition(currentList[position].type, position),
                    getActualSize(currentList[position].type, position)
                )

            }
            "store_info" -> {
                // Bound through the same holder class as store_info_pooja. scrollStoreInfo is read
                // from the response's metaData and becomes false when the response, its metaData
                // or the flag is null.
                val storeInfo = currentList[position].store_info
                val visibility = currentList[position].visible
                (holder as OfferingsPoojaStoreInfoPoojaViewHolder).setData(
                    storeInfo,
                    position,
                    visibility,
                    isViewHolderInLastPosition(currentList[position].type, position),
                    getActualSize(currentList[position].type, position),
                    offeringsOrderStatusResponse?.metaData?.scrollStoreInfo?:false,
                    context
                )


            }
            "store_info_pooja" -> {
                val storeInfoPooja = currentList[position].store_info_pooja
                val visibility = currentList[position].visible
                (holder as OfferingsPoojaStoreInfoPoojaViewHolder).setData(
                    storeInfoPooja,
                    position,
                    visibility,
                    isViewHolderInLastPosition(currentList[position].type, position),
                    getActualSize(currentList[position].type, position),
                    offeringsOrderStatusResponse?.metaData?.scrollStoreInfo?:false,
                    context
                )


            }
            "order_fulfilment_media" -> {
                val orderFulfilmentMedia = currentList[position].order_fulfilment_media
                val visibility = currentList[position].visible
                (holder as OfferingsPoojaOrderMediaViewHolder).setData(
                    orderFulfilmentMedia,
                    position,
                    visibility,
                    isViewHolderInLastPosition(currentList[position].type, position),
                    getActualSize(currentList[position].type, position)

                )


            }
            "order_update_media" -> {
                // This holder takes context before the row count, so its argument order differs
                // from the other rows.
                val orderUpdateMedia = currentList[position].order_update_media
                val visibility = currentList[position].visible
                (holder as OfferingsPoojaOrderUpdateMediaViewHolder).setData(
                    orderUpdateMedia,
                    position,
                    visibility,
                    isViewHolderInLastPosition(currentList[position].type, position),
                    context,
                    getActualSize(currentList[position].type, position)

                )

            }
            "prasad_dispatch_status" -> {
                val prasadDispatchStatus = currentList[position].prasad_dispatch_status
                val visibility = currentList[position].visible
                (holder as OfferingsPoojaPrasadDispatchStatusViewHolder).setData(
                    prasadDispatchStatus,
                    position,
                    visibility,
                    isViewHolderInLastPosition(currentList[position].type, position),
                    getActualSize(currentList[position].type, position)

                )

            }
            "tracking_data" -> {
                val trackingData = currentList[position].trackingData
                val visibility = currentList[position].visible
                (holder as OfferingsPoojaPrasadTrackingViewHolder).setData(
                    trackingData,
                    position,
                    visibility,
                    isViewHolderInLastPosition(currentList[position].type, position),
                    getActualSize(currentList[position].type, position)

                )

            }
            "process_date" -> {
                val processDate = currentList[position].process_date
                val visibility = currentList[position].visible
                (holder as OfferingsPoojaStoreBannerViewHolder).setData(
                    processDate,
                    visibility
                )

            }
            "certificate_info_v2" -> {
                val certificateInfoV2 = currentList[position].certificateInfoV2
                val visibility = currentList[position].visible
                (holder as OfferingsTeltazaCertificateInfoV2ViewHolder).setData(
                    certificateInfoV2,
                    position,
                    visibility,
                    isViewHolderInLastPosition(currentList[position].type, position),
                    getActualSize(currentList[position].type, position)
                )
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each creation overwrites the stored context with the context of the parent being
        // inflated into.
        context = parent.context
        // Every branch inflates with attachToRoot false, since RecyclerView attaches the returned
        // view itself.
        return when {
            viewType == OfferingsPoojaListTypes.OFFERINGS_TELTAZA_MANNAT_BANNER.ordinal -> {
                // The mannat banner holder also receives u2_2.e and the banner click listener from
                // the constructor.
                OfferingsMannatBannerViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.offerings_mannat_banner_item, parent, false),
                    analytics,
                    prefs,
                    u2_2.e,
                    onOfferingsMannatBannerClickListener
                )
            }
            viewType == OfferingsPoojaListTypes.OFFERINGS_POOJA_STORE_BANNER.ordinal -> {
                OfferingsPoojaStoreBannerViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.offerings_pooja_status_banner, parent, false),
                    analytics,
                    prefs
                )
            }
            viewType == OfferingsPoojaListTypes.OFFERINGS_POOJA_TRACKING_DATA.ordinal -> {
                // Gets deliveryStatus plus two lambdas that forward to onViewUpdateClicked and
                // onPhoneNumberClicked.
                OfferingsPoojaPrasadTrackingViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.offerings_pooja_tracking_item, parent, false),
                    analytics,
                    prefs,
                    deliveryStatus,
                    {onViewUpdateClicked() },
                    {onPhoneNumberClicked(it)}
                )
            }
            // This branch and the next share one holder class and one layout; only the type string
            // passed in differs, "store_info_pooja" here and "store_info" there.
            viewType == OfferingsPoojaListTypes.OFFERINGS_POOJA_STORE_INFO_POOJA.ordinal -> {
                OfferingsPoojaStoreInfoPoojaViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.offerings_pooja_status_store_info_item, parent, false),
                    analytics,
                    prefs,
                    "store_info_pooja",
                    orderStatus
                )
            }
            viewType == OfferingsPoojaListTypes.OFFERINGS_TELTAZA_STORE_INFO_TELTAZA.ordinal -> {
                OfferingsPoojaStoreInfoPoojaViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.offerings_pooja_status_store_info_item, parent, false),
                    analytics,
                    prefs,
                    "store_info",
                    orderStatus
                )
            }

            viewType == OfferingsPoojaListTypes.OFFERINGS_TELTAZA_NO_ORDER_FULFILMENT_MEDIA.ordinal -> {
                OfferingsNoFulfilmentMediaViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.offerings_teltaza_no_fulfilment_media_item, parent, false),
                    analytics,
                    prefs,
                    orderStatus
                )
            }
            // Certificate holders, here and in the V2 branch, get lambdas that forward download,
            // item and share taps to the constructor callbacks, passing the tapped Certificate,
            // which may be null.
            viewType == OfferingsPoojaListTypes.OFFERINGS_TELTAZA_CERTIFICATE_INFO.ordinal -> {
                OfferingsTeltazaCertificateInfoViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.offerings_teltaza_status_certificate_info, parent, false),
                    analytics,
                    prefs,
                    orderStatus,
                    { onCertificateDownloadClicked(it) },
                    {onCertificateItemClicked(it)},
                    {onCertificateShareItemClicked(it)}
                )
            }
            // The member info and update media holders receive the whole status response, not just
            // their own row.
            viewType == OfferingsPoojaListTypes.OFFERINGS_POOJA_MEMBERS_INFO.ordinal -> {
                OfferingsPoojaMemberInfoViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.offerings_pooja_status_member_info_item, parent, false),
                    analytics,
                    prefs,
                    offeringsOrderStatusResponse,
                    orderStatus
                )
            }
            // Only this holder gets orderStoreType, together with orderStatus, deliveryStatus and
            // the media click listener.
            viewType == OfferingsPoojaListTypes.OFFERINGS_POOJA_ORDER_MEDIA.ordinal -> {
                OfferingsPoojaOrderMediaViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.offerings_pooja_status_order_media_item, parent, false),
                    analytics,
                    prefs,
                    onPoojaOrderMediaClickListener,
                    orderStatus,
                    deliveryStatus,
                    orderStoreType
                )
            }
            viewType == OfferingsPoojaListTypes.OFFERINGS_POOJA_ORDER_UPDATE_MEDIA.ordinal -> {
                OfferingsPoojaOrderUpdateMediaViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.offerings_pooja_status_order_update_media_item, parent, false),
                    analytics,
                    prefs,
                    offeringsOrderStatusResponse,
                    orderStatus
                )
            }
            viewType == OfferingsPoojaListTypes.OFFERINGS_POOJA_PRASAD_DISPATCH_STATUS.ordinal -> {
                OfferingsPoojaPrasadDispatchStatusViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.offerings_pooja_status_order_prasad_details_item, parent, false),
                    analytics,
                    prefs,
                    orderStatus
                )
            }
            viewType == OfferingsPoojaListTypes.OFFERINGS_TELTAZA_CERTIFICATE_INFO_V2.ordinal -> {
                // Unlike the other holders, the V2 certificate holder takes the context as its
                // first argument.
                OfferingsTeltazaCertificateInfoV2ViewHolder(
                    context,
                    LayoutInflater.from(context)
                        .inflate(R.layout.offerings_teltaza_status_certificate_info_v2, parent, false),
                    analytics,
                    prefs,
                    orderStatus,
                    { onCertificateDownloadClicked(it) },
                    {onCertificateItemClicked(it)},
                    {onCertificateShareItemClicked(it)}
                )
            }

            // -1 comes from getItemViewType for an unknown type string. It and any other unmatched
            // viewType get the same empty row layout, and no branch of onBindViewHolder binds
            // them.
            viewType == -1 -> {
                CalendarEmptyViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.calendar_empty_item, parent, false),
                )
            }
            else -> {
                CalendarEmptyViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.calendar_empty_item, parent, false),
                )
            }
        }
    }





}
