/*
 * Shows key and value rows in alternating background colours, used as the inner list of each
 * section row. DiffUtil treats rows with the same key as one item and rebinds them when any field
 * differs.
 */
package com.fennevia.v2.navagrah.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.v2.navagrah.data.model.BioTabSectionDetail
import databinding.AstroBioItemBinding

class NavagrahAstroDetailAdapter : ListAdapter<BioTabSectionDetail, NavagrahAstroDetailAdapter.ItemViewHolder>(DIFF_UTIL) {
    class ItemViewHolder(val binding: AstroBioItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }
    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<BioTabSectionDetail>() {
            override fun areContentsTheSame(oldItem: BioTabSectionDetail, newItem: BioTabSectionDetail): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: BioTabSectionDetail, newItem: BioTabSectionDetail): Boolean {
                // Equal keys with different values count as the same row with changed content, so
                // that row is rebound in place rather than replaced.
                return oldItem.key == newItem.key
            }

            }
        }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflates R.layout.astro_bio_item
        val binding = AstroBioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val content = getItem(position)
        // The colour follows the position: rows 0 and 2 get white, and rows 1 and 3 get the tinted
        // colour. Both branches set a colour, so a recycled view never keeps the stripe of the row
        // it showed before.
        if(position%2==0){
            holder.binding.root.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }else{
            holder.binding.root.setBackgroundColor(Color.parseColor("#FDF1E2"))
        }
        holder.binding.key.text = content.key
        holder.binding.value.text = content.value
    }
}
