/*
 * Shows a list of Festival items in a RecyclerView, with each row displaying a date and a title.
 * The caller submits lists through ListAdapter, and DIFF_UTIL works out which rows changed.
 * onCreateViewHolder inflates one row layout. onBindViewHolder fills that row and routes clicks to
 * the supplied listener.
 */
package com.fennevia.v2.calendar.monthly.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.MonthlyFestivalItemBinding

import com.fennevia.v2.calendar.monthly.model.Festival

import app.preferences.AppPreferences

class MonthlyFestivalAdapter(
    val activity: FragmentActivity,
    val prefs: AppPreferences,
    private val onFestivalClickListener: OnFestivalClickListener
) :
    ListAdapter<Festival, RecyclerView.ViewHolder>(DIFF_UTIL) {
    companion object{
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Festival>() {
            // Rows count as the same item when their festival text matches. Two entries with the
            // same title but different dates therefore share one identity.
            override fun areItemsTheSame(oldItem: Festival, newItem: Festival): Boolean {
                return oldItem.festival == newItem.festival
            }

            // This check uses Festival's equals, so a difference in any compared field rebinds the
            // row.
            override fun areContentsTheSame(oldItem: Festival, newItem: Festival): Boolean {
                return oldItem == newItem
            }
        }
    }
    /**
     * The cast never fails, because onCreateViewHolder only creates MonthlyFestivalViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MonthlyFestivalViewHolder)?.bind(position, getItem(position), onFestivalClickListener)
    }

    class MonthlyFestivalViewHolder(val binding: MonthlyFestivalItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            i: Int,
            festival: Festival,
            onFestivalClickListener: OnFestivalClickListener
        ) {
            binding.tvFestivalDate.text = festival.date
            binding.tvFestivalTitle.text = festival.festival
            // The listener receives the position captured at bind time, not the position at the
            // moment of the click.
            binding.clickTarget.setOnClickListener { onFestivalClickListener.onFestivalItemClicked(festival, i) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView attaches each row itself.
            return MonthlyFestivalViewHolder(
                MonthlyFestivalItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }


    interface OnFestivalClickListener {
        fun onFestivalItemClicked(festivalItem: Festival, position: Int)
    }
}
