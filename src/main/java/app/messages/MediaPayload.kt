package app.messages

import kotlinx.serialization.Serializable

/**
 * The sealed base of the messages on the user's MQTT topic (CoinReward): the source form of the
 * decompiled MediaPayload.java, whose lazy Companion.serializer() the serialization plugin makes.
 */
@Serializable
sealed class MediaPayload {
    abstract fun title(): String
}
