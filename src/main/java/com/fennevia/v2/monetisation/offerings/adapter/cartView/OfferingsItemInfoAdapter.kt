/*
 * Renders cart products as RecyclerView rows, each shown either as a single item with a remove
 * icon or as a multi-add item with a quantity stepper, chosen by multiAdd. The adapter diffs
 * submitted lists, inflates one holder type and passes each product to the holder's bind. Bind
 * sets texts, then visibility, then click handlers. Every click is reported through
 * OnCartRemoveClickListener with an action string, and the adapter never edits its own list.
 */
package com.fennevia.v2.monetisation.offerings.adapter.cartView

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.ItemOfferingsItemInfoBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil

import app.preferences.AppPreferences

class OfferingsItemInfoAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onCartRemoveClickListener: OnCartRemoveClickListener,
    val storeName: String,
    val storeId: String,
    val serviceType: String,
) :
    ListAdapter<Product, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Product>() {
            // Rows are matched by id, so a product whose quantity or price changes is rebound in
            // place rather than removed and reinserted.
            override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean =
                oldItem.id == newItem.id

            // Any difference reported by Product's equals causes the matched row to be rebound
            // with the new item.
            override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemOfferingsItemInfoBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return OfferingsItemInfoViewHolder(viewBinding, onCartRemoveClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only OfferingsItemInfoViewHolder is ever created, so the early return is reached only
        // for a foreign holder, which is left unbound.
        val unitViewHolder = holder as? OfferingsItemInfoViewHolder ?: return
        val cartItem = currentList[position]
        unitViewHolder.bind(position, cartItem, analytics, prefs)
    }

    /**
     * Receives "add_quantity" or "reduce_quantity". The remove icon also sends "reduce_quantity",
     * so the receiver decides whether a reduction removes the product.
     */
    interface OnCartRemoveClickListener {
        fun onUpdateCartItemClicked(product: Product, action: String)
    }


    inner class OfferingsItemInfoViewHolder(
        val binding: ItemOfferingsItemInfoBinding,
        val onCartRemoveClickListener: OnCartRemoveClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The call order matters: setVisibility runs after setTexts and so has the final say on
         * the stepper and remove-icon visibility.
         */
        fun bind(position: Int, cartItem: Product, analytics: Analytics, prefs: AppPreferences) {
            binding?.apply {

                setTexts(this, cartItem)
                setVisibility(this, cartItem, position)
                onClicks(cartItem, onCartRemoveClickListener)
            }
        }

        private fun setVisibility(
            binding: ItemOfferingsItemInfoBinding,
            cartItem: Product,
            position: Int
        ) {
            // The divider is hidden above the first item
            if (bindingAdapterPosition == 0) binding.view.visibility = View.GONE
            else binding.view.visibility = View.VISIBLE

            // The stepper and the single remove icon are mutually exclusive. This repeats what
            // setTexts already set for the same multiAdd value, so both places must stay
            // consistent.
            if (cartItem.multiAdd) {
                binding.cardAddRemoveQuantity.visibility = View.VISIBLE
                binding.ivCartRemove.visibility = View.GONE
            } else {
                binding.ivCartRemove.visibility = View.VISIBLE
                binding.cardAddRemoveQuantity.visibility = View.GONE
            }
        }

        private fun setTexts(
            binding: ItemOfferingsItemInfoBinding,
            cartItem: Product,
        ) {
            binding.tvOfferingsTitle.text = cartItem.name
            // Multi-add rows show totals from OfferingsUtil for a one-element list, so the amount
            // is that helper's total for this product alone. For example, symbol "₹" and a total
            // of 200 give "₹ 200".
            if (cartItem.multiAdd) {
                binding.tvPriceOne.visibility = View.GONE
                binding.tvBasePriceOne.visibility = View.GONE
                binding.ivCartRemove.visibility = View.GONE
                binding.tvQuantityValue.text = cartItem.addedQuantity.toString()
                binding.cardAddRemoveQuantity.visibility = View.VISIBLE

                binding.tvPrice.text =
                    cartItem.currencySymbol + " " + OfferingsUtil.getTotalPrice(listOf(cartItem))

                binding.tvPriceWithoutBasePrice.text =
                    cartItem.currencySymbol + " " + OfferingsUtil.getTotalPrice(listOf(cartItem))

                // A null isDiscounted counts as not discounted. In the discounted case
                // tvPriceWithoutBasePrice is INVISIBLE rather than GONE, so it keeps its layout
                // space while tvPrice and tvBasePrice show.
                if (cartItem.isDiscounted == true) {
                    // OR keeps any existing paint flags and adds strike-through on top.
                    binding.tvBasePrice.paintFlags =
                        binding.tvBasePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvBasePrice.text =
                        cartItem.currencySymbol + " " + OfferingsUtil.getTotalBasePrice(listOf(cartItem))
                    binding.tvPrice.visibility = View.VISIBLE
                    binding.tvBasePrice.visibility = View.VISIBLE
                    binding.tvPriceWithoutBasePrice.visibility = View.INVISIBLE
                } else {
                    binding.tvBasePrice.visibility = View.GONE
                    binding.tvPrice.visibility = View.GONE
                    binding.tvPriceWithoutBasePrice.visibility = View.VISIBLE
                }

            } else {
                // Single rows use the raw price and basePrice fields, not OfferingsUtil totals.
                if (cartItem.isDiscounted == true) {
                    binding.tvBasePriceOne.visibility = View.VISIBLE
                    binding.tvBasePriceOne.paintFlags =
                        binding.tvBasePriceOne.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvBasePriceOne.text =
                        cartItem.currencySymbol + " " + cartItem.basePrice
                } else {
                    binding.tvBasePriceOne.visibility = View.GONE
                }
                binding.tvPriceOne.text =
                    cartItem.currencySymbol + " " + cartItem.price
                binding.tvPriceOne.visibility = View.VISIBLE
                binding.ivCartRemove.visibility = View.VISIBLE
                binding.cardAddRemoveQuantity.visibility = View.GONE

                // Hides the multi-add price views, so a recycled row that last showed a multi-add
                // product does not keep them.
                binding.tvPrice.visibility = View.GONE
                binding.tvBasePrice.visibility = View.GONE
            }

        }

        /**
         * The listeners capture the cartItem of this bind, and each rebind replaces them, so a
         * click reports the product currently shown.
         */
        private fun onClicks(
            cartItem: Product,
            onCartRemoveClickListener: OnCartRemoveClickListener
        ) {
            binding.apply {
                ivCartRemove.setOnClickListener {
                    onCartRemoveClickListener.onUpdateCartItemClicked(cartItem, "reduce_quantity")
                }
                tvAddQuantity.setOnClickListener {
                    onCartRemoveClickListener.onUpdateCartItemClicked(cartItem, "add_quantity")
                }
                tvReduceQuantity.setOnClickListener {
                    onCartRemoveClickListener.onUpdateCartItemClicked(cartItem, "reduce_quantity")
                }
            }
        }
    }
}
