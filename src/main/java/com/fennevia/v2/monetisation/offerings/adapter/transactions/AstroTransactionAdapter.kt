/*
 * Shows call-style transaction rows in a RecyclerView, with a divider and a heading above the
 * first row only. Each row gets its own inflated binding. On each bind the holder sets the
 * heading, the three texts, the optional profile picture and a click handler, in that order. A
 * click passes the row's CallListItem to the listener given to the constructor. ListAdapter
 * applies new lists by diffing them off the main thread with the companion callback.
 */
package com.fennevia.v2.monetisation.offerings.adapter.transactions

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAstroTransactionsBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.astroTransactions.CallListItem
import app.preferences.AppPreferences

class AstroTransactionAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onAstroTransactionItemClickListener: OnAstroTransactionItemClickListener
) : ListAdapter<CallListItem, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * Rows count as the same entry when their titles match, so two items sharing a title are
         * treated as one row; full equality then decides whether that row is rebound.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<CallListItem>() {
            override fun areItemsTheSame(
                oldItem: CallListItem,
                newItem: CallListItem
            ): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(
                oldItem: CallListItem,
                newItem: CallListItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }


    /**
     * Every viewType gets the same holder, since the adapter declares no other row kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            ItemAstroTransactionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AstroTransactionsViewHolder(view, onAstroTransactionItemClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe cast leaves a holder of any other type unbound instead of throwing.
        val isCelebFamilyViewHolder = holder as? AstroTransactionsViewHolder
        isCelebFamilyViewHolder?.bind(position, currentList[position], currentList, analytics, prefs)
    }


    inner class AstroTransactionsViewHolder(
        val binding: ItemAstroTransactionsBinding,
        val onTransactionItemClickListener: OnAstroTransactionItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        private fun onClicks(item: CallListItem) {
            // Setting the listener on every bind replaces the one from the row's previous item, so
            // a recycled row reports the item it now shows.
            binding.constraintItem.setOnClickListener {
                onAstroTransactionItemClickListener.onAstroTransactionItemClicked(
                    item
                )
            }
        }



        private fun setHeaderTexts(
            item: CallListItem?,
            currentList: List<CallListItem>,
            position: Int
        ) {
            binding.apply {
                // Both branches set visibility because holders are recycled: a holder that once
                // showed position 0 would otherwise keep the heading when reused further down the
                // list.
                if (position == 0) {
                    ivLine.visibility = View.VISIBLE
                    tvTransactionsHeader.visibility = View.VISIBLE
                    tvTransactionsHeader.text = constraintItem.context.getString(R.string.astro_transaction_header)
                }
                else {
                    ivLine.visibility = View.GONE
                   tvTransactionsHeader.visibility = View.GONE
                }
            }
        }

        private fun setImageUrls(item: CallListItem?) {
            binding.apply {
                // The picture card is shown only when visible is exactly true; a null item, a null
                // profilePic or a null flag all hide it.
                if (item?.profilePic?.visible == true){
                    // cardAstroImage is nullable in the binding, so the safe calls do nothing when
                    // the inflated layout lacks that view.
                    cardAstroImage?.visibility = View.VISIBLE
                    ivAstroImage.loadImageSvgOrNormal(
                        item.profilePic?.mediaUrl ?: ""
                    )
                }
                else cardAstroImage?.visibility = View.GONE
            }
        }

        private fun setTexts(item: CallListItem?) {
            binding.apply {
                tvAstroName.text = item?.header
                tvDateDay.text = item?.title
                tvCallDetails.text = item?.subTitle
            }

        }

        fun bind(
            position: Int,
            callListItem: CallListItem,
            currentList: List<CallListItem>,
            analytics: Analytics,
            prefs: AppPreferences
        ) {

            setHeaderTexts(callListItem, currentList, position)
            setTexts(callListItem)
            setImageUrls(callListItem)
            onClicks(callListItem)
        }



    }


    interface OnAstroTransactionItemClickListener {
        fun onAstroTransactionItemClicked(item: CallListItem?)
    }
}
