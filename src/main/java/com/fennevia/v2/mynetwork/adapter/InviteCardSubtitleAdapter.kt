/*
 * Shows a list of subtitle rows, each an icon loaded from its URL beside a line of text. Lists
 * arrive through ListAdapter's submitList, and the diff callback compares whole items by equality
 * to decide which rows to change.
 */
package com.fennevia.v2.mynetwork.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.InviteCardSubtitlesListItemBinding
import com.fennevia.v2.common.loadSVGImage
import com.fennevia.v2.mynetwork.model.configresponse.SubtitlesItem

class InviteCardSubtitleAdapter :
    ListAdapter<SubtitlesItem, InviteCardSubtitleAdapter.InviteCardSubtitleViewHolder>(
        DIFF_UTIL
    ) {

    inner class InviteCardSubtitleViewHolder(val binding: InviteCardSubtitlesListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteCardSubtitleViewHolder {
        val binding = InviteCardSubtitlesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InviteCardSubtitleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InviteCardSubtitleViewHolder, position: Int) {
        // currentList is the list last applied by submitList, and RecyclerView only passes
        // positions within its size.
        val currentItem = currentList[position]
        holder.binding.apply {
            this.ivIcon.loadSVGImage(currentItem?.iconUrl)
            tvSubtitle.text = currentItem?.text
        }
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<SubtitlesItem>() {

            // Identity here is full equality, so an edited item is treated as removed plus
            // inserted rather than changed, and areContentsTheSame is only reached for equal
            // items.
            override fun areItemsTheSame(oldItem: SubtitlesItem, newItem: SubtitlesItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: SubtitlesItem, newItem: SubtitlesItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
