/*
 * Routes each call to one of twenty-nine small behaviours chosen by the `selector` fixed at
 * construction. Each call combines the two captured values with the single argument. The
 * behaviours cover Compose effect setup that returns a dispose handle, lifecycle observer
 * registration, grid line measurement, typeface matching with a shared load cache, session replay
 * draw hooks, text edit log lines, request body serialization and a few state updates. Behaviours
 * share no state inside this class. All state they touch belongs to the captured objects, so a
 * dispatcher is only as reusable as those objects.
 */
package paywall

import android.graphics.Typeface
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import app.activity.ActivityLauncher
import analytics4.EventAction
import app.cache.ResultCache
import app.callbacks.DrawAction
import app.teltaza.BoundStringAction
import app.components.ReadinessCheck
import androidx.compose.runtime.DisposableEffectScope
import app.compose4.FloatProvider
import app.compose4.MutableState2
import app.coroutine.state.StateMachineLambda
import app.coroutines.CoroutineLauncher
import app.coroutines.StartMode
import app.dispatch.HandlerScheduler
import app.story.chrome.DisposeAdapter
import app.content.FilterState
import app.fonts.AsyncTypefaceResult
import app.fonts.AsyncTypefaceState
import app.fonts.DefaultTypefaceFamily
import app.fonts.FontCacheEntry
import app.fonts.FontCacheKey
import app.fonts.FontEntry
import app.fonts.FontListFamily
import app.fonts.NamedTypefaceFamily
import app.fonts.PlatformTypefaceLoader
import app.fonts.ReadyTypefaceResult
import androidx.compose.ui.text.font.TypefaceRequest
import app.fonts.TypefaceResolver
import androidx.compose.ui.text.font.TypefaceResult
import app.fonts.TypefaceWeight
import app.grid.GridItemProvider
import app.grid.GridMeasureScope
import app.grid.GridSpan
import app.grid.GridSpanProvider
import app.holder.AwaitRequest
import app.holder.PendingNode
import app.holder.StateHolder
import app.input.InputSignal
import app.layout.ComposeEvent
import app.layout.LayoutNode2
import app.math.Rounding
import app.modes.ModeOption
import app.nav.NavigationHelper
import app.nav.ScreenNavigator
import app.navigation2.CtaComponent
import app.orders.PlaceOrderBody
import app.permissions.PermissionState
import app.player.PermissionScreen
import app.player.RingtoneUiState
import app.player.RingtoneViewModel
import app.playback.PlaybackController
import app.posthog.BatchTypeToken
import app.posthog.FlagsRequestTypeToken
import app.posthog.PostHogApiRequest
import app.sync2.ReelsViewModel
import app.reels.PromptData
import app.reels.Reel
import app.replay.ReplayRecorder
import app.replay.draw.DecorDrawListener
import app.replay.draw.DecorViewStatus
import app.restart.LifecycleEventDispatcher
import app.perf2.RingtoneAnalytics
import app.session.SessionController
import app.state.ObserverDisposer
import app.state.StateEntry
import app.state.StateRegistry
import app.tasks.RingtoneTask
import app.textinput.CodePointDeleteEdit
import app.textinput.CommitTextEdit
import app.textinput.ComposingTextEdit
import app.textinput.DeleteAllEdit
import app.textinput.FinishComposingEdit
import app.textinput.RegionEdit
import app.textinput.SelectionEdit
import app.textinput.SurroundingDeleteEdit
import app.textinput.TextEdit
import app.textinput.TextEditLog
import app.tracking.ScreenVisibilityTracker
import app.ui.CleanupAction
import app.ui.PlacementAction
import app.ui.state2.FloatRect
import app.units.PackedConstraints
import app.work.ScheduledTask
import com.a4b.cam.constants.Action
import com.fennevia.common.navigation.Screen
import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.state.UserStateNotifier
import com.posthog.internal.PostHogFlagsRequest
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset
import paywall.model.HeaderBarWidgetV0

/**
 * Shared implementation of several small callbacks; [selector] picks the behaviour,
 * [primary] and [secondary] are the values the callback captured.
 */
