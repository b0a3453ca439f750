/*
 * Holds shared keys, fixed codes and value strings for reminders, plus the Sunday-first weekday
 * enum that ReminderUtil converts into bit strings, ordinals, Calendar day numbers and display
 * text.
 */
package com.fennevia.v2.reminder.util

object ReminderConstants {
  const val REMINDER: String = "reminder"
  const val AM: String = "AM"
  const val PM: String = "PM"
  const val SELECTED_DAYS: String = "selected_days"
  const val SELECTED_ACTION: String = "selected_action"
  const val TOAST_MESSAGE: String = "toast_message"
  const val NOTIFICATION_REQUEST_CODE = 637
  const val NOTIFICATION_ID: Int = 948
  const val CHANNEL_ID: String = "reminder_notification_channel_id"
  const val TIME_PLACEHOLDER_TEXT = "{reminder_time}"
  const val NEW_REMINDER: String = "new_reminder"
  const val REQUEST_CODE: String = "request_code"
  const val TIMESTAMP: String = "timestamp"
  const val IS_VIBRATION_ENABLED: String = "is_vibration_enabled"
  const val REMINDERS: String = "reminders"

  /**
   * Declaration order matters: ordinals run from Sunday 0 to Saturday 6, and ReminderUtil adds 1
   * to them to match Calendar's day numbers.
   */
  enum class Days {
    Sunday, Monday, Tuesday, Wednesday, Thursday, Friday, Saturday
  }
}
