/*
 * Encodes and decodes ReelStats as five optional elements, om, heart, pray, share and views, each
 * a nullable ReelStat handled by ReelStatSerializer. The key names differ from the property names:
 * om maps to omReaction, heart to heartReaction, pray to prayReaction, share to shareCount and
 * views to viewCount. They are linked only through the shared index order. Decoding collects the
 * five values in a loop and passes them positionally to ReelStats, and encoding skips null entries
 * unless y(descriptor) returns true.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReelStatsSerializer : GeneratedSerializer<ReelStats> {
    /**
     * Five elements indexed 0 to 4 in the order listed; the 5 must match the number of addElement
     * calls and every index used below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.reels.domain.model.ReelStats",
            this,
            5
        ).apply {
            addElement("om", true)
            addElement("heart", true)
            addElement("pray", true)
            addElement("share", true)
            addElement("views", true)
        }

    /**
     * One ReelStatSerializer per element, wrapped nullable, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serialStat = ReelStatSerializer
        return arrayOf(
            serialStat.nullable,
            serialStat.nullable,
            serialStat.nullable,
            serialStat.nullable,
            serialStat.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ReelStats {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // All five start as null, so a missing or null key gives a null ReelStat for that entry.
        var omReaction: ReelStat? = null
        var heartReaction: ReelStat? = null
        var prayReaction: ReelStat? = null
        var shareCount: ReelStat? = null
        var viewCount: ReelStat? = null

        var decodingComplete = true

        while (decodingComplete) {
            // Any index other than DECODE_DONE or 0 to 4 throws UnknownFieldException.
            val codePointAt = compositeDecoder.decodeElementIndex(descriptor)
            when (codePointAt) {
                CompositeDecoder.Companion.DECODE_DONE -> decodingComplete = false

                0 -> {
                    // Each nested ReelStat is decoded by ReelStatSerializer inside this structure,
                    // with the current local passed as the previous value, so a repeated key keeps
                    // the last result.
                    omReaction =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ReelStatSerializer, omReaction)
                }

                1 -> {
                    heartReaction =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ReelStatSerializer, heartReaction)
                }

                2 -> {
                    prayReaction =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 2, ReelStatSerializer, prayReaction)
                }

                3 -> {
                    shareCount =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 3, ReelStatSerializer, shareCount)
                }

                4 -> {
                    viewCount =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 4, ReelStatSerializer, viewCount)
                }

                else -> throw UnknownFieldException(codePointAt)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Arguments are positional in index order. All five share the type ReelStat, so swapping
        // two of them would still compile but would move values between keys.
        return ReelStats(
            omReaction,
            heartReaction,
            prayReaction,
            shareCount,
            viewCount
        )
    }

    override fun serialize(encoder: Encoder, value: ReelStats) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Example: with y(descriptor) false, a ReelStats whose only non-null value is viewCount =
        // ReelStat(10, "10") writes just the views key.
        if (compositeEncoder.y(descriptor) || value.omReaction != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, ReelStatSerializer, value.omReaction)
        }
        if (compositeEncoder.y(descriptor) || value.heartReaction != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ReelStatSerializer, value.heartReaction)
        }
        if (compositeEncoder.y(descriptor) || value.prayReaction != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, ReelStatSerializer, value.prayReaction)
        }
        if (compositeEncoder.y(descriptor) || value.shareCount != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, ReelStatSerializer, value.shareCount)
        }
        if (compositeEncoder.y(descriptor) || value.viewCount != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, ReelStatSerializer, value.viewCount)
        }
        // Closes the structure after all five conditional writes.
        compositeEncoder.endStructure(descriptor)
    }
}
