package lanvomex.network

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes; periodInfo and imageUrl stay null when
 * absent.
 */
@Serializable
data class FestivalEntry(
    val name: String = "",
    val isFestival: Boolean = false,
    val holiday: Boolean = false,
    val ekadashi: Boolean = false,
    val pournami: Boolean = false,
    val amavasya: Boolean = false,
    val sankashti: Boolean = false,
    val bankHoliday: Boolean = false,
    val date: String = "",
    val day: String = "",
    val periodInfo: PeriodInfo? = null,
    val imageUrl: String? = null
)
