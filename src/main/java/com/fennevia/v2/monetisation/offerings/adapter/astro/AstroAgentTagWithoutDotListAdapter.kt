/*
 * Shows tag strings in a RecyclerView using the item_astro_agent_tag_without_dot_list layout. Each
 * row receives only its text, so no row depends on its position.
 */
package com.fennevia.v2.monetisation.offerings.adapter.astro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAstroAgentTagWithoutDotListBinding
import com.fennevia.R

class AstroAgentTagWithoutDotListAdapter
	: ListAdapter<String, RecyclerView.ViewHolder>(DIFF_UTIL) {

	companion object {
		/**
		 * Identity and content are both plain string equality, so a list update only animates rows
		 * whose text was added, removed or moved.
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
		(holder as? AstroAgentTagViewHolder)?.bind(currentList[position])
	}

	inner class AstroAgentTagViewHolder(val binding: ItemAstroAgentTagWithoutDotListBinding) :
		RecyclerView.ViewHolder(binding.root) {

		fun bind(text: String) {
			binding.tvTag.text = text
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val view = layoutInflater.inflate(R.layout.item_astro_agent_tag_without_dot_list, parent, false)
		return AstroAgentTagViewHolder(ItemAstroAgentTagWithoutDotListBinding.bind(view))
	}
}
