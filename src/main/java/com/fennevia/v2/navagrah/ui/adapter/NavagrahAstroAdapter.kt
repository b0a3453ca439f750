/*
 * Shows a vertical list of titled sections, each holding its own nested list of key and value
 * rows. Binding a row takes one BioTabsSection, writes its title into the header and hands its
 * details list to a fresh NavagrahAstroDetailAdapter on the inner RecyclerView. DiffUtil matches
 * sections by title and rebinds a section when it is no longer equal to the old one.
 */
package com.fennevia.v2.navagrah.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.v2.navagrah.data.model.BioTabsSection
import databinding.AstrologicalListBinding

class NavagrahAstroAdapter(val context: Context) : ListAdapter<BioTabsSection, NavagrahAstroAdapter.ItemViewHolder>(DIFF_UTIL) {
    class ItemViewHolder(val binding: AstrologicalListBinding) : RecyclerView.ViewHolder(binding.root) {

    }
    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<BioTabsSection>() {
            override fun areContentsTheSame(oldItem: BioTabsSection, newItem: BioTabsSection): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: BioTabsSection, newItem: BioTabsSection): Boolean {
                // Identity is the title alone, so a section whose title changes is treated as
                // removed and re-added rather than updated in place.
                return oldItem.title == newItem.title
            }

            }
        }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflates R.layout.astrological_list
        val binding = AstrologicalListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val content = getItem(position)
        holder.binding.headerTitle.text = content.title
        // A new inner adapter is made on every bind, so a recycled row starts from an empty list
        // and keeps nothing from the section it showed before.
        val adapter = NavagrahAstroDetailAdapter()
        holder.binding.socialListVerticalCardsRv.adapter = adapter
        adapter.submitList(content.details)
    }
}
