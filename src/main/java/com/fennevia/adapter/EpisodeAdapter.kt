/*
 * Shows the EpisodeModel list of one SeriesModel in a RecyclerView, with ListAdapter diffing
 * updates by id and equality. Each ViewHolder owns an EpisodeViewModel created with the shared
 * Analytics and bound into EpisodeItemBinding. onBindViewHolder fills it with the position, the
 * episode and the series.
 */
package com.fennevia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.EpisodeItemBinding

import com.fennevia.helper.Analytics
import com.fennevia.model.EpisodeModel
import com.fennevia.model.SeriesModel

import viewmodel.EpisodeViewModel

class EpisodeAdapter(
    val series: SeriesModel,
    val analyticsInstance: Analytics
) :
    ListAdapter<EpisodeModel, EpisodeAdapter.ViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * An episode whose id is unchanged but whose other fields differ is treated as a changed
         * item and rebound in place.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<EpisodeModel>() {
            override fun areItemsTheSame(oldItem: EpisodeModel, newItem: EpisodeModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: EpisodeModel, newItem: EpisodeModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            EpisodeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.vm.setEpisodeIndex(position)
            holder.vm.setEpisode(item)
            holder.vm.setSeries(series)
        }
    }

    inner class ViewHolder(val binding: EpisodeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One view model per holder, kept across rebinds. The binding's vm is set once in init, so
         * later binds only update this object.
         */
        val vm = EpisodeViewModel(analyticsInstance)

        init {
            binding.vm = vm
        }
    }
}
