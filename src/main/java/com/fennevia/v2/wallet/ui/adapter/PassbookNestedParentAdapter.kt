package com.fennevia.v2.wallet.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.PassbookNestedParentBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.wallet.data.model.Invoice
import com.fennevia.v2.wallet.data.model.TransactionType
import app.preferences.AppPreferences

/**
 * Each row is one transaction type with separate debit and credit lists; every invoice click from
 * both nested lists is passed to the single onInvoiceClick.
 */
class PassbookNestedParentAdapter(
    val list: List<TransactionType>,
    private val analytics: Analytics,
    private val prefs: AppPreferences,
    private val onInvoiceClick: (Invoice) -> Unit
):RecyclerView.Adapter<PassbookNestedParentAdapter.PassbookInfoViewHolder>() {
    inner class PassbookInfoViewHolder( var binding: PassbookNestedParentBinding) :
        RecyclerView.ViewHolder(binding.root)
    override fun getItemCount(): Int {
        return list.size
    }
    // Inflates the item layout and wraps it in a view holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassbookInfoViewHolder {

        return PassbookInfoViewHolder(
            PassbookNestedParentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    // Sets up the debit and credit lists of the transaction type at this position.
    override fun onBindViewHolder(holder: PassbookInfoViewHolder, position: Int) {
        val model = list[position]

        // When debit is null, the adapter is cleared, so a recycled holder does not keep showing the
        // debit list of whichever row it last bound.
        model.debit?.let {
            val adapter =PassbookChildAdapter(it, analytics, prefs) { invoice ->
                onInvoiceClick(invoice)
            }
            holder.binding.rvDebit.adapter = adapter
        } ?: run { holder.binding.rvDebit.adapter = null }

        // When credit is null, the adapter is likewise cleared, so a recycled holder does not keep
        // the credit list of its previous row.
        model.credit?.let {
            val adapter =PassbookChildAdapter(it, analytics, prefs) { invoice ->
                onInvoiceClick(invoice)
            }
            holder.binding.rvCredit.adapter = adapter
        } ?: run { holder.binding.rvCredit.adapter = null }


    }
}
