/*
 * Shows banner images in a RecyclerView: each item loads its mediaUrl into one image view and
 * reports taps on its card to the optional listener with the tapped Banners item. Submitted lists
 * are diffed by mediaUrl.
 */
package com.fennevia.v2.monetisation.offerings.adapter.store

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.OfferingsBannersBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.storeList.Banners

import app.preferences.AppPreferences

class OfferingsBannersAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onOfferingsBannerClickListener: OnOfferingsBannerClickListener?
) :
    ListAdapter<Banners, RecyclerView.ViewHolder>(DIFF_UTIL) {

    interface OnOfferingsBannerClickListener {
        fun onOfferingsBannerClicked(banners: Banners)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Banners>() {
            override fun areItemsTheSame(oldItem: Banners, newItem: Banners): Boolean {
                // Items are matched by mediaUrl, so banners sharing a URL, or both with none, are
                // treated as the same item and then compared with == for changes.
                return oldItem.mediaUrl == newItem.mediaUrl
            }

            override fun areContentsTheSame(oldItem: Banners, newItem: Banners): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class OfferingsBannersItemViewHolder(val binding: OfferingsBannersBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, banners: Banners, analytics: Analytics, prefs: AppPreferences) {
            setImages(banners)
            setOnClicks(banners)
        }

        private fun setOnClicks(banners: Banners) {
            // Set on every bind so a recycled holder reports its current banner; a null listener
            // makes taps do nothing.
            binding.card.setOnClickListener {
                onOfferingsBannerClickListener?.onOfferingsBannerClicked(banners)
            }
        }

        private fun setImages(banners: Banners) {
            // A null mediaUrl is passed as an empty string, so the loader is called for every
            // item.
            binding.ivContent.loadImageSvgOrNormal(banners.mediaUrl ?: "")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return OfferingsBannersItemViewHolder(
            OfferingsBannersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OfferingsBannersItemViewHolder) {
            // Only OfferingsBannersItemViewHolder is created in onCreateViewHolder, so this check
            // narrows the type for bind.
            holder.bind(position, getItem(position), analytics, prefs)
        }
    }

}
