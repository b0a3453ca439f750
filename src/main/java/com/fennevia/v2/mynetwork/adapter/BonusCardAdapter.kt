/*
 * Shows a list of bonus cards, each with an image, a title and a subtitle turned from HTML into
 * styled text. ListAdapter compares each submitted list with the previous one using DIFF_UTIL,
 * then binds each row in onBindViewHolder from the card at that position.
 */
package com.fennevia.v2.mynetwork.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.v2.common.loadImageWOPlaceHolder
import com.fennevia.v2.mynetwork.model.configresponse.CardsItem
import databinding.BonusCardItemBinding
import util.HtmlUtils

class BonusCardAdapter :
    ListAdapter<CardsItem, BonusCardAdapter.BonusCardViewHolder>(DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusCardViewHolder {
        val binding = BonusCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BonusCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BonusCardViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.binding?.apply {
            ivImage.loadImageWOPlaceHolder(currentItem?.imageUrl)
            tvTitle.text = currentItem?.title
            // A null subtitle clears the text. Any other subtitle has its HTML markup converted
            // before it is displayed.
            tvSubtitle.text = currentItem?.subtitle?.let { HtmlUtils.fromHtml(it) }
        }
    }

    companion object {
        /**
         * Both checks use full equality. A card with any changed field is therefore treated as a
         * different item, removed and reinserted rather than updated in place.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<CardsItem>(){
            override fun areItemsTheSame(oldItem: CardsItem, newItem: CardsItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: CardsItem, newItem: CardsItem): Boolean {
                return oldItem == newItem
            }

        }
    }

    inner class BonusCardViewHolder(val binding: BonusCardItemBinding) : RecyclerView.ViewHolder(binding.root)
}
