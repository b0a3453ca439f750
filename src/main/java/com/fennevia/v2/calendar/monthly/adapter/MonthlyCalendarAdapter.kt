/*
 * Feeds a monthly calendar grid from a list of CalendarDay items, with the first position reserved
 * for a header row. The DiffUtil callback matches items by date and compares contents with equals,
 * so a changed day rebinds in place. getItemViewType and onBindViewHolder both treat position 0 as
 * the header, so the list's first element is never drawn as a day. Tapping a day card hands that
 * day and the CTA listener to the dialog listener, which decides how to show the details.
 */
package com.fennevia.v2.calendar.monthly.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.MonthlyCalendarHeaderItemBinding
import databinding.MonthlyCalendarItemBinding

import com.fennevia.v2.calendar.monthly.dialog.MonthlyCalendarDetailsDialog
import com.fennevia.v2.calendar.monthly.model.CalendarDay
import com.fennevia.v2.common.interfaces.OnClickShowMonthlyCalendarDialogListener

import app.preferences.AppPreferences

class MonthlyCalendarAdapter(
    val prefs: AppPreferences,
    val onCtaClickListener: MonthlyCalendarDetailsDialog.OnCtaClickListener,
    val onClickShowMonthlyCalendarDialogListener: OnClickShowMonthlyCalendarDialogListener
) : ListAdapter<CalendarDay, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<CalendarDay>() {
            override fun areItemsTheSame(oldItem: CalendarDay, newItem: CalendarDay): Boolean {
                // Two entries count as the same day when their dates match, even if other fields
                // changed.
                return oldItem.date == newItem.date
            }

            override fun areContentsTheSame(oldItem: CalendarDay, newItem: CalendarDay): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Ids are the position itself, so an id follows the slot rather than the day.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; for example, a 31-entry list yields one header and 30 day
        // cells.
        return if (position == 0) ITEM_VIEW_TYPE_HEADER else ITEM_VIEW_TYPE_ITEM
    }

    inner class MonthlyCalendarViewHolder(val binding: MonthlyCalendarItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        private fun setCard(item: CalendarDay?) {
            if (item == null) {
                binding.card.visibility = View.INVISIBLE
            } else {
                binding.card.visibility = View.VISIBLE
                binding.tvDate.text = "${item.day_no}"
                binding.tvLocalDayName.text = item.local_day_name
                binding.card.setOnClickListener {
                    // The day and the CTA listener are passed along so the dialog can act on the
                    // chosen day.
                    onClickShowMonthlyCalendarDialogListener.onClickShowMonthlyCalendarDialog(
                        "",
                        item,
                        onCtaClickListener
                    )
                }
            }
        }

        fun bind(item: CalendarDay?) {
            setCard(item)
        }
    }

    inner class MonthlyCalendarHeaderViewHolder(val binding: MonthlyCalendarHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> {
                val binding = MonthlyCalendarHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MonthlyCalendarHeaderViewHolder(binding)
            }

            else -> {
                val binding = MonthlyCalendarItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MonthlyCalendarViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header has nothing to bind, so getItem(0) is never read.
        if (position == 0) return
        // The safe cast skips a holder of any other type instead of throwing.
        val monthlyCalendarViewHolder = holder as? MonthlyCalendarViewHolder
        monthlyCalendarViewHolder?.bind(getItem(position))
    }
}
