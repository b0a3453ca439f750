// Serializer in the plugin-generated shape; it needs the library's internal descriptor and exception types.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package lanvomex.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Encodes and decodes CalendarBannerCta as a two-element structure, with action_type at index 0
 * and deeplink at index 1.
 */
object CalendarBannerCtaSerializer : GeneratedSerializer<CalendarBannerCta> {
    /**
     * Both elements are optional, so either key may be missing from the input, and formats see
     * this serial name rather than the Kotlin class name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.fennevia.features.lanvomex.network.CalendarBannerCta", generatedSerializer = this, elementsCount = 2).apply {
        addElement("action_type", isOptional = true)
        addElement("deeplink", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: CalendarBannerCta) {
        val output = encoder.beginStructure(descriptor)
        // An empty string equals the default and is left out unless the output asks for defaults;
        // for example, actionType "" with deeplink "x" writes only deeplink.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.actionType != "") output.encodeStringElement(descriptor, 0, value.actionType)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.deeplink != "") output.encodeStringElement(descriptor, 1, value.deeplink)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CalendarBannerCta {
        val dec = decoder.beginStructure(descriptor)
        // Locals start at the constructor defaults, so a key never seen in the input yields an
        // empty string.
        var actionType = ""
        var deeplink = ""
        while (true) {
            // Reads keys in whatever order the input gives them until the decoder reports -1
            // (done); a repeated key overwrites the earlier value, and an index outside 0..1
            // throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> actionType = dec.decodeStringElement(descriptor, 0)
                1 -> deeplink = dec.decodeStringElement(descriptor, 1)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return CalendarBannerCta(actionType, deeplink)
    }

    /**
     * Order must match the descriptor's element indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)
}
