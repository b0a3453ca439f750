/*
 * Serializes and deserializes PinCodeAddress under the keys district_name, state_name and
 * serviceable. Because all three elements are optional and nullable, an absent key and an explicit
 * null both decode to null. Encoding leaves out null properties unless the encoder asks for
 * defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lorvirel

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

object PinCodeAddressSerializer : GeneratedSerializer<PinCodeAddress> {
    /**
     * The order of the addElement calls fixes indexes 0 to 2 for the property order in
     * PinCodeAddress. Note that the JSON key serviceable maps to isServiceable.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.lorvirel.PinCodeAddress", this, 3).apply {
        addElement("district_name", isOptional = true)
        addElement("state_name", isOptional = true)
        addElement("serviceable", isOptional = true)
    }

    /**
     * The entries are aligned with the descriptor by index, and each one is nullable because every
     * property may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): PinCodeAddress {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var districtName: String? = null
        var stateName: String? = null
        var isServiceable: Boolean? = null
        var mask = 0
        var done = false

        // The loop reads keys in whatever order they arrive until decodeElementIndex returns -1.
        // An index outside 0 to 2 throws UnknownFieldException.
        while (!done) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // The value decoded so far is passed as previousValue, so if a key repeats,
                    // the second decode receives the first result.
                    districtName = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), districtName)
                    mask = mask or 1
                }
                1 -> {
                    stateName = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), stateName)
                    mask = mask or 2
                }
                2 -> {
                    isServiceable = composite.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), isServiceable)
                    mask = mask or 4
                }
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The arguments are positional and follow the constructor order, which is district, then
        // state, then serviceability.
        return PinCodeAddress(districtName, stateName, isServiceable)
    }

    override fun serialize(encoder: Encoder, value: PinCodeAddress) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // A null property writes no key unless the encoder asks for defaults. For example,
        // PinCodeAddress(null, "Kerala", true) encodes only state_name and serviceable.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.districtName != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.districtName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.stateName != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.stateName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.isServiceable != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.isServiceable)
        }
        composite.endStructure(descriptor)
    }
}
