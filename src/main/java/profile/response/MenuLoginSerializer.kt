/*
 * Converts MenuLogin to and from kotlinx.serialization formats through a single optional nullable
 * element, title. Decoding walks the element indices the decoder reports until it signals the end,
 * stores title when index 0 appears and rejects any other index. Encoding writes title only when
 * it is non-null or when the format asks for default values to be written.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor is a published but internal class of the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.response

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

public object MenuLoginSerializer : GeneratedSerializer<MenuLogin> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.MenuLogin",
                this, 1).apply {
            // The true flag marks title optional, so input without this key decodes to a MenuLogin
            // whose title is null.
            addElement("title", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): MenuLogin {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var title: String?
        var seen: Int
        var decoding = true
        var bitMask0 = 0
        title = null
        while (decoding) {
            // Keys may arrive in any order; -1 means the structure has no more elements and ends
            // the loop.
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {

                    title = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(),
                            title)
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        seen = bitMask0
        composite.endStructure(descriptor)
        return MenuLogin(
                title
        )
    }

    override fun serialize(encoder: Encoder, value: MenuLogin) {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // When defaults are not encoded, a null title is left out entirely, so MenuLogin(null)
        // becomes {} in JSON.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }
        composite.endStructure(descriptor)
    }
}
