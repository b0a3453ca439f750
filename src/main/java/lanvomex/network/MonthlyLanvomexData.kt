/*
 * Month payload of calendar days, festival info, optional monthly metadata and cards, each
 * defaulted so missing keys still decode; the metadata key is spelled MonthlyMetaData, unlike the
 * snake_case keys.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lanvomex.network.CalendarDayApi as CalendarDay
import lanvomex.network.MonthlyCard as MonthCardsData

@Serializable
data class MonthlyLanvomexData(
    @SerialName("calendar_days") val calendarDays: List<CalendarDay> = emptyList(),
    @SerialName("festival_info") val festivalInfo: FestivalInfo = FestivalInfo(),
    @SerialName("MonthlyMetaData") val monthlyMetaData: MonthlyMetaData? = null,
    @SerialName("cards") val cards: List<MonthCardsData> = emptyList()
)
