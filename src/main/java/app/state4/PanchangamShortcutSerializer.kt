/*
 * Converts PanchangamShortcut to and from kotlinx.serialization formats using a three-element
 * descriptor in which icon_url and label are required and cta is optional. deserialize tracks
 * which elements arrived in a bit mask and refuses to build the object unless both required bits
 * are set. serialize always writes the two strings, and writes cta only when it is non-null or the
 * encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.state4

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
import kotlinx.serialization.internal.throwMissingFieldException
import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer

@OptIn(InternalSerializationApi::class)
object PanchangamShortcutSerializer : GeneratedSerializer<PanchangamShortcut> {

    /**
     * Element order here fixes indices 0, 1 and 2, which the mask bits and the encode and decode
     * calls below rely on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.bhakti.widgets.PanchangamShortcut", this, 3)
            .apply {
                addElement("icon_url", isOptional = false)
                addElement("label", isOptional = false)
                addElement("cta", isOptional = true)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), CtaSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): PanchangamShortcut {
        val c = decoder.beginStructure(descriptor)
        var iconUrl: String? = null
        var label: String? = null
        var cta: CtaComponent? = null
        // one bit per element that was present in the input
        var mask = 0
        var loop = true
        while (loop) {
            when (val idx = c.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> { iconUrl = c.decodeStringElement(descriptor, 0); mask = mask or 0x1 }
                1 -> { label = c.decodeStringElement(descriptor, 1); mask = mask or 0x2 }
                2 -> { cta = c.decodeNullableSerializableElement(descriptor, 2, CtaSerializer, cta); mask = mask or 0x4 }
                else -> throw UnknownFieldException(idx)
            }
        }
        c.endStructure(descriptor)
        // 0x3 covers bits 0 and 1; for input with only label, mask is 0x2, and 0x2 and 0x3 gives
        // 0x2, so the missing-field exception is thrown and the !! below never meets a null.
        if ((mask and 0x3) != 0x3) throwMissingFieldException(mask, 0x3, descriptor)
        return PanchangamShortcut(iconUrl!!, label!!, cta)
    }

    override fun serialize(encoder: Encoder, value: PanchangamShortcut) {
        val c = encoder.beginStructure(descriptor)
        c.encodeStringElement(descriptor, 0, value.iconUrl)
        c.encodeStringElement(descriptor, 1, value.label)
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.cta != null) {
            c.encodeNullableSerializableElement(descriptor, 2, CtaSerializer, value.cta)
        }
        c.endStructure(descriptor)
    }
}
