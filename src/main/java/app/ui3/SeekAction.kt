/*
 * Turns a seek request into a controller call in two steps. Modes 0 and 1 scale a Float fraction
 * by the stored length and queue a mode-2 SeekAction through runWhenConnected. Mode 2 seeks the
 * given MediaController to the stored position, clamping negatives to 0, then syncs the player's
 * state. For example, 0.25 of 200000 ms queues a seek to 50000.
 */
package app.ui3

import androidx.media3.session.MediaController
import app.music.player.PlaybackController

class SeekAction(val player: PlaybackController, val position: Long, val mode: Int) : Function1<Any?, Any?> {

    constructor(position: Long, player: PlaybackController) : this(player, position, 2)

    override fun invoke(obj: Any?): Any? = when (mode) {
        0 -> {
            // Fraction of the track times its length gives the target position
            val target = ((obj as Float) * position).toLong()
            val controller = player
            controller.runWhenConnected(SeekAction(target, controller))
            Unit
        }
        1 -> {
            val target = ((obj as Float) * position).toLong()
            val controller = player
            controller.runWhenConnected(SeekAction(target, controller))
            Unit
        }
        else -> {
            val mediaController = obj as MediaController
            mediaController.seekTo(if (position < 0L) 0L else position)
            player.syncState(mediaController)
            Unit
        }
    }
}
