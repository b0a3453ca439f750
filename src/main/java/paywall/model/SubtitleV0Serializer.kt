/*
 * Converts SubtitleV0 to and from a two-element structure holding an items list and an optional
 * subtitle_flicker_interval_sec integer. The items serializer comes from entry 0 of
 * SubtitleV0.lazySerializers, and childSerializers, serialize and deserialize all use it. Elements
 * missing from the input stay null, and a bit mask of the elements read is passed to the
 * SubtitleV0 constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SubtitleV0Serializer : GeneratedSerializer<SubtitleV0> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.SubtitleV0", this, 2).apply {
        addElement("items", true)
        addElement("subtitle_flicker_interval_sec", true)
    }

    /**
     * items is listed unwrapped while the interval is wrapped as nullable, matching the
     * non-nullable and nullable calls in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            SubtitleV0.lazySerializers[0].value as KSerializer<*>,
            IntSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: SubtitleV0) {
        val subtitle = value
        val compositeOutput = encoder.beginStructure(descriptor)
        val serializers = SubtitleV0.lazySerializers

        // An empty items list, of any list type, is omitted unless y(descriptor) is true. A list
        // such as listOf("x") is written.
        if (compositeOutput.y(descriptor) || subtitle.items != emptyList<Any>()) {
            compositeOutput.encodeSerializableElement(
                descriptor,
                0,
                serializers[0].value as SerializationStrategy<Any?>,
                subtitle.items
            )
        }

        if (compositeOutput.y(descriptor) || subtitle.flickerIntervalSec != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                1,
                IntSerializer,
                subtitle.flickerIntervalSec
            )
        }

        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SubtitleV0 {
        val serialDescriptor = descriptor
        val compositeInput = decoder.beginStructure(serialDescriptor)
        val serializers = SubtitleV0.lazySerializers

        var items: List<String>? = null
        var shouldContinue = true
        // Bit 0 records items and bit 1 the interval, so an input with both gives 3.
        var seenMask = 0
        var flickerIntervalSec: Int? = null

        while (shouldContinue) {
            when (val index = compositeInput.decodeElementIndex(serialDescriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    // Read as non-nullable and cast to List<String>. If items is absent from the
                    // input, the local stays null.
                    items = compositeInput.decodeSerializableElement(
                        serialDescriptor,
                        0,
                        serializers[0].value as DeserializationStrategy<Any?>,
                        items
                    ) as List<String>
                    seenMask = seenMask or 1
                }

                1 -> {
                    flickerIntervalSec = compositeInput.decodeNullableSerializableElement(
                        serialDescriptor,
                        1,
                        IntSerializer,
                        flickerIntervalSec
                    ) as Int?
                    seenMask = seenMask or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeInput.endStructure(serialDescriptor)
        // The argument order differs from the descriptor: the interval comes first, then items,
        // then the mask last.
        return SubtitleV0(flickerIntervalSec, items, seenMask)
    }
}
