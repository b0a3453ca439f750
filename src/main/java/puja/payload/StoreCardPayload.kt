/*
 * Describes a store card as seventeen optional parts, from title and tag to media, countdown,
 * inset and an astro suggestion. Every part defaults to null or an empty list, so partial input
 * still decodes. Four parts are kept as lists of raw JSON elements, and the companion array
 * supplies their list serializers by property index.
 */
package puja.payload

import app.components2.ButtonComponent
import app.components2.Inset
import app.components2.LabelComponent
import app.components2.MediaComponent
import app.components2.TagComponent
import app.components2.TitleComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import puja.model.SuggestedWhyRecommended

@Serializable
data class StoreCardPayload(
    val title: TitleComponent? = null,
    val tag: TagComponent? = null,
    @SerialName("lable") val label: LabelComponent? = null,
    @SerialName("meta_rows") val metaRows: List<JsonElement> = emptyList(),
    val locations: List<JsonElement> = emptyList(),
    @SerialName("locations_title") val locationsTitle: TitleComponent? = null,
    @SerialName("locations_cta") val locationsCta: ButtonComponent? = null,
    val date: LabelComponent? = null,
    val rating: StoreCardRatingPayload? = null,
    @SerialName("social_proof_text") val socialProofText: TitleComponent? = null,
    @SerialName("social_proof_avatars") val socialProofAvatars: List<JsonElement> = emptyList(),
    @SerialName("pm_nudge") val pmNudge: TextBoxPayload? = null,
    val images: List<JsonElement> = emptyList(),
    val media: MediaComponent? = null,
    val countdown: L2CountdownTimerPayload? = null,
    val inset: Inset? = null,
    @SerialName("astro_suggestion") val astroSuggestion: SuggestedWhyRecommended? = null,
)
{
    companion object {
        /**
         * One slot per property in declaration order. Slots 3, 4, 10 and 12 are metaRows,
         * locations, socialProofAvatars and images, and the other slots stay null.
         */
        val lazySerializers = arrayOfNulls<kotlin.Lazy<KSerializer<*>>?>(17).apply {
            set(3, kotlin.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) { ListSerializer(JsonElement.serializer()) })
            set(4, kotlin.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) { ListSerializer(JsonElement.serializer()) })
            set(10, kotlin.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) { ListSerializer(JsonElement.serializer()) })
            set(12, kotlin.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) { ListSerializer(JsonElement.serializer()) })
        }
    }
}
