/*
 * Converts HeaderLeadingIcon to and from any kotlinx.serialization format, using two optional
 * elements, icon and cta, that are each read and written through their own serializer wrapped as
 * nullable. deserialize walks the element indices the format reports and sets one bit in a mask
 * for each element it reads. It then passes that mask and the values to HeaderLeadingIcon's
 * mask-taking constructor. serialize writes an element only when it is non-null or when the format
 * asks for defaults. Index 0 must stay icon and index 1 must stay cta in the descriptor, in
 * childSerializers and in both methods.
 */
package paywall.model

import app.navigation2.CtaComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.navigation2.CtaComponent

@OptIn(InternalSerializationApi::class)
object HeaderLeadingIconSerializer : GeneratedSerializer<HeaderLeadingIcon> {
    /**
     * The element count of 2 must equal the number of addElement calls, and the true flag marks
     * each key as optional, so input that lacks it still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.HeaderLeadingIcon", this, 2).apply {
        addElement("icon", true)
        addElement("cta", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(HeaderIconSerializer.nullable, CtaComponentSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): HeaderLeadingIcon {
        val serialDescriptor = descriptor

        val composite = decoder.beginStructure(serialDescriptor)

        var icon: HeaderContent? = null
        // bit set of the fields that were present in the input
        var mask = 0
        var reading = 1
        var cta: CtaComponent? = null
        // decodeElementIndex returns -1 once the structure has no more elements, and any index
        // other than 0 or 1 throws UnknownFieldException.
        while (reading != 0) {
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> reading = 0
                0 -> {
                    // The value decoded so far is passed in, so the format may merge or replace it
                    // if the same key appears twice.
                    icon = composite.decodeNullableSerializableElement(serialDescriptor, 0, HeaderIconSerializer, icon)
                    mask = mask or 1
                }
                1 -> {
                    mask = mask or 2
                    cta = composite.decodeNullableSerializableElement(serialDescriptor, 1, CtaComponentSerializer, cta)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDescriptor)
        // Example: input holding only "cta" leaves mask at 2 and icon null, and the mask tells the
        // constructor that icon was absent rather than explicitly null.
        return HeaderLeadingIcon(mask, icon, cta)
    }

    override fun serialize(encoder: Encoder, value: HeaderLeadingIcon) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        val companion = HeaderLeadingIcon.Companion

        // A null icon is not written, so on reading an absent icon and an explicit null both end
        // up as null.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.icon != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 0, HeaderIconSerializer, value.icon)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.cta != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, CtaComponentSerializer, value.cta)
        }
        composite.endStructure(serialDescriptor)
    }
}
