/*
 * Maps RingtoneFilter to a seven-element structure in the order filter_id, title, img_url,
 * system_name, filter_type, position, deeplink. Only the first two elements are required.
 * deserialize reads elements in any order and sets one bitmask bit per index. It then checks only
 * the two low bits, so any mix of optional fields may be absent and stays null. serialize always
 * writes the two strings. Each optional field is written only when it is non-null or the encoder
 * asks for defaults, so a round trip keeps absent and null values as null.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.payload

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RingtoneFilterSerializer : GeneratedSerializer<RingtoneFilter> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.ringtone.network.model.RingtoneFilter", this, 7).apply {
            addElement("filter_id", isOptional = false)
            addElement("title", isOptional = false)
            addElement("img_url", isOptional = true)
            addElement("system_name", isOptional = true)
            addElement("filter_type", isOptional = true)
            addElement("position", isOptional = true)
            addElement("deeplink", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // A single String serializer is reused for the two required strings and for the nullable
        // string slots. Index 5 is the only Int.
        val s = String.Companion.serializer()
        return arrayOf(
            s,
            s,
            s.nullable,
            s.nullable,
            s.nullable,
            Int.Companion.serializer().nullable,
            s.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): RingtoneFilter {
        val composite = decoder.beginStructure(descriptor)
        // Bits 0x1 through 0x40 correspond to indices 0 through 6. For example, filter_id, title
        // and position give 0x1 | 0x2 | 0x20 = 0x23.
        var bitmask = 0
        var id: String? = null
        var title: String? = null
        var img: String? = null
        var system: String? = null
        var type: String? = null
        var position: Int? = null
        var deeplink: String? = null
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    bitmask = bitmask or 0x1
                }
                1 -> {
                    title = composite.decodeStringElement(descriptor, 1)
                    bitmask = bitmask or 0x2
                }
                2 -> {
                    // An explicit null in the input still sets the bit. A missing key leaves img
                    // as null with its bit clear, and both end in the same value.
                    img = composite.decodeNullableSerializableElement(descriptor, 2, String.Companion.serializer(), img)
                    bitmask = bitmask or 0x4
                }
                3 -> {
                    system = composite.decodeNullableSerializableElement(descriptor, 3, String.Companion.serializer(), system)
                    bitmask = bitmask or 0x8
                }
                4 -> {
                    type = composite.decodeNullableSerializableElement(descriptor, 4, String.Companion.serializer(), type)
                    bitmask = bitmask or 0x10
                }
                5 -> {
                    // position is decoded with the Int serializer, so a non-integer value fails
                    // inside the decoder rather than here.
                    position = composite.decodeNullableSerializableElement(descriptor, 5, Int.Companion.serializer(), position)
                    bitmask = bitmask or 0x20
                }
                6 -> {
                    deeplink = composite.decodeNullableSerializableElement(descriptor, 6, String.Companion.serializer(), deeplink)
                    bitmask = bitmask or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the required-field check, so a missing field is reported
        // only after all input for the object has been consumed.
        composite.endStructure(descriptor)
        // filter_id and title are required
        if (3 != (bitmask and 3)) throwMissingFieldException(bitmask, 3, descriptor)
        // The non-null assertions on id and title rely on the check above. Input with only
        // filter_id gives bitmask 0x1, and 0x1 and 3 = 1, so the check throws before this point.
        return RingtoneFilter(
            filterId = id!!,
            title = title!!,
            imgUrl = img,
            systemName = system,
            filterType = type,
            position = position,
            deeplink = deeplink,
        )
    }

    override fun serialize(encoder: Encoder, value: RingtoneFilter) {
        val modulesFlow = encoder.beginStructure(descriptor)
        modulesFlow.encodeStringElement(descriptor, 0, value.filterId)
        modulesFlow.encodeStringElement(descriptor, 1, value.title)
        // Example: with imgUrl null and an encoder that does not request defaults, img_url is left
        // out of the output and decodes back to null.
        if (modulesFlow.shouldEncodeElementDefault(descriptor, 2) || value.imgUrl != null)
            modulesFlow.encodeNullableSerializableElement(descriptor, 2, String.Companion.serializer(), value.imgUrl)
        if (modulesFlow.shouldEncodeElementDefault(descriptor, 3) || value.systemName != null)
            modulesFlow.encodeNullableSerializableElement(descriptor, 3, String.Companion.serializer(), value.systemName)
        if (modulesFlow.shouldEncodeElementDefault(descriptor, 4) || value.filterType != null)
            modulesFlow.encodeNullableSerializableElement(descriptor, 4, String.Companion.serializer(), value.filterType)
        if (modulesFlow.shouldEncodeElementDefault(descriptor, 5) || value.position != null)
            modulesFlow.encodeNullableSerializableElement(descriptor, 5, Int.Companion.serializer(), value.position)
        if (modulesFlow.shouldEncodeElementDefault(descriptor, 6) || value.deeplink != null)
            modulesFlow.encodeNullableSerializableElement(descriptor, 6, String.Companion.serializer(), value.deeplink)
        modulesFlow.endStructure(descriptor)
    }
}
