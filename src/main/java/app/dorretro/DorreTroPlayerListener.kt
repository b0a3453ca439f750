/*
 * Reacts to player callbacks by keeping the controller's clip-tracking state in step and logging
 * clip started, paused and completed events. l and t only store their first argument into
 * retryLimit and reconnectDelay; m later reads both, together with the lastTrigger that
 * PlaybackLambda sets, to choose the StartMode it logs. currentClip, positionMs and durationMs
 * persist between callbacks: m sets them when a new clip starts, and the completion and pause
 * paths clear currentClip so one clip is not completed twice. Playback errors are reported with
 * the failing clip's id and url.
 */
package app.dorretro

import ca.c0_2
import n7.c1_2
import n7.g1_2
import n7.h1_2
import n7.j1_2
import n7.s0_2
import pj.c_2
import app.util2.AppHelpers

class DorreTroPlayerListener(
    private val controller: DorreTroController,
    private val mediaController: c0_2
) : h1_2 {

    /**
     * Stores the reported reason; reason 1 refreshes the clip title for the previous index.
     */
    override fun l(reason: Int, mediaItem: s0_2?) {
        // Kept until the next call; m treats a stored 1 together with bit 1 of the events as an
        // automatic move to the next clip.
        controller.retryLimit = reason
        if (reason == 1) {
            // Uses one below the index from n0(), so 3 refreshes the title of clip 2.
            controller.updateClipTitle(mediaController.n0() - 1)
        }
    }

    /**
     * Logs clip start, pause and completion events, then refreshes the controller.
     */
    override fun m(player: j1_2, events: g1_2) {
        // Bits 1 and 5 of the event flags decide whether anything is logged; with neither set,
        // only the refresh at the end runs.
        val flags = events.a
        val mediaItemChanged = flags.a.get(1)
        val resumed = flags.a.get(5)

        if (mediaItemChanged || resumed) {
            val autoResumed = mediaItemChanged && controller.retryLimit == 1
            // Branches are checked in order, so auto-advance without bit 5 wins even over a
            // pending lastTrigger. Example: only bit 5 set, no lastTrigger and reconnectDelay 0
            // gives AUTO; reconnectDelay 1 gives MANUAL.
            val trigger = when {
                autoResumed && !resumed -> StartMode.AUTO
                controller.lastTrigger != null -> controller.lastTrigger!!
                resumed && controller.reconnectDelay != 1 -> StartMode.AUTO
                else -> StartMode.MANUAL
            }

            // Only the auto-advance-without-bit-5 case leaves lastTrigger in place; every other
            // event consumes it.
            if (!autoResumed || resumed) {
                // An automatic transition keeps the pending trigger.
                controller.lastTrigger = null
            }
            controller.defaultTrigger = trigger
            val playbackStatus = controller.getPlaybackStatus()

            // The previous clip played to its end
            val finishedClip = controller.currentClip
            // Position is logged equal to duration because the clip counts as fully played;
            // clearing currentClip makes the start check below treat any following clip as new.
            if (autoResumed && finishedClip != null) {
                controller.logEvent(
                    ClipCompletedEvent(
                        clip = finishedClip,
                        trigger = StartMode.AUTO,
                        playbackStatus = playbackStatus,
                        positionMs = controller.durationMs,
                        durationMs = controller.durationMs
                    )
                )
                controller.currentClip = null
            }

            // Track current clip with default trigger
            val newClip = if (player.S0() != 0) controller.clips.getOrNull(player.n0()) else null

            // A different clip started playing
            if (player.s() && newClip != null && newClip.clipId != controller.currentClip?.clipId) {
                controller.currentClip = newClip

                // Negative positions and non-positive durations are both stored as 0.
                controller.positionMs = player.getCurrentPosition().takeIf { it >= 0 } ?: 0L

                val durationMs = player.getDuration().takeIf { it > 0 } ?: 0L
                controller.durationMs = durationMs

                // Log CLIP event with metadata
                controller.logEvent(
                    ClipStartedEvent(
                        clip = newClip,
                        trigger = trigger,
                        playbackStatus = playbackStatus,
                        positionMs = controller.positionMs,
                        durationMs = controller.durationMs
                    )
                )

                // Refreshes here and returns, so the trailing calls are not made a second time for
                // this event.
                controller.onPlayerUpdate(player)
                controller.checkCompletion(player)
                return
            }

            // Player paused: log pause event
            if (resumed && !player.s()) {
                // With no tracked clip nothing is logged, but currentClip is still cleared below.
                controller.currentClip?.let { clip ->
                    // Same clip: use the player's position, otherwise the last stored one
                    val pausedAtMs =
                        if (clip.clipId == newClip?.clipId) {
                            player.getCurrentPosition().takeIf { it >= 0 } ?: 0L
                        } else {
                            controller.positionMs
                        }

                    controller.logEvent(
                        ClipPausedEvent(
                            clip = clip,
                            trigger = trigger,
                            playbackStatus = playbackStatus,
                            positionMs = pausedAtMs,
                            durationMs = controller.durationMs
                        )
                    )
                }
                controller.currentClip = null
            }
        }
        controller.onPlayerUpdate(player)
        controller.checkCompletion(player)
    }


    /**
     * Stores the reported reason; it is compared against 1 when choosing the trigger.
     */
    override fun t(volume: Int, muted: Boolean) {
        // Stores the first argument, not the mute flag, into reconnectDelay; m reads it only to
        // pick AUTO or MANUAL when bit 5 is set and no lastTrigger is pending.
        controller.reconnectDelay = volume
    }

    /**
     * Called when the playback state changes; state 4 completes the current clip.
     */
    override fun v(state: Int) {
        // States other than 4 are ignored.
        when (state) {
            4 -> {
                // Log completion of the current clip
                controller.currentClip?.let { clip ->
                    controller.logEvent(
                        ClipCompletedEvent(
                            clip = clip,
                            trigger = StartMode.AUTO,
                            playbackStatus = controller.getPlaybackStatus(),
                            positionMs = controller.durationMs,
                            durationMs = controller.durationMs
                        )
                    )
                }
                // Cleared so that a later auto-advance event in m finds no clip and does not log a
                // second completion for it.
                controller.currentClip = null

                // Update clip title for the current index
                controller.updateClipTitle(mediaController.n0())

                // On playback completion:
                controller.sendDelayedAction(7821)
            }
        }
    }

    /**
     * The clip is looked up at the index from n0() with getOrNull, so an index outside clips gives
     * a null clip rather than an exception.
     */
    override fun G(error: c1_2) {

        val failedIndex = mediaController.n0()
        val failedClip = controller.clips.getOrNull(failedIndex)

        val clipDescription =
            AppHelpers.describeTask(
                task = failedClip
            )

        val clipUrl =
            failedClip?.clipUrl

        val errorCode =
            error.a

        val errorName =
            error.b()

        val cause =
            error.cause

        // Produces text such as "onPlayerError | clip=... | url=... | errorCode=... (...) |
        // cause=..."; a null url or cause prints as "null".
        val errorMessage =
            buildString {

                append("onPlayerError | ")

                append(
                    "clip=$clipDescription | "
                )

                append(
                    "url=$clipUrl | "
                )

                append(
                    "errorCode=$errorCode ($errorName) | "
                )

                append(
                    "cause=$cause"
                )
            }


        // The player error is attached as the cause; the message carries only the clip id and url,
        // both "null" when no clip matched the index.
        c_2.a().b(
            Exception(
                "DorreTro playback error for clip=${failedClip?.clipId} url=${failedClip?.clipUrl}",
                error
            )
        )

    }
}
