/*
 * Shows a list of transaction groups. Each row hosts a nested PassbookInfoAdapter for its items,
 * plus an invoice link that appears only when the group has an invoice. Tapping the link adds up
 * the item amounts, logs an analytics event with that total and the stored name, then hands the
 * invoice to onInvoiceClick. A failure while logging is swallowed, so the callback still runs.
 */
package com.fennevia.v2.wallet.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.PassbookChildBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.wallet.data.model.Invoice
import com.fennevia.v2.wallet.data.model.TransactionItemList
import app.preferences.AppPreferences
import org.json.JSONObject

class PassbookChildAdapter(
    val list: List<TransactionItemList>,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onInvoiceClick: (Invoice) -> Unit
):RecyclerView.Adapter<PassbookChildAdapter.PassbookInfoViewHolder>() {
    inner class PassbookInfoViewHolder( var binding: PassbookChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(transactionItem: TransactionItemList, position: Int){
            // A new nested adapter is built on every bind and given this group's items, so a
            // recycled holder never keeps an earlier adapter.
            val adapter = PassbookInfoAdapter()
            binding.rvItems.adapter = adapter
            adapter.submitList(transactionItem.items)

            // The divider view is shown or hidden together with the invoice link.
            if(transactionItem.invoice != null){
                binding.tvDownloadInvoice.text = transactionItem.invoice?.text.toString()
                binding.tvDownloadInvoice.visibility = View.VISIBLE
                binding.view.visibility = View.VISIBLE
            }else{
                binding.tvDownloadInvoice.visibility = View.GONE
                binding.view.visibility = View.GONE
            }
            binding.tvDownloadInvoice.setOnClickListener {
                try {
                    // Sum the amounts, keeping only the digits and decimal point of each one.
                    var totalAmount = 0f
                    // Example: an amount of "₹1,250.50" filters to "1250.50" and adds 1250.5. An
                    // amount with no digits filters to "", and toFloat then throws, so the event
                    // is skipped.
                    transactionItem.items?.forEach { item ->
                        totalAmount += item.amount?.filter { it.isDigit() || it == '.' }?.toFloat() ?: 0f
                    }
                    // The same total goes into both attr1 and the Mixpanel payload, and the name
                    // falls back to an empty string when unset.
                    analytics.logEvent(
                        "wallet_passbook_invoice_download_click",
                        "user",
                        "click",
                        "mandir",
                        attr1 = totalAmount.toString(),
                        attr2 = prefs.getString("name", ""),
                        isMixpanelEvent = true,
                        mixpanel = JSONObject()
                            .put("purchase_amount", totalAmount.toString())
                            .put("user_name", prefs.getString("name", ""))
                    )
                } catch (_: Exception) {
                }
                // This sits outside the try block, so a logging failure cannot keep the invoice
                // from reaching the callback.
                transactionItem.invoice?.let {
                    onInvoiceClick(it)
                }
            }
        }
    }
    override fun getItemCount(): Int {
        return list.size
    }
    // Inflates the item layout and wraps it in a view holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassbookInfoViewHolder {
        return PassbookInfoViewHolder(
            PassbookChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    // Binds the transaction group at this position.
    override fun onBindViewHolder(holder: PassbookInfoViewHolder, position: Int) {
        // The list is fixed at construction, and nothing here notifies the adapter of changes to
        // it.
        val model = list[position]
        holder.bind(model,position)
}
}
