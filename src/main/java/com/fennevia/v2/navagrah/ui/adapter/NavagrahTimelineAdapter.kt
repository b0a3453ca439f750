/*
 * Shows a section's timeline cards through a ListAdapter, which compares each submitted list with
 * DIFF_UTIL on a background thread. Each card shows a start and end time, text, an icon, an
 * optional chevron and a background image. A tap reports the holder's current adapter position and
 * the card's text to the optional OnItemClickListener.
 */
package com.fennevia.v2.navagrah.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.TimelineItemBinding

import com.fennevia.R
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.navagrah.data.model.Items

class NavagrahTimelineAdapter(
    val onItemClickListener: OnItemClickListener? = null
) : ListAdapter<Items, NavagrahTimelineAdapter.TimelineViewHolder>(DIFF_UTIL) {

/**
 * The position passed in is the zero-based adapter position. cardTitle and cardSubtitle default to
 * null.
 */
interface OnItemClickListener {
    fun onItemClick(position: Int, cardTitle: String? = null, cardSubtitle: String? = null)
}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        return TimelineViewHolder(TimelineItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        val item = getItem(position)
        // The click handler reads the holder's current position, so it stays correct when the list
        // is changed without a rebind.
        holder.bind(position,item, onItemClickListener)
    }

    class TimelineViewHolder(var binding: TimelineItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(pos: Int,
                 item: Items,
                 listener : OnItemClickListener? = null) {

            binding.startTime.text = item.start_time
            binding.endTime.text = item.end_time
            binding.text.text = item.text
            binding.icon.loadImageSvgOrNormal(item.icon?.url ?: "")
            // The chevron is shown only when its url is non-empty. Setting VISIBLE again matters
            // because a recycled view may still carry GONE from an earlier card.
            if (item.chevron?.url.isNullOrEmpty()) {
                binding.chevron.visibility = View.GONE
            } else {
                binding.chevron.visibility = View.VISIBLE
                binding.chevron.loadImageSvgOrNormal(item.chevron?.url ?: "")
            }

            // The background call passes img_placeholder_02 as a second argument, while the icon
            // call passes none.
            binding.backgroundImage.loadImageSvgOrNormal(item.background?.url ?: "", R.drawable.img_placeholder_02)

            binding.root.setOnClickListener {
                val current = adapterPosition
                // NO_POSITION occurs when the holder has been removed or its position is pending
                // after a list change. In that case the tap is ignored.
                if (current != RecyclerView.NO_POSITION) {
                    // Only the card text is passed, so cardSubtitle stays null.
                    listener?.onItemClick(current, item.text)
                }
            }
        }
    }

    companion object {

        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Items>() {

            override fun areItemsTheSame(oldItem: Items, newItem: Items): Boolean {
                // Cards are matched by text alone, so two cards with the same text count as the
                // same item for the diff. Any other changes to a matched card are then found by
                // areContentsTheSame.
                return oldItem.text == newItem.text
            }

            // Relies on the equals of Items to detect changed content in a matched card, which
            // triggers a rebind.
            override fun areContentsTheSame(oldItem: Items, newItem: Items): Boolean =
                oldItem == newItem

        }
    }
}
