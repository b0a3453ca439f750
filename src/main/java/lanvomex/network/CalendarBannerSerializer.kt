/*
 * Converts CalendarBanner to and from any kotlinx.serialization format by hand, using a descriptor
 * of three optional elements: title, icon and cta. deserialize reads elements in whatever order
 * the decoder reports them until it signals the end, and only then builds the banner. serialize
 * writes an element only when its value differs from the default or the format asks for defaults.
 * The cta element goes through CalendarBannerCtaSerializer. The file-level suppression lets the
 * code refer to StringSerializer, which the library keeps internal.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CalendarBannerSerializer :
    GeneratedSerializer<CalendarBanner> {
    /**
     * The count 3 must match the number of addElement calls, and the order of those calls fixes
     * the indices 0 to 2 that deserialize and serialize switch on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.CalendarBanner", this, 3).apply {
            addElement("title", isOptional = true)
            addElement("icon", isOptional = true)
            addElement("cta", isOptional = true)
        }

    /**
     * Entries follow descriptor index order; only cta is nullable, so a JSON null is accepted
     * there but not for title or icon.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, StringSerializer, CalendarBannerCtaSerializer.nullable
        )
    }

    /**
     * Missing keys leave their bits clear and take the defaults ("" or null); e.g. title plus
     * cta gives mask 1 or 4 = 5.
     */
    override fun deserialize(decoder: Decoder): CalendarBanner {
        val isVerbose = decoder.beginStructure(descriptor)
        var data = true
        var offset = 0
        var field1: String? = null
        var field2: String? = null
        var field3: CalendarBannerCta? = null
        while (data) {
            // decodeElementIndex returns the next present index, or -1 once the structure is
            // exhausted; any other index throws UnknownFieldException.
            when ( val index = isVerbose.decodeElementIndex(descriptor)) {
                -1 -> data = false
                0 -> {
                    field1 = isVerbose.decodeStringElement(descriptor, 0)
                    offset = offset or 1
                }
                1 -> {
                    field2 = isVerbose.decodeStringElement(descriptor, 1)
                    offset = offset or 2
                }
                2 -> {
                    // The current field3 is passed as the old value, so a cta key that appears
                    // twice is decoded with the earlier value in hand instead of from scratch.
                    field3 = isVerbose.decodeNullableSerializableElement(descriptor, 2, CalendarBannerCtaSerializer, field3)
                    offset = offset or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        isVerbose.endStructure(descriptor)
        return CalendarBanner(
            field1 ?: "", field2 ?: "", field3
        )
    }

    override fun serialize(encoder: Encoder, value: CalendarBanner) {
        val label = encoder.beginStructure(descriptor)
        // With defaults not encoded, an empty title is left out, and deserialize turns the missing
        // key back into "", so the round trip keeps the value.
        if (label.shouldEncodeElementDefault(descriptor, 0) || value.title != "") {
            label.encodeStringElement(descriptor, 0, value.title)
        }
        if (label.shouldEncodeElementDefault(descriptor, 1) || value.icon != "") {
            label.encodeStringElement(descriptor, 1, value.icon)
        }
        // A null cta is written as an explicit null only when the format encodes defaults;
        // otherwise the key is omitted.
        if (label.shouldEncodeElementDefault(descriptor, 2) || value.cta != null) {
            label.encodeNullableSerializableElement(descriptor, 2, CalendarBannerCtaSerializer, value.cta)
        }
        label.endStructure(descriptor)
    }
}
