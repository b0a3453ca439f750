/*
 * Converts AlarmEditResponse to and from structured formats using a four-element descriptor in
 * which every key is optional. Decoding fills local slots and a seen1 bitmask, then passes the
 * mask with the values to the response's constructor, so it can tell which keys arrived. Encoding
 * writes a field only when the encoder asks for defaults or the field differs from its default
 * value, so the output shrinks to the keys that carry data. Slot 3 of
 * AlarmEditResponse.lazySerializers supplies the alarms list serializer for both directions.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.music.model

import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException

object AlarmEditResponseSerializer : GeneratedSerializer<AlarmEditResponse> {
    override val descriptor: SerialDescriptor

    /**
     * The order must mirror the descriptor: success, message, userId, alarms. The last two are
     * wrapped as nullable because null is a legal value for them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = AlarmEditResponse.lazySerializers
        val stringSerializer = StringSerializer
        val nullableString = stringSerializer.nullable
        val nullableList = (serializers[3]!!.value as KSerializer<Any>).nullable
        return arrayOf(BooleanSerializer, stringSerializer, nullableString, nullableList)
    }

    override fun deserialize(decoder: Decoder): AlarmEditResponse {
        val compositeDecoder = decoder.beginStructure(this.descriptor)
        val serializers = AlarmEditResponse.lazySerializers
        var alarms: List<Any>? = null
        var seen1: Int = 0
        var success = false
        var userId: String? = null
        var message: String? = null
        var loop = true
        // Bits follow element indexes: success 1, message 2, userId 4, alarms 8. A payload with
        // only success and alarms therefore yields seen1 = 1 or 8 = 9.
        while (loop) {
            val index = compositeDecoder.decodeElementIndex(this.descriptor)
            when (index) {
                -1 -> { loop = false }
                0 -> {
                    success = compositeDecoder.decodeBooleanElement(this.descriptor, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    message = compositeDecoder.decodeStringElement(this.descriptor, 1)
                    seen1 = seen1 or 2
                }
                2 -> {
                    // The current local is passed as the previous value, which is null unless the
                    // key appears twice.
                    userId = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 2,
                            StringSerializer, userId)
                    seen1 = seen1 or 4
                }
                3 -> {
                    alarms = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 3,
                            serializers[3]!!.value as DeserializationStrategy<List<Any>?>, alarms)
                    seen1 = seen1 or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(this.descriptor)
        // seen1 goes first so the constructor can treat clear bits as keys that were never
        // present.
        return AlarmEditResponse(seen1, success, message, userId, alarms)
    }

    override fun serialize(encoder: Encoder, value: AlarmEditResponse) {
        val response = value
        val compositeEncoder = encoder.beginStructure(this.descriptor)
        val serializers = AlarmEditResponse.lazySerializers
        // success is written when it is true or when the encoder wants defaults. With defaults
        // off, a false success leaves the key out, and decoding it later leaves bit 1 of seen1
        // clear.
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || response.success) {
            compositeEncoder.encodeBooleanElement(this.descriptor, 0, response.success)
        }
        // message follows the same rule, compared against its default value.
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || response.message != "") {
            compositeEncoder.encodeStringElement(this.descriptor, 1, response.message)
        }
        // Nullable fields are skipped when null under the same rule, so userId and alarms appear
        // only when set or when defaults are forced.
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || response.userId != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 2, StringSerializer, response.userId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || response.alarms != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 3,
                    serializers[3]!!.value as SerializationStrategy<List<Any>>, response.alarms)
        }
        compositeEncoder.endStructure(this.descriptor)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.fennevia.features.music.network.model.AlarmEditResponse",
            this,
            4
        ).apply {
            // Passing true marks each element optional, which lets a payload omit any of the four
            // keys.
            addElement("success", true)
            addElement("message", true)
            addElement("userId", true)
            addElement("alarms", true)
        }
        descriptor = serialDescriptor
    }
}
