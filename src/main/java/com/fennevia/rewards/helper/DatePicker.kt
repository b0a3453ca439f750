/*
 * Opens a DatePickerDialog preset to oldCalendar's date. When the user confirms, the dialog writes
 * year, month and day into a calendar held by this object and reports it through
 * changeDateInterface.
 */
package com.fennevia.rewards.helper

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

class DatePicker(
    private val context: Context,
    private val changeDateInterface: ChangeDateInterface,
    private val oldCalendar: Calendar
) {
    /**
     * Created once with the current moment, and only year, month and day are overwritten. The time
     * fields keep the construction time, and the same instance is passed on every pick.
     */
    private val myCalendar = Calendar.getInstance()
    private val date =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            // monthOfYear is zero-based like Calendar.MONTH, so March arrives as 2 and is stored
            // unchanged.
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            changeDateInterface.notifyDateChange(myCalendar)
        }

    fun showDatePicker() {
            DatePickerDialog(
                context, date, oldCalendar
                    .get(Calendar.YEAR), oldCalendar.get(Calendar.MONTH),
                oldCalendar.get(
                    Calendar.DAY_OF_MONTH
                )
            ).show()
    }
}
