/*
 * Callback contract that passes a URL, the chosen CalendarDay and a CTA listener to whatever shows
 * the monthly calendar details dialog.
 */
package com.fennevia.v2.common.interfaces

import com.fennevia.v2.calendar.monthly.dialog.MonthlyCalendarDetailsDialog
import com.fennevia.v2.calendar.monthly.model.CalendarDay

interface OnClickShowMonthlyCalendarDialogListener {
    fun onClickShowMonthlyCalendarDialog(
        url:String,
        day: CalendarDay,
        callback: MonthlyCalendarDetailsDialog.OnCtaClickListener
    )
}