class LambdaDispatcher(
    @JvmField val selector: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : (Any?) -> Any? {
    /**
     * Every branch casts `primary`, `secondary` and `input` to the types it expects, so a
     * dispatcher built with a mismatched selector fails with a ClassCastException on the first
     * call. Branches that only cause effects return Unit. Effect-setup branches return the object
     * the caller keeps for later disposal, and the rest return a computed value.
     */
    override fun invoke(input: Any?): Any? {
        // Selectors 0 through 28 have their own branch; any other value, including negatives,
        // reaches the final navigation branch.
        return when (selector) {
            0 -> {
                // The callback is optional: when it is null the click is silently dropped and the
                // branch still returns Unit.
                val onCtaClick = primary as ((Any?, Any?) -> Any?)?
                val widget = secondary as HeaderBarWidgetV0?
                val cta = input as CtaComponent
                // The CTA is passed first and the captured widget second, matching the
                // two-argument callback shape.
                if (onCtaClick != null) {
                    onCtaClick.invoke(cta, widget)
                }
                Unit
            }
            1 -> {
                // Unlike most branches, this one returns whatever `FilterState.update` returns
                // instead of Unit.
                val filterState = primary as FilterState
                val key = secondary as String
                val value = input as String
                filterState.update(key, value)
            }
            2 -> {
                val replayRecorder = primary as ReplayRecorder
                // The configuration is read before the try block so that the catch handler can
                // reach its logger even when setup fails.
                val sessionReplayConfiguration = replayRecorder.config
                val window = secondary as Window
                val decorView = input as View
                try {
                    val mainHandler = replayRecorder.mainHandler
                    val dateProvider = sessionReplayConfiguration.dateProvider
                    val onDrawCallback = DrawAction(replayRecorder, 1)
                    // Two callbacks are given to the listener: a direct one bound only to the
                    // recorder, and a throttled one that also captures the decor view and window.
                    val onDrawThrottlerCallback = ThrottledDrawAction(replayRecorder, decorView, window, 2)
                    val drawListener =
                        DecorDrawListener(decorView, mainHandler, dateProvider, onDrawCallback, onDrawThrottlerCallback)
                    // The listener is attached to the view tree only when the readiness check
                    // passes, and a null ViewTreeObserver is also skipped.
                    if (ReadinessCheck.isReady(decorView)) {
                        val viewTreeObserver: ViewTreeObserver? = decorView.viewTreeObserver
                        if (viewTreeObserver != null) {
                            viewTreeObserver.addOnDrawListener(drawListener)
                        }
                    }
                    // The status is recorded even when the listener was not attached. A second
                    // call for the same decor view replaces the earlier entry in `decorViews`.
                    val status = DecorViewStatus(drawListener)
                    replayRecorder.decorViews.put(decorView, status)
                } catch (e: Throwable) {
                    // Any Throwable thrown while building or registering the listener is logged
                    // and swallowed, so the branch always returns Unit to its caller.
                    sessionReplayConfiguration.logger.log("Session Replay onDecorViewReady failed: $e.")
                }
                Unit
            }
            3 -> {
                val permissionState = primary as PermissionState
                val onResult = secondary as (Any?) -> Any?
                val granted = input as Boolean
                // The status is recomputed and published before `onResult` runs, so the callback
                // already observes the permission state that matches the grant result.
                val status = permissionState.computeStatus()
                permissionState.status.value = status
                onResult.invoke(granted)
                Unit
            }
            4 -> {
                val permissionState = primary as PermissionState
                val launcher = secondary as ActivityLauncher
                // The DisposableEffectScope argument is only type-checked; the branch never uses
                // it.
                input as DisposableEffectScope
                // The launcher is stored on the permission state for the life of the effect. The
                // returned CleanupAction, which also holds the state, is what the effect hands
                // back for disposal.
                permissionState.launcher = launcher
                CleanupAction(permissionState, 16)
            }
            5 -> {
                val lifecycle = primary as androidx.lifecycle.r_2
                val observer = secondary as androidx.lifecycle.x_2
                input as DisposableEffectScope
                // The observer is handed to `lifecycle.a`, and the same lifecycle and observer
                // pair goes into the returned DisposeAdapter for use when the effect ends.
                lifecycle.a(observer)
                DisposeAdapter(1, lifecycle, observer)
            }
            6 -> {
                // `offset` is the running slot position within the line, starting at zero and
                // growing by each span.
                var offset = 0
                val spanProvider = primary as GridSpanProvider
                val measureScope = secondary as GridMeasureScope
                // `input` is the line index. The branch returns one pair per item on that line,
                // holding the item index and the constraints for its slot range.
                val line = spanProvider.lineOf(input as Int)
                var itemIndex = line.firstItemIndex
                val spans = line.spans
                val placements = ArrayList<Any?>(spans.size)
                // Worked example: spans [2, 1] with firstItemIndex 5 give (5, constraintsFor(0,
                // 2)) and then (6, constraintsFor(2, 1)), since the offset moves from 0 to 2.
                for (index in 0 until spans.size) {
                    // Each span is stored packed, and its integer value is the number of slots the
                    // item covers.
                    val span = (spans[index] as GridSpan).packedValue.toInt()
                    // Constraints depend on both the start offset and the span width, so the order
                    // of iteration matters for the offsets.
                    val constraints = measureScope.constraintsFor(offset, span)
                    placements.add(Pair(itemIndex, PackedConstraints(constraints)))
                    itemIndex++
                    offset += span
                }
                placements
            }
            7 -> {
                val measureScope = primary as GridMeasureScope
                val itemProvider = secondary as GridItemProvider
                // Here `input` is an item index, not a line index. The item is measured as if it
                // started at slot offset 0 with its own span.
                val index = input as Int
                val spanProvider = measureScope.spanProvider
                val slotsPerLine = spanProvider.slotsPerLine
                val span = spanProvider.spanOf(index)
                // The measured result from the item provider is returned directly, with the
                // provider's own spacing passed along.
                itemProvider.measureItem(measureScope.constraintsFor(0, span), index, 0, span, itemProvider.spacing)
            }
            // Both captured maps and the incoming Data are passed to `UserStateNotifier.k`, and
            // whatever it returns becomes this branch's result.
            8 -> UserStateNotifier.k(
                primary as Map<*, *>,
                secondary as Map<*, *>,
                input as Data
            )
            9 -> {
                val lifecycleOwner = primary as LifecycleOwner
                val tracker = secondary as ScreenVisibilityTracker
                input as DisposableEffectScope
                // The observer wraps the tracker. The returned ObserverDisposer receives the
                // owner, observer and tracker so the effect's disposal can act on all three.
                val observer = LifecycleEventDispatcher(tracker, 6)
                lifecycleOwner.lifecycle.a(observer)
                ObserverDisposer(lifecycleOwner, observer, tracker, 8)
            }
            10 -> {
                val placeable = primary as LayoutNode2
                val position = secondary as FloatRect
                val scope = input as ComposeEvent
                // The rectangle's left and top are rounded to whole positions before the placeable
                // is placed in the given scope; width and height are not used.
                ComposeEvent.place(scope, placeable, Rounding.round(position.left), Rounding.round(position.top))
                Unit
            }
            11 -> {
                primary as ReelsViewModel
                secondary as Reel
                input as PromptData
                Unit
            }
            12 -> {
                // The argument may be null and is ignored; the call only tears down the node's
                // pending state.
                val node = primary as PendingNode
                val request = secondary as AwaitRequest
                input as InputSignal?
                val pending = node.pendingRequest
                // Any outstanding request is cancelled first, and the field is cleared so a later
                // call does not cancel it again.
                if (pending != null) {
                    pending.cancel()
                }
                node.pendingRequest = null
                val continuation = request.continuation
                // The waiting continuation is resumed with Unit at most once through this path,
                // because the field is nulled right after completion.
                if (continuation != null) {
                    continuation.complete(Unit)
                }
                request.continuation = null
                Unit
            }
            13 -> {
                val holder = primary as StateHolder
                val key = secondary
                input as DisposableEffectScope?
                holder.activeKeys.add(key)
                DisposeAdapter(4, holder, key)
            }
            14 -> {
                val registry = primary as StateRegistry
                val entry = secondary as StateEntry
                val values = input as Map<*, *>
                // Builds a fresh holder from the registry, the incoming map of values and the
                // captured entry, and returns it.
                StateHolder(registry, values, entry)
            }
            15 -> {
                // Resolves a typeface request in two stages. Font-list families go through weight
                // and style matching plus the shared font cache. Other families fall through to
                // the platform loader at the end of the branch.
                val resolver = primary as TypefaceResolver
                val request = secondary as TypefaceRequest
                val onAsyncCompletion = input as (Any?) -> Any?
                val asyncLoader = resolver.asyncLoader
                val platformLoader = resolver.platformLoader
                val createDefaultTypeface = resolver.createDefaultTypeface
                val family = request.fontFamily
                var result: Any?
                if (family !is FontListFamily) {
                    result = null
                } else {
                    var fonts: List<*> = family.fonts
                    val weight = request.fontWeight
                    val style = request.fontStyle
                    // First pass: keep only fonts whose weight and style both equal the request
                    // exactly. If any survive, the weight fallback below is skipped.
                    var matched = ArrayList<Any?>(fonts.size)
                    for (index in 0 until fonts.size) {
                        val font = fonts[index]
                        if ((font as FontEntry).weight == weight && font.style == style) {
                            matched.add(font)
                        }
                    }
                    // With no exact match, the candidates narrow to fonts of the requested style.
                    // If none have that style, every font in the family stays a candidate.
                    if (matched.isEmpty()) {
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (index in 0 until fonts.size) {
                            val font = fonts[index]
                            font as FontEntry
                            if (font.style == style) {
                                sameStyle.add(font)
                            }
                        }
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        // The fallback depends on where the requested weight falls: below
                        // RangeStart, above RangeEnd, or between them.
                        val comparison = weight.compareWeight(TypefaceWeight.RangeStart)
                        val target = weight.value
                        if (comparison < 0) {
                            // Light request: prefer the closest lighter weight, else the closest heavier one
                            var lower: TypefaceWeight? = null
                            var higher: TypefaceWeight? = null
                            for (index in 0 until fonts.size) {
                                val candidate = (fonts[index] as FontEntry).weight
                                val candidateValue = candidate.value
                                if (candidateValue < target) {
                                    if (lower == null || candidateValue > lower.value) {
                                        lower = candidate
                                    }
                                } else {
                                    if (candidateValue <= target) {
                                        lower = candidate
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || candidateValue < higher.value) {
                                        higher = candidate
                                    }
                                }
                            }
                            // In the light case the lighter neighbour wins. Example: candidates
                            // 200, 300 and 500 with a request value of 350 that compares below
                            // RangeStart give lower 300 and higher 500, so 300 is chosen. Only
                            // when nothing is lighter does 500 win.
                            if (lower == null) {
                                lower = higher
                            }
                            // All fonts with the chosen weight are collected, but only the first
                            // one is loaded later.
                            matched = ArrayList(fonts.size)
                            for (index in 0 until fonts.size) {
                                val font = fonts[index]
                                if ((font as FontEntry).weight == lower) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val upperBound = TypefaceWeight.RangeEnd
                            if (weight.compareWeight(upperBound) > 0) {
                                // Heavy request: prefer the closest heavier weight, else the closest lighter one
                                var lower: TypefaceWeight? = null
                                var higher: TypefaceWeight? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as FontEntry).weight
                                    val candidateValue = candidate.value
                                    if (candidateValue < target) {
                                        if (lower == null || candidateValue > lower.value) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (candidateValue <= target) {
                                            lower = candidate
                                            higher = lower
                                            break
                                        }
                                        if (higher == null || candidateValue < higher.value) {
                                            higher = candidate
                                        }
                                    }
                                }
                                // In the heavy case the preference is reversed: the closest
                                // heavier weight wins, and the closest lighter one is used only
                                // when no candidate is heavier.
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as FontEntry).weight == lower) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Middle request: first look only at weights up to the upper bound
                                var lower: TypefaceWeight? = null
                                var higher: TypefaceWeight? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as FontEntry).weight
                                    // Between the bounds, the first search ignores candidates
                                    // heavier than RangeEnd. Example: candidates 300 and 500, both
                                    // within the bound, with target 400 give lower 300 and higher
                                    // 500, and higher wins, so 500 is matched.
                                    if (candidate.value <= upperBound.value) {
                                        val candidateValue = candidate.value
                                        if (candidateValue < target) {
                                            if (lower == null || candidateValue > lower.value) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (candidateValue <= target) {
                                                lower = candidate
                                                higher = lower
                                                break
                                            }
                                            if (higher == null || candidateValue < higher.value) {
                                                higher = candidate
                                            }
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as FontEntry).weight == lower) {
                                        matched.add(font)
                                    }
                                }
                                // The list can only be empty here if no candidate was at or below
                                // RangeEnd, or the candidate list itself is empty. Then a second
                                // search runs over weights at or above RangeEnd, again preferring
                                // the closest heavier one.
                                if (matched.isEmpty()) {
                                    val bound = TypefaceWeight.RangeEnd
                                    var boundLower: TypefaceWeight? = null
                                    var boundHigher: TypefaceWeight? = null
                                    for (index in 0 until fonts.size) {
                                        val candidate = (fonts[index] as FontEntry).weight
                                        if (bound == null || candidate.value >= bound.value) {
                                            val candidateValue = candidate.value
                                            if (candidateValue < target) {
                                                if (boundLower == null || candidateValue > boundLower.value) {
                                                    boundLower = candidate
                                                }
                                            } else {
                                                if (candidateValue <= target) {
                                                    boundLower = candidate
                                                    boundHigher = boundLower
                                                    break
                                                }
                                                if (boundHigher == null || candidateValue < boundHigher.value) {
                                                    boundHigher = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (boundHigher != null) {
                                        boundLower = boundHigher
                                    }
                                    matched = ArrayList(fonts.size)
                                    for (index in 0 until fonts.size) {
                                        val font = fonts[index]
                                        if ((font as FontEntry).weight == boundLower) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The cache is shared through the async loader. All reads and writes of its
                    // two maps happen under `cache.lock`, while the platform load itself runs
                    // outside the lock.
                    val cache = asyncLoader.cache
                    val pair: Pair<Any?, Any?>
                    // Only the first matched font is used; when nothing matched at all, the
                    // default typeface for the request is used.
                    if (matched.size > 0) {
                        val font = matched[0] as FontEntry
                        val loaded: Any? = run load@{
                            synchronized(cache.lock) {
                                val key = FontCacheKey(font)
                                var entry = cache.loadedCache.get(key) as FontCacheEntry?
                                if (entry == null) {
                                    entry = cache.failedCache.get(key) as FontCacheEntry?
                                }
                                if (entry != null) {
                                    return@load entry.typeface
                                }
                            }
                            var typeface: Any?
                            try {
                                // A thrown exception falls back to the default typeface. That
                                // default is non-null only if the factory returns one, and it is
                                // then cached under this font's key as if the load had succeeded.
                                typeface = platformLoader.load(font)
                            } catch (e: Exception) {
                                typeface = createDefaultTypeface.invoke(request)
                            }
                            val key = FontCacheKey(font)
                            synchronized(cache.lock) {
                                // A null typeface from the loader or factory is remembered in
                                // `failedCache`; a non-null one goes to `loadedCache`.
                                if (typeface == null) {
                                    cache.failedCache.put(key, FontCacheEntry(null))
                                } else {
                                    cache.loadedCache.put(key, FontCacheEntry(typeface))
                                }
                            }
                            typeface
                        }
                        val typeface = if (loaded == null) createDefaultTypeface.invoke(request) else loaded
                        // The typeface, the font, and the requested weight and style are passed to
                        // `com.bumptech.glide.d_2.Z` along with the request's synthesis value, and
                        // its return becomes the second slot of the pair.
                        val synthesized = com.bumptech.glide.d_2.Z(
                            request.synthesis,
                            typeface,
                            font,
                            request.fontWeight,
                            request.fontStyle
                        )
                        pair = Pair(null, synthesized)
                    } else {
                        val typeface = createDefaultTypeface.invoke(request)
                        pair = Pair(null, typeface)
                    }
                    // The first slot is read as the list of fonts still to load; when it is null,
                    // the second slot is returned at once as a ready result.
                    val pendingFonts = pair.first as List<*>?
                    val initial = pair.second
                    if (pendingFonts == null) {
                        result = ReadyTypefaceResult(initial, true)
                    } else {
                        val asyncCache = asyncLoader.cache
                        val state = AsyncTypefaceState(
                            pendingFonts,
                            initial,
                            request,
                            asyncCache,
                            onAsyncCompletion,
                            platformLoader
                        )
                        CoroutineLauncher.launch(
                            asyncLoader.scope,
                            null,
                            StartMode.UNDISPATCHED,
                            StateMachineLambda(state, null, 22),
                            1
                        )
                        result = AsyncTypefaceResult(state)
                    }
                }
                // The platform path: a null family or a DefaultTypefaceFamily uses the default
                // creator, and a NamedTypefaceFamily uses the named creator.
                if (result == null) {
                    val typefaceLoader = resolver.platformResolver.loader as PlatformTypefaceLoader
                    val fontFamily = request.fontFamily
                    val fontStyle = request.fontStyle
                    val fontWeight = request.fontWeight
                    val ready: ReadyTypefaceResult? = run platform@{
                        val typeface: Typeface
                        if (fontFamily != null && fontFamily !is DefaultTypefaceFamily) {
                            if (fontFamily !is NamedTypefaceFamily) {
                                // Any other family type yields null here, which leads to the
                                // IllegalStateException below instead of a silent default.
                                return@platform null
                            }
                            typeface = typefaceLoader.createNamed(fontFamily, fontWeight, fontStyle)
                        } else {
                            typeface = typefaceLoader.createDefault(fontWeight, fontStyle)
                        }
                        ReadyTypefaceResult(typeface, true)
                    }
                    if (ready == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = ready
                }
                result
            }
            16 -> {
                val resultCache = primary as ResultCache
                val request = secondary as TypefaceRequest
                val typefaceResult = input as TypefaceResult
                // The lock guards the map against concurrent resolvers. Cacheable results are
                // stored under their request, while non-cacheable ones remove any earlier entry so
                // a stale result is not served.
                synchronized(resultCache.lock) {
                    if (typefaceResult.isCacheable()) {
                        resultCache.entries.put(request, typefaceResult)
                    } else {
                        resultCache.entries.remove(request)
                    }
                }
                Unit
            }
            17 -> {
                val state = primary as MutableState2
                val progress = secondary as FloatProvider
                val floatValue = input as Float
                // The flag is set before the progress value is pushed, so readers see the flag
                // already raised when the new progress arrives.
                state.value = true
                progress.update(floatValue)
                Unit
            }
            18 -> {
                val state = primary as MutableState2
                val placements = secondary as ArrayList<*>
                val scope = input as ComposeEvent
                val placementAction = PlacementAction(4, placements)
                // The placement flag is raised only while the placement action runs over the
                // captured list, then lowered again. If the action throws, the flag stays true.
                scope.inPlacementBlock = true
                placementAction.invoke(scope)
                scope.inPlacementBlock = false
                state.value
                Unit
            }
            19 -> {
                val current = primary as TextEdit?
                secondary as TextEditLog
                val edit = input as TextEdit
                // A reference comparison marks the edit that is the captured current one with " >
                // "; every other edit gets three spaces so the lines stay aligned.
                val prefix = if (current === edit) " > " else "   "
                val builder = StringBuilder().append(prefix)
                val description: String
                if (edit is CommitTextEdit) {
                    // Commit and composing edits are described by text length and cursor position
                    // only; the text itself is never written into the line.
                    val details = StringBuilder("CommitTextCommand(text.length=")
                    details.append(edit.content.text.length)
                    details.append(", newCursorPosition=")
                    description = com.google.android.gms.measurement.internal.a_2.i(details, edit.newCursorPosition, ')')
                } else if (edit !is ComposingTextEdit) {
                    if (edit is SelectionEdit) {
                        description = edit.toString()
                    } else if (edit is SurroundingDeleteEdit) {
                        description = edit.toString()
                    } else if (edit is CodePointDeleteEdit) {
                        description = edit.toString()
                    } else if (edit is RegionEdit) {
                        description = edit.toString()
                    } else if (edit is FinishComposingEdit) {
                        description = "FinishComposingTextCommand()"
                    } else if (edit is DeleteAllEdit) {
                        description = "DeleteAllCommand()"
                    } else {
                        // A class without a simple name, such as an anonymous one, is reported
                        // with a fixed placeholder instead of null.
                        val simpleName = edit::class.simpleName
                        description = "Unknown EditCommand: " +
                            (if (simpleName == null) "{anonymous EditCommand}" else simpleName)
                    }
                } else {
                    val details = StringBuilder("SetComposingTextCommand(text.length=")
                    details.append(edit.content.text.length)
                    details.append(", newCursorPosition=")
                    description = com.google.android.gms.measurement.internal.a_2.i(details, edit.newCursorPosition, ')')
                }
                builder.append(description).toString()
            }
            20 -> {
                val api = primary as PostHogApiRequest
                val request = secondary as PostHogFlagsRequest
                val stream = input as OutputStream
                // Serializes the flags request into the caller's stream as UTF-8 through a writer
                // buffered at 8192 characters.
                val serializer = api.config.serializer()
                val charset: Charset = Charsets.UTF_8
                val writer: Writer = BufferedWriter(OutputStreamWriter(stream, charset), 8192)
                serializer.adapter.serialize(request, FlagsRequestTypeToken().type, writer)
                // Flushing pushes the buffered characters into the stream. The writer is not
                // closed, so the OutputStream stays open for the caller to finish.
                writer.flush()
                Unit
            }
            21 -> {
                val api = primary as PostHogApiRequest
                val batch = secondary as ArrayList<*>
                val stream = input as OutputStream
                val serializer = api.config.serializer()
                val charset: Charset = Charsets.UTF_8
                val writer: Writer = BufferedWriter(OutputStreamWriter(stream, charset), 8192)
                // Same path as the flags request, but the batch list is serialized with the batch
                // type token so the adapter sees its element type.
                serializer.adapter.serialize(batch, BatchTypeToken().type, writer)
                writer.flush()
                Unit
            }
            22 -> {
                val lifecycleOwner = primary as LifecycleOwner
                val controller = secondary as PlaybackController
                input as DisposableEffectScope
                // The same owner and observer pair goes into the returned DisposeAdapter so the
                // effect's disposal can act on that exact registration.
                val observer = LifecycleEventDispatcher(controller, 7)
                lifecycleOwner.lifecycle.a(observer)
                DisposeAdapter(5, lifecycleOwner, observer)
            }
            23 -> {
                val controller = primary as PlaybackController
                val state = secondary as MutableState2
                val position = input as Long
                // Sets the flag before forwarding the new position to the controller, mirroring
                // the progress branch.
                state.value = true
                controller.updatePosition(position)
                Unit
            }
            24 -> {
                val onModeSelected = primary as (Any?, Any?) -> Any?
                val option = secondary as ModeOption
                val mode = input as String
                // The callback receives the option's value first and the selected mode string
                // second.
                onModeSelected.invoke(option.value, mode)
                Unit
            }
            25 -> {
                val ringtoneAnalytics = primary as RingtoneAnalytics
                val ringtoneViewModel = secondary as RingtoneViewModel
                val dismissType = input as String
                // The dismiss type reaches the analytics call only inside the BoundStringAction,
                // not as a plain argument.
                ringtoneAnalytics.trackEvent(
                    Action.DISMISS,
                    EventAction.CLOSED.value,
                    "Bottomsheet",
                    "Ringtone_permission",
                    BoundStringAction(dismissType, 24)
                )
                val uiState = ringtoneViewModel.uiState
                var value: Any?
                do {
                    value = uiState.value
                } while (!uiState.compareAndSet(value, (value as RingtoneUiState).copy(screen = PermissionScreen.Idle)))
                // The task is launched only after the state update, so it starts with the
                // permission screen already Idle.
                CoroutineLauncher.launch(
                    androidx.lifecycle.z0_2.i(ringtoneViewModel),
                    null,
                    null,
                    RingtoneTask(ringtoneViewModel, null, 2),
                    3
                )
                Unit
            }
            26 -> {
                val lifecycleOwner = primary as LifecycleOwner
                val ringtoneViewModel = secondary as RingtoneViewModel
                input as DisposableEffectScope
                // The returned DisposeAdapter receives the owner and the exact observer registered
                // here, so disposal can act on that same registration.
                val observer = LifecycleEventDispatcher(ringtoneViewModel, 8)
                lifecycleOwner.lifecycle.a(observer)
                DisposeAdapter(7, lifecycleOwner, observer)
            }
            27 -> {
                val scheduler = primary as HandlerScheduler
                val task = secondary as ScheduledTask
                input as Throwable?
                scheduler.handler.removeCallbacks(task)
                Unit
            }
            28 -> {
                val lifecycleOwner = primary as LifecycleOwner
                val controller = secondary as SessionController
                input as DisposableEffectScope
                // Like the tracker branch, the disposer gets the owner, the observer and the
                // controller, so disposal can act on the registration and on the controller.
                val observer = LifecycleEventDispatcher(controller, 9)
                lifecycleOwner.lifecycle.a(observer)
                ObserverDisposer(lifecycleOwner, observer, controller, 9)
            }
            else -> {
                val navigator = primary as ScreenNavigator
                val dralaRixPage = secondary as Screen.DralaRixPage
                val placeOrderBody = input as PlaceOrderBody
                // The order body's string form becomes the first navigation argument.
                val body = placeOrderBody.toString()
                val metaDataJson = dralaRixPage.metaDataJson
                // A missing metaDataJson is replaced with an empty string, so the destination
                // screen always receives a non-null value.
                val metaData = if (metaDataJson == null) "" else metaDataJson
                NavigationHelper.navigate(navigator, Screen.LorviRelPage(body, metaData))
                Unit
            }
        }
    }
}
