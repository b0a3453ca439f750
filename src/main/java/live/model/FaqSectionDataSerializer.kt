/*
 * Reads and writes FaqSectionData as three elements: title, divider and faqs. The descriptor fixes
 * their names and indices 0 to 2, and childSerializers, deserialize and serialize must all keep
 * that order. The faqs list serializer is taken from slot 2 of the shared
 * FaqSectionData.lazySerializers array. Decoding collects the fields into locals in whatever order
 * the keys arrive, then builds the object once the loop ends. Encoding skips any field still at
 * its default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FaqSectionDataSerializer : GeneratedSerializer<FaqSectionData> {
    /**
     * Each element is added as optional (true), which matches deserialize falling back to a
     * default for any absent key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.FaqSectionData", this, 3).apply {
        addElement("title", true)
        addElement("divider", true)
        addElement("faqs", true)
    }

    /**
     * Must return one serializer per descriptor element in index order; index 2 reads the same
     * lazy list serializer that deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = FaqSectionData.Companion.lazySerializers
        return arrayOf(
            TextComponentSerializer.nullable,
            DividerDataSerializer.nullable,
            lazySerializers[2]!!.value
        )
    }

    override fun deserialize(decoder: Decoder): FaqSectionData {
        val serialDesc = descriptor
        var output = decoder.beginStructure(serialDesc)
        // Fetched once before the loop; the !! on slot 2 relies on FaqSectionData setting that
        // entry.
        val serializers = FaqSectionData.Companion.lazySerializers
        var input = true
        var inputReturn: TextComponent? = null
        var inputReturn1: DividerData? = null
        var inputReturn2: List<FaqItemData>? = null
        while (input) {
            var index = output.decodeElementIndex(serialDesc)
            when (index) {
                // -1 means every element has been read
                -1 -> {
                    input = false
                    continue
                }
                else -> {}
            }
            when (index) {
                0 -> {
                    // The value decoded so far is passed back as the previous value, so if the key
                    // repeats the format receives both and can replace or merge.
                    inputReturn = output.decodeNullableSerializableElement(serialDesc, 0, TextComponentSerializer, inputReturn)
                }
                1 -> {
                    inputReturn1 = output.decodeNullableSerializableElement(serialDesc, 1, DividerDataSerializer, inputReturn1)
                }
                2 -> {
                    // The cast is unchecked; the list serializer is built from
                    // FaqItemData.serializer(), so its elements are FaqItemData.
                    inputReturn2 = output.decodeSerializableElement(serialDesc, 2, serializers[2]!!.value, inputReturn2) as List<FaqItemData>
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop so the decoder can close the object before the result is built.
        output.endStructure(serialDesc)
        // Elements that were not present keep their defaults
        return FaqSectionData(inputReturn, inputReturn1, inputReturn2 ?: emptyList())
    }

    override fun serialize(encoder: Encoder, self: FaqSectionData) {
        val kSerializer = descriptor
        val output = encoder.beginStructure(kSerializer)
        val serializers = FaqSectionData.lazySerializers

        // Example: with defaults off, a section with title null, a divider and faqs empty writes
        // only the divider.
        if (output.shouldEncodeElementDefault(kSerializer, 0) || self.title != null) {
            output.encodeNullableSerializableElement(kSerializer, 0, TextComponentSerializer, self.title)
        }
        if (output.shouldEncodeElementDefault(kSerializer, 1) || self.divider != null) {
            output.encodeNullableSerializableElement(kSerializer, 1, DividerDataSerializer, self.divider)
        }
        // Compared by list equality, so any empty list counts as the default, not only the
        // emptyList() instance.
        if (output.shouldEncodeElementDefault(kSerializer, 2) || self.faqs != emptyList<Any?>()) {
            output.encodeSerializableElement(kSerializer, 2, serializers[2]!!.value, self.faqs)
        }

        output.endStructure(kSerializer)
    }
}
