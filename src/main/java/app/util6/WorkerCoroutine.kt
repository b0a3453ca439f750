/*
 * Picks one of eleven suspend bodies by an integer kind, casting three untyped arguments to the
 * types that body needs. Any kind outside 0 to 9 runs the startup launch. Every body returns Unit
 * except three: kind 0 returns the worker's awaited future result, kind 6 returns a SendResult,
 * and the default branch returns the second async result. Only kinds 0 and 7 and the default
 * branch use the caller's scope. Kinds 6 and 7 ignore the first argument, and the default branch
 * uses only the third.
 */
package app.util6

import android.os.Build
import analytics4.AnalyticsTracker
import app.audio.FestivalViewModel
import app.audio.ProgramViewModel
import app.channels.ClosedResult
import app.channels.SendResult
import app.channels.Serializer
import app.flow9.MultiFlowCollector
import app.compose4.CoroutineTask
import androidx.compose.runtime.MutableState as MutableState2
import androidx.compose.runtime.State
import app.dispatch2.AnimationSpecs
import kotlinx.coroutines.flow.Flow
import app.dispatch2.FlowKt
import app.dispatch2.FlowSource
import app.dispatch4.ProfileRepository
import app.flowutil.FlowHolder
import app.language.EventBusFlows
import app.language.LanguageManager
import app.launch.DeferredLoadBlock
import app.mqtt2.SubscribeAttempt
import app.mqtt2.MqttSessionManager
import lazylayout.ListState
import app.ui6.AppRemoteConfig
import app.sinks.Flow2Sink
import app.startup.StartupLaunchBlock
import app.startup.StartupViewModel
import app.status.MembershipStatusRowV0
import app.flow12.SuggestionsRepository
import app.flow12.SwitchingFlow
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import work.impl.runnable.ForegroundWorkRunner
import app.util5.AppInstance
import androidx.work.ListenableWorker

/**
 * Runs one of several coroutine bodies, chosen by [kind], on its three arguments.
 */
class WorkerCoroutine(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) {
    /**
     * Each cast checks only the raw class, so generic parameters such as the Map's value type are
     * not verified. An argument of the wrong class throws ClassCastException before the body
     * starts.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope): Any? = when (kind) {
        0 -> doWork(scope, firstArg as TaskRequest, secondArg as ListenableWorker, thirdArg as ForegroundWorkRunner)
        1 -> loadProgram(firstArg as ProgramViewModel, secondArg as String, thirdArg as Map<String, String>)
        2 -> loadFestival(firstArg as FestivalViewModel, secondArg as String, thirdArg as Map<String, String?>)
        3 -> collectSuggestions(firstArg as FlowSource<String>, secondArg as LanguageManager, thirdArg as SuggestionsRepository)
        4 -> refreshBadge(
            firstArg as MutableState2<Int>,
            secondArg as State<AppRemoteConfig>,
            thirdArg as MutableState2<Boolean>
        )
        5 -> syncProfile(firstArg as Boolean?, secondArg as ProfileRepository, thirdArg as AnalyticsTracker)
        6 -> tryCollect(secondArg as Serializer<Any?>, thirdArg)
        7 -> runFlowBody(scope, secondArg as CompletableDeferred<Any?>, thirdArg as suspend CoroutineScope.() -> Any?)
        8 -> throttleSubscribe(firstArg as MqttSessionManager, secondArg as SubscribeAttempt, thirdArg as SubscribeAttempt)
        9 -> delayedReset(firstArg as ListState, secondArg as Int, thirdArg as MutableState2<Boolean>)
        else -> startupLaunch(thirdArg as StartupViewModel, scope)
    }

    /**
     * For a foreground workSpec below SDK 31, the AnimationSpecs block runs on the main-thread
     * executor. withContext suspends until it finishes, and only then is startWork called. The
     * returned future is awaited through TagListPayload.awaitFuture, and its result becomes this
     * body's result.
     */
    private suspend fun doWork(scope: CoroutineScope, task: TaskRequest, worker: ListenableWorker, runner: ForegroundWorkRunner): Any? {
        val context = task.appContext
        val workSpec = task.workSpec
        if (workSpec.runsInForeground && Build.VERSION.SDK_INT < 31) {
            val dispatcher = task.taskExecutor.mainThreadExecutor.asCoroutineDispatcher()
            withContext(dispatcher, AnimationSpecs(worker, workSpec, runner, context, null, 23))
        }

        AppInstance.get()
        val future = worker.startWork()
        return TagListPayload.awaitFuture(future, worker)
    }

