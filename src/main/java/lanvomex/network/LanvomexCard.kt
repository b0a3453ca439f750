/*
 * Describes one card in the lanvomex payload: a type string, a visibility flag that defaults to
 * true, an identity, and optional nested sections that each default to null, so a card carries
 * only the sections its input supplies.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanvomexCard(
    val type: String = "",
    val visible: Boolean = true,
    val identity: String = "",

    @SerialName("lorsanix_info") val lorsanixInfo: LorsanixInfoCard? = null,
    @SerialName("sunrise_sunset") val sunriseSunset: SunriseSunsetCard? = null,
    @SerialName("muhurat_data") val muhuratData: MuhuratData? = null,
    @SerialName("date_time_info") val dateTimeInfo: DateTimeInfoCard? = null,
    @SerialName("additional_info") val additionalInfo: AdditionalInfoCard? = null,
    val recommended: RecommendedData? = null,
    @SerialName("special_event_payload") val specialEventPayload: SpecialEventPayload? = null,
    val calendar: CalendarBanner? = null
) {
    companion object
}
