/*
 * Converts AlarmEditRequest to and from structured formats. The descriptor built in init lists two
 * required elements, and childSerializers, deserialize and serialize all address them by those
 * same indexes. The list serializer comes from slot 0 of AlarmEditRequest.serializers. deserialize
 * collects the values and a seen1 bitmask, then hands both to the request's checking constructor.
 */
package app.music.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AlarmEditRequestSerializer : GeneratedSerializer<AlarmEditRequest> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(AlarmEditRequest.serializers[0]!!.value as KSerializer<*>,
                StringSerializer)
    }

    override fun deserialize(decoder: Decoder): AlarmEditRequest {
        val compositeDecoder = decoder.beginStructure(this.descriptor)
        val serializers = AlarmEditRequest.serializers
        var alarms: List<AlarmEditRequestItem>? = null
        var seen1: Int = 0
        var name: String? = null
        var loop = true
        // Reads element indexes until decodeElementIndex returns -1, so keys may arrive in any
        // order. Index 0 sets bit 1 and index 1 sets bit 2.
        while (loop) {
            val index = compositeDecoder.decodeElementIndex(this.descriptor)
            if (index != -1) {
                if (index != 0) {
                    // Any index past 1 lies outside the two-element descriptor and aborts
                    // decoding.
                    if (index != 1) throw UnknownFieldException(index)
                    name = compositeDecoder.decodeStringElement(this.descriptor, 1)
                    seen1 = seen1 or 2
                } else {
                    // The alarms read so far are passed as the previous value, which is null
                    // unless the key repeats.
                    alarms = compositeDecoder.decodeSerializableElement(this.descriptor, 0,
                            serializers[0]!!.value as DeserializationStrategy<List<AlarmEditRequestItem>>, alarms)
                    seen1 = seen1 or 1
                }
            } else loop = false
        }
        compositeDecoder.endStructure(this.descriptor)
        // Arguments go userId, seen1, alarms to match the constructor's order, and a missing key
        // is caught inside that constructor, not in this loop.
        return AlarmEditRequest(name, seen1, alarms)
    }

    override fun serialize(encoder: Encoder, value: AlarmEditRequest) {
        val request = value
        val compositeEncoder = encoder.beginStructure(this.descriptor)
        // Both elements are written in index order with no default check, since neither may be
        // omitted.
        compositeEncoder.encodeSerializableElement(this.descriptor, 0,
                AlarmEditRequest.serializers[0]!!.value as SerializationStrategy<List<AlarmEditRequestItem>>,
                request.alarms)
        compositeEncoder.encodeStringElement(this.descriptor, 1, request.userId)
        compositeEncoder.endStructure(this.descriptor)
    }

    init {
        val s = PluginGeneratedSerialDescriptor("com.fennevia.features.music.network.model.AlarmEditRequest",
                this, 2)
        s.addElement("alarms", false)
        s.addElement("userId", false)
        descriptor = s
    }
}
