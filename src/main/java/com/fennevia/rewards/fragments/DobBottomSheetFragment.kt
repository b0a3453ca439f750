package com.fennevia.rewards.fragments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

/**
 * The date-of-birth sheet (tag "dob_time_bottomsheet") that TimePickerBottomSheet hands its picked
 * time to. Only onTimeSelected is called; the sheet's own page stands nowhere in the tree.
 */
class DobBottomSheetFragment : BottomSheetDialogFragment() {
    fun onTimeSelected(calendar: Calendar) {
    }
}
