/*
 * Holds one page of raw cards together with its last-page flag, close-button flag, metadata and
 * footer. Every field has a default, so JSON keys that are missing are tolerated.
 */
package app.payload2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonObject

@Serializable
data class GenericSduiRawPage(
    val id: String = "",
    val cards: List<GenericSduiRawCard> = emptyList(),
    @SerialName("is_last_page") val isLastPage: Boolean = false,
    @SerialName("meta_data") val metaData: JsonObject? = null,
    @SerialName("close_button") val closeButton: Boolean = false,
    val footer: PageFooter? = null,
) {
    /**
     * The serializers array is indexed by descriptor element position, and only slot 1, the cards
     * list serializer, is filled. GenericSduiRawPageSerializer reads that slot with !!.
     * PUBLICATION mode may build the serializer twice under contention, but every reader sees one
     * stored value.
     */
    companion object {
        // Element serializers by descriptor index, created on first use
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(GenericSduiRawCard.serializer()) },
            null,
            null,
            null,
            null,
        )
    }
}
