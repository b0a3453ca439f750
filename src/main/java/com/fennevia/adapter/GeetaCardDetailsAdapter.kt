/*
 * Shows GeetaCardModel cards, each backed by its own GeetaViewModel through data binding, and
 * reports row taps to the supplied OnClickListener. Each holder creates one view model when it is
 * constructed. onBindViewHolder then reloads that view model on every reuse.
 */
package com.fennevia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.GeetaCardItemBinding
import fragment.GeetaFragment
import viewmodel.GeetaViewModel
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.model.GeetaCardModel

class GeetaCardDetailsAdapter(
    val waShareText: String,
    val geetaFragment: GeetaFragment?, val analyticsInstance: Analytics,
    val onClickListener: OnClickListener
) : ListAdapter<GeetaCardModel, GeetaCardDetailsAdapter.ViewHolder>(
    DIFF_UTIL
) {

    companion object {

        /**
         * Cards match by id and compare by equality, so an edited card that keeps its id is
         * rebound in place.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<GeetaCardModel>() {
            override fun areItemsTheSame(oldItem: GeetaCardModel, newItem: GeetaCardModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: GeetaCardModel,
                newItem: GeetaCardModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(GeetaCardItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val card = getItem(position)
        // For a null item the holder is left as it was, including its earlier data and click
        // listener.
        if (card != null) {
            holder.apply {
                // Every bind resets the reused view model with the card, the position at bind
                // time, and waShareText.
                vm.setInteractionListener()
                vm.setData(card)
                vm.setPosition(position)
                vm.setShareText(waShareText)
                binding.constMain.setOnClickListener {
                    onClickListener.setOnClickListener(card, it)
                }
            }
        }
    }

    /**
     * Declared inner so the view model can use the adapter's analyticsInstance.
     */
    inner class ViewHolder constructor(val binding: GeetaCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val vm: GeetaViewModel = GeetaViewModel(analyticsInstance)

        init {
            binding.vm = vm
        }

    }

    interface OnClickListener {
        fun setOnClickListener(card: GeetaCardModel, view: View)
    }
}
