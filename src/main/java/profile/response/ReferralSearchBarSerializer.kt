/*
 * Converts ReferralSearchBar to and from kotlinx.serialization formats by hand, over five optional
 * elements: an icon URL, a text list, a no-contact label and two contact texts. The file-level
 * suppression opens the library's internal serializer types. Decoding reads elements in the order
 * the format gives them, marks each seen one in a bit mask, and passes the mask and values to the
 * ReferralSearchBar constructor. Encoding skips nulls and an empty text list unless the format
 * encodes defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ReferralSearchBarSerializer : GeneratedSerializer<ReferralSearchBar> {
    /**
     * Indices 0 to 4 here must match childSerializers, the when branches and the encode calls.
     * Only text, at index 1, is a list.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ReferralSearchBar", this, 5).apply {
        addElement("icon_url", true)
        addElement("text", true)
        addElement("no_contact_found", true)
        addElement("registered_contact_text", true)
        addElement("non_registered_contact_text", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 1 of lazySerializers gives the serializer for the text list, and both decode and
        // encode read the same slot.
        val lazy = ReferralSearchBar.lazySerializers
        return arrayOf(
            String.serializer().nullable,
            lazy[1].value,
            ReferralSearchBarLabelSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): ReferralSearchBar {
        val desc = descriptor
        val output = decoder.beginStructure(desc)
        val lazy = ReferralSearchBar.lazySerializers
        var loop = true
        // one bit per field that was present in the input
        var bits = 0
        var iconUrl: String? = null
        var text: List<Any>? = null
        // Holds the no_contact_found element, which is decoded with
        // ReferralSearchBarLabelSerializer and cast to ReferralNoContactFound.
        var noContact: ReferralNoContactFound? = null
        var registered: String? = null
        var nonRegistered: String? = null
        while (loop) {
            when (val index = output.decodeElementIndex(desc)) {
                -1 -> loop = false
                0 -> {
                    iconUrl = output.decodeNullableSerializableElement(desc, 0, String.serializer(), iconUrl) as String?
                    bits = bits or 1
                }

                1 -> {
                    // The text list uses the non-null element call; the four other fields go
                    // through the nullable one.
                    text = output.decodeSerializableElement(desc, 1, lazy[1].value as DeserializationStrategy<List<Any>>, text) as List<Any>?
                    bits = bits or 2
                }

                2 -> {
                    // The label serializer is wrapped in the nullable call, so an explicit null in
                    // the input leaves noContact null.
                    noContact = output.decodeNullableSerializableElement(desc, 2, ReferralSearchBarLabelSerializer, noContact) as ReferralNoContactFound?
                    bits = bits or 4
                }

                3 -> {
                    registered = output.decodeNullableSerializableElement(desc, 3, String.serializer(), registered) as String?
                    bits = bits or 8
                }

                4 -> {
                    nonRegistered = output.decodeNullableSerializableElement(desc, 4, String.serializer(), nonRegistered) as String?
                    bits = bits or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }
        output.endStructure(desc)
        // Example: input with only registered_contact_text and non_registered_contact_text gives 8
        // or 16, which is a mask of 24, and iconUrl, text and noContact reach the constructor as
        // null.
        return ReferralSearchBar(bits, iconUrl, text, noContact, registered, nonRegistered)
    }

    override fun serialize(encoder: Encoder, value: ReferralSearchBar) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val lazy = ReferralSearchBar.lazySerializers
        if (output.shouldEncodeElementDefault(desc, 0) || value.iconUrl != null) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.iconUrl)
        }
        // A text list equal to an empty list counts as default, so it is written only when the
        // format encodes defaults.
        if (output.shouldEncodeElementDefault(desc, 1) || value.text != emptyList<Any>()) {
            output.encodeSerializableElement(desc, 1, lazy[1].value as SerializationStrategy<List<Any>>, value.text)
        }
        // noContactFound is encoded through the same label serializer that decodes it, so the two
        // directions stay symmetric.
        if (output.shouldEncodeElementDefault(desc, 2) || value.noContactFound != null) {
            output.encodeNullableSerializableElement(desc, 2, ReferralSearchBarLabelSerializer, value.noContactFound)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.registeredContactText != null) {
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.registeredContactText)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.nonRegisteredContactText != null) {
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.nonRegisteredContactText)
        }
        output.endStructure(desc)
    }
}
