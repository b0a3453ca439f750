/*
 * Shows the reminder toast and, unless animation is turned off, lifts the floating button while
 * the toast is on screen.
 */
package com.fennevia.v2.reminder.ui

import androidx.lifecycle.lifecycleScope
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.reminder.model.Reminder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun ReminderListFragment.showToastMessage(
    shouldNotAnimate: Boolean,
    reminder: Reminder,
    reminderEnabled: Boolean
) {
    lifecycleScope.launch {
        // The inner launch runs the delayed toast alongside the button animation instead of before
        // it.
        launch {
            showToastMessageDelayed(
                reminder = reminder,
                reminderEnabled = reminderEnabled
            )
        }

        if (!shouldNotAnimate) {
            // Raise the button while the toast is visible, then move it back
            binding?.fab?.let { view ->
                view.animate()
                    .translationY(-DeviceDetails.dpToPx(requireContext(), 40).toFloat())
                // The button stays raised for 3750 ms, then returns to its resting position.
                delay(3750)
                view.animate().translationY(0f)
            }
        }
    }
}
