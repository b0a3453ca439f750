package puja.payload

import app.components2.ButtonComponent
import app.components2.Inset
import app.components2.LabelComponent
import app.components2.MediaComponent
import app.components2.TagComponent
import app.components2.TitleComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import puja.model.SuggestedWhyRecommended

@Serializable
data class StoreCardPayload(
    val title: TitleComponent? = null,
    val tag: TagComponent? = null,
    val label: LabelComponent? = null,
    val metaRows: List<Any> = emptyList(),
    val locations: List<Any> = emptyList(),
    val locationsTitle: TitleComponent? = null,
    val locationsCta: ButtonComponent? = null,
    val date: LabelComponent? = null,
    val rating: StoreCardRatingPayload? = null,
    val socialProofText: TitleComponent? = null,
    val socialProofAvatars: List<Any> = emptyList(),
    val pmNudge: TextBoxPayload? = null,
    val images: List<Any> = emptyList(),
    val media: MediaComponent? = null,
    val countdown: L2CountdownTimerPayload? = null,
    val inset: Inset? = null,
    val astroSuggestion: SuggestedWhyRecommended? = null,
)
{
    companion object {
        /**
         * Slots follow element order: 3 is metaRows, 4 locations, 10 socialProofAvatars and 12
         * images; every other slot stays null, so only these indices may be read with a non-null
         * assertion.
         */
        val lazySerializers = arrayOfNulls<kotlin.Lazy<KSerializer<*>>?>(17).apply {
            set(3, kotlin.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) { puja.model.MetaRow.serializer() })
            set(4, kotlin.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) { puja.model.MetaRow.serializer() })
            set(10, kotlin.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) { puja.model.MetaRow.serializer() })
            set(12, kotlin.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) { puja.model.MetaRow.serializer() })
        }
    }
}
