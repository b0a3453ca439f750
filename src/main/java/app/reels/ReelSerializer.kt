/*
 * Reads and writes Reel as a thirteen-element structure, from reel_id through cta, using the
 * kotlinx.serialization composite encoder and decoder. Every element is nullable. Scalars go
 * through StringSerializer or BooleanSerializer, nested objects through ReelMediaSerializer,
 * ReelCollectionSerializer, ReelStatsSerializer, ReelShareSerializer and ReelCtaSerializer, and
 * the prompts list and tags map through the serializers stored at indexes 10 and 11 of
 * Reel.serializers. The descriptor's element order is the contract. childSerializers, the
 * deserialize branches, the positional Reel constructor call and the serialize calls all use the
 * same indexes, so a new field must go in at the same position in each.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReelSerializer : GeneratedSerializer<Reel> {
    /**
     * Thirteen elements, all carrying the optional flag; the count passed here must match the
     * addElement calls below, and the order of those calls decides which integer each key decodes
     * to.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.reels.domain.model.Reel",
            this,
            13
        ).apply {
            // Serial names are the keys in the data: reel_id is index 0 and cta is index 12.
            addElement("reel_id", true)
            addElement("kind", true)
            addElement("language", true)
            addElement("is_live", true)
            addElement("title", true)
            addElement("description", true)
            addElement("media", true)
            addElement("collection", true)
            addElement("stats", true)
            addElement("share", true)
            addElement("prompts", true)
            addElement("tags", true)
            addElement("cta", true)
        }

    /**
     * The order matches the descriptor indexes, and every entry is wrapped with nullable because
     * each Reel property is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serialStrings = StringSerializer
        // The entries at 10 and 11 cast the Reel.serializers values to concrete list and map
        // types, the same casts that deserialize and serialize use.
        return arrayOf(
            serialStrings.nullable,
            serialStrings.nullable,
            serialStrings.nullable,
            BooleanSerializer.nullable,
            serialStrings.nullable,
            serialStrings.nullable,
            ReelMediaSerializer.nullable,
            ReelCollectionSerializer.nullable,
            ReelStatsSerializer.nullable,
            ReelShareSerializer.nullable,
            (Reel.serializers[10].value as KSerializer<List<String?>>).nullable,
            (Reel.serializers[11].value as KSerializer<Map<String?, String?>>).nullable,
            ReelCtaSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): Reel {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Every local starts as null, so a key that is missing from the input, or given as null,
        // yields a null property in the result.
        var reelId: String? = null
        var kind: String? = null
        var language: String? = null
        var isLive: Boolean? = null
        var title: String? = null
        var description: String? = null
        var media: ReelMedia? = null
        var collection: ReelCollection? = null
        var stats: ReelStats? = null
        var share: ReelShare? = null
        var prompts: List<String?>? = null
        var tags: Map<String?, String?>? = null
        var cta: ReelCta? = null

        var decodingComplete = true

        while (decodingComplete) {
            // DECODE_DONE leaves the loop; each of indexes 0 to 12 decodes one element, and any
            // other index throws UnknownFieldException.
            val codePointAt = compositeDecoder.decodeElementIndex(descriptor)
            when (codePointAt) {
                CompositeDecoder.Companion.DECODE_DONE -> decodingComplete = false

                0 -> {
                    // Each branch passes its local as the previous value and stores the result, so
                    // a repeated key keeps the last value decoded.
                    reelId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, reelId)
                }

                1 -> {
                    kind = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, kind)
                }

                2 -> {
                    language = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, language)
                }

                3 -> {
                    isLive = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, isLive)
                }

                4 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, title)
                }

                5 -> {
                    description =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, description)
                }

                6 -> {
                    // Nested objects are decoded by their own serializers, which run their own
                    // element loop inside this one.
                    media = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, ReelMediaSerializer, media)
                }

                7 -> {
                    collection =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 7, ReelCollectionSerializer, collection)
                }

                8 -> {
                    stats =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 8, ReelStatsSerializer, stats)
                }

                9 -> {
                    share = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, ReelShareSerializer, share)
                }

                10 -> {
                    // The cast fixes the result type; the serializer itself comes from
                    // Reel.serializers and is the same one childSerializers lists at index 10.
                    prompts = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        Reel.serializers[10].value as DeserializationStrategy<List<String?>>,
                        prompts
                    )
                }

                11 -> {
                    tags = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        Reel.serializers[11].value as DeserializationStrategy<Map<String?, String?>>,
                        tags
                    )
                }

                12 -> {
                    cta = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, ReelCtaSerializer, cta)
                }

                else -> throw UnknownFieldException(codePointAt)
            }
        }
        // endStructure runs only after DECODE_DONE, closing the structure that beginStructure
        // opened, and it runs before any Reel is built.
        compositeDecoder.endStructure(descriptor)
        // Arguments are positional, so their order must follow the Reel constructor, which here
        // matches descriptor index order 0 through 12.
        return Reel(
            reelId,
            kind,
            language,
            isLive,
            title,
            description,
            media,
            collection,
            stats,
            share,
            prompts,
            tags,
            cta
        )
    }

    override fun serialize(encoder: Encoder, value: Reel) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Each element is written when y(descriptor) returns true or the property is non-null.
        // When it returns false, a Reel with only reelId = "r1" set encodes just the reel_id key,
        // and every null property is left out.
        if (compositeEncoder.y(descriptor) || value.reelId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.reelId)
        }
        if (compositeEncoder.y(descriptor) || value.kind != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.kind)
        }
        if (compositeEncoder.y(descriptor) || value.language != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.language)
        }
        if (compositeEncoder.y(descriptor) || value.isLive != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, value.isLive)
        }
        if (compositeEncoder.y(descriptor) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.title)
        }
        if (compositeEncoder.y(descriptor) || value.description != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.description)
        }
        if (compositeEncoder.y(descriptor) || value.media != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, ReelMediaSerializer, value.media)
        }
        if (compositeEncoder.y(descriptor) || value.collection != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, ReelCollectionSerializer, value.collection)
        }
        if (compositeEncoder.y(descriptor) || value.stats != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, ReelStatsSerializer, value.stats)
        }
        if (compositeEncoder.y(descriptor) || value.share != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, ReelShareSerializer, value.share)
        }
        if (compositeEncoder.y(descriptor) || value.prompts != null) {
            // prompts and tags reuse the serializers at Reel.serializers 10 and 11, cast to their
            // nullable element types.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                10,
                Reel.serializers[10].value as SerializationStrategy<List<String?>>,
                value.prompts
            )
        }
        if (compositeEncoder.y(descriptor) || value.tags != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                11,
                Reel.serializers[11].value as SerializationStrategy<Map<String?, String?>>,
                value.tags
            )
        }
        if (compositeEncoder.y(descriptor) || value.cta != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, ReelCtaSerializer, value.cta)
        }
        // Ends the structure begun at the top, and it must come after every element write.
        compositeEncoder.endStructure(descriptor)
    }
}
