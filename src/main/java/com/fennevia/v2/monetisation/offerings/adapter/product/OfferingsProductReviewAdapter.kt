/*
 * Shows customer testimonials in a RecyclerView, one row per item with user name, review text,
 * avatar and star rating. Submitted lists are diffed by ListAdapter with the DIFF_UTIL callback,
 * and only changed rows are rebound. onCreateViewHolder inflates the row binding, and
 * onBindViewHolder passes the current item plus the adapter's analytics, prefs and title to the
 * holder's bind. bind fills the texts first, then the image, then the rating.
 */
package com.fennevia.v2.monetisation.offerings.adapter.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsProductReviewBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.monetisation.offerings.model.productList.Testimonial
import app.preferences.AppPreferences

class OfferingsProductReviewAdapter (
    val analytics:Analytics,
    val prefs: AppPreferences,
    val title: String,
):ListAdapter<Testimonial,RecyclerView.ViewHolder>(
    DIFF_UTIL
){
    /**
     * Keeps the inflated row binding for reuse; every bind rewrites each view it touches from the
     * new item.
     */
    class OfferingsProductReviewListViewHolder(val binding: OfferingsProductReviewBinding):RecyclerView.ViewHolder(binding.root){
        private fun setTexts(binding: OfferingsProductReviewBinding,item:Testimonial) {
            binding.tvUserName.text = item.userName
            binding.tvUserReview.text = item.review
        }

        private fun setImageUrls(binding: OfferingsProductReviewBinding,item: Testimonial) {
            // When there is no image URL, the image is cleared so a recycled holder does not
            // keep the previous user's picture.
            val url = item.userImageUrl
            if (url != null) {
                binding.ivUserImage.loadImageNormal(url)
            } else {
                binding.ivUserImage.setImageDrawable(null)
            }
        }

        /**
         * Called only from onBindViewHolder with the item at that position in currentList.
         */
        fun bind(position: Int, review: Testimonial, analytics: Analytics, prefs: AppPreferences, title: String) {
            binding?.let {
                setTexts(it,review)
                setImageUrls(it,review)

                // A null rating resets the bar to zero; a whole rating such as 4
                // becomes 4.0f.
                binding.ratingBar.rating = review.rating?.toFloat() ?: 0f
            }
        }

    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Testimonial>() {
            // A change to any field, such as an edited review, makes DiffUtil treat the entry as a
            // different item, so the old row is removed and a new one inserted rather than rebound
            // in place.
            override fun areItemsTheSame(oldItem: Testimonial, newItem: Testimonial): Boolean {
                // Items count as the same only when the whole testimonials are equal.
                return oldItem == newItem
            }

            // DiffUtil only asks this for pairs that areItemsTheSame accepted, and those are
            // already equal, so such pairs always count as unchanged.
            override fun areContentsTheSame(oldItem: Testimonial, newItem: Testimonial): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = OfferingsProductReviewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OfferingsProductReviewListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OfferingsProductReviewListViewHolder)?.bind(position, currentList[position], analytics, prefs, title)
    }
}
