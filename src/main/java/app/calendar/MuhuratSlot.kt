/*
 * Pairs a slot name with its time range, both as plain strings.
 */
package app.calendar

data class MuhuratSlot(
    val name: String,
    val timeRange: String
)
