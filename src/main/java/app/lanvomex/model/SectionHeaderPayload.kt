/*
 * Describes a section header: optional eyebrow, title and subtitle text, a list of meta lines, a
 * divider flag that defaults to true with an optional colour, and an optional share button. Every
 * property has a default, so any key may be absent.
 */
package app.lanvomex.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import app.components.ColorComponent
import app.components.TitleComponent

@Serializable
data class SectionHeaderPayload(
    public val eyebrow: TitleComponent? = null,
    public val title: TitleComponent? = null,
    public val subtitle: TitleComponent? = null,
    @SerialName("meta_lines") public val metaLines: List<TitleComponent> = emptyList(),
    @SerialName("show_divider") public val showDivider: Boolean = true,
    @SerialName("divider_color") public val dividerColor: ColorComponent? = null,
    @SerialName("share_button") public val shareButton: ShareButtonPayload? = null
) {


    public companion object {
        /**
         * Slots follow property order. Only slot 3, meta_lines, needs a list serializer, which is
         * created on first access.
         */
        public val lazyChildSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TitleComponent.serializer()) },
            null,
            null,
            null
        )
    }
}
