/*
 * Shows SuvicharCardModel cards in a RecyclerView, with ListAdapter computing list updates from
 * the DIFF_UTIL callbacks. Each ViewHolder inflates AajKaSuvicharItemBinding and owns one
 * AajKaSuvicharViewModel built with the shared Analytics. Binding a position pushes the item, its
 * index and waShareText into that view model, and avatar taps go to the caller's OnClickListener.
 */
package com.fennevia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.AajKaSuvicharItemBinding

import com.fennevia.helper.Analytics
import com.fennevia.model.SuvicharCardModel

import fragment.TabFragment

import viewmodel.AajKaSuvicharViewModel

class AajKaSuvicharAdapter(
    val waShareText: String,
    val suvicharFragment: TabFragment?,
    val analyticsInstance: Analytics,
    val onClickListener: OnClickListener
) :
    ListAdapter<SuvicharCardModel, AajKaSuvicharAdapter.ViewHolder>(DIFF_UTIL) {
    companion object {
        /**
         * Items count as the same entry when their ids match, and their contents are compared with
         * equals. So an item with an unchanged id but unequal contents is rebound in place rather
         * than removed and inserted.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<SuvicharCardModel>() {
            override fun areItemsTheSame(
                oldItem: SuvicharCardModel,
                newItem: SuvicharCardModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SuvicharCardModel,
                newItem: SuvicharCardModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AajKaSuvicharItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { currentItem ->
            holder.vm.setSuvicharData(currentItem)
            holder.vm.setSuvicharIndex(position)
            holder.vm.setWaShareText(waShareText)
            // A new listener replaces the old one on each bind, so a recycled holder reports the
            // item it currently shows, not an earlier one.
            holder.binding.aajKaAvatar.setOnClickListener {
                onClickListener.setOnClickListener(currentItem, it)
            }
        }
    }

    inner class ViewHolder(val binding: AajKaSuvicharItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and reused across rebinds, so its state is overwritten by each
         * onBindViewHolder rather than reset.
         */
        val vm = AajKaSuvicharViewModel(analyticsInstance)

        init {
            binding.vm = vm
        }
    }

    /**
     * Callers receive both the bound item and the avatar view that was clicked.
     */
    interface OnClickListener {
        fun setOnClickListener(currentItem: SuvicharCardModel, it: View)
    }
}
