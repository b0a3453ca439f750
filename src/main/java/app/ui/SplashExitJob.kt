/*
 * Suspending helpers for leaving a splash screen: reporting exit analytics, running config and
 * loading, publishing SplashResult values through a SplashAction, animating a session to a target,
 * collecting playback state and loading gods with a minimum loading time. They share no state with
 * each other and only read or write the MutableState values, view models, managers and
 * repositories passed in. Callers choose the coroutine scope and the order of calls.
 */
package app.ui

import app.analytics6.SplashScreenAnalytics
import app.cache.ByteContent
import app.cache.TimeoutExpired
import app.cache.PendingContent as TimeoutNone
import app.cache.TimeoutState
import app.compose2.ContentLoader
import androidx.compose.runtime.MutableState as MutableState2
import app.constraints.Duration
import app.coroutine.state.SelectionBase
import app.coroutine.state.SplashTimeouts
import app.coroutines2.CoroutineTask
import kotlinx.coroutines.flow.FlowCollector
import app.dispatch6.FlowCollectorWrapper
import app.errors.ErrorTexts
import app.interaction.SplashAction
import app.interaction.SplashResult
import app.interaction.SplashResultHolder
import app.interaction.SplashResultWrapper
import app.feature.SplashConfig
import app.motion.PlacementUpdate
import app.music.player.PlaybackController
import app.options.Animatable2
import app.options.ExitPolicy
import app.session.SessionDefaults
import app.session.SessionManager2
import app.task2.ErrorState
import app.task2.GodsRepository
import app.task2.LoadedState
import app.dispatch6.QueueSerializers
import app.time.TimeMarks
import app.ui.state2.SplashRequest
import app.ui.state2.SplashScreenState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * A pending state returns at once and never calls onFinished. The other two states record an
 * impression and wait 1.5 or 2 seconds before reporting the exit.
 */
private suspend fun trackSplashExit(
    splashAnalytics: SplashScreenAnalytics,
    splashStart: Long,
    scrollState: MutableState2<TimeoutState>,
    onFinished: () -> Unit
) {
    when (scrollState.getValue()) {
        TimeoutNone -> return
        is ByteContent -> {
            splashAnalytics.trackImpression()
            delay(1500L)
        }

        TimeoutExpired -> {
            splashAnalytics.trackImpression()
            delay(2000L)
        }
    }
    // The measured time runs from splashStart, so it includes the delay above. For example, a
    // byte-content splash started 300 ms earlier reports about 1800 ms.
    val splashTime = QueueSerializers.inWholeMillis(TimeMarks.elapsedSince(splashStart))
    splashAnalytics.onSplashExit("new_screen", "timeout", "", splashTime)
    onFinished()
}

private suspend fun loadSplashRequest(
    requestData: SplashScreenState,
    splashViewModel: ContentLoader,
    splashRequest: SplashRequest
) {
    // The config step runs only when config is non-null, and it finishes before load is called.
    requestData.config?.let { SplashConfig(it.value).invokeSuspend(Unit) }
    splashViewModel.load(splashRequest)
}

suspend fun runTimeoutAction(
    viewModel: SelectionBase,
    splashIncomingRouteParam: Long
    , action: SplashAction,
) {
    // The optional delay comes before the result is built, so the action and lastResult both get
    // the same SplashResult after the wait.
    if (viewModel.shouldDelay()) {
        delay(SplashTimeouts.delayMillis)
    }
    val splashResult = SplashResult(splashIncomingRouteParam)
    action.invoke(splashResult)
    viewModel.lastResult = splashResult
}

suspend fun awaitJobThenAction(action: SplashAction, job: Job, splashIncomingRouteParam: Long,){
    // Nothing is published until the job finishes.
    job.join()
    val splashResult = SplashResult(splashIncomingRouteParam)
    val resultHolder = SplashResultHolder(splashResult)
    action.invoke(splashResult)
    // The action receives the same result twice: first as is, then wrapped in a holder.
    action.invoke(resultHolder)
}

private suspend fun runSessionTimeout(sessionManager: SessionManager2,action: ExitPolicy,splashIncomingRouteParam: Long){
    var policy = action
    val animation = sessionManager.animation
    try {
        // A running animation keeps an Animatable2 policy, anything else falls back to the default one
        if (animation.running.getValue()) {
            policy = if (policy is Animatable2) policy else SessionDefaults.exitPolicy
        }
        // It snaps to the target only when no animation is running, so a running animation
        // continues from its current value.
        if (!animation.running.getValue()) {
            animation.snapTo(Duration(splashIncomingRouteParam))
            sessionManager.onUpdate.invoke()
        }
        val delta = Duration.subtract(animation.value().packedValue, splashIncomingRouteParam)
        sessionManager.animation.animateTo(Duration(delta), policy, PlacementUpdate(sessionManager, delta, 3))
        // These flags are cleared only after animateTo returns normally.
        sessionManager.setAnimating(false)
        sessionManager.pending = false
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        // Cancellation ends the animation without resetting the flags.
    }
}

suspend fun collectPlayback(musicController: PlaybackController, result: FlowCollector<*>, timestamp: Long, mediaItem: MutableState2<Boolean>){
    // When the flag is already true nothing is collected. Otherwise this suspends for as long as
    // the playback flow keeps emitting.
    if(mediaItem.getValue())return
    musicController.state.flow.collect(
        FlowCollectorWrapper( result, timestamp, musicController)
    )
}

private suspend fun CoroutineScope.fetchGods( godsRepository: GodsRepository, godIds: ArrayList<*>, )
{
     val startTime = System.currentTimeMillis()
     val flow = godsRepository.uiState
    // Starting with async and awaiting at once runs the task in order, while it stays a child of
    // this scope.
    when (val result = async(block = CoroutineTask(5, godsRepository, godIds, null))
        .await()) {
         is ApiStateSuccess ->  flow.setValue(LoadedState)
         is BackendError ->  flow.setValue(ErrorState(result.message))
         else ->  flow.setValue(ErrorState(details = ErrorTexts.fallback()))
    }
     // Keep the loading state visible for at least this long
     val skeletonDelay = 2_550L
     val elapsed = System.currentTimeMillis() - startTime
     // With a 2550 ms floor, a call that takes 800 ms waits another 1750 ms. A call that takes
     // 3000 ms gives a negative remainder and no wait.
     val remaining = skeletonDelay - elapsed
     if (remaining > 0) delay(remaining)
     // Loading ends only after uiState holds either the loaded state or an error.
     godsRepository.loadingState.setValue(false)
}

suspend fun handleSplashResult(
     startTime: Long,
     action: SplashAction?,
     holder: MutableState2<SplashResult?>,
)
{
    // Wrap and clear the previous result before publishing the new one
    holder.getValue()?.let { oldResult ->
        action?.invoke(SplashResultWrapper(oldResult))
        holder.setValue(null)
    }
    // The new result always replaces the old one, even when action is null.
    val newResult = SplashResult(startTime)
    action?.invoke(newResult)
    holder.setValue(newResult)
}
