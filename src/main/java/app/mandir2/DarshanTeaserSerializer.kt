/*
 * A hand-written serializer that maps DarshanTeaserComponent to and from thirteen named elements.
 * The descriptor, childSerializers, the when branches in deserialize and the blocks in serialize
 * all refer to elements by the same index, 0 to 12. If an element is added or moved, all four must
 * change together. deserialize collects elements in any order into local defaults and builds the
 * component once the input is done. serialize omits values equal to those defaults unless the
 * format asks for defaults.
 */
package app.mandir2

import app.navigation2.MediaComponent as BannerItem
import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer
import app.navigation2.MediaSerializer
import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object DarshanTeaserSerializer : GeneratedSerializer<DarshanTeaserComponent> {
    /**
     * All thirteen elements are optional, so an input may leave out any of them. Each element's
     * position here is the index the decoder reports.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("darshan_teaser", this, 13).apply {
            addElement("title", isOptional = true)
            addElement("sub_title", isOptional = true)
            addElement("media", isOptional = true)
            addElement("cta", isOptional = true)
            addElement("tag", isOptional = true)
            addElement("border_color", isOptional = true)
            addElement("background_color", isOptional = true)
            addElement("width_percent", isOptional = true)
            addElement("id", isOptional = true)
            addElement("event_params", isOptional = true)
            addElement("top_margin", isOptional = true)
            addElement("visible", isOptional = true)
            addElement("has_gutter", isOptional = true)
        }

    /**
     * Entries follow descriptor order. Only width_percent, top_margin, visible and has_gutter use
     * non-nullable serializers, because they are primitives with defaults.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 9 for event_params is read through `.value` on the component's own
        // `$childSerializers` array instead of being built here.
        val childSerializers = DarshanTeaserComponent.`$childSerializers`
        return arrayOf(
            TextComponentSerializer.nullable,
            TextComponentSerializer.nullable,
            MediaSerializer.nullable,
            CtaSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer,
            StringSerializer.nullable,
            childSerializers[9].value.nullable as KSerializer<*>,
            IntSerializer,
            BooleanSerializer,
            BooleanSerializer,
        )
    }

    /**
     * The method must call beginStructure and endStructure around the element loop, and no element
     * may be read after endStructure.
     */
    override fun deserialize(decoder: Decoder): DarshanTeaserComponent {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = DarshanTeaserComponent.`$childSerializers`
        // Elements missing from the input keep the component's defaults.
        var title: TextComponent? = null
        var subTitle: TextComponent? = null
        var media: BannerItem? = null
        var cta: CtaComponent? = null
        var tag: String? = null
        var borderColor: String? = null
        var backgroundColor: String? = null
        // An input without width_percent decodes to 33. serialize uses the same number as its skip
        // value, so a round trip keeps it.
        var widthPercent = 33
        var id: String? = null
        var eventParams: Map<String, String>? = null
        var topMargin = 24
        var visible = true
        // has_gutter defaults to true here, matching the `!value.hasGutter` check in serialize.
        var hasGutter = true
        var loop = true
        // Elements arrive in input order, not index order. If a key repeats, the later value wins,
        // and the loop stops only on DECODE_DONE.
        while (loop) {
            val idx = input.decodeElementIndex(descriptor)
            // Any index outside 0 to 12 throws UnknownFieldException, so the descriptor and these
            // branches must stay aligned.
            when (idx) {
                CompositeDecoder.DECODE_DONE -> loop = false
                // The current value is passed in as the previous value. An explicit null in the
                // input sets the field to null.
                0 ->
                    title =
                        input.decodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, title)
                1 ->
                    subTitle =
                        input.decodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, subTitle)
                2 ->
                    media =
                        input.decodeNullableSerializableElement(descriptor, 2, MediaSerializer, media)
                3 -> cta = input.decodeNullableSerializableElement(descriptor, 3, CtaSerializer, cta)
                4 ->
                    tag =
                        input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, tag)
                5 ->
                    borderColor =
                        input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, borderColor)
                6 ->
                    backgroundColor =
                        input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, backgroundColor)
                // This is a plain Int, so the element cannot be null.
                7 -> widthPercent = input.decodeIntElement(descriptor, 7)
                8 ->
                    id =
                        input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, id)
                // The map serializer from `$childSerializers` is cast to `Map<String, String>` to
                // match the eventParams field type.
                9 ->
                    eventParams =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            childSerializers[9].value as KSerializer<Map<String, String>>,
                            eventParams,
                        )
                10 -> topMargin = input.decodeIntElement(descriptor, 10)
                11 -> visible = input.decodeBooleanElement(descriptor, 11)
                12 -> hasGutter = input.decodeBooleanElement(descriptor, 12)
                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure runs only after DECODE_DONE, so the whole structure has been read before
        // the object is built.
        input.endStructure(descriptor)
        // Fields never seen in the input keep their starting values. For example, `{"title": ...}`
        // alone yields widthPercent 33, topMargin 24, visible true and hasGutter true.
        return DarshanTeaserComponent(
            title = title,
            subTitle = subTitle,
            media = media,
            cta = cta,
            tag = tag,
            borderColor = borderColor,
            backgroundColor = backgroundColor,
            widthPercent = widthPercent,
            id = id,
            eventParams = eventParams,
            topMargin = topMargin,
            visible = visible,
            hasGutter = hasGutter,
        )
    }

    /**
     * Elements are written in index order. Each one is written only if the format encodes defaults
     * or the value differs from the default used in deserialize.
     */
    override fun serialize(encoder: Encoder, value: DarshanTeaserComponent) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = DarshanTeaserComponent.`$childSerializers`
        // A null title is skipped unless shouldEncodeElementDefault returns true. Either way,
        // decoding gives back null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.subTitle != null) {
            output.encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, value.subTitle)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.media != null) {
            output.encodeNullableSerializableElement(descriptor, 2, MediaSerializer, value.media)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.cta != null) {
            output.encodeNullableSerializableElement(descriptor, 3, CtaSerializer, value.cta)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.tag != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.tag)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.borderColor != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.borderColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.backgroundColor != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.backgroundColor)
        }
        // A width of 33 is left out and a width of 50 is written. The 33 here must match the
        // starting value in deserialize.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.widthPercent != 33) {
            output.encodeIntElement(descriptor, 7, value.widthPercent)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.eventParams != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                9,
                childSerializers[9].value as KSerializer<Map<String, String>>,
                value.eventParams,
            )
        }
        // A top margin of 24 is omitted, and deserialize restores it from its own 24.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.topMargin != 24) {
            output.encodeIntElement(descriptor, 10, value.topMargin)
        }
        // Only false is written by default, because true is the value deserialize assumes.
        if (output.shouldEncodeElementDefault(descriptor, 11) || !value.visible) {
            output.encodeBooleanElement(descriptor, 11, value.visible)
        }
        // has_gutter follows the same rule as visible: true is omitted and false is written.
        if (output.shouldEncodeElementDefault(descriptor, 12) || !value.hasGutter) {
            output.encodeBooleanElement(descriptor, 12, value.hasGutter)
        }
        // This closes the structure opened by beginStructure after all elements that passed their
        // checks.
        output.endStructure(descriptor)
    }
}
