/*
 * Holds the content of an astro consultation block (badge, images, title, highlights,
 * call-to-action and styling) as a serializable data class whose thirteen fields are all optional,
 * with null or an empty list as defaults. A secondary constructor takes a bitmask of which fields
 * were read from input and resets every field whose bit is clear to its default. A deserializer
 * can therefore fill locals in any order and build the object in one call. The companion holds
 * lazily built serializers for the two collection-typed fields, indexed by element position, and
 * the serializer object reads them from there.
 */
package app.components

import app.components.AstroConsultationHighlight as HighlightComponent
import app.components2.Inset as InsetsComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Property order matters: each property's position is its element index and its bit in the
 * secondary constructor, from badgeIcon at 0x1 through eventParams at 0x1000. For example, a mask
 * of 0x110 keeps only title (0x10) and cta (0x100), and the other eleven fall back to defaults.
 * When bit 0x20 is set, the highlights argument must be non-null or the !! throws.
 */
@Serializable
data class AstroConsultationPayload(
    @SerialName("badge_icon")
    val badgeIcon: IconComponent? = null,
    @SerialName("badge_title")
    val badgeTitle: TitleComponent? = null,
    @SerialName("bg_image")
    val bgImage: MediaComponent? = null,
    @SerialName("image")
    val image: MediaComponent? = null,
    @SerialName("title")
    val title: TitleComponent? = null,
    @SerialName("highlights")
    val highlights: List<HighlightComponent> = emptyList(),
    @SerialName("cta_icon")
    val ctaIcon: IconComponent? = null,
    @SerialName("cta_title")
    val ctaTitle: TitleComponent? = null,
    @SerialName("cta")
    val cta: CtaComponent? = null,
    @SerialName("border")
    val border: BorderComponent? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    @SerialName("inset")
    val inset: InsetsComponent? = null,
    @SerialName("event_params")
    val eventParams: Map<String, String>? = null
) {
    /**
     * Used by the serializer: a field whose bit is not set in [seen] takes its default.
     */
    constructor(
        seen: Int,
        badgeIcon: IconComponent?,
        badgeTitle: TitleComponent?,
        bgImage: MediaComponent?,
        image: MediaComponent?,
        title: TitleComponent?,
        highlights: List<HighlightComponent>?,
        ctaIcon: IconComponent?,
        ctaTitle: TitleComponent?,
        cta: CtaComponent?,
        border: BorderComponent?,
        bgColor: ColorComponent?,
        inset: InsetsComponent?,
        eventParams: Map<String, String>?,
    ) : this(
        badgeIcon = if ((seen and 0x1) == 0) null else badgeIcon,
        badgeTitle = if ((seen and 0x2) == 0) null else badgeTitle,
        bgImage = if ((seen and 0x4) == 0) null else bgImage,
        image = if ((seen and 0x8) == 0) null else image,
        title = if ((seen and 0x10) == 0) null else title,
        highlights = if ((seen and 0x20) == 0) emptyList() else highlights!!,
        ctaIcon = if ((seen and 0x40) == 0) null else ctaIcon,
        ctaTitle = if ((seen and 0x80) == 0) null else ctaTitle,
        cta = if ((seen and 0x100) == 0) null else cta,
        border = if ((seen and 0x200) == 0) null else border,
        bgColor = if ((seen and 0x400) == 0) null else bgColor,
        inset = if ((seen and 0x800) == 0) null else inset,
        eventParams = if ((seen and 0x1000) == 0) null else eventParams,
    )

    /**
     * Slots 5 and 12 match the element indices of highlights and eventParams, and every other slot
     * is null, so only those two may be dereferenced. In PUBLICATION mode, concurrent first reads
     * may each build a serializer, but all callers then see the single value that was stored.
     */
    companion object {
        // Serializers of the collection fields, by element index; created on first use.
        internal val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(HighlightComponent.serializer()) },
            null, null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), String.serializer()) },
        )
    }
}
