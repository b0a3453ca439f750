/*
 * Describes one festival day for kotlinx.serialization; because every property has a default,
 * input that is missing any key still decodes.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FestivalEntry(
    val name: String = "",
    @SerialName("is_festival") val isFestival: Boolean = false,
    val holiday: Boolean = false,
    val ekadashi: Boolean = false,
    val pournami: Boolean = false,
    val amavasya: Boolean = false,
    val sankashti: Boolean = false,
    @SerialName("bank_holiday") val bankHoliday: Boolean = false,
    val date: String = "",
    val day: String = "",
    @SerialName("period_info") val periodInfo: PeriodInfo? = null,
    @SerialName("image_url") val imageUrl: String? = null
)
