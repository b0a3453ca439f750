/*
 * Holds a labelled primary value and time, with optional secondary value and time.
 */
package app.calendar

data class LanvomexDetail(
    val label: String,
    val primaryValue: String,
    val primaryTime: String?,
    val secondaryValue: String? = null,
    val secondaryTime: String? = null
)
