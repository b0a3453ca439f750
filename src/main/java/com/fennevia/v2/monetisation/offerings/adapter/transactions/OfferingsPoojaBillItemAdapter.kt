/*
 * Lists the items of a bill. Each row shows an item's name, its price, and a
 * quantity-and-unit-price line, all formatted with the adapter's currency symbol.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder passes the item at that
 * position to the holder, which fills in the texts. Formatting is delegated to OfferingsUtil, so
 * the currency symbol, which may be null, is handled there.
 */
package com.fennevia.v2.monetisation.offerings.adapter.transactions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.OfferingsBillItemBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.Item
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil

import app.preferences.AppPreferences

class OfferingsPoojaBillItemAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val currencySymbol: String?
) : ListAdapter<Item, RecyclerView.ViewHolder>(DIFF_UTIL) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OfferingsBillItemViewHolder -> {
                // Only bill item holders are bound, each with the item from the current list at
                // this position.
                holder.bind(position, currentList[position], analytics, prefs)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates without attaching to parent, because RecyclerView attaches the row when it lays
        // it out.
        OfferingsBillItemViewHolder(
            OfferingsBillItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).also {
            return it
        }

    }

    inner class OfferingsBillItemViewHolder(val binding: OfferingsBillItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            position: Int,
            product: Item,
            analytics: Analytics,
            prefs: AppPreferences,
        ) {
            // Texts are set on every bind, so a recycled row shows only the new item's name and
            // prices.
            binding?.apply {
                setTexts(this, product)
                onClicks(product)

            }
        }

        private fun onClicks(item:Item) {
        }

        private fun setTexts(
            binding: OfferingsBillItemBinding,
            item: Item
        ) {
            binding.itemName.text = item.name
            // basePrice is converted to its string form and passed, together with the symbol, to
            // OfferingsUtil for display.
            binding.price.text = OfferingsUtil.getPriceText(currencySymbol, item.basePrice.toString())
            // Quantity and unit price are combined into a single line by OfferingsUtil, using the
            // same currency symbol as the price.
            binding.quantityAndPrice.text = OfferingsUtil.getQuantityAndPrice(currencySymbol, item.quantity,item.baseUnitPrice)

        }
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Items with equal names count as the same row, so two items that share a name can
                // be matched to each other when the list changes.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Uses Item's equals, so any difference it reports causes the row's texts to be
                // set again.
                return oldItem == newItem
            }

        }
    }

}
