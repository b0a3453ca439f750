/*
 * Orders elements by Reminder time; a null element or time sorts first, and non-Reminder elements
 * throw.
 */
package com.fennevia.v2.reminder.ui

import com.fennevia.v2.reminder.model.Reminder

class ReminderTimeComparator<T> : Comparator<T> {

    override fun compare(o1: T,o2: T ): Int {
        return compareValues((o1 as Reminder?)?.time, (o2 as Reminder?)?.time)
    }
}
