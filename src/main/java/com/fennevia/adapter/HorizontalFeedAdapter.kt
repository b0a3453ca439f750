/*
 * Shows CardModel items as horizontal feed cards and forwards card taps and WhatsApp-icon taps to
 * the listener given at construction. ListAdapter diffs the items by songId for identity and by
 * equality for contents. Each bind receives the total item count, so the holder can show a leading
 * spacer on the first card and a trailing spacer on the last card.
 */
package com.fennevia.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.FeedCardBinding
import com.fennevia.R
import com.fennevia.model.CardModel

class HorizontalFeedAdapter(
    private val onOnHorizontalFeedCardClickListener: OnHorizontalFeedCardClickListener
) :
    ListAdapter<CardModel, HorizontalFeedAdapter.ViewHolder>(DIFF_UTIL) {
    /** Interface to capture click events on the horizontal feed cards */
    interface OnHorizontalFeedCardClickListener {
        /** Will be called when item is clicked */
        fun onHorizontalCardItemClick(cardModel: CardModel)

        /** Will be called when whatsapp icon is clicked */
        fun onHorizontalCardWhatsAppClick(cardModel: CardModel?)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder.from(
            parent,
            onOnHorizontalFeedCardClickListener
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // Passes the current list size so the holder can tell whether it is the first, last or
        // only card.
        holder.bind(item, itemCount)
    }

    /**
     * ViewHolder for a horizontal feed card.
     */
    class ViewHolder private constructor(
        private val binding: FeedCardBinding,
        private val onOnHorizontalFeedCardClickListener: OnHorizontalFeedCardClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Bind the data to view.
         *
         * @param item the card data.
         */
        fun bind(
            item: CardModel,
            itemCount: Int
        ) {
            binding.setItem(item)
            // A WhatsApp tap is forwarded if any of these holds: songId has text, songId is
            // non-empty, a video is set, or type is one of the four listed. A whitespace-only
            // songId passes through the length check. Example: songId "", video null and type
            // "festival" means taps are forwarded, but type "other" gets the no-op listener.
            if (!item.songId.isBlank() || item.songId.length > 0 || item.video != null || item.type == "festival" || item.type == "ralmeto" ||
                item.type == "externalUrl" || item.type == "customUrl"
            ) {
                binding.whatsAppIcon.setOnClickListener { view ->
                    val drawable =
                        (view as ImageView).drawable as BitmapDrawable
                    val bitmap: Bitmap = drawable.bitmap
                    onOnHorizontalFeedCardClickListener.onHorizontalCardWhatsAppClick(
                        item
                    )
                }
            } else {
                // Replaces any listener left from an earlier bind of this reused holder, so the
                // icon does nothing for items that fail the check.
                binding.whatsAppIcon.setOnClickListener {
                }
            }
            binding.cardLayout.setOnClickListener { onOnHorizontalFeedCardClickListener.onHorizontalCardItemClick(item) }
            // Example with 3 items: position 0 shows only the start space, position 1 shows
            // neither, and position 2 shows only the end space. The single-item case is checked
            // first because there position 0 is also the last position, and both spaces must show.
            if (itemCount == 1) {
                binding.startSpace.setVisibility(View.VISIBLE)
                binding.endSpace.setVisibility(View.VISIBLE)
            } else if (itemCount - 1 == adapterPosition) {
                binding.endSpace.setVisibility(View.VISIBLE)
                binding.startSpace.setVisibility(View.GONE)
            } else if (adapterPosition == 0) {
                binding.endSpace.setVisibility(View.GONE)
                binding.startSpace.setVisibility(View.VISIBLE)
            } else {
                binding.endSpace.setVisibility(View.GONE)
                binding.startSpace.setVisibility(View.GONE)
            }
            // Applies the new item's bindings at once, so a reused card does not briefly show the
            // previous item's data.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Inflate the view.
             *
             * @param parent Parent view group to hold the view.
             * @return [ViewHolder] instance.
             */
            fun from(
                parent: ViewGroup,
                onOnHorizontalFeedCardClickListener: OnHorizontalFeedCardClickListener
            ): ViewHolder {
                // Inflates without attaching to parent, because RecyclerView adds the view itself.
                // parent is still needed for the layout params.
                val engagementCardBinding =
                    DataBindingUtil.inflate<FeedCardBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.feed_item_card,
                        parent,
                        false
                    )
                return ViewHolder(
                    engagementCardBinding,
                    onOnHorizontalFeedCardClickListener
                )
            }
        }
    }

    companion object {
        /** Call back to compare items in the List adapter */
        private val DIFF_UTIL: DiffUtil.ItemCallback<CardModel> =
            object : DiffUtil.ItemCallback<CardModel>() {

                override fun areContentsTheSame(
                    oldItem: CardModel,
                    newItem: CardModel
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: CardModel,
                    newItem: CardModel
                ): Boolean {
                    // Identity is songId only, so cards that share a songId, including empty ones,
                    // count as the same item.
                    return oldItem.songId == newItem.songId
                }
            }
    }
}
