/*
 * Shows a list of offering and service cards in a RecyclerView. Each OfferingsServicesModel has a
 * type string that picks both the view holder and the payload field to show. getItemViewType turns
 * that string into an OfferingsServiceTypes ordinal. onCreateViewHolder then inflates the matching
 * layout and builds the holder with the shared analytics, prefs and the listener for that card
 * kind. onBindViewHolder reads the same string again to take the payload, visibility and card id
 * and to cast the holder back, so both when blocks must list the same types.
 */
package com.fennevia.v2.monetisation.offerings.adapter.services

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.viewholder.CalendarEmptyViewHolder
import com.fennevia.v2.common.ConstantTypes.OfferingsServiceTypes
import com.fennevia.v2.monetisation.offerings.model.servicesModel.AssuranceInfo
import com.fennevia.v2.monetisation.offerings.model.servicesModel.InfoMediaSmall
import com.fennevia.v2.monetisation.offerings.model.servicesModel.OfferingsServicesModel
import com.fennevia.v2.monetisation.offerings.model.servicesModel.Promotions
import com.fennevia.v2.monetisation.offerings.model.servicesModel.ServiceOrderInfo
import com.fennevia.v2.monetisation.offerings.model.servicesModel.SrimandirServices
import com.fennevia.v2.monetisation.offerings.model.servicesModel.TodayImportance
import com.fennevia.v2.monetisation.offerings.model.servicesModel.TodayImportanceOfferings
import com.fennevia.v2.monetisation.offerings.model.servicesModel.TodayImportancePooja
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList.OfferingsAssuranceInfoViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList.OfferingsServiceInfoMediaSmallViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList.OfferingsServiceOrderInfoViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList.OfferingsServiceTodayImportanceViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList.OfferingsServicesMandirServicesViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList.OfferingsServicesPromotionsViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList.OfferingsTodayImportanceTeltazaViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList.OfferingsTodayImportancePoojaViewHolder

import app.preferences.AppPreferences

import java.util.HashMap

/**
 * Takes one listener per card kind and passes each, unchecked, to the holders it builds; four of
 * them are nullable.
 */
class OfferingsServicesItemAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String,
    val offeringsServiceTodayImportanceClickListener: OfferingsServiceTodayImportanceViewHolder.OfferingsServiceTodayImportanceClickListener?,
    val onPromotionsAndBannerClickListener: OfferingsServicesPromotionsAdapter.OnOfferingsServicePromotionsAndBannerClickListener,
    val onOfferingsMandirServicesClicksListener: OfferingsServicesMandirServicesAdapter.OnOfferingsMandirServicesClicksListener,
    val offeringsItemClickListener: OfferingsTodayImportanceTeltazaAdapter.OfferingsTodayImportanceTeltazaListener?,
    val onOfferingsTodayImportancePoojaClickListener: OfferingsTodayImportancePoojaItemAdapter.OnOfferingsTodayImportancePoojaClickListener,
    val onOfferingsServiceInfoMediaSmallItemListener: OnOfferingsServiceInfoMediaSmallItemListener,
    val offeringsServicesOrderInfoListener: OfferingsServiceOrderInfoViewHolder.OfferingsServicesOrderInfoListener?
) :
    ListAdapter<OfferingsServicesModel, ViewHolder>(DIFF_UTIL) {

    /**
     * Set from the parent each time a holder is created; reading it before the first
     * onCreateViewHolder call throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Maps an adapter position to the first holder bound there; onBindViewHolder never replaces an
     * entry, so a holder later recycled to another position stays filed under its first one.
     */
    var hashmap = HashMap<Int, ViewHolder>()


    /**
     * Any type string outside the listed ones maps to -1, which onCreateViewHolder turns into an
     * empty calendar item. Example: "order_info" returns OFFERINGS_SERVICES_ORDER_INFO.ordinal,
     * and onCreateViewHolder compares against the same ordinal, so the mapping holds even if the
     * enum is reordered.
     */
    override fun getItemViewType(position: Int): Int {
        when(currentList[position].type) {
            "today_importance" -> return OfferingsServiceTypes.OFFERINGS_SERVICES_TODAY_IMPORTANCE.ordinal
            "banner_items" -> return OfferingsServiceTypes.OFFERINGS_SERVICES_PROMOTIONS.ordinal
            "srimandir_services" -> return OfferingsServiceTypes.OFFERINGS_SERVICES_SRI_MANDIR_SERVICES.ordinal
            "today_importance_offerings" -> return OfferingsServiceTypes.OFFERINGS_SERVICES_TODAY_IMPORTANCE_OFFERINGS.ordinal
            "today_importance_pooja" -> return OfferingsServiceTypes.OFFERINGS_SERVICES_TODAY_IMPORTANCE_POOJA.ordinal
            "assurance_info" -> return OfferingsServiceTypes.OFFERINGS_SERVICES_ASSURANCE_INFO.ordinal
            "info_media_small" -> return OfferingsServiceTypes.OFFERINGS_SERVICES_INFO_MEDIA_SMALL.ordinal
            "order_info" -> return OfferingsServiceTypes.OFFERINGS_SERVICES_ORDER_INFO.ordinal
            else -> return -1
        }
    }

    companion object {
        /**
         * Lets ListAdapter diff each submitted list against the current one on a background thread
         * and dispatch only the changed positions.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<OfferingsServicesModel>() {
            override fun areItemsTheSame(
                oldItem: OfferingsServicesModel,
                newItem: OfferingsServicesModel
            ): Boolean {
                // Identity is the type string alone, so two cards of the same type, such as two
                // info_media_small cards, count as the same item and may be paired with each other
                // rather than inserted and removed.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(
                oldItem: OfferingsServicesModel,
                newItem: OfferingsServicesModel
            ): Boolean {
                // Compares the whole model with equals; a false result for an item judged the same
                // makes the adapter rebind that position.
                return oldItem == newItem
            }
        }
    }

    /**
     * Reads the type at this position again rather than the holder's view type, so each cast holds
     * only while this when and getItemViewType agree. A null visible becomes false and a null
     * card_id becomes an empty string before reaching setData. A type with no branch here is left
     * unbound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(!hashmap.containsKey(position)) {
            hashmap.put(position,holder)
        }

        when(currentList[position].type) {
            "today_importance" -> {
                val data: TodayImportance? = currentList[position].today_importance
                val visible: Boolean? = currentList[position].visible
                val cardId = currentList[position].card_id
                // Throws ClassCastException if the holder created for this position is some other
                // class.
                holder as OfferingsServiceTodayImportanceViewHolder
                holder?.setData(
                    data,
                    position,
                    visible ?: false,
                    cardId?.toString() ?: ""
                )
            }

            "banner_items" -> {
                val data: Promotions? = currentList[position].promotions
                val visible: Boolean? = currentList[position].visible
                val cardId = currentList[position].card_id
                holder as OfferingsServicesPromotionsViewHolder
                holder?.setData(
                    data,
                    position,
                    visible ?: false,
                    cardId?.toString() ?: ""
                )
            }

            "srimandir_services" -> {
                val data: SrimandirServices? = currentList[position].srimandir_services
                val visible: Boolean? = currentList[position].visible
                val cardId = currentList[position].card_id
                holder as OfferingsServicesMandirServicesViewHolder
                holder?.setData(
                    data,
                    position,
                    visible ?: false,
                    cardId?.toString() ?: ""
                )
            }

            "today_importance_offerings" -> {
                val data: TodayImportanceOfferings? = currentList[position].today_importance_offerings
                val visible: Boolean? = currentList[position].visible
                // Unlike the first three branches, the Teltaza and pooja branches pass no card id
                // to setData.
                holder as OfferingsTodayImportanceTeltazaViewHolder
                holder?.setData(
                    data,
                    position,
                    visible ?: false
                )
            }

            "today_importance_pooja" -> {
                val data: TodayImportancePooja? = currentList[position].today_importance_pooja
                val visible: Boolean? = currentList[position].visible
                holder as OfferingsTodayImportancePoojaViewHolder
                holder?.setData(
                    data,
                    position,
                    visible ?: false
                )
            }

            "assurance_info" -> {
                val data: AssuranceInfo? = currentList[position].assurance_info
                // Visibility comes from the nested assurance_info object, not from the card's own
                // visible flag, so a null assurance_info gives false.
                val visible: Boolean? = currentList[position].assurance_info?.visible
                holder as OfferingsAssuranceInfoViewHolder
                holder?.setData(
                    data,
                    position,
                    visible ?: false
                )
            }

            "info_media_small" -> {
                val data: InfoMediaSmall? = currentList[position].info_media_small
                val visible: Boolean? = currentList[position].visible
                val header: String? = currentList[position].header
                val cardId = currentList[position].card_id
                // true when the previous card is of the same type
                var sameHeader = false
                // The position > 0 guard keeps index -1 out, so the first card always gets false.
                // Example: for types [banner_items, info_media_small, info_media_small], position
                // 1 gets false and position 2 gets true.
                if(position > 0)
                    try{
                        sameHeader = currentList[position].type == currentList[position - 1].type
                    }catch (e:Exception) {
                        // Any exception while reading the list falls back to false instead of
                        // failing the bind.
                        sameHeader = false
                    }

                holder as OfferingsServiceInfoMediaSmallViewHolder
                // Only this branch passes a header; a null header becomes an empty string.
                holder?.setData(
                    data,
                    position,
                    visible ?: false,
                    header ?: "",
                    cardId?.toString() ?: "",
                    sameHeader
                )
            }

            "order_info" -> {
                val data: ServiceOrderInfo? = currentList[position].order_info
                val visible: Boolean? = currentList[position].visible
                holder as OfferingsServiceOrderInfoViewHolder
                holder?.setData(
                    data,
                    position,
                    visible ?: false
                )
            }

        }

    }



    /**
     * Builds one holder per view type. Each inflate passes attachToRoot false because RecyclerView
     * attaches the view itself, and parent is still given so the layout params of the root view
     * are resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        context = parent.context

        if(viewType == OfferingsServiceTypes.OFFERINGS_SERVICES_TODAY_IMPORTANCE.ordinal) {
            val v = LayoutInflater.from(context).inflate(R.layout.offerings_services_today_importance_item, parent, false)
            viewHolder = OfferingsServiceTodayImportanceViewHolder(
                v,
                analytics,
                prefs,
                offeringsServiceTodayImportanceClickListener
            )
        }
        else if(viewType == OfferingsServiceTypes.OFFERINGS_SERVICES_PROMOTIONS.ordinal) {
            val v = LayoutInflater.from(context).inflate(R.layout.offerings_services_promotions_item, parent, false)
            viewHolder = OfferingsServicesPromotionsViewHolder(v, analytics, prefs, onPromotionsAndBannerClickListener)
        }
        else if(viewType == OfferingsServiceTypes.OFFERINGS_SERVICES_SRI_MANDIR_SERVICES.ordinal) {
            val v = LayoutInflater.from(context).inflate(R.layout.offerings_services_sri_mandir_services_item, parent, false)
            viewHolder = OfferingsServicesMandirServicesViewHolder(v, analytics, prefs, onOfferingsMandirServicesClicksListener)
        }
        else if(viewType == OfferingsServiceTypes.OFFERINGS_SERVICES_TODAY_IMPORTANCE_OFFERINGS.ordinal) {
            val v = LayoutInflater.from(context).inflate(R.layout.offerings_today_importance_teltaza_item, parent, false)
            // Teltaza, pooja and assurance holders also receive the source string.
            viewHolder = OfferingsTodayImportanceTeltazaViewHolder(v, analytics, prefs, offeringsItemClickListener, source)
        }
        else if(viewType == OfferingsServiceTypes.OFFERINGS_SERVICES_TODAY_IMPORTANCE_POOJA.ordinal) {
            val v = LayoutInflater.from(context).inflate(R.layout.offerings_service_today_importance_pooja, parent, false)
            viewHolder = OfferingsTodayImportancePoojaViewHolder(v, analytics, prefs, onOfferingsTodayImportancePoojaClickListener, source)
        }
        else if(viewType == OfferingsServiceTypes.OFFERINGS_SERVICES_ASSURANCE_INFO.ordinal) {
            val v = LayoutInflater.from(context).inflate(R.layout.offerings_service_assurance_info, parent, false)
            viewHolder = OfferingsAssuranceInfoViewHolder(v, analytics, prefs, source)
        }
        else if(viewType == OfferingsServiceTypes.OFFERINGS_SERVICES_INFO_MEDIA_SMALL.ordinal) {
            val v = LayoutInflater.from(context).inflate(R.layout.offerings_services_info_media_small, parent, false)
            // This holder takes no source string; its header and sameHeader flag arrive later
            // through setData.
            viewHolder = OfferingsServiceInfoMediaSmallViewHolder(v, analytics, prefs, onOfferingsServiceInfoMediaSmallItemListener)
        }
        else if(viewType == OfferingsServiceTypes.OFFERINGS_SERVICES_ORDER_INFO.ordinal) {
            val v = LayoutInflater.from(context).inflate(R.layout.offerings_services_order_info_item, parent, false)
            viewHolder = OfferingsServiceOrderInfoViewHolder(v, analytics, prefs, offeringsServicesOrderInfoListener)
        }
        else if(viewType == -1) {
            val v = LayoutInflater.from(context).inflate(R.layout.calendar_empty_item, parent, false)
            viewHolder = CalendarEmptyViewHolder(v)
        }
        else {
            val v = LayoutInflater.from(context).inflate(R.layout.calendar_empty_item, parent, false)
            viewHolder = CalendarEmptyViewHolder(v)
        }
        return viewHolder
    }
}
