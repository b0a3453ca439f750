/*
 * Binds a row that holds a nested list of orders, or collapses it to zero height. When visible, a
 * non-null but empty list hides the nested list and shows pbView. A null or non-empty list shows
 * the nested list with a new OfferingsTransactionAdapter, and any non-null orders are submitted to
 * it.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.astro

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsTransactionItemBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsTransactionAdapter
import com.fennevia.v2.monetisation.offerings.model.transactions.Order
import app.preferences.AppPreferences

class OfferingsTransactionItemViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onTransactionItemClickListener: OfferingsTransactionAdapter.OnTransactionItemClickListener?,
    val source: String
) : RecyclerView.ViewHolder(view) {
    val binding: OfferingsTransactionItemBinding
    var adapter: OfferingsTransactionAdapter? = null

    init {
        binding = OfferingsTransactionItemBinding.bind(itemView)
    }

    fun setData(orderList: List<Order?>?, position: Int, visible: Boolean?) {
        // A null flag is treated the same as false, so the row collapses.
        if (visible == true) {
            // Show
            binding.root.makeHeightWrapContent()
            // Only an empty list takes this branch; a null list goes to the else branch, which
            // builds an adapter but submits nothing.
            if(orderList!=null && orderList.isEmpty()){
                binding.rvOfferingsOrders.visibility = View.GONE
                binding.pbView.visibility = View.VISIBLE
            } else {
                binding.rvOfferingsOrders.visibility = View.VISIBLE
                binding.pbView.visibility = View.GONE
                setupRecyclerView()
                if (orderList != null) {
                    submitList(orderList)
                }
            }
        } else {
            // hide
            binding.root.makeHeightZero()
        }
    }

    private fun setupRecyclerView() {
        with(binding) {
            // With no click listener, the adapter is null, so the nested list is left with no
            // adapter and submitList does nothing.
            adapter = onTransactionItemClickListener?.let {
                OfferingsTransactionAdapter(analytics, prefs, it)
            }
            rvOfferingsOrders.adapter = adapter

        }
    }

    private fun submitList(data: List<Order?>?) {
        // Null orders are dropped and the adapter gets a new mutable list; for example, [a, null,
        // b] becomes [a, b].
        adapter?.submitList(data?.filterNotNull()?.toMutableList())
    }
}
