/*
 * Encodes and decodes ReelStat as a two-element structure with keys count and display, both
 * nullable. Decoding loops over element indexes until DECODE_DONE, filling a Long and a String
 * that start as null, then builds the stat. Encoding writes each key only when y(descriptor)
 * returns true or the value is non-null. ReelStatsSerializer uses this object for each of its five
 * elements.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReelStatSerializer : GeneratedSerializer<ReelStat> {
    /**
     * Index 0 is count and index 1 is display. Both carry the optional flag, and the 2 must match
     * the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.reels.domain.model.ReelStat",
            this,
            2
        ).apply {
            addElement("count", true)
            addElement("display", true)
        }

    /**
     * Same index order as the descriptor, with each entry wrapped nullable to match the nullable
     * properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LongSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ReelStat {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var count: Long? = null
        var display: String? = null

        var decodingComplete = true

        while (decodingComplete) {
            // Indexes other than 0, 1 and DECODE_DONE throw UnknownFieldException.
            val codePointAt = compositeDecoder.decodeElementIndex(descriptor)
            when (codePointAt) {
                CompositeDecoder.Companion.DECODE_DONE -> decodingComplete = false

                0 -> {
                    count =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer, count)
                }

                1 -> {
                    display =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, display)
                }

                else -> throw UnknownFieldException(codePointAt)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input {"display":"1.2K"} leaves count null and returns ReelStat(null, "1.2K").
        return ReelStat(count, display)
    }

    override fun serialize(encoder: Encoder, value: ReelStat) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // When y(descriptor) returns false, ReelStat(count = 1200, display = null) is written with
        // the count key only.
        if (compositeEncoder.y(descriptor) || value.count != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.count)
        }
        if (compositeEncoder.y(descriptor) || value.display != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.display)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
