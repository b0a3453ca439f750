/*
 * Shows transaction rows in a RecyclerView, one view per TransactionsServiceResponse, picking an
 * offerings or astro item layout from each row's type string and an empty calendar layout for any
 * other type. Callers add pages through appendList or removeLoaderAndAppendList. They mark loading
 * with addLoadingFooter and removeLoadingFooter, which add and drop a row holding two empty lists
 * with type offerings_orders. The isLoadingAdded flag is shared by these methods, so
 * addLoadingFooter adds the footer at most once until a removal method clears the flag. Every
 * change builds a new list from currentList and hands it to submitList, whose callback runs the
 * caller's function after the diff is applied.
 */
package com.fennevia.v2.monetisation.offerings.adapter.astro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.viewholder.CalendarEmptyViewHolder
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.monetisation.offerings.adapter.transactions.AstroTransactionAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsTransactionAdapter
import com.fennevia.v2.monetisation.offerings.model.astroTransactions.TransactionsServiceResponse
import com.fennevia.v2.monetisation.offerings.model.transactions.Order
import com.fennevia.v2.monetisation.offerings.viewholder.astro.AstroTransactionItemViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.astro.OfferingsTransactionItemViewHolder
import app.preferences.AppPreferences

class TransactionServicesAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String,
    val sourceTab: String,
    val onTransactionItemClickListener: OfferingsTransactionAdapter.OnTransactionItemClickListener,
    val onAstroTransactionItemClickListener: AstroTransactionAdapter.OnAstroTransactionItemClickListener?
) : ListAdapter<TransactionsServiceResponse, RecyclerView.ViewHolder>(
    DIFF_UTIL
) {

    /**
     * True from addLoadingFooter until the next removeLoadingFooter or removeLoaderAndAppendList;
     * appendList never changes it.
     */
    var isLoadingAdded: Boolean = false

    companion object {
        /**
         * Rows count as the same item when their type strings match, so any two offerings_orders
         * rows are paired with each other, and the full == check in areContentsTheSame then
         * decides whether the row is redrawn.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<TransactionsServiceResponse>() {
            override fun areItemsTheSame(
                oldItem: TransactionsServiceResponse,
                newItem: TransactionsServiceResponse
            ): Boolean {
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(
                oldItem: TransactionsServiceResponse,
                newItem: TransactionsServiceResponse
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    fun addLoadingFooter(selectedServiceType: String) {
        if (!isLoadingAdded) {
            isLoadingAdded = true
            // The footer goes through appendList with an empty order list and the offerings_orders
            // type, and its completion callback does nothing.
            appendList(emptyList(), "offerings_orders") {

            }
        }
    }

    /**
     * Wraps the given orders in one offerings_orders row and adds it after the existing rows.
     * toMutableSet gives an insertion-ordered set, so the current rows keep their order and the
     * new row goes last. Example: rows [A, B] plus orders O submit [A, B, R(O)], and function runs
     * once that list is committed.
     */
    fun appendList(list: List<Order>?, selectedServiceType: String, function: () -> Unit) {
        // A set keeps an item that is already shown from being added twice
        val listOffLoad = currentList.toMutableSet()
        listOffLoad.addAll(
            listOf(
                TransactionsServiceResponse(
                    listOf(),
                    list,
                    "offerings_orders"
                )
            )
        )
        submitList(listOffLoad.toList()) {
            function.invoke()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A type string other than the two known ones yields -1, which no enum ordinal equals, so
        // onCreateViewHolder falls through to the empty calendar layout.
        val type = when (currentList[position].type) {
            "offerings_orders" -> {
                ConstantTypes.TransactionServiceTypes.OFFERINGS_ORDERS.ordinal
            }

            "astro_orders" -> {
                ConstantTypes.TransactionServiceTypes.ASTRO_ORDERS.ordinal
            }

            else -> -1
        }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ConstantTypes.TransactionServiceTypes.OFFERINGS_ORDERS.ordinal) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.transaction_offerings_orders_item, parent, false)
            OfferingsTransactionItemViewHolder(
                view,
                analytics,
                prefs,
                onTransactionItemClickListener,
                source
            )
        } else if (viewType == ConstantTypes.TransactionServiceTypes.ASTRO_ORDERS.ordinal) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.transaction_astro_orders_item, parent, false)
            AstroTransactionItemViewHolder(
                view,
                analytics,
                prefs,
                onAstroTransactionItemClickListener,
                source
            )
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.calendar_empty_item, parent, false)
            CalendarEmptyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows of an unknown type get no bind call, which fits the empty holder created for them.
        val type = currentList[position].type
        if (type == "offerings_orders") {
            // The holder class is checked before binding; on a mismatch setData is skipped and the
            // view keeps its old content.
            val holderData = if (holder is OfferingsTransactionItemViewHolder) {
                holder
            } else {
                null
            }
            holderData?.setData(currentList[position].offeringsOrders, position, true)
        } else if (type == "astro_orders") {
            val holderData = if (holder is AstroTransactionItemViewHolder) {
                holder
            } else {
                null
            }
            holderData?.setData(currentList[position].astroOrders, position, true)
        }
    }

    /**
     * This submits the current rows without the footer, so the other rows stay.
     */
    fun removeLoadingFooter(function: () -> Unit) {
        isLoadingAdded = false
        // currentList is read-only, so a mutable copy is made before the footer is removed.
        val listOffLoad = ArrayList<TransactionsServiceResponse>(currentList)
        // remove drops the first element equal to a row with two empty lists and type
        // offerings_orders, so it relies on the response class's equals; if no such row exists,
        // the list is submitted unchanged.
        listOffLoad.remove(
            TransactionsServiceResponse(
                emptyList(),
                emptyList(),
                "offerings_orders"
            )
        )
        submitList(listOffLoad) {
            function.invoke()
        }
    }

    fun removeLoaderAndAppendList(
        list: List<Order>?,
        selectedServiceType: String,
        function: () -> Unit
    ) {
        // Removing the footer and adding the page in one submitList gives one diff instead of two.
        // Example: rows [A, footer] become the set {A, footer}, then {A}, then {A, R} for the new
        // page R.
        isLoadingAdded = false
        val listOffLoad = currentList.toMutableSet()
        listOffLoad.remove(
            TransactionsServiceResponse(
                emptyList(),
                emptyList(),
                "offerings_orders"
            )
        )
        listOffLoad.addAll(
            listOf(
                TransactionsServiceResponse(
                    emptyList(),
                    list,
                    "offerings_orders"
                )
            )
        )
        submitList(listOffLoad.toList()) {
            function.invoke()
        }
    }

}
