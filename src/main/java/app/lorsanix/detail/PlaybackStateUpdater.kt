/*
 * Runs as a suspend block that never suspends: invoke makes a fresh copy through create, which
 * drops the scope it is given, and invokeSuspend finishes in one pass returning Unit. Kind 0
 * writes a status string into the AudioGuideTracker held by a MutableState2. Kind 1 drives a
 * ReelsAnalytics tooltip, and any other kind plays or pauses a VideoPlayer.
 */
package app.lorsanix.detail

import kotlinx.coroutines.CoroutineScope

// Applies a playing/completed flag pair to the target selected by [kind].
class PlaybackStateUpdater(
    val playing: Boolean,
    val completed: Boolean,
    val target: Any,
    continuation: kotlin.coroutines.Continuation<Unit>?,
    val kind: Int,
) : a80.h(2, continuation),
    kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    /**
     * Fixes kind to 1 and takes target before completed, so callers must follow this order.
     */
    constructor(
        playing: Boolean,
        target: app.timer.ReelsAnalytics,
        completed: Boolean,
        continuation: kotlin.coroutines.Continuation<Unit>?,
    ) : this(playing, completed, target, continuation, 1)

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<*> =
        PlaybackStateUpdater(playing, completed, target, completion as kotlin.coroutines.Continuation<Unit>, kind)

    override fun invoke(p1: CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? =
        (create(p1, p2) as PlaybackStateUpdater).invokeSuspend(Unit)

    override fun invokeSuspend(o: Any?): Any? {
        val completed = this.completed
        val playing = this.playing
        val target = this.target
        when (kind) {
            // playing wins over completed: (true, true) gives "playing", (false, true)
            // "completed", and (false, false) "paused".
            0 -> {
                val coroutine_suspended = z70.a_2.COROUTINE_SUSPENDED
                app.puja.common.PujaUiUtils.throwIfFailed(o)
                ((target as app.compose4.MutableState2).value as app.navigation.AudioGuideTracker).status.playbackState = if (playing) "playing" else if (completed) "completed" else "paused"
            }
            1 -> {
                val coroutine_suspended = z70.a_2.COROUTINE_SUSPENDED
                app.puja.common.PujaUiUtils.throwIfFailed(o)
                // Nothing changes while playing is false; otherwise the tooltip flag follows
                // completed, and the tooltip only starts when it is true.
                if (playing) {
                    (target as app.timer.ReelsAnalytics).tooltipEnabled = completed
                    if (completed) {
                        target.startTooltip("collection_ftux", "collection_chip")
                    }
                }
            }
            else -> {
                val player = target as app.analytics8.VideoPlayer
                val coroutine_suspended = z70.a_2.COROUTINE_SUSPENDED
                app.puja.common.PujaUiUtils.throwIfFailed(o)
                // completed picks play over pause; a false playing flag leaves the player
                // untouched.
                if (playing) {
                    if (completed) player.play() else player.pause()
                }
            }
        }
        return kotlin.Unit
    }
}
