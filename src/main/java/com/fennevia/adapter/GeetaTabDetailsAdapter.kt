/*
 * Shows a row of tab items whose highlight follows the fragment's observable selectedTabPosition.
 * A tap writes the holder's position into that observable, and each bound holder keeps one
 * property-changed callback that recomputes its own isSelected whenever the observable changes.
 * The callback is added on bind, added again on attach and removed on detach, so selection changes
 * reach views on screen. The first bind of position 0 is forced to show as selected once.
 */
package com.fennevia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.GeetaTabItemBinding
import geeta.GeetaFragment
import com.fennevia.model.GeetaTabModel
import viewmodel.GeetaTabItemViewModel

class GeetaTabDetailsAdapter(private val geetaFragment: GeetaFragment) :
    ListAdapter<GeetaTabModel, GeetaTabDetailsAdapter.ViewHolder>(DIFF_UTIL) {
    /**
     * Set to false by the first bind of position 0. After that, position 0 is highlighted only
     * when selectedTabPosition equals 0.
     */
    var isFirstTimeCreated: Boolean = true

    companion object {
        private val DIFF_UTIL: DiffUtil.ItemCallback<GeetaTabModel> =
            object : DiffUtil.ItemCallback<GeetaTabModel>() {

                override fun areItemsTheSame(
                    oldItem: GeetaTabModel,
                    newItem: GeetaTabModel
                ): Boolean {
                    // Items count as the same by title alone, so two tabs with equal titles are
                    // treated as one item when diffing.
                    return oldItem.title == newItem.title
                }

                override fun areContentsTheSame(
                    oldItem: GeetaTabModel,
                    newItem: GeetaTabModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    inner class ViewHolder(val binding: GeetaTabItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vm = GeetaTabItemViewModel()
        var selectionCallback: Observable.OnPropertyChangedCallback? = null

        init {
            binding.setVm(vm)
            binding.root.setOnClickListener {
                // adapterPosition is negative while the holder has no bound position, so such taps
                // are ignored instead of writing a negative index.
                if (adapterPosition >= 0)
                geetaFragment.selectedTabPosition.set(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GeetaTabItemBinding.inflate(inflater)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val geetaTabModel = getItem(position)
        geetaTabModel?.let {
            holder.vm.tabModel.c(it)
            // Example: on the first bind of position 0, the item shows as selected even if
            // selectedTabPosition holds 2. selectedTabPosition itself is not changed here.
            if (position == 0 && isFirstTimeCreated) {
                isFirstTimeCreated = false
                holder.vm.isSelected.b(true)
            } else {
                holder.vm.isSelected.b(geetaFragment.selectedTabPosition.get() == position)
            }
            val selectedTab = geetaFragment.selectedTabPosition
            // Each bind replaces this holder's previous callback on selectedTabPosition, and the
            // callback is only registered while the holder is attached.
            holder.selectionCallback?.let { selectedTab.removeOnPropertyChangedCallback(it) }
            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Compares against adapterPosition at the moment of the change, not the
                    // position captured at bind time.
                    holder.vm.isSelected.b(selectedTab.get() == holder.adapterPosition)
                }

            }
            holder.selectionCallback = callback
            selectedTab.addOnPropertyChangedCallback(callback)
            // Tells RecyclerView not to put this holder into its recycled pool.
            holder.setIsRecyclable(false)
        }
    }

    /**
     * Adds the holder's stored callback again when its view returns to the window.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.selectionCallback?.let {
            geetaFragment.selectedTabPosition.addOnPropertyChangedCallback(it)
        }
    }

    /**
     * Removes the callback while the view is off the window, so detached holders stop reacting to
     * selection changes.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.selectionCallback?.let {
            geetaFragment.selectedTabPosition.removeOnPropertyChangedCallback(it)
        }
    }
}
