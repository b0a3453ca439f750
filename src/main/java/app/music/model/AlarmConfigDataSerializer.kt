/*
 * Reads and writes AlarmConfigData as a two-element structure: metadata at index 0 and
 * default_alarms at index 1, both optional. The descriptor built in init fixes those indices, and
 * childSerializers, deserialize and serialize must all use the same order. Metadata goes through
 * AlarmConfigMetadataSerializer, and the alarm list serializer comes from lazy slot 1 of
 * AlarmConfigData.serializers.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.music.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AlarmConfigDataSerializer : GeneratedSerializer<AlarmConfigData> {
    override val descriptor: SerialDescriptor

    init {
        // Each addElement call takes the next index, so this call order defines indices 0 and 1;
        // true marks an element optional, so a missing key keeps the default instead of failing.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.music.network.model.AlarmConfigData", this, 2)
        pluginGeneratedSerialDescriptor.addElement("metadata", true)
        pluginGeneratedSerialDescriptor.addElement("default_alarms", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = AlarmConfigData.serializers
        // Index 0 has no lazy slot, so its serializer is named directly; reading slot 1 forces the
        // lazy list serializer on first use.
        return arrayOf(AlarmConfigMetadataSerializer, lazySerializers[1]!!.value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AlarmConfigData {
        var serialDescriptor = this.descriptor
        var composite = decoder.beginStructure(serialDescriptor)
        var lazySerializers = AlarmConfigData.serializers
        // Starting from the constructor defaults means an absent key leaves the same value the
        // data class would use.
        var metadata = AlarmConfigMetadata()
        // one bit per element read
        var seen = 0
        var defaultAlarms: List<DefaultAlarm> = emptyList()
        var i = 1
        while (i != 0) {
            // -1 means the decoder has no more elements; any index other than 0 or 1 is rejected
            // with UnknownFieldException.
            val index = composite.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                i = 0
            } else if (index == 0) {
                metadata = composite.decodeSerializableElement(serialDescriptor, 0, AlarmConfigMetadataSerializer, metadata)
                seen = seen or 1
            } else {
                if (index != 1) {
                    throw UnknownFieldException(index)
                }
                defaultAlarms = composite.decodeSerializableElement(serialDescriptor, 1, lazySerializers[1]!!.value as KSerializer<List<DefaultAlarm>>, defaultAlarms)
                seen = seen or 2
            }
        }
        composite.endStructure(serialDescriptor)
        return AlarmConfigData(metadata, defaultAlarms)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: AlarmConfigData) {
        var serialDescriptor = this.descriptor
        var composite = encoder.beginStructure(serialDescriptor)
        var lazySerializers = AlarmConfigData.serializers
        // An element is written when the format asks for defaults or the value differs from its
        // default; for example, an empty alarm list is omitted unless defaults are requested.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.metadata != AlarmConfigMetadata()) {
            composite.encodeSerializableElement(serialDescriptor, 0, AlarmConfigMetadataSerializer, value.metadata)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.defaultAlarms != emptyList<DefaultAlarm>()) {
            composite.encodeSerializableElement(serialDescriptor, 1, lazySerializers[1]!!.value as KSerializer<List<DefaultAlarm>>, value.defaultAlarms)
        }
        composite.endStructure(serialDescriptor)
    }
}
