/*
 * Converts MqttInappNudge to and from kotlinx.serialization structures by hand. The descriptor
 * fixes six element indices: four nullable strings, then affirmative and fallback steps. Both
 * directions depend on that order. Every element is optional, so deserialize keeps no presence
 * bits and has no missing-field check, and any field not seen stays null. The two step fields
 * delegate to MqttNudgeStepSerializer, which nests that type's structure inside this one.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.messages

import kotlinx.serialization.UnknownFieldException
import na0.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MqttInappNudgeSerializer : GeneratedSerializer<MqttInappNudge> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.mqtt.model.MqttInappNudge", this, 6).apply {
            // Every element is marked optional, so input with none of these keys still decodes to
            // an all-null nudge.
            addElement("journey_id", true)
            addElement("journey_name", true)
            addElement("step_id", true)
            addElement("step_name", true)
            addElement("affirmative", true)
            addElement("fallback", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val s = StringSerializer
        // The order must match the descriptor indices, with the nested step serializer at indices
        // 4 and 5.
        return arrayOf(
            s.nullable,
            s.nullable,
            s.nullable,
            s.nullable,
            MqttNudgeStepSerializer.nullable,
            MqttNudgeStepSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): MqttInappNudge {
        val sd = descriptor
        val c = decoder.beginStructure(sd)
        var journeyId: String? = null
        var journeyName: String? = null
        var stepId: String? = null
        var stepName: String? = null
        var affirmative: MqttNudgeStep? = null
        var fallback: MqttNudgeStep? = null
        var cont = true
        // The loop runs until decodeElementIndex returns -1, and any other index outside 0..5
        // raises UnknownFieldException.
        while (cont) {
            when (val idx = c.decodeElementIndex(sd)) {
                -1 -> cont = false
                0 -> {
                    // The current value is passed as the previous value, so a key that appears
                    // twice is decoded with the first result available.
                    journeyId = c.decodeNullableSerializableElement(sd, 0, StringSerializer, journeyId)
                }
                1 -> {
                    journeyName = c.decodeNullableSerializableElement(sd, 1, StringSerializer, journeyName)
                }
                2 -> {
                    stepId = c.decodeNullableSerializableElement(sd, 2, StringSerializer, stepId)
                }
                3 -> {
                    stepName = c.decodeNullableSerializableElement(sd, 3, StringSerializer, stepName)
                }
                4 -> {
                    // A nested step is decoded through MqttNudgeStepSerializer within this
                    // structure before the loop goes on to the next key.
                    affirmative = c.decodeNullableSerializableElement(sd, 4, MqttNudgeStepSerializer, affirmative)
                }
                5 -> {
                    fallback = c.decodeNullableSerializableElement(sd, 5, MqttNudgeStepSerializer, fallback)
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is ended only after the loop has seen -1, so the decoder has consumed
        // every element first.
        c.endStructure(sd)
        // Constructor arguments follow the descriptor order; fields that never arrived are still
        // null.
        return MqttInappNudge(journeyId, journeyName, stepId, stepName, affirmative, fallback)
    }

    override fun serialize(encoder: Encoder, value: MqttInappNudge) {
        val sd = descriptor
        val c = encoder.beginStructure(sd)
        // A null field is omitted unless c.y(sd) is true. Because absent fields decode back to
        // null, values survive a round trip either way.
        if (c.y(sd) || value.journeyId != null) {
            c.encodeNullableSerializableElement(sd, 0, StringSerializer, value.journeyId)
        }
        if (c.y(sd) || value.journeyName != null) {
            c.encodeNullableSerializableElement(sd, 1, StringSerializer, value.journeyName)
        }
        if (c.y(sd) || value.stepId != null) {
            c.encodeNullableSerializableElement(sd, 2, StringSerializer, value.stepId)
        }
        if (c.y(sd) || value.stepName != null) {
            c.encodeNullableSerializableElement(sd, 3, StringSerializer, value.stepName)
        }
        if (c.y(sd) || value.affirmative != null) {
            // A nested step is written through MqttNudgeStepSerializer at index 4, matching the
            // serializer deserialize uses for that index.
            c.encodeNullableSerializableElement(sd, 4, MqttNudgeStepSerializer, value.affirmative)
        }
        if (c.y(sd) || value.fallback != null) {
            c.encodeNullableSerializableElement(sd, 5, MqttNudgeStepSerializer, value.fallback)
        }
        c.endStructure(sd)
    }
}
