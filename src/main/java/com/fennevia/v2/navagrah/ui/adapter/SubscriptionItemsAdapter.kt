/*
 * Lists subscription detail rows as key and value text pairs through a ListAdapter.
 * onBindViewHolder writes directly into the holder's binding, so the holder holds no logic of its
 * own. DIFF_UTIL decides which rows are kept when a new list is submitted.
 */
package com.fennevia.v2.navagrah.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.SubscriptionItemsBinding

import com.fennevia.v2.navagrah.data.model.SubscriptionItems

class SubscriptionItemsAdapter : ListAdapter<SubscriptionItems, SubscriptionItemsAdapter.SubscriptionItemsViewHolder>(DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionItemsViewHolder {
        return SubscriptionItemsViewHolder(SubscriptionItemsBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: SubscriptionItemsViewHolder, position: Int) {
        val item = getItem(position)
        // Both fields are overwritten on every bind, so a recycled row never shows an earlier
        // pair.
        holder.binding.key.text = item.key
        holder.binding.value.text = item.value

    }

    class SubscriptionItemsViewHolder(val binding: SubscriptionItemsBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {

        private val DIFF_UTIL = object : DiffUtil.ItemCallback<SubscriptionItems>() {

            override fun areItemsTheSame(oldItem: SubscriptionItems, newItem: SubscriptionItems): Boolean {
                // Rows are identified by key. A row that keeps its key but changes its value is
                // rebound in place instead of being removed and inserted.
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(oldItem: SubscriptionItems, newItem: SubscriptionItems): Boolean =
                oldItem == newItem

        }
    }
}
