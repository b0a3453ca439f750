/*
 * Applies one playback command to the media controller passed to invoke, and records the trigger
 * in lastTrigger so the player listener can attribute the next start or pause to it.
 */
package app.dorretro

import ca.c0_2

/**
 * Runs a playback command on the media controller.
 * Mode 0 starts playback, mode 1 pauses and stops, any other mode pauses.
 */
class PlaybackLambda(
    private val controller: DorreTroController,
    private val trigger: StartMode,
    private val mode: Int
) : (c0_2) -> Unit {

    override fun invoke(player: c0_2) {
        when (mode) {
            0 -> {
                // When S0() returns 0, the whole clip list is queued with the trigger instead of
                // calling i().
                if (player.S0() == 0) {
                    controller.setQueue(controller.clips, trigger)
                } else {
                    // The trigger is recorded only if s() was false before i(); the other modes
                    // record it only when s() is true.
                    if (!player.s()) {
                        controller.lastTrigger = trigger
                    }
                    player.i()
                    controller.pauseMusicForTask()
                    controller.onPlayerUpdate(player)
                }
            }
            1 -> {
                if (player.s()) {
                    controller.lastTrigger = trigger
                }
                player.pause()
                // Unlike the other modes, no onPlayerUpdate call follows.
                player.t()
            }
            else -> {
                if (player.s()) {
                    controller.lastTrigger = trigger
                }
                player.pause()
                controller.onPlayerUpdate(player)
            }
        }
    }
}
