/*
 * Reads and writes CartNudgeWidget as a structure of fifteen named elements under the serial name
 * cart_nudge. The descriptor fixes each element's name, index and optionality, and
 * childSerializers lists one serializer per index in the same order. Both deserialize and
 * serialize address elements by those indices, so all three must be kept in step. Decoding accepts
 * elements in any order, records each element it reads as a bit in a mask, and passes that mask
 * with the values to the widget constructor. Encoding always writes the two required store texts
 * and writes the others only when they differ from their usual value or the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widgets

import app.navigation2.CtaComponent
import app.ui2.CtaComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object CartNudgeSerializer :
    GeneratedSerializer<CartNudgeWidget> {
    /**
     * Built once when the object initializes. The 15 passed to the constructor is the element
     * count and must equal the number of addElement calls. Adding an element means appending it
     * here, in childSerializers, in both index switches and in the mask bits.
     */
    override val descriptor: SerialDescriptor = run {
        // Inside run, this is the serializer object itself, which the descriptor keeps as its
        // owning serializer.
        val serialDescriptor = PluginGeneratedSerialDescriptor("cart_nudge", this, 15)
        serialDescriptor.addElement("strip_type", true)
        serialDescriptor.addElement("strip_label", true)
        serialDescriptor.addElement("strip_bold_label", true)
        serialDescriptor.addElement("strip_icon_url", true)
        serialDescriptor.addElement("store_icon_url", true)
        // store_title and store_subtitle are the only elements marked non-optional, which matches
        // their non-null String types and their unconditional encoding below.
        serialDescriptor.addElement("store_title", false)
        serialDescriptor.addElement("store_subtitle", false)
        serialDescriptor.addElement("cta", true)
        serialDescriptor.addElement("dismiss_cta", true)
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("width_percent", true)
        serialDescriptor.addElement("event_params", true)
        serialDescriptor.addElement("top_margin", true)
        serialDescriptor.addElement("visible", true)
        serialDescriptor.addElement("has_gutter", true)
        serialDescriptor
    }

    /**
     * The entries are indexed like the descriptor's elements. The non-nullable Int and Boolean
     * entries at 10, 12, 13 and 14 match the primitive decode and encode calls used for those
     * indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only index 11 comes from the widget's own table, and its entry is read through value
        // when this runs.
        val lazySerializers = CartNudgeWidget.childSerializers
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer,
            CtaComponentSerializer.nullable,
            CtaComponentSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer,
            (lazySerializers[11].value as KSerializer<Any>).nullable,
            IntSerializer,
            BooleanSerializer,
            BooleanSerializer,
        )
    }

    /**
     * Loops over whatever element indices the format reports until it signals the end, so the
     * input may list keys in any order or leave out optional ones.
     */
    override fun deserialize(decoder: Decoder): CartNudgeWidget {
        val descriptor = descriptor
        with(decoder.beginStructure(descriptor)) {
            val lazySerializers = CartNudgeWidget.childSerializers
            // Bit i is set when element i is read; for example, reading width_percent (index 10)
            // sets 0x400. An input holding only store_title and store_subtitle ends with a mask of
            // 0x60.
            var seenProperties = 0
            var stripType: String? = null
            var stripLabel: String? = null
            var stripBoldLabel: String? = null
            var stripIconUrl: String? = null
            var storeIconUrl: String? = null
            var storeTitle: String? = null
            var storeSubtitle: String? = null
            var cta: CtaComponent? = null
            var dismissCta: CtaComponent? = null
            var id: String? = null
            // Placeholders for elements absent from the input: 0, false and null here are what the
            // constructor receives for any element whose bit stays unset.
            var widthPercent = 0
            var eventParams: Map<String, Any?>? = null
            var topMargin = 0
            var visible = false
            var hasGutter = false
            forLoop@ while (true) {
                // -1 means the structure has no more elements, and any index outside 0 to 14
                // raises UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break@forLoop
                    0 -> {
                        // Passing the value decoded so far gives the format the earlier value if
                        // the same key appears again.
                        stripType =
                            decodeNullableSerializableElement(descriptor, 0, StringSerializer, stripType)
                        seenProperties = seenProperties or 0x1
                    }
                    1 -> {
                        stripLabel =
                            decodeNullableSerializableElement(descriptor, 1, StringSerializer, stripLabel)
                        seenProperties = seenProperties or 0x2
                    }
                    2 -> {
                        stripBoldLabel =
                            decodeNullableSerializableElement(descriptor, 2, StringSerializer, stripBoldLabel)
                        seenProperties = seenProperties or 0x4
                    }
                    3 -> {
                        stripIconUrl =
                            decodeNullableSerializableElement(descriptor, 3, StringSerializer, stripIconUrl)
                        seenProperties = seenProperties or 0x8
                    }
                    4 -> {
                        storeIconUrl =
                            decodeNullableSerializableElement(descriptor, 4, StringSerializer, storeIconUrl)
                        seenProperties = seenProperties or 0x10
                    }
                    5 -> {
                        // Required strings are read with the primitive string call, so a null is
                        // not accepted for them.
                        storeTitle = decodeStringElement(descriptor, 5)
                        seenProperties = seenProperties or 0x20
                    }
                    6 -> {
                        storeSubtitle = decodeStringElement(descriptor, 6)
                        seenProperties = seenProperties or 0x40
                    }
                    7 -> {
                        cta = decodeNullableSerializableElement(descriptor, 7, CtaComponentSerializer, cta)
                        seenProperties = seenProperties or 0x80
                    }
                    8 -> {
                        dismissCta = decodeNullableSerializableElement(descriptor, 8, CtaComponentSerializer, dismissCta)
                        seenProperties = seenProperties or 0x100
                    }
                    9 -> {
                        id = decodeNullableSerializableElement(descriptor, 9, StringSerializer, id)
                        seenProperties = seenProperties or 0x200
                    }
                    10 -> {
                        widthPercent = decodeIntElement(descriptor, 10)
                        seenProperties = seenProperties or 0x400
                    }
                    11 -> {
                        // Uses the same lazy table entry as childSerializers, so both paths share
                        // one map serializer; the cast only fixes the static type.
                        eventParams = decodeNullableSerializableElement(descriptor, 11, lazySerializers[11].value as DeserializationStrategy<Map<String, Any?>>, eventParams)
                        seenProperties = seenProperties or 0x800
                    }
                    12 -> {
                        topMargin = decodeIntElement(descriptor, 12)
                        seenProperties = seenProperties or 0x1000
                    }
                    13 -> {
                        visible = decodeBooleanElement(descriptor, 13)
                        seenProperties = seenProperties or 0x2000
                    }
                    14 -> {
                        hasGutter = decodeBooleanElement(descriptor, 14)
                        seenProperties = seenProperties or 0x4000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Must run once after the loop to pair with beginStructure above.
            endStructure(descriptor)
            // The constructor receives the mask as mask0 next to every value, including the
            // placeholders for elements that were never read.
            return CartNudgeWidget(
                mask0 = seenProperties,
                stripType = stripType,
                stripLabel = stripLabel,
                stripBoldLabel = stripBoldLabel,
                stripIconUrl = stripIconUrl,
                storeIconUrl = storeIconUrl,
                storeTitle = storeTitle,
                storeSubtitle = storeSubtitle,
                cta = cta,
                dismissCta = dismissCta,
                id = id,
                widthPercent = widthPercent,
                eventParams = eventParams,
                topMargin = topMargin,
                visible = visible,
                hasGutter = hasGutter,
            )
        }
    }

    /**
     * Writes elements in index order. An optional element is skipped when its value equals the one
     * tested in its condition, unless shouldEncodeElementDefault asks for it. For example, a
     * widget with visible true, has_gutter true, top_margin 0 and width_percent 100 omits all four
     * under a format that does not encode defaults.
     */
    override fun serialize(encoder: Encoder, value: CartNudgeWidget) {
        val descriptor = descriptor
        with(encoder.beginStructure(descriptor)) {
            val lazySerializers = CartNudgeWidget.childSerializers
            // Nullable strings count as default when null, so null values are left out unless
            // defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 0) || value.stripType != null) {
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.stripType)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.stripLabel != null) {
                encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.stripLabel)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.stripBoldLabel != null) {
                encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.stripBoldLabel)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.stripIconUrl != null) {
                encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.stripIconUrl)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.storeIconUrl != null) {
                encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.storeIconUrl)
            }
            // The remaining properties are read into locals once, before any of them is written.
            val localStoreTitle = value.storeTitle
            val localHasGutter = value.hasGutter
            val localVisible = value.visible
            val localTopMargin = value.topMargin
            val localEventParams = value.eventParams
            val localWidthPercent = value.widthPercent
            var localId = value.id
            val localDismissCta = value.dismissCta
            var localCta = value.cta
            val localStoreSubtitle = value.storeSubtitle
            // Required elements are written without any default check.
            encodeStringElement(descriptor, 5, localStoreTitle)
            encodeStringElement(descriptor, 6, localStoreSubtitle)
            if (shouldEncodeElementDefault(descriptor, 7) || localCta != null) {
                encodeNullableSerializableElement(descriptor, 7, CtaComponentSerializer, localCta)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || localDismissCta != null) {
                encodeNullableSerializableElement(descriptor, 8, CtaComponentSerializer, localDismissCta)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || localId != null) {
                encodeNullableSerializableElement(descriptor, 9, StringSerializer, localId)
            }
            // width_percent is compared against 100, not 0. A widget with 100 omits it, while one
            // with 0 writes it.
            if (shouldEncodeElementDefault(descriptor, 10) || localWidthPercent != 100) {
                encodeIntElement(descriptor, 10, localWidthPercent)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || localEventParams != null) {
                encodeNullableSerializableElement(descriptor, 11, lazySerializers[11].value as SerializationStrategy<Map<String, Any?>>, localEventParams)
            }
            if (shouldEncodeElementDefault(descriptor, 12) || localTopMargin != 0) {
                encodeIntElement(descriptor, 12, localTopMargin)
            }
            // Booleans are written only when false or when defaults are requested, so true is
            // treated as the default for visible and has_gutter.
            if (shouldEncodeElementDefault(descriptor, 13) || !localVisible) {
                encodeBooleanElement(descriptor, 13, localVisible)
            }
            if (shouldEncodeElementDefault(descriptor, 14) || !localHasGutter) {
                encodeBooleanElement(descriptor, 14, localHasGutter)
            }
            // Every element write must come before this call closes the structure.
            endStructure(descriptor)
        }
    }
}
