/*
 * Encodes an arbitrary runtime value with kotlinx.serialization by checking its type and calling
 * the matching primitive encoder. Lists and maps recurse through new AnySerializer instances, so
 * nested structures of supported types are encoded the same way. Values of any other type, and
 * null, are written as null.
 */
package com.moengage.condition.evaluator.internal.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class AnySerializer : KSerializer<Any?> {
    override val descriptor: SerialDescriptor
        get() {
            // Builds a fresh descriptor with no elements each time the property is read.
            return buildClassSerialDescriptor("AnySerializer") {}
        }

    override fun serialize(encoder: Encoder, value: Any?) {
        // Types not listed here, such as Float or Short, reach the else branch: 1.5f is encoded as
        // null, not as a number.
        when (value) {
            is String -> encoder.encodeString(value)
            is Int -> encoder.encodeInt(value)
            is Long -> encoder.encodeLong(value)
            is Double -> encoder.encodeDouble(value)
            is Boolean -> encoder.encodeBoolean(value)
            is List<*> -> {
                // Each element goes back through AnySerializer, so a list inside a list is handled
                // by the same branches.
                val listSerializer = ListSerializer(AnySerializer())
                encoder.encodeSerializableValue(listSerializer, value.map { it })
            }
            is Map<*, *> -> {
                val mapSerializer = MapSerializer(String.serializer(), AnySerializer())
                // Keys are expected to be strings; any other key type fails the cast.
                val stringKeyedMap = LinkedHashMap<String, Any?>().apply {
                    // LinkedHashMap keeps the source map's iteration order in the encoded output.
                    value.forEach { (key, entryValue) -> put(key as String, entryValue) }
                }
                encoder.encodeSerializableValue(mapSerializer, stringKeyedMap)
            }
            else -> encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder): Any? = null
}
