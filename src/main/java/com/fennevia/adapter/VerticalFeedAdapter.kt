/*
 * Shows feed cards in a vertical list and forwards card and WhatsApp-button taps to the listener
 * given to the adapter. Holders are built only through ViewHolder.from, which hands each one that
 * listener. bind() resets both click handlers and the binding on every bind, so a recycled holder
 * carries nothing over from its previous card.
 */
package com.fennevia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.model.CardModel
import databinding.FeedCardBinding

class VerticalFeedAdapter(
    private val onVerticalFeedCardClickListener: OnVerticalFeedCardClickListener
) : ListAdapter<CardModel, VerticalFeedAdapter.ViewHolder>(DIFF_UTIL) {

    interface OnVerticalFeedCardClickListener {
        fun onVerticalCardItemClick(model: CardModel)
        fun onVerticalWhatsAppClick(model: CardModel)
    }

    class ViewHolder private constructor(
        private val binding: FeedCardBinding,
        private val onVerticalFeedCardClickListener: OnVerticalFeedCardClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(
                parent: ViewGroup, onVerticalFeedCardClickListener: OnVerticalFeedCardClickListener
            ): ViewHolder {
                // Inflating against the parent with attachToRoot false gives the root the parent's
                // layout params and leaves attaching to RecyclerView.
                val binding = FeedCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding, onVerticalFeedCardClickListener)
            }
        }

        fun bind(item: CardModel) {
            binding.item = item

            // Cards with nothing to open get a no-op click handler
            if (item.songId.isNotBlank() || item.songId.isNotEmpty() || item.video != null || item.type == "festival" || item.type == "ralmeto" || item.type == "externalUrl" || item.type == "customUrl") {
                // A whitespace-only songId such as "  " passes the isNotEmpty check, while an
                // empty songId needs a video or one of the listed types to be clickable.
                binding.transparentView.setOnClickListener {
                    onVerticalFeedCardClickListener.onVerticalCardItemClick(item)
                }
            } else {
                // This empty listener replaces any listener the recycled holder kept from a
                // clickable card.
                binding.transparentView.setOnClickListener {

                }
            }
            binding.feedWhatsAppShareBtn.setOnClickListener {
                onVerticalFeedCardClickListener.onVerticalWhatsAppClick(item)
            }
            // Applies the binding now, so the view shows this card before RecyclerView measures
            // it.
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val item = getItem(i)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, onVerticalFeedCardClickListener)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<CardModel>() {
            override fun areItemsTheSame(oldItem: CardModel, newItem: CardModel): Boolean {
                // Cards sharing a songId, including several with an empty one, are matched as the
                // same item and then told apart only by contents.
                return oldItem.songId == newItem.songId
            }

            override fun areContentsTheSame(
                oldItem: CardModel,
                newItem: CardModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
