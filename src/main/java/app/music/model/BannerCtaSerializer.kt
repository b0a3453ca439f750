/*
 * Converts BannerCta to and from a two-element structure keyed action_type and deeplink, matching
 * the model's serial names. deserialize accepts keys in any order and fills missing ones with
 * empty strings, while serialize drops empty strings unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.music.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BannerCtaSerializer : GeneratedSerializer<BannerCta> {
    /**
     * Indices 0 and 1 set the order that childSerializers, deserialize and serialize all depend
     * on; both elements are optional, so a missing key is not an error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.music.network.model.BannerCta",
            generatedSerializer = this,
            elementsCount = 2,
        ).apply {
            addElement("action_type", isOptional = true)
            addElement("deeplink", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): BannerCta {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var actionType: String? = null
        var deeplink: String? = null
        // Reads until decodeElementIndex returns -1, meaning no elements remain; any index other
        // than 0 or 1 throws UnknownFieldException.
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    actionType = composite.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    deeplink = composite.decodeStringElement(descriptor, 1)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Keys never seen stay null and become "", e.g. input with only deeplink "x" yields
        // actionType "" and deeplink "x".
        return BannerCta(
            actionType = actionType ?: "",
            deeplink = deeplink ?: "",
        )
    }

    override fun serialize(encoder: Encoder, value: BannerCta) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // For BannerCta("", "x"), only deeplink is written unless shouldEncodeElementDefault asks
        // for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.actionType != "") {
            composite.encodeStringElement(descriptor, 0, value.actionType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.deeplink != "") {
            composite.encodeStringElement(descriptor, 1, value.deeplink)
        }
        composite.endStructure(descriptor)
    }
}
