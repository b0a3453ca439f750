/*
 * Reads and writes LanguageItem as seven string fields: name, alt_name, code, value,
 * android_value, state and icon_url. The descriptor index, the when branch and the serialize call
 * share one numbering, so they must change together. On read no defaults are filled here. Instead,
 * the possibly-null strings go to the LanguageItem constructor together with a mask of which
 * fields were present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object LanguageItemSerializer : GeneratedSerializer<LanguageItem> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.common.utils.LanguageItem", this, 7).apply {
            addElement("name", true)
            addElement("alt_name", true)
            addElement("code", true)
            addElement("value", true)
            addElement("android_value", true)
            addElement("state", true)
            addElement("icon_url", true)
        }

    /**
     * One string serializer per descriptor element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
    )
    override fun deserialize(decoder: Decoder): LanguageItem {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var s0: String? = null
        var s1: String? = null
        var s2: String? = null
        var s3: String? = null
        var s4: String? = null
        var s5: String? = null
        var s6: String? = null
        // Presence mask with one bit per element index. For example, input with only name and
        // state gives 0x1 | 0x20 = 0x21, which is passed on as seen1.
        var bitmask = 0
        var cursor = true
        // Reads until decodeElementIndex returns -1. Any index above 6 throws
        // UnknownFieldException.
        while (cursor) {
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> cursor = false
                0 -> { s0 = composite.decodeStringElement(descriptor, 0); bitmask = bitmask or 0x1 }
                1 -> { s1 = composite.decodeStringElement(descriptor, 1); bitmask = bitmask or 0x2 }
                2 -> { s2 = composite.decodeStringElement(descriptor, 2); bitmask = bitmask or 0x4 }
                3 -> { s3 = composite.decodeStringElement(descriptor, 3); bitmask = bitmask or 0x8 }
                4 -> { s4 = composite.decodeStringElement(descriptor, 4); bitmask = bitmask or 0x10 }
                5 -> { s5 = composite.decodeStringElement(descriptor, 5); bitmask = bitmask or 0x20 }
                6 -> { s6 = composite.decodeStringElement(descriptor, 6); bitmask = bitmask or 0x40 }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // Fields missing from the input arrive here as null. Unlike CalendarSystemItemSerializer,
        // this method applies no fallback values.
        return LanguageItem(
            name = s0,
            altName = s1,
            code = s2,
            value = s3,
            androidValue = s4,
            state = s5,
            iconUrl = s6,
            seen1 = bitmask,
        )
    }

    /**
     * An element is written when the format asks for defaults or the value differs from its
     * default. The default is live for state and an empty string for every other field. So an item
     * with state live and all other fields empty writes an empty object unless defaults are
     * requested.
     */
    override fun serialize(encoder: Encoder, value: LanguageItem) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        var emit: Boolean
        emit = composite.shouldEncodeElementDefault(descriptor, 0)
        if (emit || value.name != "") composite.encodeStringElement(descriptor, 0, value.name)
        emit = composite.shouldEncodeElementDefault(descriptor, 1)
        if (emit || value.altName != "") composite.encodeStringElement(descriptor, 1, value.altName)
        emit = composite.shouldEncodeElementDefault(descriptor, 2)
        if (emit || value.code != "") composite.encodeStringElement(descriptor, 2, value.code)
        emit = composite.shouldEncodeElementDefault(descriptor, 3)
        if (emit || value.value != "") composite.encodeStringElement(descriptor, 3, value.value)
        emit = composite.shouldEncodeElementDefault(descriptor, 4)
        if (emit || value.androidValue != "") composite.encodeStringElement(descriptor, 4, value.androidValue)
        emit = composite.shouldEncodeElementDefault(descriptor, 5)
        if (emit || value.state != "live") composite.encodeStringElement(descriptor, 5, value.state)
        emit = composite.shouldEncodeElementDefault(descriptor, 6)
        if (emit || value.iconUrl != "") composite.encodeStringElement(descriptor, 6, value.iconUrl)
        composite.endStructure(descriptor)
    }
}
