/*
 * Shows reorder content as a RecyclerView of typed rows. Only rows of type "banner_large" get a
 * large banner view, and every other type becomes an empty calendar row. getItemViewType turns the
 * row's type string into a view type, and onCreateViewHolder picks the holder for it.
 * onBindViewHolder then fills only banner rows with their bannerLarge data, position and visible
 * flag. Banner taps go to the listener passed in.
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
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderModel
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderResponse
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsBannerLargeViewHolder

import app.preferences.AppPreferences

class OfferingsReorderAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val orderId: String?,
    val offeringsPoojaReorderResponse: OfferingsPoojaReorderResponse?,
    private val offeringsBannerItemClickListener: OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener
) : ListAdapter<OfferingsPoojaReorderModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Assigned on each onCreateViewHolder call; reading it before the first row is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    // This method determines the type of each item in your RecyclerView.
    override fun getItemViewType(position: Int): Int {
        // Any type other than "banner_large", including null, maps to -1, the empty-row view type.
        return when (currentList[position].type) {
            "banner_large" -> ConstantTypes.OfferingsStoreListTypes.OFFERINGS_BANNER_LARGE.ordinal
            else -> -1
        }
    }

    // This method binds data to the view holder of each item.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows of any other type get no binding, because their empty holder has nothing to receive
        // here.
        when (currentList[position].type) {
            "banner_large" -> {
                (holder as OfferingsBannerLargeViewHolder).setData(
                    currentList[position].bannerLarge,
                    position,
                    currentList[position].visible
                )
            }
        }
    }

    // This method inflates the appropriate view holder layout based on the item type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // Both -1 and any unknown view type produce the same empty row, so every view type gets a
        // holder.
        return when (viewType) {
            // This branch compares enum ordinals, so it matches exactly the value getItemViewType
            // returns for "banner_large".
            ConstantTypes.OfferingsStoreListTypes.OFFERINGS_BANNER_LARGE.ordinal -> {
                // u2_2.e is passed through as it stands, and the click listener lets banner taps
                // reach the adapter's caller.
                OfferingsBannerLargeViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.offerings_banner_large_item, parent, false),
                    analytics,
                    prefs,
                    u2_2.e,
                    offeringsBannerItemClickListener
                )
            }
            -1 -> CalendarEmptyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.calendar_empty_item, parent, false)
            )
            else -> CalendarEmptyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.calendar_empty_item, parent, false)
            )
        }
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<OfferingsPoojaReorderModel>() {
            override fun areItemsTheSame(
                oldItem: OfferingsPoojaReorderModel,
                newItem: OfferingsPoojaReorderModel
            ): Boolean {
                // Rows match on type alone. For example, an old "banner_large" row A and a new
                // "banner_large" row B count as the same item, so B is shown by rebinding that row
                // rather than by a remove and insert.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(
                oldItem: OfferingsPoojaReorderModel,
                newItem: OfferingsPoojaReorderModel
            ): Boolean {
                // Full equality decides whether a matched row needs rebinding.
                return oldItem == newItem
            }
        }
    }
}
