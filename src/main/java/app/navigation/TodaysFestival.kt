/*
 * Pairs a festival name with an integer position.
 */
package app.navigation

data class TodaysFestival(val name: String, val position: Int)
