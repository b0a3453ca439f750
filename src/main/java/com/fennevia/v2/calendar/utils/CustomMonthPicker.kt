package com.fennevia.v2.calendar.utils

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.DatePicker

/**
 * The month chooser of the monthly calendar: a spinner DatePicker whose day column is hidden, so
 * only the month and the year can be picked (the day keeps whatever updateDate set).
 */
class CustomMonthPicker(context: Context, attrs: AttributeSet?) :
    DatePicker(context, attrs, 0, android.R.style.Widget_DatePicker) {

    init {
        val dayId = Resources.getSystem().getIdentifier("day", "id", "android")
        if (dayId != 0) {
            findViewById<View>(dayId)?.visibility = View.GONE
        }
    }
}
