/*
 * Converts CartSelectedAddon to and from two required elements through kotlinx.serialization's
 * internal GeneratedSerializer interface: addon_id at index 0 and quantity at index 1. serialize
 * always writes both elements. deserialize loops over the decoded indices and records each one in
 * a bitmask. It throws a missing-field exception unless both bits are set, so a partial payload
 * never yields an object.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CartSelectedAddonSerializer : GeneratedSerializer<CartSelectedAddon> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.features.dralarix.model.CartSelectedAddon") {
            element("addon_id", String.serializer().descriptor)
            element("quantity", Int.serializer().descriptor)
        }

    /**
     * Same index order as the descriptor: the String serializer for addon_id, then the Int
     * serializer for quantity.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Int.serializer())

    override fun serialize(encoder: Encoder, value: CartSelectedAddon) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.addonId)
        composite.encodeIntElement(descriptor, 1, value.quantity)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CartSelectedAddon {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var addonId: String? = null
        // Starts at 0 because an Int cannot be null. The mask check below rejects input where
        // quantity never arrived, so this 0 is never returned as if it had been decoded.
        var quantity = 0
        var reading = true
        while (reading) {
            // Any index other than 0 or 1 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    addonId = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    quantity = composite.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // both fields are required
        if ((seen and 3) != 3) {
            // For example, if only addon_id was decoded, seen is 1, which does not match 3, so
            // decoding fails.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // addonId!! holds because bit 1 of the mask proves it was decoded.
        return CartSelectedAddon(addonId!!, quantity)
    }
}
