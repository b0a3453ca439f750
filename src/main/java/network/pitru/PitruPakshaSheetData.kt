/*
 * Describes the sheet payload: an optional background, heading URL and title, plus a list of
 * polymorphic cards. Each field has a default, so absent keys give null or an empty list.
 */
package network.pitru

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ListSerializer
import app.navigation2.TextComponent as u0_2
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PitruPakshaSheetData(
    @SerialName("background_info") val backgroundInfo: PitruSheetBackgroundInfo? = null,
    @SerialName("heading_url") val headingUrl: String? = null,
    val title: u0_2? = null,
    val cards: List<@Polymorphic Any> = emptyList()
) {
    companion object {
        /**
         * Slots follow constructor order. Only cards, at index 3, needs a serializer, and it is
         * built lazily in PUBLICATION mode.
         */
        val serializers =
            arrayOf(
                null,
                null,
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PolymorphicSerializer(Any::class)) }
            )
    }
}
