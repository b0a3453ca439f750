/*
 * Renders a row or grid of small pooja offering cards, each with a title, subtitle and icon, and
 * reports card taps to a caller-supplied listener. The adapter's constructor holds the column
 * count, category position and header, which the holder reads directly. Each bind runs in a fixed
 * sequence: it sets the texts, decides the separator, loads the icon and attaches a click handler.
 * The separator and the click position both come from bindingAdapterPosition rather than the
 * position argument, and the separator also depends on currentList's size.
 */
package com.fennevia.v2.monetisation.offerings.adapter.poojaStore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.OfferingsPoojaListItemSmallBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.ListItemsItem

import app.preferences.AppPreferences

class OfferingsPoojaListItemSmallAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val title:String,
    private val onOfferingsPoojaListItemSmallClickListener: OnOfferingsPoojaListItemSmallClickListener,
    val source:String,
    val actualColumnCount: Int?,
    val categoryPosition: Int?,
    val categoryHeader: String
) : ListAdapter<ListItemsItem, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<ListItemsItem>() {
            override fun areItemsTheSame(
                oldItem: ListItemsItem,
                newItem: ListItemsItem
            ): Boolean {
                // Items count as the same entry when their titles match, so two items sharing a
                // title are treated as one entry for moves and animations.
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(
                oldItem: ListItemsItem,
                newItem: ListItemsItem
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    /**
     * Holders of any other type are silently skipped, since the safe cast yields null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OfferingsPoojaListItemSmallViewHolder)?.bind(
            position,
            currentList[position],
            analytics,
            prefs,
            title,
            onOfferingsPoojaListItemSmallClickListener
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = OfferingsPoojaListItemSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferingsPoojaListItemSmallViewHolder(binding)
    }
    inner class OfferingsPoojaListItemSmallViewHolder(val binding: OfferingsPoojaListItemSmallBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(
            position: Int,
            listItemsItem:ListItemsItem,
            analytics: Analytics,
            prefs: AppPreferences,
            title: String,
            onOfferingsPoojaListItemSmallClickListener: OnOfferingsPoojaListItemSmallClickListener
        ) {
            // Every view is reassigned on each bind because holders are recycled and would
            // otherwise keep the previous item's text, image and listener.
            binding?.let {
                setTexts(listItemsItem)
                handleVisibility(listItemsItem)
                setImages(listItemsItem)
                onClicks(listItemsItem)
            }
        }

        // The separator is hidden for the last item of a row and for the last item of the list
        private fun handleVisibility(b: ListItemsItem) {
            binding?.let{
                // With 3 columns and 7 items: position 2 gives 3 % 3 = 0 (GONE, row end), position
                // 4 gives 5 % 3 = 2 (VISIBLE), and position 6 is the last item (GONE); a null
                // column count becomes 1, so x % 1 is always 0 and every separator is hidden.
                binding.view.visibility = if(((bindingAdapterPosition+1) % (actualColumnCount ?: 1)) != 0 && bindingAdapterPosition != currentList.size-1){
                    View.VISIBLE
                }
                else{
                    View.GONE
                }
            }
        }

        private fun onClicks(listItemsItem: ListItemsItem){
           binding?.let{ itemBinding ->
               itemBinding.container.setOnClickListener{
                   // The position is read when the tap happens, not when binding, and is sent
                   // 1-based; a null category position or column count is sent as 1.
                   onOfferingsPoojaListItemSmallClickListener.onOfferingsPoojaSmallListCardClicked(
                       listItemsItem,
                       categoryPosition ?:1,
                       bindingAdapterPosition + 1,
                       actualColumnCount ?:1,
                   categoryHeader)
               }
           }
        }

        private fun setImages(b: ListItemsItem){
            binding?.let{
                // A null image URL is passed on as an empty string rather than skipping the load.
                it.ivIcon.loadImageSvgOrNormal(b.imageUrl ?:"")
            }
        }

        private fun setTexts(b: ListItemsItem){
            binding?.let{
                it.tvTitle.text = b.title
                it.tvSubTitle.text = b.subTitle
            }
        }

    }
    /**
     * Implemented by the screen hosting the list, which receives the tapped item together with its
     * category and grid position.
     */
    interface OnOfferingsPoojaListItemSmallClickListener{
        fun onOfferingsPoojaSmallListCardClicked(offeringsPooja: ListItemsItem, categoryPosition: Int, listPosition: Int, totalColumns: Int, categoryHeader: String)
    }
}
