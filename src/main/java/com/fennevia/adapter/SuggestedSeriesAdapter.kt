/*
 * Lists suggested series, handing each item and its adapter position to a per-holder view model
 * built with the analytics instance; ListAdapter's diffing decides which rows change.
 */
package com.fennevia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.SuggestedItemBinding
import com.fennevia.helper.Analytics
import com.fennevia.model.SeriesModel
import suggested.SuggestedSeriesViewModel

class SuggestedSeriesAdapter(val analyticsInstance: Analytics) :
    ListAdapter<SeriesModel, SuggestedSeriesAdapter.ViewHolder>(DIFF_UTIL) {

    private var position = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = SuggestedItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(holder)
    }

    /**
     * Each bind overwrites the holder's series and position; a null item leaves the previous
     * values in place.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.vm.series.set(item)
            holder.vm.position.set(position)
        }
    }

    /**
     * Inner so that each holder can build its view model with the adapter's analyticsInstance; the
     * view model is attached to the binding once.
     */
    inner class ViewHolder(val binding: SuggestedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vm: SuggestedSeriesViewModel = SuggestedSeriesViewModel(analyticsInstance)

        init {
            binding.vm = vm
        }
    }

    companion object {
        private val DIFF_UTIL: DiffUtil.ItemCallback<SeriesModel> =
            object : DiffUtil.ItemCallback<SeriesModel>() {
                // Rows with the same id count as the same item, and they are redrawn only when the
                // models differ by equals.
                override fun areItemsTheSame(oldItem: SeriesModel, newItem: SeriesModel): Boolean =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: SeriesModel,
                    newItem: SeriesModel
                ): Boolean = oldItem == newItem
            }
    }

}
