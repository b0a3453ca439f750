/*
 * Converts GradientHeaderData to and from a structured format, with "label" required and
 * "icon_url" optional and nullable. Deserialize collects fields by index until the decoder reports
 * the end and then builds the object; serialize writes them back in descriptor order.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GradientHeaderDataSerializer : GeneratedSerializer<GradientHeaderData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.widgets.GradientHeaderData", this, 2).apply {
            addElement("label", false)
            addElement("icon_url", true)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
    )
    override fun deserialize(decoder: Decoder): GradientHeaderData {
        val d = decoder.beginStructure(descriptor)
        var label: String? = null; var icon: String? = null
        loop@ while (true) {
            // Index 0 must be read as a plain string and index 1 through a nullable string
            // serializer, matching the order in the descriptor and childSerializers. A value of -1
            // ends the loop.
            when (val i = d.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> label = d.decodeStringElement(descriptor, 0)
                1 -> icon  = d.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, icon)
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // If "label" never appeared, label is still null and MissingFieldException is thrown. A
        // missing "icon_url" just leaves iconUrl null.
        return GradientHeaderData(label ?: throw MissingFieldException("label", descriptor.serialName), icon)
    }
    override fun serialize(encoder: Encoder, value: GradientHeaderData) {
        val o = encoder.beginStructure(descriptor)
        o.encodeStringElement(descriptor, 0, value.label)
        // With a null iconUrl, "icon_url" is written only if the encoder reports that defaults
        // should be encoded.
        if (o.shouldEncodeElementDefault(descriptor, 1) || value.iconUrl != null)
            o.encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.iconUrl)
        o.endStructure(descriptor)
    }
}
