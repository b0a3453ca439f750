/*
 * Runs as a suspending block that feeds the current video player's play-when-ready state, through
 * a transform, into a VisibilityEmitter. Both guards read state once at the start, so a player
 * assigned later is not picked up by this run.
 */
package app.mandir

import app.dispatch2.t_2
import app.dispatch2.y_2
import androidx.lifecycle.LifecycleOwner
import app.analytics8.VideoPlayer
import androidx.compose.runtime.MutableState as MutableState2
import app.status.BoolSuspendLambda
import kotlinx.coroutines.CoroutineScope

class ScreenStateCollector(
    val selectedGod: MutableState2<Boolean>,
    val videoPlayerService: MutableState2<VideoPlayer?>,
    val owner: LifecycleOwner,
    val ctx: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * While [selectedGod] is set, collects the player's playback state and lets
     * [VisibilityEmitter] restart the video once it has stopped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (!selectedGod.value) return
        val svc = videoPlayerService.value

        if (svc == null) return
        val playingState = svc.playWhenReadyState
        // A ctx of 0 gives 10 to the transform and any other ctx gives 15; ctx also goes to the
        // emitter.
        val transform = BoolSuspendLambda(2, if (ctx == 0) 10 else 15, null)
        val playbackFlow = t_2.n(y_2(playingState, transform, 1))
        val collector = VisibilityEmitter(owner, svc, selectedGod, ctx)
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        playbackFlow.collect(collector)
    }
}
