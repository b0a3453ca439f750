/*
 * Runs one of twenty-nine small actions on a single call, choosing the branch by the integer kind
 * and casting target and argument to the types that branch expects. A kind paired with the wrong
 * target or argument types fails at its cast with a ClassCastException. Most branches return Unit.
 * A few return a value: a map, a float, a regex match, a helper's result or a navigation label.
 * Kind 5 schedules a new dispatcher of kind 6 on the connection's settings listener queue and
 * hands it the merged settings through a shared reference, so the listener receives the same
 * object stored as the peer settings.
 */
package app.search

import androidx.compose.animation.core.Animatable as Animatable2
import app.bridge.ComparatorAdapter
import app.callbacks.Holder
import app.callbacks.Toggle
import app.components2.MediaComponent
import okhttp3.internal.concurrent.TaskQueue
import app.coroutines.CoroutineLauncher
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import app.http2.ReaderRunnable
import okhttp3.internal.http2.Settings
import app.keys.EntryKey
import app.navigation2.CtaComponent
import app.navstack.BackStackEntry
import app.navstack.ScreenNavigator
import androidx.compose.foundation.pager.PagerState
import app.platform.Platform
import app.reporting.ElementClickCallback
import search.SearchFeatureTab
import search.SearchTag
import search.SearchUiState
import app.selection.SelectionItem
import androidx.compose.runtime.MutableState as MutableState2
import app.tasks.LaunchBlock
import app.values.EntryValue
import app.search2.SearchViewModel
import app.webbridge.NavigationBridge
import app.widgets.AstroAddOnWidget
import app.widgets.CartNudgeWidget
import app.widgets.FilterOption
import app.widgets.NudgeItem
import app.widgets.SkuCardWidget
import app.widgets.SkuComboCardWidget
import app.widgets.SkuLineItem
import com.moengage.core.internal.initialisation.EnvironmentHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.environment.MoEngageEnvironment
import com.moengage.pushbase.internal.BigPictureNotificationBuilder
import com.moengage.pushbase.internal.ImageHelper
import com.moengage.pushbase.internal.MoEPushWorker
import java.io.IOException
import kotlin.jvm.internal.Ref

