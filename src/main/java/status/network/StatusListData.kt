/*
 * Holds one page of status cards with an optional total count and last-page flag, all defaulted so
 * absent fields still decode.
 */
package status.network

import app.navigation2.ScreenElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class StatusListData(
    @SerialName("cards") val cards: List<ScreenElement> = emptyList(),
    @SerialName("count") val count: Int? = null,
    @SerialName("is_last_page") val isLastPage: Boolean? = null,
) {
  internal companion object {
    /**
     * Entries follow the element order cards, count, is_last_page; only cards gets a lazily built
     * list serializer, and the nulls are for the primitive fields.
     */
    internal val `$childSerializers`: Array<Lazy<KSerializer<*>>?> =
        arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ScreenElement.serializer()) },
            null,
            null,
        )
  }
}
