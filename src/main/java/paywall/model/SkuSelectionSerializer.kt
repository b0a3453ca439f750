/*
 * Converts SkuSelection2 to and from kotlinx.serialization formats as a ten-element structure
 * named sku_selection_v0. The descriptor sets names and indexes 0 to 9, and childSerializers
 * follows the same order. Both deserialize and serialize dispatch on those indexes. List and map
 * elements reuse SkuSelection2.serializers, and the theme goes through SkuListThemeSerializer.
 * Decoding starts every field at a default and overwrites only the elements it finds. Encoding
 * leaves out any element still equal to that default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonNames

/**
 * Serializer for [SkuSelection2], written under the serial name `sku_selection_v0`.
 *
 * The `id` element is also read from the alternative key `widget_id`.
 * Elements that hold their default value are only written when the format asks for defaults.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SkuSelectionSerializer : GeneratedSerializer<SkuSelection2> {

    /**
     * This order fixes each element's index. childSerializers, the when in deserialize and the
     * checks in serialize all rely on it, so changing one alone would misroute values. Every
     * element is optional, so any subset of keys decodes.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("sku_selection_v0")  {
        element<String?>("selection_mode",   isOptional = true)
        element("theme", SkuListThemeSerializer.descriptor.nullable, isOptional = true)
        element("items", SkuSelection2.serializers[2].value.descriptor.nullable, isOptional = true)
        element<String?>("widget_type",      isOptional = true)
        // With the Json format, an input key widget_id reaches the same index 4 as id, so either
        // spelling fills widgetId. Encoding writes id.
        element<String?>("id",     isOptional = true, annotations = listOf(JsonNames("widget_id")))
        element("event_params", SkuSelection2.serializers[5].value.descriptor.nullable, isOptional = true)
        // These primitive elements are not nullable. When one is absent, deserialize keeps its
        // starting value.
        element<Int>(   "width_percent",    isOptional = true)
        element<Boolean>("has_gutter",      isOptional = true)
        element<Int>(   "top_margin",       isOptional = true)
        element<Boolean>("visible",         isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,                             // selectionMode
        SkuListThemeSerializer.nullable,
        (SkuSelection2.serializers[2].value as KSerializer<Any>).nullable, // items
        String.serializer().nullable,                             // widgetType
        String.serializer().nullable,                             // widgetId
        (SkuSelection2.serializers[5].value as KSerializer<Any>).nullable, // eventParams
        Int.serializer(),                                         // widthPercent
        Boolean.serializer(),                                     // hasGutter
        Int.serializer(),                                         // topMargin
        Boolean.serializer()                                      // visible
    )

    /**
     * Reads elements in input order until DECODE_DONE, then calls the constructor once.
     */
    override fun deserialize(decoder: Decoder): SkuSelection2 {
        val dec = decoder.beginStructure(descriptor)
        val s = SkuSelection2.serializers
        var selectionMode: String?                = null
        var theme: SelectionPolicy?               = null
        var items: List<SkuSelection>?      = null
        var widgetType: String?                   = null
        var widgetId: String?                     = null
        var eventParams: Map<String, String>?     = null
        // These starting values serve as defaults for absent keys and must equal the values
        // serialize skips. For example, widthPercent 100 is not written, and the missing key reads
        // back as 100. If the two drifted apart, an omitted value would come back changed.
        var widthPercent: Int = 100
        var hasGutter: Boolean = true
        var topMargin: Int     = 0
        var visible: Boolean   = true

        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> selectionMode  = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), selectionMode)
                1 -> theme  = dec.decodeNullableSerializableElement(descriptor, 1, SkuListThemeSerializer, theme)
                // The unchecked cast assumes SkuSelection2.serializers[2] handles a list of
                // SkuSelection, just as the cast at index 5 assumes a string map.
                2 -> items          = dec.decodeNullableSerializableElement(descriptor, 2, s[2].value as KSerializer<List<SkuSelection>>, items)
                3 -> widgetType     = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), widgetType)
                4 -> widgetId       = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), widgetId)
                5 -> eventParams    = dec.decodeNullableSerializableElement(descriptor, 5, s[5].value as KSerializer<Map<String, String>>, eventParams)
                // Primitive reads take no previous value, so a repeated key keeps the last one
                // read.
                6 -> widthPercent    = dec.decodeIntElement(descriptor, 6)
                7 -> hasGutter    = dec.decodeBooleanElement(descriptor, 7)
                8 -> topMargin    = dec.decodeIntElement(descriptor, 8)
                9 -> visible    = dec.decodeBooleanElement(descriptor, 9)
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // The arguments are positional, so their order must match SkuSelection2's constructor
        // parameters.
        return SkuSelection2(selectionMode, theme, items, widgetType, widgetId, eventParams, widthPercent, hasGutter, topMargin, visible)
    }

    /**
     * Writes elements in index order and skips each one that still holds its decoding default.
     */
    override fun serialize(encoder: Encoder, value: SkuSelection2) {
        val enc = encoder.beginStructure(descriptor)
        val s = SkuSelection2.serializers
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.selectionMode != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.selectionMode)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.theme != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, SkuListThemeSerializer, value.theme)
        }
        // Null list, map and string fields are skipped, which matches the null starting values in
        // deserialize.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.items != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, s[2].value as KSerializer<List<SkuSelection>>, value.items)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.widgetType != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.widgetType)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.widgetId != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.widgetId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.eventParams != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, s[5].value as KSerializer<Map<String, String>>, value.eventParams)
        }
        // A widthPercent of 80 is written, while 100 is skipped because decoding fills it back in.
        if (enc.shouldEncodeElementDefault(descriptor,6) || value.widthPercent != 100) {
            enc.encodeIntElement(descriptor, 6, value.widthPercent)
        }
        // The Booleans that start as true are written only when false, for example has_gutter
        // false.
        if (enc.shouldEncodeElementDefault(descriptor,7) || !value.hasGutter) {
            enc.encodeBooleanElement(descriptor, 7, value.hasGutter)
        }
        if (enc.shouldEncodeElementDefault(descriptor,8) || value.topMargin != 0) {
            enc.encodeIntElement(descriptor, 8, value.topMargin)
        }
        if (enc.shouldEncodeElementDefault(descriptor,9) || !value.visible) {
            enc.encodeBooleanElement(descriptor, 9, value.visible)
        }
        enc.endStructure(descriptor)
    }
}
