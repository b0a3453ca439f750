/*
 * Shows SuvicharCardModel cards in a RecyclerView and sends card taps to the supplied
 * OnClickListener. Each ViewHolder owns one SuvicharItemViewModel, which is set on its binding
 * once. Binding a row pushes the item, its position and the shared waShareText into that view
 * model. List updates are diffed by id, then by full equality.
 */
package com.fennevia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.SuvicharItemBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.model.SuvicharCardModel
import fragments.TabFragment
import suvichar.SuvicharItemViewModel

class OtherSuvicharAdapter(
    val waShareText: String,
    val suvicharFragment: TabFragment?,
    val analyticsInstance: Analytics,
    val onClickListener: OnClickListener
) : ListAdapter<SuvicharCardModel, OtherSuvicharAdapter.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<SuvicharCardModel>() {
            override fun areItemsTheSame(
                oldItem: SuvicharCardModel,
                newItem: SuvicharCardModel
            ): Boolean {
                // Rows match by id alone, so an item with the same id but changed fields is
                // animated as a change, not as a remove and insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SuvicharCardModel,
                newItem: SuvicharCardModel
            ): Boolean {
                // This relies on SuvicharCardModel's own equals to decide whether a matched row
                // must be rebound.
                return oldItem == newItem
            }
        }

        private fun handleSuvicharItemClick(
            adapter: OtherSuvicharAdapter,
            item: SuvicharCardModel,
            view: View
        ) {
            adapter.onClickListener.setOnClickListener(item)
        }


    }

    inner class ViewHolder(
        val binding: SuvicharItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A holder is reused for many positions, so this view model is overwritten on each bind
         * rather than recreated.
         */
        val vm = SuvicharItemViewModel(analyticsInstance)


        init {
            binding.vm = vm
        }

    }

    interface OnClickListener {
        fun setOnClickListener(model: SuvicharCardModel)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SuvicharItemBinding.inflate(layoutInflater)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val item = getItem(i)
        if (item != null) {
            holder.vm.itemState.set(item)
            holder.vm.position.set(i)
            holder.vm.shareText.set(waShareText)
            // The listener captures the item bound at this moment, and each rebind of a reused
            // holder replaces it.
            holder.binding.card.setOnClickListener {
                // Here `this` is the adapter, because the lambda has no receiver of its own.
                handleSuvicharItemClick(this, item, it)
            }
        }
    }

}
