package app.ralmeto.model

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
    val metaData: Map<String, List<ZodiacPromoCards>> = emptyMap(),
    val teltazaCards: ZodiacPromoCards? = null,
    val poojaCards: ZodiacPromoCards? = null,
    val mantraCards: ZodiacPromoCards? = null,
)
