/*
 * Explicit serializer for ReferralRegisteredContact covering is_sm_user, phone_number and
 * properties at indices 0 to 2. Only phone_number is registered as non-optional. deserialize
 * enforces this after reading all keys, and serialize always writes it while skipping null
 * optional values unless defaults are requested. The properties element is handled by
 * ReferralContactPropertiesSerializer.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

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

@InternalSerializationApi
object ReferralRegisteredContactSerializer : GeneratedSerializer<ReferralRegisteredContact> {
    private val cachedDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ReferralRegisteredContact", this, 3).apply {
            addElement("is_sm_user", true)
            addElement("phone_number", false)
            addElement("properties", true)
        }

    override val descriptor: SerialDescriptor
        get() = cachedDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 1 is the plain String serializer, not nullable, because the phone number property
        // is non-null.
        return arrayOf(Boolean.serializer().nullable, String.serializer(), ReferralContactPropertiesSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ReferralRegisteredContact {
        val composite = decoder.beginStructure(descriptor)

        var isSmUser: Boolean? = null
        // Nullable only to mark that the key has not been seen yet; it stays null if phone_number
        // is absent.
        var phoneNumber: String? = null
        var properties: ReferralContactProperties? = null

        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> isSmUser = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), isSmUser)
                // Read as a non-null string; a repeated key simply overwrites the earlier value.
                1 -> phoneNumber = composite.decodeStringElement(descriptor, 1)
                2 -> properties = composite.decodeNullableSerializableElement(
                    descriptor, 2, ReferralContactPropertiesSerializer, properties
                )

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // phone_number is the only required element
        if (phoneNumber == null) throwMissingFieldException(0, 0b10, descriptor)
        // In the check above, seen mask 0 and required mask 0b10 (bit 1 is element index 1) make
        // the exception name phone_number as missing. Once past that check, phoneNumber is
        // non-null for the !! here.
        return ReferralRegisteredContact(isSmUser, phoneNumber!!, properties)
    }

    override fun serialize(encoder: Encoder, value: ReferralRegisteredContact) {
        val composite = encoder.beginStructure(descriptor)
        // For example, isSmUser = null with defaults off leaves is_sm_user out of the output.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.isSmUser != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.isSmUser)
        }
        // Written unconditionally because phone_number is required and is never omitted, even with
        // defaults turned off.
        composite.encodeStringElement(descriptor, 1, value.phoneNumber)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.properties != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 2, ReferralContactPropertiesSerializer,
                value.properties
            )
        }

        composite.endStructure(descriptor)
    }
}
