/*
 * Lists the extra charges of a cart invoice in a RecyclerView, one row per OtherCharge, showing
 * the header, the original cost struck through and the display text for the discounted cost.
 */
package com.fennevia.v2.monetisation.offerings.adapter.cartView

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.model.productList.OtherCharge
import databinding.OfferingsInvoiceItemBinding
import app.preferences.AppPreferences

class OfferingsInvoiceAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val currencySymbol: String?
) : ListAdapter<OtherCharge, RecyclerView.ViewHolder>(
    DIFF_UTIL
) {

    companion object {
        /**
         * Charges match as the same item by header, so two charges with one header are paired by
         * DiffUtil; their contents are compared with ==.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<OtherCharge>() {
            override fun areContentsTheSame(
                oldItem: OtherCharge,
                newItem: OtherCharge
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: OtherCharge,
                newItem: OtherCharge
            ): Boolean {
                return oldItem.header == newItem.header
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = OfferingsInvoiceItemBinding.inflate(inflater, parent, false)

        return OfferingsInvoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderData = if (holder is OfferingsInvoiceViewHolder) {
            holder
        } else {
            null
        }
        holderData?.bind(position, currentList[position])
    }

    /**
     * The holder is an inner class so that bind can read the adapter's currencySymbol.
     */
    inner class OfferingsInvoiceViewHolder(val binding: OfferingsInvoiceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int, otherCharge: OtherCharge) {
            binding?.apply {
                tvCommodityHeader.text = otherCharge.header
                tvActualCost.apply {
                    // A null currencySymbol or actualCost is written as the text "null" by string
                    // interpolation.
                    text = "${currencySymbol} ${otherCharge.actualCost}"
                    // OR adds the strike-through flag and keeps the view's other paint flags.
                    // Setting the flag again changes nothing, so a recycled holder bound many
                    // times still shows a single strike.
                    paintFlags =
                        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG //this line cuts your text
                }
                // Wrapping displayText in a template turns a null value into the text "null"
                // rather than clearing the view.
                tvDiscountedCost.text = "${otherCharge.displayText}"
            }
        }
    }
}
