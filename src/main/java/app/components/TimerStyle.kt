package app.components

import kotlinx.serialization.Serializable

/**
 * Server style of a countdown bar (CountdownTimer): how long it runs and the colour that fills it.
 */
@Serializable
data class TimerStyle(
    val durationSeconds: Int? = null,
    val background: ColorComponent? = null,
)
