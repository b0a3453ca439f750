/*
 * Converts NudgeItem to and from a three-element structure in which store_image_url and cta are
 * optional and store_title is required. deserialize collects elements in any order, records each
 * index it sees as a bit in mask, and passes mask with the values to the NudgeItem constructor.
 * serialize always writes the title and writes the other two only when composite.y(descriptor) is
 * true or the value is non-null.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NudgeItemSerializer : GeneratedSerializer<NudgeItem> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.widgets.NudgeItem", this, 3).apply {
            addElement("store_image_url", isOptional = true)
            addElement("store_title", isOptional = false)
            addElement("cta", isOptional = true)
        }

    /**
     * Order matches the descriptor indexes: nullable image URL, non-null title, nullable CTA.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer(),
            CtaSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): NudgeItem {
        val pluginDesc = descriptor
        val composite = decoder.beginStructure(pluginDesc)
        var storeImageUrl: String? = null
        // Starts as null even though the title is required; when the title is missing, bit 2 of
        // mask stays unset for the constructor to see.
        var storeTitle: String? = null
        var cta: CtaComponent? = null
        // An input holding only store_title and cta yields 2 or 4 = 6.
        var mask = 0
        var valid = true
        while (valid) {
            // The value -1 ends the loop; any other index outside 0..2 throws
            // UnknownFieldException.
            when (val i = composite.decodeElementIndex(pluginDesc)) {
                0 -> {
                    storeImageUrl = composite.decodeNullableSerializableElement(pluginDesc, 0, String.serializer(), storeImageUrl)
                    mask = mask or 1
                }
                1 -> {
                    storeTitle = composite.decodeStringElement(pluginDesc, 1)
                    mask = mask or 2
                }
                2 -> {
                    cta = composite.decodeNullableSerializableElement(pluginDesc, 2, CtaSerializer, cta)
                    mask = mask or 4
                }
                -1 -> valid = false
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(pluginDesc)
        return NudgeItem(mask, storeImageUrl, storeTitle, cta)
    }

    override fun serialize(encoder: Encoder, value: NudgeItem) {
        val pluginDesc = descriptor
        val composite = encoder.beginStructure(pluginDesc)
        if (composite.y(pluginDesc) || value.storeImageUrl != null) {
            composite.encodeNullableSerializableElement(pluginDesc, 0, String.serializer(), value.storeImageUrl)
        }
        // Written unconditionally because the descriptor marks store_title as required.
        composite.encodeStringElement(pluginDesc, 1, value.storeTitle)
        if (composite.y(pluginDesc) || value.cta != null) {
            composite.encodeNullableSerializableElement(pluginDesc, 2, CtaSerializer, value.cta)
        }
        composite.endStructure(pluginDesc)
    }
}
