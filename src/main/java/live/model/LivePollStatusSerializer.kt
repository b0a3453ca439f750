/*
 * Converts LivePollStatus to and from an object with one optional status element. It uses the same
 * read-until-done loop and skip-if-unchanged rule as the other serializers here.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LivePollStatusSerializer : GeneratedSerializer<LivePollStatus> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.LivePollStatus", this, 1).apply {
        addElement("status", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): LivePollStatus {
        val dec = decoder.beginStructure(descriptor)
        var status = ""
        // Index 0 is the only element, so any index other than 0 and the -1 end marker throws
        // UnknownFieldException. An empty object yields a status of "".
        loop@ while (true) { when (val i = dec.decodeElementIndex(descriptor)) {
            -1 -> break@loop
            0 -> status = dec.decodeStringElement(descriptor, 0)
            else -> throw UnknownFieldException(i)
        } }
        dec.endStructure(descriptor)
        return LivePollStatus(status)
    }

    override fun serialize(encoder: Encoder, value: LivePollStatus) {
        val enc = encoder.beginStructure(descriptor)
        // An empty status is omitted unless the encoder asks for defaults, so LivePollStatus("")
        // then encodes with no keys.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.status != "") enc.encodeStringElement(descriptor, 0, value.status)
        enc.endStructure(descriptor)
    }
}
