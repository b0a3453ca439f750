/*
 * Converts FeaturedCardWidget to and from any kotlinx.serialization format through an 18-element
 * descriptor. The order of elements in that descriptor fixes the index used by childSerializers,
 * deserialize and serialize alike. deserialize reads elements in whatever order the decoder
 * reports them, records each index it sees as a bit, and hands that mask plus every local value to
 * the widget's constructor. serialize writes elements in index order and leaves out any whose
 * value equals the value it is tested against, unless the encoder asks for defaults. Elements 10
 * and 14 take their serializers from FeaturedCardWidget.lazySerializers, so that array must hold
 * them at those same positions.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.state4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer

// ── FeaturedCard ──────────────────────────────────────────────────────

@OptIn(InternalSerializationApi::class)
object FeaturedCardSerializer : GeneratedSerializer<FeaturedCardWidget> {

    /**
     * Every element is added as optional, so a decoder accepts input with any subset of them
     * present; the count of 18 passed here must stay equal to the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("featured_card", this, 18).apply {
            // Position in this list is the element index: badge_text is 0 and has_gutter is 17,
            // matching the bit 1 shl index that deserialize sets for each.
            addElement("badge_text", true)
            addElement("badge_bg_color", true)
            addElement("title", true)
            addElement("title_color", true)
            addElement("subtitle", true)
            addElement("description", true)
            addElement("price", true)
            addElement("original_price", true)
            addElement("image_url", true)
            addElement("bg_color", true)
            addElement("bg_gradient", true)
            addElement("cta", true)
            addElement("width_percent", true)
            addElement("id", true)
            addElement("event_params", true)
            addElement("top_margin", true)
            addElement("visible", true)
            addElement("has_gutter", true)
        }

    /**
     * Returns one serializer per element in descriptor order; nullable wrappers mark the elements
     * whose value may be null, while width_percent, top_margin, visible and has_gutter use plain
     * Int and Boolean serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 10 and 14 come from the widget's shared array, and the unchecked cast to
        // KSerializer<Any> lets .nullable wrap them.
        val lazy = FeaturedCardWidget.lazySerializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (lazy[10].value as KSerializer<Any>).nullable,
            CtaSerializer.nullable,
            Int.serializer(),
            String.serializer().nullable,
            (lazy[14].value as KSerializer<Any>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
        )
    }

    /**
     * Pulls elements until the decoder reports -1, so any absent element keeps its starting local
     * value; no element is required, and no missing-field check runs before construction.
     */
    override fun deserialize(decoder: Decoder): FeaturedCardWidget {
        val i = decoder.beginStructure(descriptor)
        val lazy = FeaturedCardWidget.lazySerializers

        // Nullable locals start at null and the Int and Boolean locals at 0 and false; these are
        // the values handed to the constructor for any element the input lacks, and that element's
        // bit stays clear.
        var badgeText: String? = null
        var badgeBgColor: String? = null
        var title: String? = null
        var titleColor: String? = null
        var subtitle: String? = null
        var description: String? = null
        var price: String? = null
        var originalPrice: String? = null
        var imageUrl: String? = null
        var bgColor: String? = null
        var bgGradient: List<String>? = null
        var cta: CtaComponent? = null
        var widthPercent = 0
        var id2: String? = null
        var eventParams: Map<String, String>? = null
        var topMargin = 0
        var visible = false
        var hasGutter = false

        // one bit per element that was present in the input
        var bits = 0
        var loop = true
        while (loop) {
            // Any index other than -1 and 0..17 is rejected with UnknownFieldException rather than
            // skipped.
            when (val idx = i.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                // Each branch passes the current value as the previous value and sets bit 1 shl
                // index; for input holding only title and visible, bits ends as 0x4 or 0x10000 =
                // 0x10004.
                0 -> { badgeText = i.decodeNullableSerializableElement(descriptor, 0, String.serializer(), badgeText); bits = bits or 0x1 }
                1 -> { badgeBgColor = i.decodeNullableSerializableElement(descriptor, 1, String.serializer(), badgeBgColor); bits = bits or 0x2 }
                2 -> { title = i.decodeNullableSerializableElement(descriptor, 2, String.serializer(), title); bits = bits or 0x4 }
                3 -> { titleColor = i.decodeNullableSerializableElement(descriptor, 3, String.serializer(), titleColor); bits = bits or 0x8 }
                4 -> { subtitle = i.decodeNullableSerializableElement(descriptor, 4, String.serializer(), subtitle); bits = bits or 0x10 }
                5 -> { description = i.decodeNullableSerializableElement(descriptor, 5, String.serializer(), description); bits = bits or 0x20 }
                6 -> { price = i.decodeNullableSerializableElement(descriptor, 6, String.serializer(), price); bits = bits or 0x40 }
                7 -> { originalPrice = i.decodeNullableSerializableElement(descriptor, 7, String.serializer(), originalPrice); bits = bits or 0x80 }
                8 -> { imageUrl = i.decodeNullableSerializableElement(descriptor, 8, String.serializer(), imageUrl); bits = bits or 0x100 }
                9 -> { bgColor = i.decodeNullableSerializableElement(descriptor, 9, String.serializer(), bgColor); bits = bits or 0x200 }
                // The entry in slot 10 of the lazy array is cast to a nullable List<String>
                // strategy, so that slot must decode a list of strings.
                10 -> { bgGradient = i.decodeNullableSerializableElement(descriptor, 10, lazy[10].value as DeserializationStrategy<List<String>?>, bgGradient); bits = bits or 0x400 }
                11 -> { cta = i.decodeNullableSerializableElement(descriptor, 11, CtaSerializer, cta); bits = bits or 0x800 }
                // Int and Boolean elements are read without a previous value, so a repeated key
                // simply overwrites the earlier one.
                12 -> { widthPercent = i.decodeIntElement(descriptor, 12); bits = bits or 0x1000 }
                13 -> { id2 = i.decodeNullableSerializableElement(descriptor, 13, String.serializer(), id2); bits = bits or 0x2000 }
                14 -> { eventParams = i.decodeNullableSerializableElement(descriptor, 14, lazy[14].value as DeserializationStrategy<Map<String, String>?>, eventParams); bits = bits or 0x4000 }
                15 -> { topMargin = i.decodeIntElement(descriptor, 15); bits = bits or 0x8000 }
                16 -> { visible = i.decodeBooleanElement(descriptor, 16); bits = bits or 0x10000 }
                17 -> { hasGutter = i.decodeBooleanElement(descriptor, 17); bits = bits or 0x20000 }
                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure has to run after the loop so the decoder can close the composite before the
        // widget is built.
        i.endStructure(descriptor)
        // The presence mask goes first, followed by the values in descriptor order; swapping two
        // arguments of the same type here would mix up fields without any compile error.
        return FeaturedCardWidget(
            bits,
            badgeText,
            badgeBgColor,
            title,
            titleColor,
            subtitle,
            description,
            price,
            originalPrice,
            imageUrl,
            bgColor,
            bgGradient,
            cta,
            widthPercent,
            id2,
            eventParams,
            topMargin,
            visible,
            hasGutter,
        )
    }

    /**
     * Writes elements in index order; each guarded write is skipped when the value equals the one
     * it is compared against, unless shouldEncodeElementDefault returns true for that index.
     */
    override fun serialize(encoder: Encoder, value: FeaturedCardWidget) {
        val out = encoder.beginStructure(descriptor)
        val lazy = FeaturedCardWidget.lazySerializers
        if (out.shouldEncodeElementDefault(descriptor, 0) || value.badgeText != null)
            out.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.badgeText)
        if (out.shouldEncodeElementDefault(descriptor, 1) || value.badgeBgColor != null)
            out.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.badgeBgColor)
        if (out.shouldEncodeElementDefault(descriptor, 2) || value.title != null)
            out.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.title)
        if (out.shouldEncodeElementDefault(descriptor, 3) || value.titleColor != null)
            out.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.titleColor)
        if (out.shouldEncodeElementDefault(descriptor, 4) || value.subtitle != null)
            out.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.subtitle)
        if (out.shouldEncodeElementDefault(descriptor, 5) || value.description != null)
            out.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.description)
        if (out.shouldEncodeElementDefault(descriptor, 6) || value.price != null)
            out.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.price)
        if (out.shouldEncodeElementDefault(descriptor, 7) || value.originalPrice != null)
            out.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.originalPrice)
        if (out.shouldEncodeElementDefault(descriptor, 8) || value.imageUrl != null)
            out.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.imageUrl)
        if (out.shouldEncodeElementDefault(descriptor, 9) || value.bgColor != null)
            out.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.bgColor)
        if (out.shouldEncodeElementDefault(descriptor, 10) || value.bgGradient != null)
            out.encodeNullableSerializableElement(descriptor, 10, lazy[10].value as SerializationStrategy<List<String>>, value.bgGradient)
        if (out.shouldEncodeElementDefault(descriptor, 11) || value.cta != null)
            out.encodeNullableSerializableElement(descriptor, 11, CtaSerializer, value.cta)
        // width_percent is compared against 50, not 0: a value of 50 is left out, while 30 or 0 is
        // written.
        if (out.shouldEncodeElementDefault(descriptor, 12) || value.widthPercent != 50)
            out.encodeIntElement(descriptor, 12, value.widthPercent)
        if (out.shouldEncodeElementDefault(descriptor, 13) || value.id != null)
            out.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.id)
        if (out.shouldEncodeElementDefault(descriptor, 14) || value.eventParams != null)
            out.encodeNullableSerializableElement(descriptor, 14, lazy[14].value as SerializationStrategy<Map<String, String>>, value.eventParams)
        if (out.shouldEncodeElementDefault(descriptor, 15) || value.topMargin != 0)
            out.encodeIntElement(descriptor, 15, value.topMargin)
        // visible is tested the other way round from the other elements: it is written only when
        // false, so true is the value that gets left out.
        if (out.shouldEncodeElementDefault(descriptor, 16) || !value.visible)
            out.encodeBooleanElement(descriptor, 16, value.visible)
        // has_gutter is written only when true, so false is left out.
        if (out.shouldEncodeElementDefault(descriptor, 17) || value.hasGutter)
            out.encodeBooleanElement(descriptor, 17, value.hasGutter)
        out.endStructure(descriptor)
    }
}
