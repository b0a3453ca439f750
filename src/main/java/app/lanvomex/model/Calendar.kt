/*
 * Carries a MonthCalendarPayload as a HomeRoute subtype.
 */
package app.lanvomex.model

data class Calendar(
    val payload: MonthCalendarPayload
) : HomeRoute()
