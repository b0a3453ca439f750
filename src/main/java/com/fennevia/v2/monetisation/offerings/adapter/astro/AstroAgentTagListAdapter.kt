/*
 * Shows a list of tag strings in a RecyclerView. Each row comes from the item_astro_agent_tag_list
 * layout and is filled by an inner view holder. The holder gets both the position and the text, so
 * whether the row shows its dot separator depends on where the row sits in the list.
 */
package com.fennevia.v2.monetisation.offerings.adapter.astro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAstroAgentTagListBinding
import com.fennevia.R

class AstroAgentTagListAdapter
	: ListAdapter<String, RecyclerView.ViewHolder>(DIFF_UTIL) {

	companion object {
		/**
		 * Tags are matched by their text alone, so two equal strings count as the same item with
		 * unchanged content.
		 */
		private val DIFF_UTIL = object : DiffUtil.ItemCallback<String>() {
			override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
				return oldItem == newItem
			}

			override fun areContentsTheSame(
				oldItem: String,
				newItem: String
			) = oldItem.equals(newItem)
		}
	}

	// The safe cast leaves a holder of any other type unbound instead of throwing.
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as? AstroAgentTagViewHolder)?.bind(position, currentList[position])
	}

	inner class AstroAgentTagViewHolder(val binding: ItemAstroAgentTagListBinding) :
		RecyclerView.ViewHolder(binding.root) {

		// The first tag is shown without the leading dot separator
		fun bind(position: Int, text: String) {
			if (position == 0) {
				binding.dot.visibility = View.GONE
				binding.tvTag.text = text
			} else {
				// Set back to visible explicitly because a holder recycled from position 0 may
				// still have its dot hidden.
				binding.dot.visibility = View.VISIBLE
				binding.tvTag.text = text
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val view = layoutInflater.inflate(R.layout.item_astro_agent_tag_list, parent, false)
		return AstroAgentTagViewHolder(ItemAstroAgentTagListBinding.bind(view))
	}
}
