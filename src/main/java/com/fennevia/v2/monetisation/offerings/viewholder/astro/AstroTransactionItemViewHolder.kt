/*
 * Binds a row that holds a nested list of call transactions, or collapses it to zero height when
 * it should not show. Each visible bind builds a new AstroTransactionAdapter and then submits the
 * call items to it.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.astro

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.AstroTransactionItemBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.transactions.AstroTransactionAdapter
import com.fennevia.v2.monetisation.offerings.model.astroTransactions.CallListItem
import app.preferences.AppPreferences

class AstroTransactionItemViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onAstroTransactionItemClickListener: AstroTransactionAdapter.OnAstroTransactionItemClickListener?,
    val source: String
) : RecyclerView.ViewHolder(view) {
    val binding: AstroTransactionItemBinding
    var adapter: AstroTransactionAdapter? = null

    init {
        binding = AstroTransactionItemBinding.bind(itemView)
    }

    fun setData(callListItem: List<CallListItem?>?, position: Int, visible: Boolean?) {
        // A null flag is treated the same as false, so the row collapses.
        if (visible == true) {
            // Show
            binding.root.makeHeightWrapContent()
            setupRecyclerView()
            // With a null list, the new adapter gets no items.
            if (callListItem != null) {
                submitList(callListItem)
            }
        } else {
            // hide
            binding.root.makeHeightZero()
        }
    }

    private fun setupRecyclerView() {
        with(binding) {
            // With no click listener, no adapter is built: the nested list gets a null adapter and
            // submitList does nothing.
            adapter = onAstroTransactionItemClickListener?.let {
                AstroTransactionAdapter(analytics, prefs, it)
            }
            rvAstroOrders.adapter = adapter
        }
    }

    private fun submitList(data: List<CallListItem?>?) {
        // toList hands the adapter a new list, so later changes to the caller's list do not reach
        // it.
        adapter?.submitList(data?.toList())
    }
}
