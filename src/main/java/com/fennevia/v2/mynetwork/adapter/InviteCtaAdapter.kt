/*
 * Renders invite call-to-action rows, each with a start icon, an end icon and a label, and reports
 * taps through InviteCtaClickListener. Items whose type is outside
 * ConstantTypes.VALID_INVITE_CTA_TYPES stay in the list but are bound as hidden, zero-size rows,
 * so adapter positions still match the submitted list. Diffing compares whole items by equality.
 */
package com.fennevia.v2.mynetwork.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.MyNetworkInviteCtaListItemBinding
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.common.loadSVGImage
import com.fennevia.v2.mynetwork.model.configresponse.InviteCtaItem

class InviteCtaAdapter(private val inviteCtaClickListener: InviteCtaClickListener) :
    ListAdapter<InviteCtaItem, InviteCtaAdapter.InviteCtaViewHolder>(DIFF_UTIL) {

    inner class InviteCtaViewHolder(val binding: MyNetworkInviteCtaListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once when the holder is built, before any bind replaces the params, so a row
         * that was collapsed can later be restored to its inflated size.
         */
        val defaultLayoutParams: ViewGroup.LayoutParams? = binding.root.layoutParams
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteCtaViewHolder {
        val binding = MyNetworkInviteCtaListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InviteCtaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InviteCtaViewHolder, position: Int) {
        val currentItem = currentList[position]
        // Items with an unsupported type are collapsed instead of shown
        if (currentItem?.type in ConstantTypes.VALID_INVITE_CTA_TYPES) {
            holder.binding.apply {
                this.ivIcon.loadSVGImage(currentItem?.iconUrl)
                this.ivEndIcon.loadSVGImage(currentItem?.endIconUrl)
                tvTitle.text = currentItem?.ctaText

                // The listener is set again on each bind, so a recycled row reports its current
                // item. Hidden rows keep their old listener, but a GONE view receives no taps.
                root.setOnClickListener {
                    inviteCtaClickListener.setOnInviteCtaClickListener(currentItem)
                }
            }

            holder.binding.root.visibility = View.VISIBLE
            holder.binding.root.layoutParams = holder.defaultLayoutParams
        } else {
            holder.binding.root.visibility = View.GONE
            // GONE alone can leave item decorations or margins in place; zero layout params make
            // the row take up no space. The visible branch restores the inflated params when a
            // recycled hidden row is shown again.
            holder.binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<InviteCtaItem>() {
            // Because identity is full equality, a changed item is animated as removed and
            // re-inserted rather than updated in place.
            override fun areItemsTheSame(oldItem: InviteCtaItem, newItem: InviteCtaItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: InviteCtaItem, newItem: InviteCtaItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface InviteCtaClickListener {
        fun setOnInviteCtaClickListener(item: InviteCtaItem?)
    }
}
