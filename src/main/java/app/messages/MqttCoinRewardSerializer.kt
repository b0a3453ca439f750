/*
 * Converts CoinReward to and from kotlinx.serialization structures by hand, in the form of a
 * plugin-generated serializer. The descriptor fixes eight element names and indices, and both
 * directions depend on that order: 0 is type, 1 timestamp, 2 and 3 the coin counts, and 4 to 7 the
 * optional fields. deserialize accepts elements in whatever order the decoder yields them, records
 * each one seen in a bitmask, and fails if a required one is absent. serialize always writes the
 * required elements and writes the others only under a condition on the encoder or when they
 * differ from their defaults.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import y90.throwMissingFieldException

object MqttCoinRewardSerializer : GeneratedSerializer<CoinReward> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.mqtt.model.MqttMessage.CoinReward", this, 8).apply {
            // The flag marks an element optional. Only timestamp, coinsEarned and totalCoins pass
            // false, and they are the three bits in the 0x0e mask that deserialize checks.
            addElement("type", true)
            addElement("timestamp", false)
            addElement("coinsEarned", false)
            addElement("totalCoins", false)
            addElement("rewardId", true)
            addElement("rewardCode", true)
            addElement("streakLength", true)
            addElement("message", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val s = StringSerializer
        val i = IntSerializer
        val l = LongSerializer
        // Entries must line up with the descriptor indices, so index 1 is the Long serializer and
        // indices 4 to 7 are the nullable variants.
        return arrayOf(s, l, i, i, s.nullable, s.nullable, i.nullable, s.nullable)
    }

    override fun deserialize(decoder: Decoder): CoinReward {
        val sd = descriptor
        val c = decoder.beginStructure(sd)
        var type: String = "coin_reward"
        var timestamp: Long = 0
        var coinsEarned: Int = 0
        var totalCoins: Int = 0
        var rewardId: String? = null
        var rewardCode: String? = null
        var streakLength: Int? = null
        var message: String? = null
        // Bit n is set when index n is decoded; for example, timestamp sets 0x02 and message sets
        // 0x80.
        var bits = 0
        var cont = true
        while (cont) {
            // -1 ends the loop, and any index outside 0..7 raises UnknownFieldException.
            when (val idx = c.decodeElementIndex(sd)) {
                -1 -> cont = false
                0 -> { type = c.decodeStringElement(sd, 0); bits = bits or 0x01 }
                1 -> { timestamp = c.decodeLongElement(sd, 1); bits = bits or 0x02 }
                2 -> { coinsEarned = c.decodeIntElement(sd, 2); bits = bits or 0x04 }
                3 -> { totalCoins = c.decodeIntElement(sd, 3); bits = bits or 0x08 }
                // The current value is passed as the previous value, so a repeated key is decoded
                // with the earlier result available.
                4 -> { rewardId = c.decodeNullableSerializableElement(sd, 4, StringSerializer, rewardId); bits = bits or 0x10 }
                5 -> { rewardCode = c.decodeNullableSerializableElement(sd, 5, StringSerializer, rewardCode); bits = bits or 0x20 }
                6 -> { streakLength = c.decodeNullableSerializableElement(sd, 6, IntSerializer, streakLength); bits = bits or 0x40 }
                7 -> { message = c.decodeNullableSerializableElement(sd, 7, StringSerializer, message); bits = bits or 0x80 }
                else -> throw UnknownFieldException(idx)
            }
        }
        c.endStructure(sd)
        // timestamp, coinsEarned and totalCoins are required
        if ((bits and 0x0e) != 0x0e) throwMissingFieldException(bits, 0x0e, sd)
        // Absent optional elements keep the starting values above, which match the constructor
        // defaults.
        return CoinReward(type, timestamp, coinsEarned, totalCoins, rewardId, rewardCode, streakLength, message)
    }

    override fun serialize(encoder: Encoder, value: CoinReward) {
        val sd = descriptor
        val c = encoder.beginStructure(sd)
        // type is written only if c.y(sd) is true or it differs from "coin_reward". A default type
        // can therefore be left out, and decode restores it.
        if (c.y(sd) || value.type != "coin_reward") c.encodeStringElement(sd, 0, value.type)
        // timestamp is always written, because decode rejects input without it.
        c.encodeLongElement(sd, 1, value.timestamp)
        c.B(2, value.coinsEarned, sd)
        c.B(3, value.totalCoins, sd)
        // A null optional field is skipped unless c.y(sd) is true, and decoding an absent field
        // gives null again.
        if (c.y(sd) || value.rewardId != null) c.encodeNullableSerializableElement(sd, 4, StringSerializer, value.rewardId)
        if (c.y(sd) || value.rewardCode != null) c.encodeNullableSerializableElement(sd, 5, StringSerializer, value.rewardCode)
        if (c.y(sd) || value.streakLength != null) c.encodeNullableSerializableElement(sd, 6, IntSerializer, value.streakLength)
        if (c.y(sd) || value.message != null) c.encodeNullableSerializableElement(sd, 7, StringSerializer, value.message)
        c.endStructure(sd)
    }
}
