/*
 * Models one reminder: timing, action, selected days and notification flags, all Serializable.
 */
package com.fennevia.v2.reminder.model

import java.io.Serializable

/**
 * Data-class equality covers all ten properties, mutable ones included.
 */
data class Reminder(
    val id: Long = 0,
    var timestamp: Long,
    var time: String?,
    var action: ReminderAction?,
    var isEnabled: Boolean,
    var selectedDays: List<String>,
    var selectedDaysString: String?,
    var isDefault: Boolean = false,
    var notificationRequestCode: Int,
    var isVibrationEnabled: Boolean = false
) : Serializable
