/*
 * Runs one of many suspend blocks inside a single SuspendLambda subclass: the constructor-stored
 * `state` picks which branch of invokeSuspend runs, and `label` records where a suspended branch
 * resumes. A caller invokes it as a two-argument function. invoke calls create to build a fresh
 * instance carrying the same captured object and state, then starts that instance with
 * invokeSuspend. Each branch casts `captured` to the type it needs and stores the next label
 * before each suspending call. It returns COROUTINE_SUSPENDED when that call suspends, so the next
 * resume re-enters the same branch at the stored label. For states 4, 18 and 24, `label` holds an
 * input value set at construction instead of a resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine.state

import adapters.SelectorAdapter
import animation.AnimatedValue
import animation.AnimationProgress
import animation.AnimationRunner
import animation.AnimationSpecs
import bytebuffers.BufferMath
import bytechannels.SourceReadChannel
import callbacks.SelectorCallback
import catalog.CatalogUiState
import catalog.CatalogViewModel
import catalogdata.Category
import catalogdata.CategoryList
import conditions.ConditionLambda
import coroutines.CoroutineHelpers
import coroutines.DispatcherRegistry
import coroutines.PendingResult
import coroutines.PendingResultImpl
import counters.CounterViewModel
import dashboard.DashboardViewModel
import datastore.EmittingCollector
import details.DetailsLoader
import details.ErrorUiState
import details.LoadedUiState
import details.LoadingUiState
import dispatch.BackgroundDispatcher
import downloads.DownloadTracker
import engine.PooledHttpEngine
import feed.FeedController
import fetchers.FetchLambda
import flows.ArrayFactory
import flows.BlockFlow
import flows.CombineTransform
import flows.CombinedFlow
import flows.FlowOps
import flows.ForwardingCollector
import flows.MappedFlow
import flows.ReadOnlyStateFlow
import flowscope.FlowScopeCoroutine
import flowscope.IndexedCollector
import frameclock.FrameClocks
import handlers.HandlerLambda
import holders.AnimationHolder
import holders.StoreOps
import holders.TaskHolder
import io.ktor.utils.io.h0_2
import io.ktor.utils.io.t_2
import io.ktor.utils.io.y0_2
import layout.MeasurableNode
import listing.FilterFormatter
import listing.ListingViewModel
import loader.BackgroundLoader
import panels.DraggablePanel
import playback.PlaybackController
import player.CombineLambda
import player.PlayerBinder
import playlist.PlaylistLoader
import reactions.ReactionLambda
import readiness.ReadinessTracker
import repository.DetailsDto
import requests.RequestLambda
import results.ApiError
import results.ApiLoading
import results.ApiResult
import results.ApiSuccess
import results.SessionEvents
import scrolling.ScrollableListState
import search.SearchViewModel
import selectables.SelectableItem
import selection.SelectionViewModel
import settings.SettingsViewModel
import sources.SourceLambda
import startup.UndispatchedStart
import steps.PreferenceWriter
import steps.StepLambda
import sync.SyncManager
import tasks.PendingTask
import updates.UpdateChecker
import v4.Refresher
import workers.WorkerLambda
import java.io.EOFException
import java.io.File
import java.util.concurrent.ThreadPoolExecutor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Job

// One class for several suspend blocks; `state` selects the block, `label` is its resume point.
class StateMachineLambda(
    val `captured`: Any?,
    var label: Int,
    continuation: Continuation<Any?>?,
    val state: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

  /**
   * Used by create for state 4 so the new copy keeps `label`, which state 4 reads as a flag rather
   * than as a resume point.
   */
  constructor(label: Int, continuation: Continuation<Any?>?, function: Function0<*>) :
      this(function, label, continuation, 4)

  /**
   * Starts at label 0, the entry step of every branch that treats label as a resume point.
   */
  constructor(`captured`: Any?, continuation: Continuation<Any?>?, state: Int) :
      this(`captured`, 0, continuation, state)

  /**
   * Builds the state 1 wrapper. The function must be a SuspendLambda, otherwise the cast throws
   * ClassCastException here.
   */
  constructor(function: Function1<*, *>, continuation: Continuation<Any?>?) :
      this(function as SuspendLambda, 0, continuation, 1)

  /**
   * Builds the instance that invoke runs. The constructor is chosen so that states 4, 18 and 24
   * keep the current `label` as their input, and every other state restarts at label 0. The
   * `value` argument is not used; only `captured`, `state` and, where kept, `label` carry over.
   */
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val continuation = completion as Continuation<Any?>
    return when (state) {
      1 -> StateMachineLambda(`captured` as SuspendLambda as Function1<*, *>, continuation)
      4 -> StateMachineLambda(label, continuation, `captured` as Function0<*>)
      18, 24 -> StateMachineLambda(`captured`, label, continuation, state)
      else -> StateMachineLambda(`captured`, continuation, state)
    } as Continuation<Unit>
  }

  /**
   * Each call runs a new copy, so this instance's own label is not advanced by invoke. The second
   * argument must be the completion continuation. The return value is either the branch's result
   * or COROUTINE_SUSPENDED.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as
      StateMachineLambda).invokeSuspend(Result.success(Unit))

  /**
   * Re-entered on every resume with the outcome of the last suspending call. Each branch calls
   * getOrThrow first, so a failed outcome is rethrown inside the block instead of being dropped.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    return when (state) {
      0 -> {
        // Frame loop: waits on the owner's wake signal, and while a frame is pending, awaits the
        // next frame from the context's frame clock and runs it.
        val owner = `captured` as FrameLoopOwner
        run resume@{
          when (this.label) {
            // First entry: falls through to the wake-signal wait below.
            0 -> result.getOrThrow()
            1 -> {
              result.getOrThrow()
              // Resumed after the wake signal: skips the wait below and goes straight into the
              // loop.
              return@resume
            }
            2 -> {
              // Resumed after a frame: the pending frame is run, then control falls through to
              // wait on the signal again.
              result.getOrThrow()
              (owner.pendingFrame as FrameRunner?)?.runFrame()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          // With no wake signal present, the loop starts at once without waiting.
          val signal = owner.wakeSignal
          if (signal != null) {
            this.label = 1
            if (signal.await(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
        }
        // Each pass that suspends breaks out so the method returns COROUTINE_SUSPENDED. The later
        // resume re-enters through label 1 or 2 above.
        while (true) {
          if (owner.pendingFrame != null) {
            val callback = SelectorCallback(28)
            // Label 2 is stored before the frame wait so that a suspended wait resumes into the
            // step that runs the pending frame.
            this.label = 2
            if (FrameClocks.clockOf(context).awaitFrame(this, SelectorAdapter(2, callback)) === COROUTINE_SUSPENDED) {
              break
            }
            (owner.pendingFrame as FrameRunner?)?.runFrame()
          }
          val signal = owner.wakeSignal
          if (signal != null) {
            this.label = 1
            if (signal.await(this) === COROUTINE_SUSPENDED) break
          }
        }
        // Reached only through a break, and each break follows a suspension.
        return COROUTINE_SUSPENDED
      }
      // Runs the wrapped suspend block once with this lambda as its continuation. It returns Unit
      // whether the block finished at once or resumed later, and the block's own result is
      // discarded.
      1 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val block = `captured` as SuspendLambda
            this.label = 1
            if ((block as Function1<Continuation<Any?>, Any?>).invoke(this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      2 -> {
        // Waits for the engine's request job to finish, then shuts down every cached client. A
        // failure from the wait is rethrown only after that cleanup.
        val engine = `captured` as PooledHttpEngine
        val clients = engine.clientCache
        var failure: Throwable? = null
        when (this.label) {
          0 -> {
            result.getOrThrow()
            try {
              // A failure while looking up the job or starting the join is kept in `failure`
              // instead of being thrown, so the clients below are still shut down.
              val job: Job = CoroutineHelpers.jobOf(engine.requestContext)
              this.label = 1
              // join is suspending; it is called with this lambda as its continuation
              if ((job::join as Function1<Continuation<Unit>, Any?>).invoke(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
            } catch (e: Throwable) {
              failure = e
            }
          }
          1 -> try {
            // A join that resumes with a failure lands here, and its exception is held until
            // cleanup finishes.
            result.getOrThrow()
          } catch (e: Throwable) {
            failure = e
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The clients are shut down whether the wait finished or failed
        for ((_, client) in clients) {
          // The executor cast to ThreadPoolExecutor throws ClassCastException if a client's
          // executor is another type. shutdown stops new tasks from being accepted, while tasks
          // already queued still run.
          client.connectionPool.evictAll()
          (client.dispatcher.executorService() as ThreadPoolExecutor).shutdown()
        }
        // Because cleanup comes first, a failed or cancelled join still releases every client
        // before the exception propagates.
        if (failure != null) throw failure
        return Unit
      }
      // Returns what FlowOps.firstMatching yields for the tracker's state flow and the
      // ConditionLambda predicate. The value arrives either directly or, after suspension, as the
      // result delivered on resume at label 1.
      3 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val stateFlow = (`captured` as ReadinessTracker).stateFlow
            val predicate = ConditionLambda(2, 0, null)
            this.label = 1
            return FlowOps.firstMatching(stateFlow, predicate, this)
          }
          1 -> return result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
      }
      // Calls the captured function only when label is positive. Here label was set at
      // construction and kept by create, so it is a flag and not a resume point. Nothing suspends,
      // so Unit is returned at once.
      4 -> {
        result.getOrThrow()
        if (this.label > 0) {
          (`captured` as Function0<*>).invoke()
        }
        return Unit
      }
      // Collects the controller source's updates with collectLatest and a HandlerLambda bound to
      // the controller. Unit is returned only once that collection completes.
      5 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val controller = `captured` as FeedController
            val updates = controller.source.updates
            val handler = HandlerLambda(controller, null, 11)
            this.label = 1
            if (FlowOps.collectLatest(updates, handler, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      // Passes StepLambda to StoreOps.edit for the preference writer's store, and returns Unit
      // after the edit call completes.
      6 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val store = (`captured` as PreferenceWriter).store
            val transform = StepLambda(2, 0, null)
            this.label = 1
            if (StoreOps.edit(store, transform, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      // Runs a WorkerLambda for the loader through switchContext on BackgroundDispatcher.instance.
      // Label 1 is stored first, so a suspended switch resumes straight to the Unit return.
      7 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val loader = `captured` as BackgroundLoader
            this.label = 1
            DispatcherRegistry.defaultDispatcher
            val outcome = CoroutineHelpers.switchContext(BackgroundDispatcher.instance, WorkerLambda(loader, null), this)
            if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      // Animates the panel's offset back to 0.0f and returns Unit once animateTo completes.
      8 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val offset = (`captured` as DraggablePanel).offset
            this.label = 1
            if (AnimatedValue.animateTo(offset, 0.0f, null, null, this, 14) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      // Invokes the captured block with this lambda as its continuation and discards the block's
      // result.
      9 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val block = `captured` as h0_2
            this.label = 1
            if (block.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      // Puts the loader's UI state into loading, fetches the item by its id, then turns the
      // ApiResult into a loaded state or an error state.
      10 -> {
        val loader = `captured` as DetailsLoader
        val uiState = loader.uiState
        val fetched: Any?
        when (this.label) {
          0 -> {
            result.getOrThrow()
            uiState.updateState(null, LoadingUiState.instance)
            val repository = loader.repository
            val itemId = loader.itemId
            this.label = 1
            fetched = repository.fetch(itemId, this)
            if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> fetched = result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // ApiLoading leaves the loading state in place. Any other subtype outside the three
        // handled here throws NoWhenBranchMatchedException.
        val response = fetched as ApiResult
        if (response is ApiSuccess) {
          // Only the title and content of the details are copied into the loaded state.
          val details = response.data as DetailsDto
          uiState.updateState(null, LoadedUiState(details.title, details.content))
        } else if (response is ApiError) {
          uiState.updateState(null, ErrorUiState(response.message, response.code))
        } else if (response !is ApiLoading) {
          throw NoWhenBranchMatchedException()
        }
        return Unit
      }
      // Wraps a RequestLambda over the repository and playlist id in a BlockFlow, and collects it
      // into a ForwardingCollector bound to the loader. Unit is returned once collection
      // completes.
      11 -> {
        val loader = `captured` as PlaylistLoader
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val repository = loader.repository
            val playlistId = loader.playlistId
            val request = RequestLambda(22, repository, playlistId, null)
            val requestFlow = BlockFlow(request)
            val collector = ForwardingCollector(loader, 27)
            this.label = 1
            if (requestFlow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      // Runs the holder's task, which must be a PendingTask or the cast throws.
      12 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val task = (`captured` as TaskHolder).task as PendingTask
            this.label = 1
            if (task.run(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      // Calls prepare and then finish, each with its own resume label. Label 1 means prepare has
      // just finished and finish must start; label 2 means finish is done.
      13 -> {
        val manager = `captured` as SyncManager
        when (this.label) {
          0 -> {
            result.getOrThrow()
            this.label = 1
            if (manager.prepare(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          2 -> {
            result.getOrThrow()
            return Unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached either right after prepare returned without suspending or on resume at label 1,
        // so finish starts once, after prepare.
        this.label = 2
        if (manager.finish(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return Unit
      }
      // Takes the first value of the data store flow mapped through MappedFlow and writes it as an
      // Int into the view model's count.
      14 -> {
        val viewModel = `captured` as CounterViewModel
        val first: Any?
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val data = viewModel.dataStore.data
            val mapped = MappedFlow(data, viewModel, 4)
            this.label = 1
            first = FlowOps.first(mapped, this)
            if (first === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> first = result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The mapped value must be a Number. For example, 3L becomes 3, and a Double 2.9 truncates
        // to 2.
        val count = (first as Number).toInt()
        viewModel.count.updateState(null, count)
        return Unit
      }
      // Collects the settings data store into a ForwardingCollector bound to the view model. It
      // returns only when that collection ends.
      15 -> {
        val viewModel = `captured` as SettingsViewModel
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val data = viewModel.dataStore.data
            val collector = ForwardingCollector(viewModel, 29)
            this.label = 1
            if (data.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      // Awaits the pending result, which must be a PendingResultImpl. Its value is returned
      // directly or arrives as the resumed result at label 1.
      16 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val pending = `captured` as PendingResult
            this.label = 1
            return (pending as PendingResultImpl).await(this)
          }
          1 -> return result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
      }
      // Sleeps 60000 ms (one minute) and then deletes the captured file. If the sleep resumes with
      // a failure, getOrThrow throws and the file is kept. The boolean returned by delete is not
      // checked.
      17 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            this.label = 1
            if (CoroutineHelpers.sleep(60000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (`captured` as File).delete()
        return Unit
      }
      // Scrolls the list state to item index `label` at offset 0 without suspending. Label here is
      // the target index, kept by create.
      18 -> {
        result.getOrThrow()
        val listState = `captured` as ScrollableListState
        val target = this.label
        val position = listState.scrollPosition
        // A prefetch reset happens when either the index or the offset differs from the target
        // position. For example, being at index 5 with offset 12 and a target of 5 still cancels
        // the prefetch, because the offset is not 0.
        if (position.index.intValue() != target || position.offset.intValue() != 0) {
          val prefetch = listState.prefetch
          prefetch.cancel()
          prefetch.handle = null
          prefetch.lastIndex = -1
          listState.layoutInfo
        }
        // After the position is requested, the pending key is cleared, and a remeasure is forced
        // only when a remeasurement node is attached.
        position.requestPosition(target, 0)
        position.pendingKey = null
        val remeasurement = listState.remeasurement
        if (remeasurement != null) {
          (remeasurement as MeasurableNode).forceRemeasure()
        }
        return Unit
      }
      // Returns the checker's result, either directly or as the resumed result at label 1.
      19 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val checker = `captured` as UpdateChecker
            this.label = 1
            return checker.check(this)
          }
          1 -> return result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
      }
      // Marks the catalog state as loading and takes the value FlowOps.firstMatching returns for
      // the repository's request flow and the StepLambda predicate. It then writes categories, an
      // error or another copy, and selects a category after a success.
      20 -> {
        val viewModel = `captured` as CatalogViewModel
        val uiState = viewModel.uiState
        val fetched: Any?
        when (this.label) {
          0 -> {
            result.getOrThrow()
            // uiState.value is reread for every copy, so each update starts from the state as it
            // is at that moment.
            val loading = CatalogUiState.copyWith(uiState.value as CatalogUiState, null, null, null, true, false,
                false, 0, null, 119)
            uiState.updateState(null, loading)
            val repository = viewModel.repository
            val source = SourceLambda(null, repository, 10)
            val request = BlockFlow(source)
            val predicate = StepLambda(2, 11, null)
            this.label = 1
            fetched = FlowOps.firstMatching(request, predicate, this)
            if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> fetched = result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val response = fetched as ApiResult
        if (response is ApiSuccess) {
          val categories = (response.data as CategoryList).categories as List<Category>
          val loaded = CatalogUiState.copyWith(uiState.value as CatalogUiState, categories, null, null, false, false,
              false, 0, null, 246)
          uiState.updateState(null, loaded)
          // Keep the current selection if it is still listed, else fall back to the first category
          val selected = categories.firstOrNull { it.id == viewModel.selectedId } ?: categories.firstOrNull()
          // Example: a selectedId of 7 with categories 3 and 7 selects 7; with categories 3 and 9
          // it selects 3. An empty list selects nothing and leaves the stored id as it is.
          if (selected != null) {
            viewModel.select(selected.id)
          }
        } else if (response is ApiError) {
          // The ApiError itself is passed into the copy rather than just its message.
          val failed = CatalogUiState.copyWith(uiState.value as CatalogUiState, null, null, null, false, false,
              false, 0, response, 119)
          uiState.updateState(null, failed)
        } else {
          // Any result other than success or error, ApiLoading included, still writes a new copy,
          // built with false where the loading copy above passed true.
          val idle = CatalogUiState.copyWith(uiState.value as CatalogUiState, null, null, null, false, false,
              false, 0, null, 247)
          uiState.updateState(null, idle)
        }
        return Unit
      }
      // Springs the holder's animation progress back to 0.0f with a spec built from 0.0f, 400.0f
      // and 0.5f, and returns Unit when animateTo completes.
      21 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val progress = (`captured` as AnimationHolder).animation as AnimationProgress
            val spec = AnimationSpecs.springSpec(0.0f, 400.0f, 0.5f, 1)
            this.label = 1
            if (AnimationRunner.animateTo(progress, 0.0f, spec, true, null, this, 8) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      // Calls refresh and returns Unit when it completes.
      22 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val refresher = `captured` as Refresher
            this.label = 1
            if (refresher.refresh(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      // Returns the value of the suspending call below, either directly or on resume at label 1.
      23 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val channel = `captured` as t_2
            this.label = 1
            t_2.a
            return channel.c(1, this)
          }
          1 -> return result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
      }
      // Fills the channel's buffer from its source until it holds at least `label` bytes, with
      // label being the requested minimum kept by create. If the source runs out first, the source
      // is closed, the reader job is finished and `closed` is set.
      24 -> {
        val channel = `captured` as SourceReadChannel
        val source = channel.source
        val buffer = channel.buffer
        result.getOrThrow()
        var read = 0L
        // Read until at least `label` bytes are buffered or the source is exhausted
        while (BufferMath.size(buffer) < this.label && read >= 0L) {
          // read is preset to -1, so an EOFException counts the same as an exhausted source and
          // ends the loop. For example, with label 100 and 60 bytes buffered, reads continue until
          // the size reaches 100 or a read yields -1.
          read = -1L
          try {
            read = source.readAtMostTo(buffer, Long.MAX_VALUE)
          } catch (e: EOFException) {
          }
        }
        // read stays 0 when the buffer already held enough, so this cleanup runs only when the
        // last read reported exhaustion.
        if (read == -1L) {
          source.close()
          channel.readerJob.finish()
          channel.closed = y0_2(null)
        }
        return Unit
      }
      // Sets isLoading, waits for the repository load, rebuilds selectedIds from the items marked
      // selected, then clears isLoading.
      25 -> {
        val viewModel = `captured` as SelectionViewModel
        val isLoading = viewModel.isLoading
        when (this.label) {
          0 -> {
            result.getOrThrow()
            isLoading.updateState(null, true)
            val repository = viewModel.repository
            this.label = 1
            if (repository.load(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Ids come from the items source's current value after the load, not from the load's
        // result. Duplicates collapse in the set: two selected items both with id 2 give {2}.
        val items = viewModel.itemsSource.items.value as List<SelectableItem>
        val selectedIds = items.filter { it.isSelected }.map { it.id }.toSet()
        viewModel.selectedIds.value = selectedIds
        // If load throws, control never reaches here, so isLoading keeps the true value set above.
        isLoading.updateState(null, false)
        return Unit
      }
      // Passes the query flow and 500L to FlowOps.debounce, then handles the results with
      // collectLatest and a ReactionLambda. It returns only when collection ends.
      26 -> {
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val viewModel = `captured` as SearchViewModel
            val debounced = FlowOps.debounce(viewModel.query, 500L)
            val reaction = ReactionLambda(viewModel, null, 21)
            this.label = 1
            if (FlowOps.collectLatest(debounced, reaction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      // Combines a read-only view of the controller's state with the session event updates through
      // a CombineLambda, passes the result through FlowOps.distinctUntilChanged, and collects it
      // into an EmittingCollector bound to the binder.
      27 -> {
        val binder = `captured` as PlayerBinder
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val controllerState = binder.controller.state
            val readOnly = ReadOnlyStateFlow(controllerState, 0)
            val events = SessionEvents.updates
            val transform = CombineLambda(3, 0, null)
            val distinct = FlowOps.distinctUntilChanged(CombinedFlow(readOnly, events, transform, 0))
            val collector = EmittingCollector(binder, 6)
            this.label = 1
            if (distinct.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      // Combines the player's now-playing flow with the download tracker's progress through a
      // CombineTransform. Results are fed to an EmittingCollector bound to the view model, and the
      // body runs in a new FlowScopeCoroutine.
      28 -> {
        val viewModel = `captured` as DashboardViewModel
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val nowPlaying = (viewModel.player() as PlaybackController).nowPlaying
            // downloads is a Lazy, so reading value here creates the tracker on first access if it
            // does not exist yet.
            val progress = ((viewModel.downloads as Lazy<*>).value as DownloadTracker).progress
            val transform = CombineLambda(3, 1, null)
            val collector = EmittingCollector(viewModel, 7)
            this.label = 1
            val sources = arrayOf(nowPlaying, progress)
            val combiner = CombineTransform(transform, null)
            val body = WorkerLambda(sources, ArrayFactory.instance, combiner, collector, null)
            val scope = FlowScopeCoroutine(context, this, 0)
            // This lambda is handed to the scope as its continuation, so a suspended start resumes
            // here at label 1.
            val outcome = UndispatchedStart.startOrReturn(scope, true, scope, body)
            if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      else -> {
        // Any state not matched above lands here, so an unlisted state value requires `captured`
        // to be a ListingViewModel. It builds a fetch flow from the API, query params, active
        // filters and request key, and collects it into an IndexedCollector given the page size.
        val viewModel = `captured` as ListingViewModel
        when (this.label) {
          0 -> {
            result.getOrThrow()
            val filters = viewModel.filters
            val pageSize = filters.pageSize
            val api = viewModel.api
            val requestKey = viewModel.requestKey
            val queryParams = viewModel.queryParams
            val joined = FilterFormatter.join(filters.selectedFilters.value as Set<*>)
            // Filters are passed only when filtering is enabled; otherwise null is sent even if
            // filters are selected.
            val activeFilters = if (filters.filtersEnabled) joined else null
            val fetch = FetchLambda(13, api, queryParams, activeFilters, requestKey, null)
            val request = BlockFlow(fetch)
            val collector = IndexedCollector(viewModel, pageSize, 3)
            this.label = 1
            if (request.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
    }
  }
}
