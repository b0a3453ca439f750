/*
 * Renders a list of RedirectionCards in a RecyclerView using two layouts. Cards typed REDIRECTION
 * show only a tappable image, and all others show a title, a description, an image, an icon and a
 * colour-coded gradient. getItemViewType picks the layout, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills it and wires taps to the single callback.
 * ListAdapter diffs each submitted list with DIFF_UTIL, which treats cards sharing an image URL as
 * the same item.
 */
package com.fennevia.v2.liveFeed.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.DonationBinding
import databinding.DonationImageBinding

import com.fennevia.R
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.home.livecard.model.RedirectionCards

/**
 * The callback receives the tapped card plus its deeplink for image cards, or null for text cards.
 */
class DonationAdapter(
    val callback: (RedirectionCards, String?) -> Unit // Combined callback
) :
    ListAdapter<RedirectionCards, RecyclerView.ViewHolder>(DIFF_UTIL) {


    val DONATION_IMAGE_VIEW_TYPE = 1
    val DONATION_VIEW_TYPE = 2

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Any other type, including null, gives DONATION_VIEW_TYPE (2); only the exact string
        // "REDIRECTION" gives 1.
        return if (item?.type == "REDIRECTION") DONATION_IMAGE_VIEW_TYPE else DONATION_VIEW_TYPE
    }


    class DonationImageViewHolder(val binding: DonationImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DonationViewHolder(val binding: DonationBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        /**
         * Branches on the holder class, which onCreateViewHolder chose from getItemViewType, so
         * each item meets the binding built for its type.
         */
        if (holder is DonationImageViewHolder) {
            val item = getItem(position)

            holder.binding.imageview.loadImageSvgOrNormal(
                item.image?.url ?: "",
                R.drawable.img_placeholder_02
            )
            // A tap does nothing when the card has no deeplink, since the callback runs only
            // inside let.
            holder.binding.imageview.setOnClickListener {
                item.cta?.action_attr?.deeplink?.let { deeplink ->
                    callback(item, deeplink)
                }
            }

        } else if (holder is DonationViewHolder) {
            val item = getItem(position)

            holder.binding.title.text = item.name
            holder.binding.description.text = item.description
            holder.binding.imageview.loadImageSvgOrNormal(
                item.image_url ?: "",
                R.drawable.ic_placeholder// load placeholder before the actual image is loaded
            )
            // A tap on the whole row passes a null deeplink, leaving the caller to act on the card
            // itself.
            holder.itemView.setOnClickListener {
                callback(item, null)
            }

            // Any colour other than these three clears the background, so a recycled view does not
            // keep the gradient it was last given.
            if (item.cta?.color == "PURPLE")
                holder.binding.background.setBackgroundResource(R.drawable.gradient_purple)
            else if (item.cta?.color == "RED")
                holder.binding.background.setBackgroundResource(R.drawable.gradient_red)
            else if (item.cta?.color == "ORANGE")
                holder.binding.background.setBackgroundResource(R.drawable.gradient_orange)
            else
                holder.binding.background.background = null

            holder.binding.rightIcon.loadImageSvgOrNormal(item.cta?.icon?.url ?: "")
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than 1 gets the text layout, matching the else branch of
        // getItemViewType.
        return if (viewType == DONATION_IMAGE_VIEW_TYPE) {
            DonationImageViewHolder(
                DonationImageBinding.inflate(layoutInflater, parent, false)
            )
        } else {
            DonationViewHolder(
                DonationBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<RedirectionCards>() {
            override fun areItemsTheSame(
                oldItem: RedirectionCards,
                newItem: RedirectionCards
            ): Boolean {
                // Identity is the image URL, so two cards with equal image.url are moved or
                // rebound rather than removed and inserted.
                return oldItem?.image?.url == newItem?.image?.url
            }

            override fun areContentsTheSame(
                oldItem: RedirectionCards,
                newItem: RedirectionCards
            ): Boolean {
                // Relies on the equals of RedirectionCards; a true result lets the adapter skip
                // rebinding that row.
                return oldItem == newItem
            }
        }
    }
}
