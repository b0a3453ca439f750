/*
 * Shows a list of Feature items as rows with a title and an optional thumbnail, and hands a tapped
 * row's Feature to the MandirInfoActionListener passed in. ListAdapter diffs each list given to
 * submitList against the last one using DIFF_UTIL. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder looks up the feature in currentList and fills the row through bind.
 */
package com.fennevia.v2.mandirHome.mandirinfo.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.MandirInfoActionItemBinding

import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.mandirHome.mandirinfo.models.Feature

internal class MandirInfoActionAdapter(
    private val mandirInfoActionListener: MandirInfoActionListener
) : ListAdapter<Feature, MandirInfoActionAdapter.MandirInfoActionViewHolder>(
    DIFF_UTIL
) {

    interface MandirInfoActionListener {
        fun setOnMandirInfoActionClickListener(feature: Feature)
    }

    companion object {
        /**
         * Both callbacks compare with Feature's equals, so an item whose fields change counts as a
         * removal plus an insertion, not an in-place update.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Feature>() {
            override fun areItemsTheSame(oldItem: Feature, newItem: Feature): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Feature, newItem: Feature): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MandirInfoActionAdapter.MandirInfoActionViewHolder {
        val binding = MandirInfoActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MandirInfoActionViewHolder(binding)
    }

    private fun bind(
        binding: MandirInfoActionItemBinding,
        feature: Feature,
    ) = with(binding) {
        tvTitle.text = feature.featureName
        // With no thumbnail the image is cleared, so a recycled view does not show the
        // previous feature's image.
        feature.thumbnailUrl?.let {
            ivImage.loadImageSvgOrNormal(it)
        }
        if (feature.thumbnailUrl == null) ivImage.setImageDrawable(null)
        // The listener is set again on every bind, so a recycled row reports the feature now bound
        // to it, not the one it first showed.
        root.setOnClickListener {
            mandirInfoActionListener.setOnMandirInfoActionClickListener(feature)
        }
    }

    override fun onBindViewHolder(holder: MandirInfoActionViewHolder, position: Int) {
        // currentList is the list last applied through submitList, so the position must be one the
        // adapter itself supplied.
        val feature = currentList[position]
        holder.apply {
            bind(binding, feature)
        }
    }

    /**
     * Only holds the binding; bind does all of the view work.
     */
    inner class MandirInfoActionViewHolder(val binding: MandirInfoActionItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
