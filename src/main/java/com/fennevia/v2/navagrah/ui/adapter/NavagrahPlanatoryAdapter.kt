/*
 * Shows a list of Items as cards, each with an icon, a background color taken from the item, a
 * title and a description, and a divider under every row except the last. Taps on a row go to the
 * optional NavagrahTimelineAdapter.OnItemClickListener with the row's position, title and
 * description. ListAdapter diffs each submitted list with DIFF_UTIL, and onBindViewHolder tells
 * each holder its position and whether it is the final row.
 */
package com.fennevia.v2.navagrah.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.PlanatoryItemBinding
import com.fennevia.R
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.navagrah.data.model.Items

class NavagrahPlanatoryAdapter(val onItemClickListener: NavagrahTimelineAdapter.OnItemClickListener? = null) :
    ListAdapter<Items, NavagrahPlanatoryAdapter.PlanatoryViewHolder>(
        DIFF_UTIL
    ) {

    class PlanatoryViewHolder(var binding: PlanatoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            itemSelected: Int,
            mListItem: Items,
            isLastItemInList: Boolean,
            listener: NavagrahTimelineAdapter.OnItemClickListener?
        ) {

            // A null or empty url becomes an empty string, so imgPath is non-null in both branches
            // and the !! below cannot throw.
            val imgPath = if (mListItem.icon?.url.isNullOrEmpty()) "" else mListItem.icon?.url

            binding.icon.loadImageSvgOrNormal(imgPath!!)

            // background_color must be a string that Color.parseColor accepts; a null or malformed
            // value throws, the error is swallowed, and the card keeps whatever background it
            // already had.
            try {
                binding.card.setCardBackgroundColor(Color.parseColor(mListItem.background_color))
            } catch (e: Exception) {
            }

            binding.title.text = mListItem.title
            binding.description.text = mListItem.description
            // Both branches set visibility explicitly because a holder reused for another position
            // may have had the divider hidden.
            if (isLastItemInList) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }

            // The position is captured when the row is bound, not read from the holder at tap
            // time.
            binding.root.setOnClickListener {
                listener?.onItemClick(
                    position = itemSelected,
                    cardTitle = mListItem.title,
                    cardSubtitle = mListItem.description
                )
            }
        }
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Items>() {
            override fun areContentsTheSame(
                oldItem: Items,
                newItem: Items,
            ): Boolean {
                return oldItem == newItem
            }


            override fun areItemsTheSame(
                oldItem: Items,
                newItem: Items,
            ): Boolean {
                // Rows count as the same item when their text matches, and full equality then
                // decides whether the row is rebound.
                return oldItem.text == newItem.text
            }
        }
    }

    override fun onBindViewHolder(
        holder: PlanatoryViewHolder,
        position: Int,
    ) {
        // For a 3-item list, only position 2 gets isLastItemInList true and has its divider
        // hidden.
        holder.bind(position, getItem(position), position == itemCount - 1, onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanatoryViewHolder {
        val binding = DataBindingUtil.inflate<PlanatoryItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.planatory_item,
            parent,
            false
        )
        return PlanatoryViewHolder(binding = binding)
    }
}
