package com.fennevia.v2.reminder.adapter

import android.view.View

/** Greys a reminder row out while its reminder is disabled (half opacity), and shows it fully otherwise. */
fun View.setDisabled(disabled: Boolean) {
    alpha = if (disabled) 0.5f else 1f
}
