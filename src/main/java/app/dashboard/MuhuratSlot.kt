/*
 * Pairs a slot name with its time range, both kept as text.
 */
package app.dashboard

data class MuhuratSlot(val name: String, val timeRange: String)
