/*
 * Hand-written kotlinx.serialization serializer for ExperimentConfig, with two optional elements
 * in its descriptor. It reuses the lazy map serializer from ExperimentConfig's companion for both
 * child lookup and element coding. Decoding loops over element indices until the structure ends
 * and records in a bitmask which fields appeared. Fields that never appeared then fall back to the
 * class defaults. Encoding skips any field equal to its default unless the format asks for
 * defaults to be written.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.experiment

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ExperimentConfigSerializer : GeneratedSerializer<ExperimentConfig> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.startup.experiment.ExperimentConfig", this, 2)
            .apply {
                // The true flag marks the element optional, so input may leave it out without a
                // missing-field error.
                addElement("experiments", true)
                addElement("fetchedAtMs", true)
            }

    /**
     * Array order must match the descriptor indices: 0 for the experiments map, 1 for the Long
     * timestamp.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ExperimentConfig.experimentsSerializer.value,
            Long.serializer(),
        )

    override fun deserialize(decoder: Decoder): ExperimentConfig {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var map: Map<String, ExperimentVariant>? = null
        var long: Long = 0L
        var bits = 0
        var go = true
        while (go) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index other than 0 or 1 is
            // rejected as unknown.
            val idx = composite.decodeElementIndex(desc)
            when (idx) {
                -1 -> go = false
                0 -> {
                    map = composite.decodeSerializableElement(
                        desc, 0, ExperimentConfig.experimentsSerializer.value, map,
                    )
                    // Bit value 1 marks the map as seen; the timestamp uses bit value 2.
                    bits = bits or 1
                }
                1 -> {
                    long = composite.decodeLongElement(desc, 1)
                    bits = bits or 2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(desc)
        // Example: input holding only fetchedAtMs leaves bits at 2, so the map becomes empty and
        // the timestamp keeps its decoded value.
        return ExperimentConfig(finalMap(bits, map), finalLong(bits, long))
    }

    override fun serialize(encoder: Encoder, value: ExperimentConfig) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Maps compare by content here, so any empty map counts as the default and is left out.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.experiments != emptyMap<String, ExperimentVariant>()) {
            composite.encodeSerializableElement(desc, 0, ExperimentConfig.experimentsSerializer.value, value.experiments)
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.fetchedAtMs != 0L) {
            composite.encodeLongElement(desc, 1, value.fetchedAtMs)
        }
        composite.endStructure(desc)
    }

    /**
     * A set bit 1 means the map was assigned from a non-null decoded value, so the !! cannot fail.
     */
    private fun finalMap(bits: Int, map: Map<String, ExperimentVariant>?): Map<String, ExperimentVariant> =
        if ((bits and 1) == 0) emptyMap() else map!!

    private fun finalLong(bits: Int, long: Long): Long =
        if ((bits and 2) == 0) 0L else long
}
