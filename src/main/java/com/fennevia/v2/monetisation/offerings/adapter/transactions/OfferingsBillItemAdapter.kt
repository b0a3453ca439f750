/*
 * Lists bill line items by name in a RecyclerView, with one inflated binding per row.
 * onBindViewHolder takes the item at that position from the current list and passes it to the
 * holder's bind, which writes the name into the row. The diff callback below decides which rows
 * update in place when a new list is submitted.
 */
package com.fennevia.v2.monetisation.offerings.adapter.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsBillItemBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Item
import app.preferences.AppPreferences

class OfferingsBillItemAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
) : ListAdapter<Item, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * Items with equal names count as the same row, so renaming an item shows up as a removal
         * plus an insertion; full equality then decides whether a matching row is rebound.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(
                oldItem: Item,
                newItem: Item,
            ): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: Item,
                newItem: Item,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            OfferingsBillItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferingsBillItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only OfferingsBillItemViewHolder rows are bound; the safe cast skips any other holder
        // without throwing.
        val isCelebFamilyViewHolder = holder as? OfferingsBillItemViewHolder
        isCelebFamilyViewHolder?.bind(position, currentList[position], analytics, prefs)

    }


    /**
     * Declared as a nested class rather than an inner one, so the holder keeps no reference to the
     * adapter.
     */
    class OfferingsBillItemViewHolder(
        val binding: OfferingsBillItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun onClicks(item: Item?) {
        }


        private fun setTexts(binding: OfferingsBillItemBinding, item: Item) {
            binding.apply {
                tvName.text = item.name
            }

        }

        fun bind(
            position: Int,
            product: Item,
            analytics: Analytics,
            prefs: AppPreferences,
        ) {
            binding?.let {
                setTexts(it, product)
                onClicks(product)
            }
        }
    }
}
