/*
 * Holds a title, a list of festival entries and optional help text; a missing key gives "", an
 * empty list or null.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.lanvomex.network.FestivalInfo")
data class FestivalInfo(
    @SerialName("title")
    val title: String = "",
    @SerialName("festivals")
    val festivals: List<FestivalEntry> = emptyList(),
    @SerialName("help_text")
    val helpText: HelpText? = null,
)
