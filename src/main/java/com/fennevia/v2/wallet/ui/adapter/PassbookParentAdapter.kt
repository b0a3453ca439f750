/*
 * Lists transactions grouped by date, one row per group, with the group's date and a nested
 * RecyclerView. Each row builds a new PassbookNestedParentAdapter from the group's items at bind
 * time. The analytics and preferences objects are handed down to that nested adapter, and invoice
 * clicks from it are passed up through onInvoiceClick. Rows are inflated and their child views
 * looked up by hand, and row creation throws if either child view is absent.
 */
package com.fennevia.v2.wallet.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.wallet.data.model.Invoice
import com.fennevia.v2.wallet.data.model.Transactions
import databinding.PassbookParentBinding
import app.preferences.AppPreferences
import androidx.viewbinding.ViewBindings

open class PassbookParentAdapter(
    val analyticsInstance: Analytics,
    val context: Context,
    val prefs: AppPreferences,
    val onInvoiceClick: (Invoice) -> Unit
) :
    ListAdapter<Transactions, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Only holders of type PassbookInfoViewHolder are bound; any other holder is left as it is.
     * currentList is the list last submitted through ListAdapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PassbookInfoViewHolder)?.bind(currentList[position], position)
    }

    /**
     * Every row uses the same layout, so viewType is ignored. The cast to ConstraintLayout throws
     * ClassCastException if the layout's root is another view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.passbook_rv_parent_layout, parent, false)
        val layout = view as ConstraintLayout
        // Tracks the id of the child that is looked up, for the error message when it is missing
        var missingId = R.id.rvItems
        val rvItems = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvItems) as RecyclerView?
        if (rvItems != null) {
            missingId = R.id.tvDate
            val tvDate = ViewBindings.findChildViewById<TextView>(view, R.id.tvDate) as TextView?
            if (tvDate != null) {
                val binding = PassbookParentBinding(layout, rvItems, tvDate)
                return PassbookInfoViewHolder(binding)
            }
        }
        // missingId is still R.id.rvItems if that lookup failed, and it is R.id.tvDate if only the
        // second lookup failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Two transactions are treated as the same item, and as having the same
         * contents, when they are equal.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Transactions>() {

            override fun areItemsTheSame(
                oldItem: Transactions,
                newItem: Transactions
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: Transactions,
                newItem: Transactions
            ) = oldItem == newItem

        }
    }

    /**
     * Shows the date of a group of transactions and its items in a nested list.
     */
    inner class PassbookInfoViewHolder(var binding: PassbookParentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(transactions: Transactions, position: Int) {
            binding.tvDate.text = transactions.date
            // A null transactions_items gives a null adapter, which clears any nested adapter left
            // on this recycled holder by an earlier bind.
            val adapter =
                transactions.transactions_items?.let {
                    PassbookNestedParentAdapter(it, analyticsInstance, prefs) { invoice ->
                        onInvoiceClick(invoice)
                    }
                }

            binding.rvItems.adapter = adapter
        }
    }
}
