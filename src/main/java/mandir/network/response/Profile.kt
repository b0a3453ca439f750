/*
 * Converts ToolProperty to and from a serialized form with five optional, nullable elements. The
 * map at index 2 uses the serializer stored in slot 2 of ToolProperty.serializers. That slot's
 * lazy value is read, asserted non-null and cast to a map serializer each time childSerializers,
 * deserialize or serialize needs it. deserialize tracks which indices arrived in a bitmask and
 * passes it first to the constructor. serialize skips null values unless the encoder requests
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The suppression covers the casts of the slot-2 serializer to KSerializer<Map<Any, Any>>.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object Profile : GeneratedSerializer<ToolProperty> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.ToolProperty", this, 5).apply {
        addElement("animated_attachment", true)
        addElement("total_duration", true)
        addElement("states", true)
        addElement("density", true)
        addElement("dimension", true)
    }

    /**
     * Reading v[2]!!.value forces the lazy serializer on first use. The !! throws a
     * NullPointerException if slot 2 holds null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val v = ToolProperty.serializers
        return arrayOf(MediaSerializer.nullable,
            Long.serializer().nullable,
            (v[2]!!.value as KSerializer<Map<Any, Any>>).nullable,
            String.serializer().nullable,
            String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): ToolProperty {

        val compositeDecoder = decoder.beginStructure(descriptor)

        // The array is fetched once before the loop, so each map element reuses this reference.
        val v = ToolProperty.serializers
        // bit n is set once element n has been read
        var seen = 0
        var animatedAttachment: Media? = null
        // This local feeds the constructor's second argument. In serialize, the property
        // totalDurationMs is what gets written under total_duration.
        var totalDuration: Long? = null
        var states: Map<Any, Any>? = null
        var density: String? = null
        var dimension: String? = null

        loop@ while (true) {
            val idx = compositeDecoder.decodeElementIndex(descriptor)
            when (idx) {
                DECODE_DONE -> break@loop
                0 -> {
                    animatedAttachment = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, MediaSerializer, animatedAttachment)
                    seen = seen or 1
                }
                1 -> {
                    totalDuration = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), totalDuration)
                    seen = seen or 2
                }
                2 -> {
                    // The slot-2 serializer is cast on each read of this key. A repeated states
                    // key passes the map already read as the old value.
                    states = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, v[2]!!.value as KSerializer<Map<Any, Any>>, states)
                    seen = seen or 4
                }
                3 -> {
                    density = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), density)
                    seen = seen or 8
                }
                4 -> {
                    dimension = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), dimension)
                    seen = seen or 0x10
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Values are passed in descriptor order after the mask. For example, input with only
        // density and dimension gives seen = 8 or 0x10 = 0x18.
        return ToolProperty(
            seen,
            animatedAttachment,
            totalDuration,
            states,
            density,
            dimension
        )
    }

    override fun serialize(encoder: Encoder, value: ToolProperty) {
        val c = encoder.beginStructure(descriptor)
        val v = ToolProperty.serializers

        if (c.shouldEncodeElementDefault(descriptor, 0) || value.animatedAttachment != null) {
            c.encodeNullableSerializableElement(descriptor, 0, MediaSerializer, value.animatedAttachment)
        }
        // The totalDurationMs property is written under the key total_duration. A null duration
        // writes no key unless defaults are requested.
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.totalDurationMs != null) {
            c.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.totalDurationMs)
        }
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.states != null) {
            // Uses the same slot-2 serializer and cast as deserialize, so both directions agree on
            // the map format.
            c.encodeNullableSerializableElement(descriptor, 2, v[2]!!.value as KSerializer<Map<Any, Any>>, value.states)
        }
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.density != null) {
            c.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.density)
        }
        if (c.shouldEncodeElementDefault(descriptor, 4) || value.dimensions != null) {
            // The dimensions property is written under the singular key dimension, which is the
            // name deserialize reads back.
            c.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.dimensions)
        }
        c.endStructure(descriptor)
    }
}
