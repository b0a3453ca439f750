/*
 * Reads and writes StoryShareDto as four optional elements. Their snake_case names cta_text,
 * deeplink, icon_url and share_text map in order to the class properties. The decode loop sets one
 * bit per element seen, then builds the object with "" for absent strings, while share_text passes
 * through as decoded or null. The encoder writes each value only when it differs from those
 * fallbacks or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.stories.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StoryShareDtoSerializer : GeneratedSerializer<StoryShareDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.stories.network.StoryShareDto", this, 4).apply {
        addElement("cta_text", true)
        addElement("deeplink", true)
        addElement("icon_url", true)
        addElement("share_text", true)
    }

    /**
     * Positions match the descriptor indices, and only share_text is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable
        )
    }

    override fun deserialize(scope: Decoder): StoryShareDto {
        val desc = descriptor
        val input = scope.beginStructure(desc)
        var reading = true
        // Bit mask of decoded elements: 1 for cta_text, 2 for deeplink, 4 for icon_url, 8 for
        // share_text.
        var i = 0
        var ctaText: String? = null
        var deeplink: String? = null
        var iconUrl: String? = null
        var shareText: String? = null
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    ctaText = input.decodeStringElement(desc, 0)
                    i = i or 1
                }
                1 -> {
                    deeplink = input.decodeStringElement(desc, 1)
                    i = i or 2
                }
                2 -> {
                    iconUrl = input.decodeStringElement(desc, 2)
                    i = i or 4
                }
                3 -> {
                    // An explicit null is accepted here and leaves shareText null.
                    shareText = input.decodeNullableSerializableElement(desc, 3, String.serializer(), shareText)
                    i = i or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // For example, {"cta_text":"Go","share_text":null} gives i = 9, so ctaText is "Go",
        // deeplink and iconUrl are "", and shareText is null. shareText needs no mask check
        // because its local starts as null, like the default.
        return StoryShareDto(
            if (i and 1 == 0) "" else ctaText!!,
            if (i and 2 == 0) "" else deeplink!!,
            if (i and 4 == 0) "" else iconUrl!!,
            shareText
        )
    }

    override fun serialize(scope: Encoder, value: StoryShareDto) {
        val desc = descriptor
        val output = scope.beginStructure(desc)
        // StoryShareDto() writes an empty structure unless defaults are encoded, since every value
        // then equals its fallback.
        if (output.shouldEncodeElementDefault(desc, 0) || value.ctaText != "") {
            output.encodeStringElement(desc, 0, value.ctaText)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.deeplink != "") {
            output.encodeStringElement(desc, 1, value.deeplink)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.iconUrl != "") {
            output.encodeStringElement(desc, 2, value.iconUrl)
        }
        // A null share text is left out rather than written as null when defaults are not encoded.
        if (output.shouldEncodeElementDefault(desc, 3) || value.shareText != null) {
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.shareText)
        }
        output.endStructure(desc)
    }
}
