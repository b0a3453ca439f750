package app.lanvomex.model

import app.components.ColorComponent
import app.components.TitleComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** A list of items with an optional footnote, background colour and divider colour. */
@Serializable(with = KeyValueListPayloadSerializer::class)
data class KeyValueListPayload(
    val items: List<Block> = emptyList(),
    val footnote: TitleComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("divider_color") val dividerColor: ColorComponent? = null,
) {
    /**
     * The slot indices match descriptor element indices; KeyValueListPayloadSerializer reads slot
     * 0 with a non-null assertion, so it must stay filled.
     */
    companion object {
        /** Child serializers built on first use, one slot per element; only the item list needs one. */
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Block.serializer()) },
            null,
            null,
            null,
        )
    }
}
