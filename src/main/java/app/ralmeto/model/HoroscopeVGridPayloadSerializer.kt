/*
 * Encodes and decodes HoroscopeVGridPayload in the plugin's generated shape, with the elements
 * items, columns and inset at indices 0 to 2. The items list serializer is taken from slot 0 of
 * the payload's lazySerializers, so childSerializers, deserialize and serialize reuse the one
 * built on first access. Decoding starts each local at the constructor default and overwrites it
 * for each reported index. Encoding skips a value equal to its default unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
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

@OptIn(InternalSerializationApi::class)
object HoroscopeVGridPayloadSerializer : GeneratedSerializer<HoroscopeVGridPayload> {
    /**
     * The serial name keeps the com.fennevia package, so changing it alters descriptor identity.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.HoroscopeVGridPayload", this, 3).also { pluginClassDesc ->
        pluginClassDesc.addElement("items", true)
        pluginClassDesc.addElement("columns", true)
        pluginClassDesc.addElement("inset", true)
    }

    /**
     * The !! assumes slot 0 of lazySerializers is non-null. Reading value builds the list
     * serializer on the first call.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            HoroscopeVGridPayload.lazySerializers[0]!!.value,
            Int.serializer(),
            InsetsComponentSerializer.nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): HoroscopeVGridPayload {
        val inputStructure = decoder.beginStructure(descriptor)
        var items: List<HomeCollectionItem> = emptyList()
        // Starting at 3 mirrors the constructor default, so input without a columns key yields a
        // three-column payload.
        var columns = 3
        var inset: InsetsComponent? = null
        var shouldDecode = true
        while (shouldDecode) {
            // columns is read as a primitive Int, while items and inset go through their
            // serializers with the current value as previousValue.
            when (val index = inputStructure.decodeElementIndex(descriptor)) {
                (-1) -> shouldDecode = false
                (0) -> items = inputStructure.decodeSerializableElement(descriptor = descriptor, index = 0, deserializer = HoroscopeVGridPayload.lazySerializers[0]!!.value as DeserializationStrategy<List<HomeCollectionItem>>, previousValue = items)
                (1) -> columns = inputStructure.decodeIntElement(descriptor, 1)
                (2) -> inset = inputStructure.decodeNullableSerializableElement(descriptor, 2, InsetsComponentSerializer, inset)
                else -> throw UnknownFieldException(index)
            }
        }
        inputStructure.endStructure(descriptor)
        return HoroscopeVGridPayload(items, columns, inset)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: HoroscopeVGridPayload) {
        val outputStructure = encoder.beginStructure(descriptor)
        // Defaults are compared by value: an empty items list is skipped only when the format
        // doesn't request defaults.
        if (outputStructure.shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<HomeCollectionItem>()) {
            outputStructure.encodeSerializableElement(descriptor, 0, HoroscopeVGridPayload.lazySerializers[0]!!.value as SerializationStrategy<List<HomeCollectionItem>>, value.items)
        }
        // Example: columns 4 is written under any format setting, while columns 3 is written only
        // if shouldEncodeElementDefault returns true.
        if (outputStructure.shouldEncodeElementDefault(descriptor, 1) || value.columns != 3) {
            outputStructure.encodeIntElement(descriptor, 1, value.columns)
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 2) || value.inset != null) {
            outputStructure.encodeNullableSerializableElement(descriptor, 2, InsetsComponentSerializer, value.inset)
        }
        outputStructure.endStructure(descriptor)
    }
}
