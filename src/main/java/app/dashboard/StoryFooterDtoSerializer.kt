/*
 * Maps StoryFooterDto to and from two optional elements, primary_cta at index 0 and share_cta at
 * index 1. Each nested object is delegated to StoryCtaButtonDtoSerializer or
 * StoryShareCtaDtoSerializer. Presence is tracked with one boolean per element rather than a bit
 * mask. Either element may be absent or null, and both cases end up as null in the result.
 * serialize leaves out a null element unless the format encodes defaults.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// The generated descriptor and unknown-field exception are library-internal types.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dashboard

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

object StoryFooterDtoSerializer : GeneratedSerializer<StoryFooterDto> {
    /**
     * Element order here sets the indices used by childSerializers, deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.panchangv2.stories.model.StoryFooterDto",
            StoryFooterDtoSerializer,
            2,
        ).apply {
            addElement("primary_cta", isOptional = true)
            addElement("share_cta", isOptional = true)
        }

    /**
     * Both are wrapped in nullable, so an explicit null is accepted for either element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            StoryCtaButtonDtoSerializer.nullable,
            StoryShareCtaDtoSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): StoryFooterDto {
        val localDesc = descriptor
        val localInput = decoder.beginStructure(localDesc)
        var local0: StoryCtaButtonDto? = null
        var local0IsSet = false
        var local1: StoryShareCtaDto? = null
        var local1IsSet = false
        var done = false
        // Loops over elements in input order until DECODE_DONE. For a repeated key, the value
        // decoded so far is handed over as previousValue and the new result replaces it.
        while (!done) {
            when (val index = localInput.decodeElementIndex(localDesc)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                0 -> {
                    local0 = localInput.decodeNullableSerializableElement(
                        localDesc,
                        0,
                        StoryCtaButtonDtoSerializer,
                        local0,
                    )
                    // Marks the element as seen even when the decoded value is null; for example,
                    // {"primary_cta":null} sets local0IsSet with local0 still null.
                    local0IsSet = true
                }
                1 -> {
                    local1 = localInput.decodeNullableSerializableElement(
                        localDesc,
                        1,
                        StoryShareCtaDtoSerializer,
                        local1,
                    )
                    local1IsSet = true
                }
                else -> {
                    // Indices other than 0 and 1 stop decoding with an exception.
                    throw UnknownFieldException(index)
                }
            }
        }
        localInput.endStructure(localDesc)
        // Unseen elements become null, so an empty object yields StoryFooterDto(null, null).
        return StoryFooterDto(
            primaryCta = if (local0IsSet) local0 else null,
            shareCta = if (local1IsSet) local1 else null,
        )
    }

    override fun serialize(encoder: Encoder, value: StoryFooterDto) {
        val localDesc = descriptor
        val localOutput = encoder.beginStructure(localDesc)
        // Writes primary_cta only if it is non-null or the format encodes defaults; in the latter
        // case a null is written out as an explicit null.
        if (localOutput.shouldEncodeElementDefault(localDesc, 0) || value.primaryCta != null) {
            localOutput.encodeNullableSerializableElement(
                localDesc,
                0,
                StoryCtaButtonDtoSerializer,
                value.primaryCta,
            )
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 1) || value.shareCta != null) {
            localOutput.encodeNullableSerializableElement(
                localDesc,
                1,
                StoryShareCtaDtoSerializer,
                value.shareCta,
            )
        }
        localOutput.endStructure(localDesc)
    }
}
