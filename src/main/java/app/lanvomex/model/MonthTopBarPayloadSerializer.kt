/*
 * Reads and writes MonthTopBarPayload with kotlinx.serialization. The descriptor lists seven
 * optional elements and childSerializers gives a nullable serializer for each. deserialize fills
 * locals by element index and records the ones present in a bit mask, and serialize writes each
 * property back under the same index. All four members share this element order, so when a field
 * is added or moved, its index, bit position and constructor argument must change together.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.CtaComponent
import app.components.CtaComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opts in because GeneratedSerializer and PluginGeneratedSerialDescriptor come from the
 * kotlinx.serialization internal package.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MonthTopBarPayloadSerializer : GeneratedSerializer<MonthTopBarPayload> {

    // Every element is optional; absent ones are tracked in the seen mask passed to the constructor.
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.MonthTopBarPayload", this, 7).apply {
            // Each index follows the order of addition, from title at 0 to icon_color at 6. The
            // true flag makes every element optional, so input may leave out any key. The names
            // are the wire keys, which is why the multi-word ones are snake_case.
            addElement("title", true)
            addElement("subtitle", true)
            addElement("location", true)
            addElement("subtitle_cta", true)
            addElement("location_cta", true)
            addElement("bg_color", true)
            addElement("icon_color", true)
        }

    /**
     * Returns one serializer per element in descriptor index order. All are nullable because every
     * property may be null, and one title serializer serves title, subtitle and location.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val title = TitleComponentSerializer
        val titleSerializer = title.nullable
        val subtitleSerializer = title.nullable
        val locationSerializer = title.nullable
        val cta = CtaComponentSerializer
        val subtitleCtaSerializer = cta.nullable
        val locationCtaSerializer = cta.nullable
        val color = ColorComponentSerializer
        return arrayOf(
            titleSerializer,
            subtitleSerializer,
            locationSerializer,
            subtitleCtaSerializer,
            locationCtaSerializer,
            color.nullable,
            color.nullable
        )
    }

    /**
     * Pulls element indexes until DECODE_DONE, so keys may arrive in any order. Each branch
     * decodes into its own local and sets bit 1 shl index in seen.
     */
    override fun deserialize(decoder: Decoder): MonthTopBarPayload {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var title: TitleComponent? = null
        var subtitle: TitleComponent? = null
        var location: TitleComponent? = null
        var subtitleCta: CtaComponent? = null
        var locationCta: CtaComponent? = null
        var bgColor: ColorComponent? = null
        var iconColor: ColorComponent? = null
        var reading = true
        while (reading) {
            // Indexes come in input order, not descriptor order; for example, input holding
            // bg_color then title yields 5 and then 0.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    title = composite.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
                    // Worked example: input with only title and bg_color ends with seen = 1 or
                    // 0x20 = 0x21, and the unset bits mark the absent fields.
                    seen = seen or 1
                }
                1 -> {
                    subtitle = composite.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, subtitle)
                    seen = seen or 2
                }
                2 -> {
                    location = composite.decodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, location)
                    seen = seen or 4
                }
                3 -> {
                    subtitleCta = composite.decodeNullableSerializableElement(descriptor, 3, CtaComponentSerializer, subtitleCta)
                    seen = seen or 0x8
                }
                4 -> {
                    locationCta = composite.decodeNullableSerializableElement(descriptor, 4, CtaComponentSerializer, locationCta)
                    seen = seen or 0x10
                }
                5 -> {
                    bgColor = composite.decodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, bgColor)
                    seen = seen or 0x20
                }
                6 -> {
                    iconColor = composite.decodeNullableSerializableElement(descriptor, 6, ColorComponentSerializer, iconColor)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure once all elements are read; the payload
        // object is built only after this.
        composite.endStructure(descriptor)
        // seen comes first, followed by the seven values in descriptor order.
        return MonthTopBarPayload(seen, title, subtitle, location, subtitleCta, locationCta, bgColor, iconColor)
    }

    /**
     * Writes fields in index order. A null field is skipped unless shouldEncodeElementDefault asks
     * for defaults, so with Json encodeDefaults off, a payload holding only a title produces a
     * single title key.
     */
    override fun serialize(encoder: Encoder, value: MonthTopBarPayload) {
        val composite = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.subtitle)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.location != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, value.location)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.subtitleCta != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, CtaComponentSerializer, value.subtitleCta)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.locationCta != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, CtaComponentSerializer, value.locationCta)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.bgColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, value.bgColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.iconColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, ColorComponentSerializer, value.iconColor)
        }
        // Runs even when every field was skipped, so an all-null payload still yields a closed,
        // empty structure.
        composite.endStructure(descriptor)
    }
}
