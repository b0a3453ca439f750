// The plugin's descriptor class and the string serializer are published-internal in kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.messages

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MqttCustomDataSerializer : GeneratedSerializer<MqttCustomData> {
  /**
   * Built once in init from nine optional elements; the addElement order defines indexes 0 through
   * 8, shared by childSerializers, the decode switch and serialize.
   */
  public override val descriptor: SerialDescriptor

  init {
    // The serial name keeps the "com.fennevia.features.mqtt.model" prefix, not this package.
    val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mqtt.model.MqttCustomData", this, 9)
    // Every key is marked optional, so a payload carrying any subset of these fields, or an empty
    // object, still decodes.
    serialDescriptor.addElement("coins_earned", true)
    serialDescriptor.addElement("total_coins", true)
    serialDescriptor.addElement("reward_code", true)
    serialDescriptor.addElement("reward_id", true)
    serialDescriptor.addElement("rule_id", true)
    serialDescriptor.addElement("streak_length", true)
    serialDescriptor.addElement("order_id", true)
    serialDescriptor.addElement("update_type", true)
    // The only element that is not a string; its value is a nested object handled by
    // MqttInappNudgeSerializer.
    serialDescriptor.addElement("inapp_nudge", true)
    this.descriptor = serialDescriptor
  }

  /**
   * Eight nullable string serializers for indexes 0 to 7 and a nullable MqttInappNudgeSerializer
   * at index 8; positions must line up with the addElement calls.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, MqttInappNudgeSerializer.nullable)

  override fun deserialize(decoder: Decoder): MqttCustomData {
    var reading: Boolean = true
    // Each local starts null, which is the value a field keeps when its key never appears.
    var coinsEarned: String? = null
    var totalCoins: String? = null
    var rewardCode: String? = null
    var rewardId: String? = null
    var ruleId: String? = null
    var streakLength: String? = null
    var orderId: String? = null
    var updateType: String? = null
    var inappNudge: MqttInappNudge? = null
    // Gets one bit for each key read, from 1 for coins_earned up to 256 for inapp_nudge.
    var seenMask: Int = 0
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    while (reading) {
      // Returns the next key's index, or -1 once the object ends; any other index throws
      // UnknownFieldException and stops decoding of the whole message.
      val index: Int = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          reading = false
        }
        0 -> {
          // Counts such as coins_earned are kept as strings, with no numeric parsing in this
          // serializer; the current value goes in as the previous one, for the decoder's use if a
          // key repeats.
          coinsEarned = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, coinsEarned)
          seenMask = seenMask or 1
        }
        1 -> {
          totalCoins = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, totalCoins)
          seenMask = seenMask or 2
        }
        2 -> {
          rewardCode = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, rewardCode)
          seenMask = seenMask or 4
        }
        3 -> {
          rewardId = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, rewardId)
          seenMask = seenMask or 8
        }
        4 -> {
          ruleId = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, ruleId)
          seenMask = seenMask or 16
        }
        5 -> {
          streakLength = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, streakLength)
          seenMask = seenMask or 32
        }
        6 -> {
          orderId = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, orderId)
          seenMask = seenMask or 64
        }
        7 -> {
          updateType = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, updateType)
          seenMask = seenMask or 128
        }
        8 -> {
          // The nested nudge is decoded by its own serializer and is null both when the key is
          // absent and when the input holds null.
          inappNudge = composite.decodeNullableSerializableElement(descriptor, 8, MqttInappNudgeSerializer, inappNudge)
          seenMask = seenMask or 256
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Must follow the loop so the decoder leaves the object before the result is built.
    composite.endStructure(descriptor)
    // Arguments are passed by name to the MqttCustomData constructor.
    return app.messages.MqttCustomData(coinsEarned = coinsEarned, totalCoins = totalCoins, rewardCode = rewardCode, rewardId = rewardId, ruleId = ruleId, streakLength = streakLength, orderId = orderId, updateType = updateType, inappNudge = inappNudge)
  }

  override fun serialize(encoder: Encoder, `value`: MqttCustomData) {
    val composite: CompositeEncoder = encoder.beginStructure(descriptor)
    // Fields are written in index order and only when non-null, unless the format encodes
    // defaults; a value with only orderId and updateType set gives just order_id and update_type
    // under default settings.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || `value`.coinsEarned != null) composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, `value`.coinsEarned)
    if (composite.shouldEncodeElementDefault(descriptor, 1) || `value`.totalCoins != null) composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, `value`.totalCoins)
    if (composite.shouldEncodeElementDefault(descriptor, 2) || `value`.rewardCode != null) composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, `value`.rewardCode)
    if (composite.shouldEncodeElementDefault(descriptor, 3) || `value`.rewardId != null) composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, `value`.rewardId)
    if (composite.shouldEncodeElementDefault(descriptor, 4) || `value`.ruleId != null) composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, `value`.ruleId)
    if (composite.shouldEncodeElementDefault(descriptor, 5) || `value`.streakLength != null) composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, `value`.streakLength)
    if (composite.shouldEncodeElementDefault(descriptor, 6) || `value`.orderId != null) composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, `value`.orderId)
    if (composite.shouldEncodeElementDefault(descriptor, 7) || `value`.updateType != null) composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, `value`.updateType)
    // The nudge is written through MqttInappNudgeSerializer, so its nested keys follow that
    // serializer's rules.
    if (composite.shouldEncodeElementDefault(descriptor, 8) || `value`.inappNudge != null) composite.encodeNullableSerializableElement(descriptor, 8, MqttInappNudgeSerializer, `value`.inappNudge)
    // Closes the object opened above; each beginStructure here has exactly one matching
    // endStructure.
    composite.endStructure(descriptor)
  }
}