    private suspend fun loadProgram(vm: ProgramViewModel, date: String, params: Map<String, String>): Any? {
        // collect suspends until the flow ends, so this body lasts as long as the repository flow
        // built from the date and params.
        val flow = Flow(CoroutineTask(vm.repository, date, params, null, 3))
        flow.collect(MultiFlowCollector(vm, 8))
        return Unit
    }

    private suspend fun loadFestival(vm: FestivalViewModel, date: String, params: Map<String, String?>): Any? {
        val flow = Flow(MembershipStatusRowV0(14, vm.repository, date, params, vm.festivalId, null))
        flow.collect(MultiFlowCollector(vm, 10))
        return Unit
    }

    private suspend fun collectSuggestions(source: FlowSource<String>, language: LanguageManager, repo: SuggestionsRepository): Any? {
        val shared = EventBusFlows.eventSharedFlow
        val switching = SwitchingFlow(shared, 0)
        // This local shadows the source parameter, so the holder is what transformFlow combines
        // with the switching flow over the shared event flow.
        val source = FlowHolder(source, 1)
        val flow = FlowKt.transformFlow(source, switching)
        flow.collect(MultiFlowCollector(repo, 11))
        return Unit
    }

    private suspend fun refreshBadge(counter: MutableState2<Int>, reg: State<AppRemoteConfig>, visible: MutableState2<Boolean>): Any? {
        // The flag is shown only when both conditions hold. For example, a counter of 2 with
        // adaptiveMedia on sets visible to true, waits 3000 ms, then sets it back to false.
        if (counter.value > 0 && reg.value.adaptiveMedia) {
            visible.setValue(true)
            delay(3000)
            visible.setValue(false)
        }
        return Unit
    }

    private suspend fun syncProfile(enabled: Boolean?, repo: ProfileRepository, tracker: AnalyticsTracker): Any? {
        // A null or false value skips collection and returns at once.
        if (enabled == true) {
            val flow = repo.observeProfile()
            FlowKt.collectWith(flow, Flow2Sink(tracker, null, 11))
        }
        return Unit
    }

    // Sends the element and reports a closed result if sending failed.
    private suspend fun tryCollect(channel: Serializer<Any?>, element: Any?): Any? {
        // Success maps to Unit, and a failure's exception is kept inside a ClosedResult. Either
        // way the value is wrapped in a SendResult, so send errors are returned instead of thrown.
        val result = runCatching { channel.send(element) }
        val value: Any = if (result.isSuccess) Unit else ClosedResult(result.exceptionOrNull())
        return SendResult(value)
    }

    // Completes the target with the block's result or its failure.
    private suspend fun runFlowBody(scope: CoroutineScope, target: CompletableDeferred<Any?>, block: suspend CoroutineScope.() -> Any?): Any? {
        // The block runs with the scope as receiver. A success, including a null value, completes
        // the target, and a failure completes it exceptionally. Unit is returned in both cases, so
        // the failure reaches only the target's awaiters.
        val result = runCatching { scope.block() }
        val error = result.exceptionOrNull()
        if (error == null) {
            target.complete(result.getOrNull())
        } else {
            target.completeExceptionally(error)
        }
        return Unit
    }

    private suspend fun throttleSubscribe(manager: MqttSessionManager, first: SubscribeAttempt, second: SubscribeAttempt): Any? {
        // The wait comes from the first attempt's retry count, but the second attempt is
        // subscribed. The lock is taken only after the delay and is released in finally even if
        // subscribe2 throws.
        val waitBackoff = MqttSessionManager.computeBackoffDelay(first.retries)
        delay(waitBackoff)
        val lock = manager.stateLock
        lock.lock()
        try {
            manager.subscribe2(second)
        } finally {
            lock.unlock()
        }
        return Unit
    }

    private suspend fun delayedReset(list: ListState, pageIndex: Int, inProgress: MutableState2<Boolean>): Any? {
        // After a 150 ms pause, the list scrolls to pageIndex at offset 0, and only then is the
        // in-progress flag cleared.
        delay(150)
        list.scrollToItem(pageIndex, 0)
        inProgress.setValue(false)
        return Unit
    }

    // Starts both blocks at once, waits for the first, then returns the result of the second.
    private suspend fun startupLaunch(viewModel: StartupViewModel, scope: CoroutineScope): Any? {
        // Both blocks start before any waiting, so they run concurrently. join waits for the first
        // without using its value, and await returns the second's result.
        val first = scope.async(block = StartupLaunchBlock(viewModel, null, 0))
        val second = scope.async(block = DeferredLoadBlock(viewModel, null, 5))
        first.join()
        return second.await()
    }
}
