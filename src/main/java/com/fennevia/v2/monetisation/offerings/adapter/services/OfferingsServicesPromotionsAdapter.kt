/*
 * Shows Promotion items as image-only cards. onCreateViewHolder inflates a PromotionsItemBinding,
 * and onBindViewHolder passes the item at that position to bind, which loads the image and sets up
 * the card click. A tap reports the promotion captured at bind time, plus the list size,
 * currentCardId and the position, which are read when the tap happens.
 */
package com.fennevia.v2.monetisation.offerings.adapter.services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.PromotionsItemBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.servicesModel.Promotion
import app.preferences.AppPreferences

class OfferingsServicesPromotionsAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val currentCardId: String,
    val onPromotionsAndBannerClickListener: OnOfferingsServicePromotionsAndBannerClickListener
) : ListAdapter<Promotion, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Inner, so the click handler can read the adapter's currentList and listener.
     */
    inner class OfferingsServicesPromotionsItemViewHolder(val binding: PromotionsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            position: Int,
            promotionList: Promotion,
            analytics: Analytics,
            prefs: AppPreferences
        ) {

            setImages(promotionList)
            setOnClicks(promotionList)
        }

        private fun setImages(promotion: Promotion) {

            // With a null media_url nothing is loaded and the image is cleared, so a recycled view
            // does not keep the image from the promotion it showed before.
            if (promotion.media_url == null) binding.ivContent.setImageDrawable(null)
            promotion.media_url?.let {
                binding.ivContent.loadImageSvgOrNormal(
                    it
                )
            }
        }

        private fun setOnClicks(promotion: Promotion) {

            binding.cardView.setOnClickListener {

                // The argument order differs from the services listener: size comes before cardID,
                // and the position comes last. For example, tapping the third of four cards sends
                // size 4 and pos 2.
                onPromotionsAndBannerClickListener.onPromotionsAndBannerClicked(
                    promotion,
                    currentList.size,
                    currentCardId,
                    bindingAdapterPosition
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return OfferingsServicesPromotionsItemViewHolder(
            PromotionsItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only this holder type is ever created, so the branch always matches.
        when (holder) {

            is OfferingsServicesPromotionsItemViewHolder -> {

                holder.bind(
                    position,
                    currentList[position],
                    analytics,
                    prefs
                )
            }
        }
    }

    interface OnOfferingsServicePromotionsAndBannerClickListener {

        fun onPromotionsAndBannerClicked(
            promotionList: Promotion,
            size: Int,
            cardID: String?,
            pos: Int
        )
    }

    companion object {

        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Promotion>() {

            override fun areItemsTheSame(oldItem: Promotion, newItem: Promotion): Boolean {
                // Rows are keyed by media_url. Two promotions that both have a null media_url
                // compare equal (null == null), so they count as the same item.
                return oldItem.media_url == newItem.media_url
            }

            override fun areContentsTheSame(oldItem: Promotion, newItem: Promotion): Boolean {
                // Falls back to Promotion's equals, so a row whose image URL stayed the same but
                // whose other fields changed is rebound in place.
                return oldItem == newItem
            }
        }
    }
}
