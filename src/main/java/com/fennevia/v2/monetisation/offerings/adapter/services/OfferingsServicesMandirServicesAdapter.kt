/*
 * Shows a list of Services as cards in a RecyclerView. onCreateViewHolder inflates one
 * MandirServicesItemBinding per row, and onBindViewHolder passes the item at that position to the
 * holder's bind, which sets the background image, the title and subtitle, and the click handler. A
 * tap goes to the listener given at construction, together with the adapter's fixed currentCardId.
 * Rows come from ListAdapter's currentList, so DIFF_UTIL decides which rows are kept, changed or
 * replaced.
 */
package com.fennevia.v2.monetisation.offerings.adapter.services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.MandirServicesItemBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.servicesModel.Services
import app.preferences.AppPreferences

class OfferingsServicesMandirServicesAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val currentCardId: String,
    val onOfferingsMandirServicesClicksListener: OnOfferingsMandirServicesClicksListener
) : ListAdapter<Services, RecyclerView.ViewHolder>(DIFF_UTIL) {

    inner class OfferingsServicesMandirServiceItemViewHolder(val binding: MandirServicesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            position: Int,
            serviceList: Services,
            analytics: Analytics,
            prefs: AppPreferences
        ) {

            setImages(serviceList)
            setTexts(serviceList)
            setOnClicks(serviceList)
        }

        private fun setImages(services: Services) {

            // A null media or media_url clears the image, so a recycled view does not keep the
            // previous service's background.
            val mediaUrl = services.media?.media_url
            if (mediaUrl != null) {
                binding.ivBgImage.loadImageSvgOrNormal(
                    mediaUrl
                )
            } else {
                binding.ivBgImage.setImageDrawable(null)
            }
        }

        private fun setTexts(services: Services) {

            binding.apply {

                tvInfoTitle.text = services.title
                tvInfoDescription.text = services.sub_title
            }
        }

        private fun setOnClicks(services: Services) {

            // The lambda keeps the Services captured at this bind, and the next bind replaces it.
            // bindingAdapterPosition is read at tap time, so it follows later moves, and it is
            // RecyclerView.NO_POSITION (-1) if the holder is no longer bound to an item.
            binding.cardView.setOnClickListener {

                onOfferingsMandirServicesClicksListener.onOfferingsMandirServicesClicked(
                    services,
                    bindingAdapterPosition,
                    this@OfferingsServicesMandirServicesAdapter.currentCardId
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return OfferingsServicesMandirServiceItemViewHolder(
            MandirServicesItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder only builds this holder type, so this branch is always taken.
        when (holder) {

            is OfferingsServicesMandirServiceItemViewHolder -> {

                holder.bind(
                    position,
                    currentList[position],
                    analytics,
                    prefs
                )
            }
        }
    }

    interface OnOfferingsMandirServicesClicksListener {

        fun onOfferingsMandirServicesClicked(
            services: Services,
            position: Int,
            cardID: String?
        )
    }

    companion object {

        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Services>() {

            // Rows are matched by title, so two services with the same title count as one item.
            // For example, replacing {title X, sub_title A} with {title X, sub_title B} is treated
            // as the same row with changed contents, so the row is rebound in place instead of
            // being removed and inserted.
            override fun areItemsTheSame(oldItem: Services, newItem: Services): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: Services, newItem: Services): Boolean {
                // Uses Services' equals, so any difference it detects marks the row as changed and
                // rebinds it.
                return oldItem == newItem
            }
        }
    }
}
