/*
 * Lists reminder actions as cards where at most one position is highlighted. The highlighted index
 * lives in selectedPosition, and bind styles each row from it. The click handler attached in bind
 * moves the index, refreshes the old and new rows, then reports the chosen action to the listener.
 */
package com.fennevia.v2.reminder.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.ReminderActionListItemBinding
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.reminder.model.ReminderAction

class ReminderActionAdapter(private var selectedPosition: Int, private val listener: OnReminderActionClickListener): ListAdapter<ReminderAction, ReminderActionAdapter.ReminderActionViewHolder>(
    DIFF_UTIL
) {
    companion object {
        /**
         * Two items count as the same only when they are equal as a whole, and their contents
         * count as the same when their type matches.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<ReminderAction>() {
            override fun areItemsTheSame(oldItem: ReminderAction, newItem: ReminderAction): Boolean {
                return  oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ReminderAction, newItem: ReminderAction): Boolean {
                return  oldItem.type == newItem.type
            }
        }

        private fun handleActionClick(actionAdapter: ReminderActionAdapter, adapterPosition: Int, action: ReminderAction, view: View) {
            // Both the previous row and the new row are refreshed, so the old highlight is cleared
            // and the new one drawn. Clicking the already selected row refreshes it twice and
            // still notifies the listener.
            val lastPosition = actionAdapter.selectedPosition
            actionAdapter.selectedPosition = adapterPosition
            actionAdapter.notifyItemChanged(lastPosition)
            actionAdapter.notifyItemChanged(actionAdapter.selectedPosition)
            actionAdapter.listener.setOnReminderActionClickListener(action)
        }
    }


    inner class ReminderActionViewHolder(val binding: ReminderActionListItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )
    interface OnReminderActionClickListener {
        fun setOnReminderActionClickListener(reminderAction: ReminderAction)
    }

    /**
     * Selected rows use selectedIcon, white text, a filled tint and no stroke. Other rows use
     * icon, dark text, a white tint and a 1dp stroke. A null icon leaves the image view as it was.
     */
    private fun bind(binding: ReminderActionListItemBinding, action: ReminderAction, position:Int){
        binding.tvActionName.text = action.title

        if (selectedPosition == position) {
            action.selectedIcon?.let {binding.ivActionIcon.loadImageSvgOrNormal(it)}
            binding.tvActionName.setTextColor(ContextCompat.getColor(binding.tvActionName.context, R.color.white))
            binding.cvBackground.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.tvActionName.context, R.color.card_selected))
            binding.cvBackground.strokeWidth = 0
        }else {
            action.icon?.let {binding.ivActionIcon.loadImageSvgOrNormal(it)}
            binding.tvActionName.setTextColor(ContextCompat.getColor(binding.tvActionName.context, R.color.black_90))
            binding.cvBackground.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.tvActionName.context, R.color.white))
            binding.cvBackground.strokeWidth = DeviceDetails.dpToPx(binding.cvBackground.context, 1)
        }

        // The position is captured when the row is bound, so a click reports the index from that
        // bind.
        binding.root.setOnClickListener { view -> handleActionClick(this, position, action, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderActionViewHolder {
        val binding = ReminderActionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReminderActionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReminderActionViewHolder, position: Int) {
        val action = currentList[position]
        val binding = holder.binding
        bind(binding, action, position)
    }

}
