/*
 * Calendar day model read and written through CalendarDayApiSerializer; each field defaults to
 * zero, empty text or null.
 */
package lanvomex.network

import kotlinx.serialization.Serializable

@Serializable(with = CalendarDayApiSerializer::class)
data class CalendarDayApi (
    val dayNo:Int = 0,
    val dayName: String = "",
    val localDayNo: Int = 0,
    val localDayName: String = "",
    val date: String = "",
    val weekDay: Int = 0,
    val festivals: List<String>? = null
)
