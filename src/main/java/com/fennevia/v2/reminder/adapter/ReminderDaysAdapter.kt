/*
 * Shows the seven weekday labels as toggleable circles, starting with Sunday. selectedDays is the
 * selection list: each bind reads it to draw a row. A click adds or removes that row's day key,
 * tells the listener the new state, then redraws every row.
 */
package com.fennevia.v2.reminder.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import bindings.DaysListItemLayoutBinding
import com.fennevia.R
import com.fennevia.v2.reminder.model.Days
import com.fennevia.v2.reminder.util.ReminderUtil

/**
 * selectedDays is changed in place by clicks, so whoever holds the same list sees the additions
 * and removals.
 */
class ReminderDaysAdapter(val days: Days?, var selectedDays: ArrayList<String>?, val listener: OnDayClicksListener):
    RecyclerView.Adapter<ReminderDaysAdapter.ReminderDaysViewHolder>() {

    companion object {
        private fun handleDayClick(adapter: ReminderDaysAdapter, day: String, adapterPosition: Int, view: View) {
            // When selectedDays is null this check fails and nothing is added, yet the listener is
            // still told the day became selected.
            if(adapter.selectedDays?.contains(day) == true) {
                adapter.selectedDays?.remove(day)
                adapter.listener.setOnDayClickListener(day, adapterPosition, false)
            }else {
                adapter.selectedDays?.add(day)
                adapter.listener.setOnDayClickListener(day, adapterPosition, true)
            }
            // Every row is redrawn, although only the clicked row changes.
            adapter.notifyDataSetChanged()
        }
    }

    inner class ReminderDaysViewHolder(val binding: DaysListItemLayoutBinding): RecyclerView.ViewHolder(binding.root)

    interface OnDayClicksListener {
        fun setOnDayClickListener(day: String, adapterPosition: Int, isSelected: Boolean)
    }

    private fun markDaySelected(day: String, binding: DaysListItemLayoutBinding){
        if(selectedDays?.contains(day) == true){
            binding.ivSelectedBg.setImageResource(R.drawable.circle_selected)
            binding.tvDay.setTextColor(ContextCompat.getColor(binding.tvDay.context, R.color.white))
        }else{
            binding.ivSelectedBg.setImageResource(R.drawable.circle_unselected)
            binding.tvDay.setTextColor(ContextCompat.getColor(binding.tvDay.context, R.color.black_40))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderDaysViewHolder {
        val binding = DaysListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReminderDaysViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReminderDaysViewHolder, position: Int) {
        val binding = holder.binding
        // Positions 0 to 6 take the labels Sunday to Saturday from days. When days is null, the
        // label text is set to null.
        when (position) {
            0 -> {
                binding.tvDay.text = days?.sunday
            }
            1 -> {
                binding.tvDay.text = days?.monday
            }
            2 -> {
                binding.tvDay.text = days?.tuesday
            }
            3 -> {
                binding.tvDay.text = days?.wednesday
            }
            4 -> {
                binding.tvDay.text = days?.thursday
            }
            5 -> {
                binding.tvDay.text = days?.friday
            }
            6 -> {
                binding.tvDay.text = days?.saturday
            }
        }

        // Selection is keyed by the value from getDayByPosition, not by the displayed label, so
        // both the check and the click use that key.
        val day = ReminderUtil.getDayByPosition(position)
        markDaySelected(day, binding)
        binding.root.setOnClickListener { view -> handleDayClick(this, day, position, view) }
    }

    override fun getItemCount(): Int {
        return 7
    }
}
