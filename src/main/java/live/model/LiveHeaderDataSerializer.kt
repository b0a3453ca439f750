/*
 * Reads and writes LiveHeaderData as four optional elements: two icon URL strings, a nullable
 * title and a nullable gradient. The URL strings use the primitive string calls, while title and
 * gradient go through their own serializers made nullable. Absent keys decode to defaults, and
 * serialize leaves out any element still at that default, so both methods agree on what an omitted
 * key means.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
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
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object LiveHeaderDataSerializer : GeneratedSerializer<LiveHeaderData> {
    /**
     * Indices 0 to 3, in this order, are what childSerializers, the when below and serialize all
     * rely on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.LiveHeaderData", this, 4).also {
            it.addElement("leading_icon_url", isOptional = true)
            it.addElement("title", true)
            it.addElement("trailing_icon_url", isOptional = true)
            it.addElement("gradient", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The URL slots use the non-null string serializer, matching deserialize, which reads them
        // with decodeStringElement and has no null branch for them.
        return arrayOf(
            StringSerializer,
            TextComponentSerializer.nullable,
            StringSerializer,
            LiveGradientDataSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): LiveHeaderData {
        val descriptor0 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor0)
        var leadingIconUrl: String? = null
        var title: TextComponent? = null
        var trailingIconUrl: String? = null
        var gradient: LiveGradientData? = null
        var decodeMore = true

        while (decodeMore) {
            // Loops over keys in input order until DECODE_DONE. Any index other than 0 to 3 throws
            // UnknownFieldException.
            when (val i = compositeDecoder.decodeElementIndex(descriptor0)) {
                CompositeDecoder.DECODE_DONE -> decodeMore = false
                0 -> leadingIconUrl = compositeDecoder.decodeStringElement(descriptor0, 0)
                1 -> title = compositeDecoder.decodeNullableSerializableElement(descriptor0, 1, TextComponentSerializer, title)
                2 -> trailingIconUrl = compositeDecoder.decodeStringElement(descriptor0, 2)
                3 -> gradient = compositeDecoder.decodeNullableSerializableElement(descriptor0, 3, LiveGradientDataSerializer, gradient)
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor0)
        // An absent URL becomes "" and an absent title or gradient stays null.
        return LiveHeaderData(
            leadingIconUrl = leadingIconUrl ?: "",
            title = title,
            trailingIconUrl = trailingIconUrl ?: "",
            gradient = gradient,
        )
    }

    override fun serialize(encoder: Encoder, value: LiveHeaderData) {
        val descriptor0 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor0)
        // A URL is written only when defaults are requested or it is not "". For example,
        // leadingIconUrl "" with trailingIconUrl set writes trailing_icon_url, plus title or
        // gradient if either is non-null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 0) || value.leadingIconUrl != "") {
            compositeEncoder.encodeStringElement(descriptor0, 0, value.leadingIconUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 1) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 1, TextComponentSerializer, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 2) || value.trailingIconUrl != "") {
            compositeEncoder.encodeStringElement(descriptor0, 2, value.trailingIconUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 3) || value.gradient != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 3, LiveGradientDataSerializer, value.gradient)
        }
        compositeEncoder.endStructure(descriptor0)
    }
}
