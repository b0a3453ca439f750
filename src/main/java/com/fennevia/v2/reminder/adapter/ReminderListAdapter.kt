/*
 * Shows reminders as rows in a RecyclerView and reports user actions on them back to one
 * OnReminderClickListeners callback. ListAdapter compares lists with DIFF_UTIL, so callers hand in
 * new lists instead of changing rows themselves. Each bind fills the row's texts, action icon and
 * enabled state, then attaches listeners for the more button, the toggle and the row itself. The
 * popup menu labels come from setMetadata, so that call should come before a menu is opened; until
 * then both labels are null. RecyclerItemDecoration is a separate decoration class that the list
 * attaches itself.
 */
package com.fennevia.v2.reminder.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.ReminderListItemBinding
import logging.AppLogger

import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.reminder.model.Days
import com.fennevia.v2.reminder.model.MenuActions
import com.fennevia.v2.reminder.model.Reminder
import com.fennevia.v2.reminder.util.ReminderUtil

class ReminderListAdapter(
    private val listener: OnReminderClickListeners
) : ListAdapter<Reminder, ReminderListAdapter.ReminderViewHolder>(DIFF_UTIL) {

    /**
     * Read each time a popup menu opens, so a later setMetadata call takes effect from the next
     * menu on.
     */
    private var menuActions: MenuActions? = null
    private var days: Days? = null

    companion object {
        /**
         * Reminders are the same item when their ids match, and the same content when equals
         * matches. For example, if a reminder with id 5 comes back with a different enabled state,
         * its row is rebound in place rather than removed and inserted.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Reminder>() {
            override fun areItemsTheSame(oldItem: Reminder, newItem: Reminder): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Reminder, newItem: Reminder): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Only stores the values and does not refresh rows already shown.
     */
    fun setMetadata(menuActions: MenuActions?, days: Days?) {
        this.menuActions = menuActions
        this.days = days
    }

    inner class ReminderViewHolder(val binding: ReminderListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        return ReminderViewHolder(
            ReminderListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        // Reads from currentList, the list last submitted to the ListAdapter.
        val currentItem = currentList[position]
        val binding = holder.binding
        // The toggle listener looks up the reminder's current position when tapped, so it stays
        // right after items move without the row being bound again.
        bind(binding, currentItem,holder.absoluteAdapterPosition)
    }

    /**
     * Texts are set before listeners are attached, so setting the toggle's checked state here does
     * not reach the click listener.
     */
    private fun bind(binding: ReminderListItemBinding, reminder: Reminder,position: Int) {
        setTexts(binding, reminder)
        setClickListeners(binding, reminder,position)
        // The icon is loaded only when both the action and its icon are non-null.
        reminder.action?.let { action ->
            action.icon?.let {
                binding.ivActionIcon.loadImageSvgOrNormal(it)
            }
        }
        // The row's disabled look is the inverse of isEnabled.
        binding.root.setDisabled(reminder.isEnabled.not())
    }

    private fun setClickListeners(binding: ReminderListItemBinding, reminder: Reminder,position: Int) {
        // Each captures this bind's reminder, so a later rebind replaces them with listeners for
        // the new item.
        binding.ivMore.setOnClickListener { view ->
            showPopupMenu(view, reminder)
        }
        binding.tbEnable.setOnClickListener {
            val isChecked = binding.tbEnable.isChecked
            // The disabled look follows the toggle at once, before the listener is told.
            binding.root.setDisabled(isChecked.not())
            listener.setOnToggleListener(reminder, isChecked, currentList.indexOfFirst { it.id == reminder.id })
        }
        // Tapping anywhere on the row is treated like the edit menu entry.
        binding.root.setOnClickListener {
            listener.setOnEditMenuClickListener(reminder)
        }
    }

    /**
     * Expects the menu to be inflated already with at least two items; otherwise getItem throws.
     * Null menuActions gives null titles.
     */
    private fun setMenuTitles(menu: PopupMenu) {
        menu.menu.getItem(0).title = menuActions?.change
        menu.menu.getItem(1).title = menuActions?.delete
    }

    private fun setTexts(binding: ReminderListItemBinding, reminder: Reminder) {
        binding.tvActionName.text = reminder.action?.title
        // Both the 12-hour time and its AM/PM part come from the same stored time string.
        binding.tvReminderTime.text = ReminderUtil.changeTimeFormatTo12hour(reminder.time)
        binding.tvReminderAmPm.text = ReminderUtil.getAmPmFrom24FormatTime(reminder.time)
        binding.tvDaysSelected.text = reminder.selectedDaysString
        binding.tbEnable.isChecked = reminder.isEnabled
    }

    private fun showPopupMenu(view: View, reminder: Reminder) {
        val pm = PopupMenu(view.context, view)
        // Ids outside share, edit and delete do nothing. Returning true marks every click as
        // handled.
        pm.setOnMenuItemClickListener {
            when(it.itemId) {
                R.id.share -> {
                    listener.setOnShareMenuClickListener(reminder)
                }

                R.id.edit -> {
                    listener.setOnEditMenuClickListener(reminder)
                }

                R.id.delete -> {
                    listener.setOnDeleteMenuClickListener(reminder)
                }

            }
            true
        }
        // Inflating must come before setMenuTitles, which reads items by index.
        pm.inflate(R.menu.reminder_more_menu)
        setMenuTitles(pm)
        pm.show()
    }

    /**
     * Every callback gets the Reminder object captured at bind time, not a copy read back from the
     * list.
     */
    interface OnReminderClickListeners {
        fun setOnToggleListener(reminder: Reminder,isEnabled: Boolean,position: Int)
        fun setOnEditMenuClickListener(reminder: Reminder)
        fun setOnDeleteMenuClickListener(reminder: Reminder)
        fun setOnShareMenuClickListener(reminder: Reminder)
        fun setOnReminderClickListener(reminder: Reminder)
    }

    // Adds extra space below the last item of the list.
    class RecyclerItemDecoration: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            try{
                // The bottom offset of 100 dp is added only to the last adapter position, and
                // other rows keep the offsets RecyclerView passes in.
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition == parent.adapter!!.itemCount-1) {
                    outRect.bottom = DeviceDetails.dpToPx(view.context, 100)
                }
            } catch (e: java.lang.Exception) {
                AppLogger.error("getItemOffsets error : $e")
            }
        }

    }
}
