/*
 * Reads and writes IconComponent with a hand-written GeneratedSerializer over three optional
 * elements: type, payload and inset. deserialize gathers each element into a local and sets bit 1
 * shl index in a mask, then passes the mask and the locals to IconComponent's mask-taking
 * constructor. serialize writes type only when it is not "icon" or when defaults are requested. It
 * writes the two nested values only when they are non-null or defaults are requested.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components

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

@OptIn(InternalSerializationApi::class)
internal object IconComponentSerializer : GeneratedSerializer<IconComponent> {
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.fennevia.common.components.IconComponent", 
    IconComponentSerializer,
       3
)
        .apply {
            // Passing true makes every element optional, and this order fixes type at index 0,
            // payload at 1 and inset at 2.
            addElement("type", true)
            addElement("payload", true)
            addElement("inset", true)
        }

    /**
     * type uses a plain String serializer while payload and inset are nullable, matching how each
     * is decoded and encoded below.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            IconPayload.serializer().nullable,
            IconInset.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): IconComponent {
        val composite = decoder.beginStructure(descriptor)

        // type starts as null even though it is read as a String. If input lacks the key, bit 0
        // stays clear and this null reaches IconComponent's constructor together with the mask.
        var type: String? = null
        var payload: IconPayload? = null
        var inset: IconInset? = null
        var processed = 0

        // Stops on -1, and any index other than 0 to 2 throws UnknownFieldException.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop

                0 -> {
                    type = composite.decodeStringElement(descriptor, 0)
                    processed = processed or 1
                }

                1 -> {
                    payload = composite.decodeNullableSerializableElement(
                        descriptor, 1,
                        IconPayload.serializer(),
                        payload
                    )
                    processed = processed or (1 shl 1)
                }

                2 -> {
                    inset = composite.decodeNullableSerializableElement(
                        descriptor, 2,
                        IconInset.serializer(),
                        inset
                    )
                    processed = processed or (1 shl 2)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        // Example: input holding only payload gives mask 0x2, so type and inset reach the
        // constructor with their bits clear.
        return IconComponent(
            processed,
            type,
            payload,
            inset
        )
    }

    override fun serialize(encoder: Encoder, value: IconComponent) {
        val composite = encoder.beginStructure(descriptor)

        // A type of "icon" counts as the default and is omitted unless defaults are requested. Any
        // other string is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.type != "icon") {
            composite.encodeStringElement(descriptor, 0, value.type)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.payload != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 1,
                IconPayload.serializer(), value.payload
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.inset != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 2,
                IconInset.serializer(), value.inset
            )
        }

        composite.endStructure(descriptor)
    }
}
