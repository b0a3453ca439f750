/*
 * Adapter that shows a list of delivery tracking updates, one row per TrackingDeliveryData, in a
 * bottom sheet. The list goes in through ListAdapter's submitList, and DIFF_UTIL decides which
 * rows change. Each row is bound by OfferingsDeliveryUpdateItemViewHolder in three steps: load the
 * time icon, set the texts, then set what is visible. Rows that follow a row with the same header
 * hide their header block, which groups updates under one date.
 */
package com.fennevia.v2.monetisation.offerings.adapter.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.ItemDeliveryUpdateBottomSheetBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.orderStatus.TrackingDeliveryData

import app.preferences.AppPreferences

class PoojaDeliveryUpdateBottomSheetAdapter(val analytics: Analytics, val prefs: AppPreferences,
                                            val source: String): ListAdapter<TrackingDeliveryData, RecyclerView.ViewHolder>(DIFF_UTIL) {
    lateinit var context: Context

    /**
     * The id is the row's position, not a value taken from the item, so an id follows the place in
     * the list and not the update itself.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position is its own view type, so a holder made for one position is only reused for
     * that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OfferingsDeliveryUpdateItemViewHolder)?.bind(position, currentList[position], analytics, prefs)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemDeliveryUpdateBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferingsDeliveryUpdateItemViewHolder(binding)
    }

    inner class OfferingsDeliveryUpdateItemViewHolder(val binding: ItemDeliveryUpdateBottomSheetBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Loads the icon only when a time icon URL is present. With no URL, the view keeps
         * whatever image it already had.
         */
        private fun setImages(itemBinding: ItemDeliveryUpdateBottomSheetBinding, data: TrackingDeliveryData) {
            data.time?.icon?.let { url ->
                itemBinding.ivTimeIcon.apply {
                    this.loadImageSvgOrNormal(url)
                }
            }
        }

        private fun setTexts(itemBinding: ItemDeliveryUpdateBottomSheetBinding, data: TrackingDeliveryData) {
            itemBinding.tvDate.text = data.header
            itemBinding.tvTitle.text = data.title
            itemBinding.tvSubtitle.text = data.subTitle
            itemBinding.tvTimeText.text = data.time?.text
        }

        /**
         * A null or empty title or subtitle removes that view from the layout with GONE, so it
         * takes up no space.
         */
        private fun setVisibility(itemBinding: ItemDeliveryUpdateBottomSheetBinding, data: TrackingDeliveryData) {
            if (data.subTitle.isNullOrEmpty()) {
                itemBinding.tvSubtitle.visibility = View.GONE
            } else {
                itemBinding.tvSubtitle.visibility = View.VISIBLE
            }
            if (data.title.isNullOrEmpty()) {
                itemBinding.tvTitle.visibility = View.GONE
            } else {
                itemBinding.tvTitle.visibility = View.VISIBLE
            }
            // The time text and its icon are shown or hidden together, and only when both are
            // non-empty. A time entry with text but an empty icon hides both.
            if (data.time?.text.isNullOrEmpty() || data.time?.icon.isNullOrEmpty()) {
                itemBinding.tvTimeText.visibility = View.GONE
                itemBinding.ivTimeIcon.visibility = View.GONE
            } else {
                itemBinding.tvTimeText.visibility = View.VISIBLE
                itemBinding.ivTimeIcon.visibility = View.VISIBLE
            }
            try {
                // The date header is shown only when it differs from the previous item's header
                if (bindingAdapterPosition > 0) {
                    // For example, headers "Mon" then "Mon" hide the second row's
                    // flShipmentDetails and show view instead. An empty header is handled the same
                    // way. At position 0 this block is skipped, so both views keep their layout
                    // state.
                    if (currentList[bindingAdapterPosition].header==currentList[bindingAdapterPosition-1].header || data.header.isNullOrEmpty()) {
                        itemBinding.flShipmentDetails.visibility = View.GONE
                        itemBinding.view.visibility = View.VISIBLE
                    } else {
                        itemBinding.flShipmentDetails.visibility = View.VISIBLE
                        itemBinding.view.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {

            }
        }

        fun bind(position: Int, trackingDeliveryData: TrackingDeliveryData, analytics: Analytics,
                 prefs: AppPreferences) {
            binding?.let {
                setImages(it, trackingDeliveryData)
                setTexts(it, trackingDeliveryData)
                setVisibility(it, trackingDeliveryData)
            }
        }

    }

    companion object {
        /**
         * Both checks use equals on the whole item, so any change to an item counts as a different
         * item rather than a content update.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<TrackingDeliveryData>() {
            override fun areItemsTheSame(oldItem: TrackingDeliveryData, newItem: TrackingDeliveryData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TrackingDeliveryData, newItem: TrackingDeliveryData): Boolean {
                return oldItem == newItem
            }

        }
    }

}
