/*
 * Lists cart add-on products in a RecyclerView, one row per Product, showing each product's name
 * and its price for the chosen quantity.
 */
package com.fennevia.v2.monetisation.offerings.adapter.cartView

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import databinding.OfferingsAddOnsItemBinding
import app.preferences.AppPreferences

class OfferingsAddOnsAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val currencySymbol: String?
) : ListAdapter<Product, RecyclerView.ViewHolder>(
    DIFF_UTIL
) {

    companion object {
        /**
         * Products match as the same item by name, and a matched row is redrawn only when == finds
         * that the two products differ.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Product>() {
            override fun areContentsTheSame(
                oldItem: Product,
                newItem: Product
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: Product,
                newItem: Product
            ): Boolean {
                return oldItem.name == newItem.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = OfferingsAddOnsItemBinding.inflate(inflater, parent, false)

        return OfferingsAddOnsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns this holder, so the type check always passes here.
        val holderData = if (holder is OfferingsAddOnsViewHolder) {
            holder
        } else {
            null
        }
        holderData?.bind(position, currentList[position])
    }

    inner class OfferingsAddOnsViewHolder(val binding: OfferingsAddOnsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int, product: Product) {
            binding?.apply {
                tvCommodityHeader.text = product.name
                // The line total is basePrice times addedQuantity, and the symbol is read from the
                // product; for example, price 50 and quantity 3 give 150 after the symbol. If
                // basePrice is null, the safe call yields null and the text shows "null" after the
                // symbol.
                tvPrice.text = "${product.currencySymbol} ${product.basePrice?.times(product.addedQuantity)}"
            }
        }
    }
}
