/*
 * Shows the tabs of a tab screen and tracks which one is selected. The selected tab is held in the
 * fragment's selectedItem observable, not in the adapter. A click writes the holder's position
 * into selectedItem. Each bound holder keeps one callback on that observable, which recomputes its
 * own isSelected flag from the new value.
 */
package com.fennevia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.model.SuvicharTabModel
import databinding.SuvicharTabItemBinding
import suvichar.TabFragment
import viewmodel.SuvicharTabItemVM

class SuvicharTabsAdapter(private val suvicharFragment: TabFragment) :
    ListAdapter<SuvicharTabModel, SuvicharTabsAdapter.ViewHolder>(
        DIFF_UTIL
    ) {

    companion object {
        /**
         * Both checks use plain equality, so a tab whose fields change counts as a different item
         * (removed and inserted) rather than updated in place.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<SuvicharTabModel>() {
            override fun areItemsTheSame(
                oldItem: SuvicharTabModel,
                newItem: SuvicharTabModel,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: SuvicharTabModel,
                newItem: SuvicharTabModel,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Cleared on the first bind of position 0, so that default selection happens once per adapter
     * instance; later binds of position 0 leave isSelected alone.
     */
    var isFirstTimeCreated = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SuvicharTabItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind replaces the holder's callback on selectedItem, so a recycled holder keeps
        // exactly one registered callback.
        getItem(position)?.let { currentList ->
            holder.vm.apply {
                item.set(currentList)
                if (position == 0 && isFirstTimeCreated) {
                    isFirstTimeCreated = false
                    holder.vm.isSelected.set(true)
                }
            }

            holder.selectionCallback?.let { suvicharFragment.selectedItem.removeOnPropertyChangedCallback(it) }
            holder.selectionCallback = object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Runs on every change of selectedItem; e.g. setting it to 2 selects the
                    // holder now at position 2 and unselects every other registered holder.
                    holder.vm.isSelected.set(suvicharFragment.selectedItem.get() == holder.adapterPosition)
                }
            }
            suvicharFragment.selectedItem.addOnPropertyChangedCallback(holder.selectionCallback!!)
        }
    }

    inner class ViewHolder(val binding: SuvicharTabItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vm = SuvicharTabItemVM()
        var selectionCallback: Observable.OnPropertyChangedCallback? = null

        init {
            binding.vm = vm
            binding.root.setOnClickListener {
                handleItemClick(this, this@SuvicharTabsAdapter, it)
            }
        }

        private fun handleItemClick(
            holder: ViewHolder,
            adapter: SuvicharTabsAdapter,
            it: View?
        ) {
            // adapterPosition is -1 (NO_POSITION) while the holder has no settled position, so
            // such clicks are dropped instead of storing -1 as the selection.
            if (holder.adapterPosition >= 0) {
                adapter.suvicharFragment.selectedItem.set(holder.adapterPosition)
            }
        }
    }
}
