package app.ralmeto.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Wire shape for a single card in a ralmeto page.
 * [payload] is an unstructured [JsonElement].
 */
@Serializable
data class RalmetoRawCard(
    val type: String = "",
    val payload: JsonElement? = null,
    @SerialName("meta_data") val metaData: Map<String, List<ZodiacPromoCards>> = emptyMap(),
    @SerialName("teltaza_cards") val teltazaCards: ZodiacPromoCards? = null,
    @SerialName("pooja_cards") val poojaCards: ZodiacPromoCards? = null,
    @SerialName("mantra_cards") val mantraCards: ZodiacPromoCards? = null,
)
