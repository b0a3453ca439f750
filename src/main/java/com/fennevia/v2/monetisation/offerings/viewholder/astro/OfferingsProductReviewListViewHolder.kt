/*
 * Binds one product review: the user name, review text, user image, rating and an optional agent
 * reply. A null item leaves the row as it was.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.astro

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemProductReviewAstroBinding
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.monetisation.offerings.model.astroDetails.ReviewsItem

class OfferingsProductReviewListViewHolder(val binding: ItemProductReviewAstroBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ReviewsItem?) {
        with(binding) {
            item?.let {
                setTexts(binding, it)
                setImageUrls(binding, it)
                setReply(it)
                // A null rating leaves the rating bar at its current value.
                item.rating?.toFloat()?.let { rating -> ratingBar.rating = rating }
            }
        }
    }

    private fun setTexts(binding: ItemProductReviewAstroBinding, item: ReviewsItem) {
        binding.tvUserName.text = item.userName
        binding.tvReview.text = item.review
    }
    private fun setImageUrls(binding: ItemProductReviewAstroBinding, item: ReviewsItem) {
        // Without an image URL, the image view is not touched, so a recycled row keeps its earlier
        // picture.
        val itemUrl = item.userImageUrl?.url ?: return
        binding.ivUserImage.loadImageNormal(itemUrl)
    }
    private fun setReply(item: ReviewsItem) {
        // The reply block is shown only for a non-empty reply and hidden otherwise, so a recycled
        // row never keeps an earlier reply.
        if (item.agent_reply.isNullOrEmpty().not()) {
            binding.replyLayout.visibility = View.VISIBLE
            binding.tvAgentName.text = item.agent_name
            binding.tvAgentReply.text = item.agent_reply
        } else {
            binding.replyLayout.visibility = View.GONE
        }
    }
}
