// Generated-style serializer; relies on the library's internal serializer classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package teltaza.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Handles TeltazaDeliveryAddress as seven string elements, all optional. Each element's index
 * links its descriptor entry, decode branch, mask bit and encode check, so these must change
 * together.
 */
object TeltazaDeliveryAddressSerializer : GeneratedSerializer<TeltazaDeliveryAddress> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaDeliveryAddress", this, 7).apply {
        addElement("full_name", true)
        addElement("pin_code", true)
        addElement("city", true)
        addElement("state_name", true)
        addElement("house_number", true)
        addElement("street_name", true)
        addElement("landmark", true)
    }

    /**
     * All seven entries are the plain, non-nullable string serializer, matching the
     * decodeStringElement and encodeStringElement calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer, stringSerializer, stringSerializer,
            stringSerializer, stringSerializer, stringSerializer, stringSerializer
        )
    }

    /**
     * Reads elements in input order until the decoder reports none left, then builds the address
     * from the collected strings and a presence mask.
     */
    override fun deserialize(decoder: Decoder): TeltazaDeliveryAddress {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit i marks element i as read. Input carrying only pin_code and city yields 0x2 | 0x4 =
        // 0x6, and an empty structure leaves 0 with every field still null.
        var mask = 0
        var terminateFlag = true

        var fullName: String? = null
        var pinCode: String? = null
        var city: String? = null
        var stateName: String? = null
        var houseNumber: String? = null
        var streetName: String? = null
        var landmark: String? = null

        while (terminateFlag) {
            // -1 ends the loop. A repeated key overwrites the earlier string, and any index
            // outside 0 to 6 raises UnknownFieldException.
            when (val element = composite.decodeElementIndex(descriptor)) {
                -1 -> terminateFlag = false
                0 -> { fullName = composite.decodeStringElement(descriptor, element); mask = mask or 0x00000001 }
                1 -> { pinCode = composite.decodeStringElement(descriptor, element); mask = mask or 0x00000002 }
                2 -> { city = composite.decodeStringElement(descriptor, element); mask = mask or 0x00000004 }
                3 -> { stateName = composite.decodeStringElement(descriptor, element); mask = mask or 0x00000008 }
                4 -> { houseNumber = composite.decodeStringElement(descriptor, element); mask = mask or 0x00000010 }
                5 -> { streetName = composite.decodeStringElement(descriptor, element); mask = mask or 0x00000020 }
                6 -> { landmark = composite.decodeStringElement(descriptor, element); mask = mask or 0x00000040 }
                else -> throw UnknownFieldException(element)
            }
        }

        // Called after the loop so the decoder closes the structure before the object is created.
        composite.endStructure(descriptor)
        // The mask travels as seen1 next to the possibly null strings.
        return TeltazaDeliveryAddress(
            seen1 = mask,
            fullName = fullName,
            pinCode = pinCode,
            city = city,
            stateName = stateName,
            houseNumber = houseNumber,
            streetName = streetName,
            landmark = landmark
        )
    }

    /**
     * Each element is written only when the format requests defaults or the value is not the empty
     * string. An address with every field empty therefore encodes as an empty structure unless
     * defaults are requested.
     */
    override fun serialize(encoder: Encoder, value: TeltazaDeliveryAddress) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Example: a landmark of "" is omitted, while "Gate 2" is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.fullName != "") {
            composite.encodeStringElement(descriptor, 0, value.fullName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.pinCode != "") {
            composite.encodeStringElement(descriptor, 1, value.pinCode)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.city != "") {
            composite.encodeStringElement(descriptor, 2, value.city)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.stateName != "") {
            composite.encodeStringElement(descriptor, 3, value.stateName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.houseNumber != "") {
            composite.encodeStringElement(descriptor, 4, value.houseNumber)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.streetName != "") {
            composite.encodeStringElement(descriptor, 5, value.streetName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.landmark != "") {
            composite.encodeStringElement(descriptor, 6, value.landmark)
        }
        // Pairs with beginStructure above and must stay last.
        composite.endStructure(descriptor)
    }
}
