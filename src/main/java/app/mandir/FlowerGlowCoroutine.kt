/*
 * Removes the flower offering's glow once no active key still represents a flower, but not before
 * five seconds have passed since the first flower trigger. After any wait it clears both the glow
 * entry and the trigger timestamp in the shared states.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import app.ui6.logDebug
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlinx.coroutines.delay

internal suspend fun flowerGlowCoroutine(
    variant: Int,
    flowerGlowModelIds: MutableState<Set<String>>,
    prevActiveToolKeysSnapshot: MutableState<Map<String, String>>,
    models: MutableState<Map<String, String>>,
    firstFlowerTriggerTimestamp: MutableState<TimeMark?>
) {
    val ts = "MandirGlow"
    val flower = OfferingType.FLOWER.id

    // If the flower glow is not set, there is nothing to clear.
    if (!flowerGlowModelIds.value.contains(flower)) {
        return
    }

    // A "tool_" key stands for the offering it is mapped to.
    val stillUsed = prevActiveToolKeysSnapshot.value.keys.any { key ->
        val offering = if (key.startsWith("tool_")) models.value[key] else key
        // A match on any one key keeps the glow and ends this run without waiting.
        offering == "flower"
    }
    if (stillUsed) {
        logDebug(ts, "flower_glow_effect | still_represented=true | activeKeys=${prevActiveToolKeysSnapshot.value.keys}")
        return
    }

    // With no recorded trigger, the elapsed time counts as the full five seconds, so the wait
    // comes out as zero. For example, a trigger 2s ago leaves 3s to wait, and one 7s ago gives
    // -2s, which is coerced to zero.
    val elapsed = firstFlowerTriggerTimestamp.value?.elapsedNow() ?: 5.seconds
    val remaining = 5.seconds - elapsed
    val wait = remaining.coerceAtLeast(Duration.ZERO)

    logDebug(
        ts,
        "flower_glow_effect | nothing_represented | elapsedSinceFirstTrigger=$elapsed | willWaitMore=$wait"
    )

    if (wait > Duration.ZERO) {
        delay(wait)
    }

    val total = firstFlowerTriggerTimestamp.value?.elapsedNow()
    logDebug(ts, "flower_glow_effect | CLEARING after $total total")
    flowerGlowModelIds.value = flowerGlowModelIds.value - flower
    // With the timestamp cleared, a later run finds no trigger and skips the wait.
    firstFlowerTriggerTimestamp.value = null
}
