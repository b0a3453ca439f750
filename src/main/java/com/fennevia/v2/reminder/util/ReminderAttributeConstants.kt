/*
 * Holds the string keys for reminder attributes, such as where an action came from, the reminder
 * type and whether a reminder was set for the first time or edited, followed by short values such
 * as "alarm", "create" and "update".
 */
package com.fennevia.v2.reminder.util

object ReminderAttributeConstants {
    const val SOURCE_LOCATION = "source_location"
    const val TOGGLE_BUTTON = "toggle_button"
    const val REASON_ALREADY_SELECTED = "reason_already_selected"
    const val REMINDER_TYPE = "reminder_type"
    const val REMINDER_SET_FOR_FIRST_TIME_OR_EDITING_THE_EXISTING =
        "reminder_set_for_first_time_or_editing_the_existing"
    const val TIME_SELECTED = "time_selected"
    const val REMINDER_DAY_OF_WEEK_SELECTED = "reminder_day_of_week_selected"
    const val DIALOG_BOX = "dialog_box"
    const val REMINDER_ID = "reminder_id"
    const val REMINDER: String = "reminder"
    const val ALARM: String = "alarm"
    const val POPUP: String = "popup"
    const val CREATE: String = "create"
    const val UPDATE: String = "update"

}
