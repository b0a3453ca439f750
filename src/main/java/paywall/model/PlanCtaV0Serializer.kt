/*
 * Converts PlanCtaV0, an optional action type plus an optional map of JSON values, to and from a
 * two-element structure. The descriptor defines action_type at index 0 and payload at index 1, and
 * both are optional. deserialize fills each one as it appears, and serialize writes each only when
 * it is non-null or when the format encodes defaults. Payload values are JsonElement, so this
 * serializer works only with the kotlinx JSON format, and payload content passes through without a
 * fixed schema.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement

object PlanCtaV0Serializer : GeneratedSerializer<PlanCtaV0> {

    /**
     * The payload serializer here must be the same serializer that deserialize and serialize use
     * for payload.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            MapSerializer(String.serializer(), JsonElement.serializer().nullable).nullable
        )
    }


    override val descriptor: SerialDescriptor

    init{
        // The count 2 must match the addElement calls. action_type gets index 0 and payload gets
        // index 1 from call order.
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.fennevia.features.paywall.model.PlanCtaV0", this, 2
        )
        serialDesc.addElement("action_type", true)
        serialDesc.addElement("payload", true)
        this.descriptor = serialDesc

    }


    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PlanCtaV0 {
        val desc = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)

        var seen = 0
        var actionType: String? = null
        var payload: Map<String, JsonElement?>? = null

        while (true) {
            val index: Int = input.decodeElementIndex(desc)
            // -1 is DECODE_DONE. This is the only exit from the loop, so every other index must be
            // 0 or 1, or decoding throws.
            if (index == -1) {
                break
            }

            // Any index other than 0 or 1 throws. Index 1 reads payload as a map whose values may
            // be null, and index 0 reads action_type.
            if (index != 0) {
                if (index != 1) {
                    throw UnknownFieldException(index)
                }
                // The payload is decoded as a map of JSON elements.
                payload = input.decodeNullableSerializableElement(
                    desc, 1, MapSerializer(String.serializer(), JsonElement.serializer().nullable), payload
                )
                seen = seen or 2
            } else {
                actionType = input.decodeNullableSerializableElement(desc, 0, String.serializer(), actionType)
                seen = seen or 1
            }
        }

        input.endStructure(desc)
        // A field missing from the input stays null, so an empty structure decodes as
        // PlanCtaV0(null, null).
        return PlanCtaV0(actionType, payload)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder,value: PlanCtaV0) {
        val cta : PlanCtaV0 = value
        val desc: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)

        // With defaults off, a null actionType is omitted, so PlanCtaV0(null, null) encodes as an
        // empty structure, which decodes back to the same value.
        if(output.shouldEncodeElementDefault(desc, 0) || cta.actionType != null){
            output.encodeNullableSerializableElement(
                desc,
                0,
                String.serializer(),
                cta.actionType
            )
        }

        if(output.shouldEncodeElementDefault(desc, 1) || cta.payload != null){
            output.encodeNullableSerializableElement(
                desc,
                1,
                MapSerializer(String.serializer(), JsonElement.serializer().nullable),
                cta.payload
            )
        }

        output.endStructure(desc)
    }
}
