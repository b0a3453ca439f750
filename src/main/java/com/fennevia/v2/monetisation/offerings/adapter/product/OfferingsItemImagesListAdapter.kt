/*
 * Displays a list of image URL strings, one image per row, using Glide. New lists go through
 * submitList, and ListAdapter diffs them with DIFF_UTIL. onCreateViewHolder inflates an
 * ItemImageListItemBinding for each row. onBindViewHolder loads currentList[position], wrapped in
 * CustomGlideUrl, into that row's ivItem.
 */
package com.fennevia.v2.monetisation.offerings.adapter.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.ItemImageListItemBinding

import com.fennevia.v2.glide.CustomGlideUrl
import com.bumptech.glide.Glide
class OfferingsItemImagesListAdapter : ListAdapter<String, RecyclerView.ViewHolder>(
    DIFF_UTIL
) {
    companion object {
        /**
         * Both checks compare the strings themselves, so a URL is its own key and two equal URLs
         * in one list count as the same item to the diff.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
    lateinit var context: Context

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OfferingsItemsImagesViewHolder
        viewHolder.binding?.let {
            // Glide is tied to the image view's context, so the request follows that view's
            // lifecycle. Loading into a recycled ImageView replaces any earlier request for it.
            Glide.with(it.ivItem.context).load(CustomGlideUrl(currentList[position])).into(
                it.ivItem
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemImageListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        return OfferingsItemsImagesViewHolder(binding)
    }
    inner class OfferingsItemsImagesViewHolder(val binding : ItemImageListItemBinding) : RecyclerView.ViewHolder(binding.root) {}

}
