/*
 * Wraps a nullable list of reminder actions in one Serializable object.
 */
package com.fennevia.v2.reminder.model

import java.io.Serializable

data class ReminderActions(
    val actions: List<ReminderAction>?
) : Serializable
