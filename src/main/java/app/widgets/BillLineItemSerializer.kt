/*
 * Converts BillLineItem to and from a structured format field by field, with "label" and "value"
 * required and "original_value" and "sub_label" optional and nullable. The descriptor fixes each
 * key's name and index, and childSerializers lists the matching element serializers in the same
 * order. Both deserialize and serialize walk those indices between beginStructure and
 * endStructure.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BillLineItemSerializer : GeneratedSerializer<BillLineItem> {
    /**
     * The order of elements here defines indices 0 to 3, which every decode and encode call below
     * uses. Reordering these lines without changing those calls would map values to the wrong
     * keys.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.widgets.BillLineItem", this, 4).apply {
            addElement("label", false)
            addElement("value", false)
            addElement("original_value", true)
            addElement("sub_label", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(),
        String.serializer().nullable, String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): BillLineItem {
        val d = decoder.beginStructure(descriptor)
        var label: String? = null;  var value: String? = null
        var orig: String? = null;   var sub: String? = null
        loop@ while (true) {
            // The decoder hands back indices in input order until it returns -1 at the end of the
            // structure. An index that comes twice overwrites the earlier value, and any index
            // above 3 throws UnknownFieldException.
            when (val i = d.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> label = d.decodeStringElement(descriptor, 0)
                1 -> value = d.decodeStringElement(descriptor, 1)
                2 -> orig  = d.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, orig)
                3 -> sub   = d.decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, sub)
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // A required local that is still null here was absent from the input, so construction
        // stops with MissingFieldException naming the key and this descriptor's serial name.
        // Absent optional fields simply stay null.
        return BillLineItem(
            label ?: throw MissingFieldException("label", descriptor.serialName),
            value ?: throw MissingFieldException("value", descriptor.serialName),
            orig, sub
        )
    }

    override fun serialize(encoder: Encoder, value: BillLineItem) {
        val o = encoder.beginStructure(descriptor)
        o.encodeStringElement(descriptor, 0, value.label)
        o.encodeStringElement(descriptor, 1, value.value)
        // An optional field is written when the encoder asks for defaults or when it holds a
        // non-null value. For example, with a null originalValue and an encoder that skips
        // defaults, "original_value" is left out entirely.
        if (o.shouldEncodeElementDefault(descriptor, 2) || value.originalValue != null)
            o.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.originalValue)
        if (o.shouldEncodeElementDefault(descriptor, 3) || value.subLabel != null)
            o.encodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, value.subLabel)
        o.endStructure(descriptor)
    }
}
