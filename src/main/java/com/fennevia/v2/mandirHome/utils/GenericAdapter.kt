/*
 * Backs a RecyclerView whose layouts come from subclasses: getViewId returns a layout resource id
 * for each position, which becomes the view type, so onCreateViewHolder inflates that layout
 * through data binding and each holder hands its binding, position and item to onBind. The list
 * passed to the constructor is kept and changed in place by the update methods, and each of them
 * notifies the adapter after changing it.
 */
package com.fennevia.v2.mandirHome.utils

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class GenericAdapter<T>(private val itemsList: ArrayList<T>) :
    RecyclerView.Adapter<GenericAdapter<T>.GenericViewHolder>() {

    abstract fun onBind(binding: ViewDataBinding, layoutPosition: Int, item: T)

    abstract fun getViewId(position: Int): Int

    fun clearList() {
        itemsList.clear()
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun getItemViewType(position: Int): Int {
        return getViewId(position)
    }

    fun removeItemAt(index: Int) {
        itemsList.removeAt(index)
        this.notifyItemRemoved(index)
    }

    fun updateItemAt(item: T, position: Int) {
        itemsList[position] = item
        this.notifyItemChanged(position)
    }

    fun updateList(list: ArrayList<T>) {
        itemsList.clear()
        itemsList.addAll(list)
        this.notifyDataSetChanged()
    }

    fun updateListAsInsertAtBottom(list: ArrayList<T>) {
        val oldSize = itemsList.size
        itemsList.clear()
        itemsList.addAll(list)
        // Assumes the first oldSize items are unchanged: going from 10 to 15 items notifies an
        // insert of 5 items starting at index 10, while a list of the same size or smaller sends
        // no notification.
        if (oldSize < itemsList.size)
            this.notifyItemRangeInserted(oldSize, itemsList.size - oldSize)
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        holder.bindData(itemsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return GenericViewHolder(binding)
    }

    inner class GenericViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: T) {
            // adapterPosition matches the item being bound; layoutPosition can lag behind it.
            onBind(binding, this@GenericViewHolder.adapterPosition, item)
        }
    }
}
