/*
 * Immutable record of a subscription's generation, topic and retry count.
 */
package app.mqtt2

public data class SubscribeAttempt(
    val generation: Int,
    val topic: String,
    val retries: Int,
)