// Runs one of several small actions, chosen by [kind], on [target] and [argument].
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : () -> Any? {
    /**
     * Keeps no state between calls beyond the three constructor fields, so one instance can be
     * invoked again with the same effect each time.
     */
    override fun invoke(): Any? {
        // Any kind outside 0 to 28 falls to the last branch, which treats target as a one-argument
        // function and passes the argument as a SelectionItem.
        when (kind) {
            // Whether a query was submitted is read from the state snapshot before clearSearch
            // runs, so the back-press report reflects the search as it was before clearing.
            0 -> { val viewModel = target as SearchViewModel; viewModel.onBackPressedWhileSearchOpen(((argument as MutableState2<*>).value as SearchUiState).hasSubmittedQuery()); viewModel.clearSearch(); return Unit }
            // Replaces whatever callback the holder held before.
            1 -> { (target as Holder).value = argument as () -> Unit; return Unit }
            // Replaces the toggle's previous two-argument callback.
            2 -> { (target as Toggle).value = argument as Function2<Any?, Any?, Unit>; return Unit }
            // The comparison result is discarded.
            3 -> { (target as ComparatorAdapter).compare(argument); return Unit }
            // An IOException from the listener is logged at level 4 and the stream is closed with
            // PROTOCOL_ERROR. A second IOException raised while closing is swallowed, so this
            // branch returns Unit in both cases.
            4 -> { val connection = target as Http2Connection; val stream = argument as Http2Stream; try { connection.listener.onStream(stream) } catch (e1: IOException) { Platform.current.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e1); try { stream.close(ErrorCode.PROTOCOL_ERROR, e1) } catch (e2: IOException) {} }; return Unit }
            // Merges the new peer settings, then grows every open stream's window by the change in initial window size.
            5 -> { val reader = target as ReaderRunnable; val settings = argument as Settings; val merged = Ref.ObjectRef<Settings>(); val connection = reader.connection; var delta: Long; var locallyBuffered: Array<Http2Stream>? = null; synchronized(connection.writer) { synchronized(connection) { val oldPeerSettings = connection.peerSettings; val next = Settings(); next.merge(oldPeerSettings); next.merge(settings); merged.element = next; delta = next.initialWindowSize().toLong() - oldPeerSettings.initialWindowSize(); if (delta != 0L && !connection.streams.isEmpty()) { locallyBuffered = connection.streams.values.toTypedArray() }; connection.peerSettings = merged.element; TaskQueue.schedule(connection.settingsListenerQueue, connection.connectionName + " onSettings", 0L, ActionDispatcher(6, connection, merged), 6) }; try { connection.writer.applyAndAckSettings(merged.element) } catch (e_: IOException) { connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e_) } }; val s = locallyBuffered; if (s != null) { for (stream2 in s) { synchronized(stream2) { stream2.windowSize += delta; if (delta > 0L) { (stream2 as java.lang.Object).notifyAll() } } } }; return Unit }
            // Runs as the task that kind 5 schedules. By then the reference already holds the
            // merged settings that were assigned as the peer settings.
            6 -> { val connection = target as Http2Connection; val merged = argument as Ref.ObjectRef<*>; connection.listener.onSettings(connection, merged.element as Settings); return Unit }
            // Returns a map with exactly one entry.
            7 -> { val holder = target as EntryKey; val kindOf = argument as EntryValue; return mapOf(Pair(holder, kindOf)) }
            // Does nothing when the callback is null. Otherwise it sends a fixed "toggle_addon"
            // CTA together with the widget.
            8 -> { val callback = target as Function2<Any?, Any?, Any?>?; val widget = argument as AstroAddOnWidget; callback?.invoke(CtaComponent("toggle_addon", null, "", 16378), widget); return Unit }
            // Returns 0 while the pager's loading state reports loading, and otherwise the
            // animatable's current value converted to Float.
            9 -> { val animator = target as PagerState; val animatable = argument as Animatable2; return if (animator.loadingState.isLoading()) 0.0f else (animatable.value() as Number).toFloat() }
            // Calls render only when the widget has a CTA and render is non-null.
            10 -> { val widget = target as CartNudgeWidget; val render = argument as Function2<Any?, Any?, Any?>?; val cta = widget.cta; if (cta != null && render != null) { render(cta, widget) }; return Unit }
            11 -> { (target as Function1<Any?, Any?>)(argument as FilterOption); return Unit }
            // Skips the click when the nudge has no CTA.
            12 -> { val item = target as NudgeItem; val onClick = argument as Function1<Any?, Any?>; val cta = item.cta; if (cta != null) { onClick(cta) }; return Unit }
            // Renders only when the card has a CTA and render is non-null.
            13 -> { val card = target as SkuCardWidget; val render = argument as Function2<Any?, Any?, Any?>?; val cta = card.cta; if (cta != null && render != null) { render(cta, card) }; return Unit }
            14 -> { (target as Function1<Any?, Any?>)(argument as SkuLineItem); return Unit }
            // Renders only when the combo card has a CTA and render is non-null.
            15 -> { val combo = target as SkuComboCardWidget; val render = argument as Function2<Any?, Any?, Any?>?; val cta = combo.cta; if (cta != null && render != null) { render(cta, combo) }; return Unit }
            // onDone runs right after launch, without waiting for the launched block to finish.
            16 -> { val holder = target as SheetEffect; val onDone = argument as Function0<*>; CoroutineLauncher.launch(holder.scope, null, null, LaunchBlock(holder, null, 11), 3); onDone(); return Unit }
            // A null entry is skipped. Otherwise its key and value are passed to the action in
            // that order.
            17 -> { val entry = target as Map.Entry<*, *>?; val action = argument as Function2<Any?, Any?, Any?>; if (entry != null) { action(entry.key, entry.value) }; return Unit }
            // A banner with a null url reports an empty string, always with the name "Banner" and
            // position 0.
            18 -> { val callback = target as ElementClickCallback; val component = argument as MediaComponent; val message = component.url; callback.invoke("Banner", 0, message ?: ""); return Unit }
            19 -> { (target as Function1<Any?, Any?>)(argument as SearchTag); return Unit }
            20 -> { (target as Function1<Any?, Any?>)(argument as SearchFeatureTab); return Unit }
            // Returns the helper's result unchanged.
            21 -> { return EnvironmentHandler.g(target as EnvironmentHandler, argument as SdkInstance) }
            22 -> { return EnvironmentHandler.d(target as EnvironmentHandler, argument as MoEngageEnvironment) }
            23 -> { return BigPictureNotificationBuilder.l(target as BigPictureNotificationBuilder, argument as Throwable) }
            24 -> { return ImageHelper.a(target as ImageHelper, argument as String) }
            25 -> { return MoEPushWorker.a(target as MoEPushWorker, argument as String) }
            // Searches from index 0 and returns the first match, or null when nothing matches.
            26 -> { val regex = target as Regex; val input = argument as CharSequence; return regex.find(input, 0) }
            // Forwards the string unchanged to the bridge's onNavigate callback.
            27 -> { val bridge = target as NavigationBridge; val value = argument as String; bridge.onNavigate.invoke(value); return Unit }
            // "new_screen" when the entry's id is already on the back stack, else "back".
            28 -> { val entry = target as BackStackEntry?; val navigator = argument as ScreenNavigator; if (entry != null) { val backStack = navigator.state.backStack.flow.value as Iterable<*>; if (backStack !is Collection<*> || !backStack.isEmpty()) { for (stackEntry in backStack) { if ((stackEntry as BackStackEntry).id == entry.id) { return "new_screen" } }; return "back" } }; return "back" }
            else -> { (target as Function1<Any?, Any?>)(argument as SelectionItem); return Unit }
        }
    }
}
