/*
 * Builds one object around a single untyped value field and lets it stand in for many unrelated
 * callback, provider and adapter interfaces. Each constructor decides what value holds, and each
 * interface method casts value to the one type it needs and delegates to it. A method whose type
 * does not match what value holds throws ClassCastException, so an instance is only usable through
 * the interfaces its construction was meant for. Playback callbacks for a RetryOwner never do the
 * work on the caller's thread; they enqueue a runnable on the owner's executor. Context-map
 * methods keep a per-thread copied map in the b_2 held in value.
 */
package org.slf4j.helpers

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import appbar.ToolbarActionBar
import caching.CachingProvider
import kotlin.time.TimeSource
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import compat.FallbackFailureLambda
import component.Component
import contexts.ContextHolder
import deps.DependencySet
import dispatch.DispatchRunnable
import org.koin.core.instance.InstanceFactory
import factory.ObjectFactory
import graph.CompositeProvider
import app.callbacks2.StateRestorer
import http.ContentType
import io.ktor.http.ContentTypeMatcher
import inject.InstanceProvider
import insets.InsetsCompat
import insets.OnApplyInsetsListener
import insets.ViewHelper
import java.util.ArrayDeque
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json as JsonFormat
import lambdas.IndexedFunction
import layout.ChildLayoutParams
import lazyvalues.LazyFactory
import loader.AssetFetcherFactory
import com.bumptech.glide.load.model.AssetUriLoader
import loader.CancelPopupContent
import loader.DeeplinkPrefetchJob
import loader.ElapsedTimeProvider
import loader.SizedCache
import logging.LogLevel
import mdc.ContextMapAdapter
import mandir.network.response.Media
import menu.ChoiceTextPayload
import menu.MenuBuilder
import menu.MenuCallback
import menu.SubMenuBuilder
import menuwidget.ActionMenuPresenter
import modules.ContextProvider
import modules.StaticProviders
import monitoring.Monitor
import notifications.NotifyRunnable
import org.json.JSONException
import org.json.JSONObject
import playback.ComposeHelpers
import playback.RetryOwner
import playback.TimeUpdateTask
import player.BoxScopeImpl
import player.EventChannel
import app.callbacks3.Callback
import render.StateHolder
import scheduling.ScheduledRuntime
import scheduling.SchedulerComponent
import session.SessionHandle
import session.SessionStatus
import settings.AppSettings
import tracking.LogTask
import tracking.MediaItem
import tracking.StorageOwner
import tracking.TrackerStorage
import v4.FailureLambda
import volume.VolumeRunnable
import wrappers.ProviderWrapper

public class c_2 : ContextMapAdapter, MenuCallback, ContentTypeMatcher, OnApplyInsetsListener, InstanceProvider,
    StateRestorer, Callback, ObjectFactory, ChoiceTextPayload, SessionHandle,
    SuccessContinuation<AppSettings, Void>, BoxScopeImpl, ElapsedTimeProvider, AssetFetcherFactory {
    /**
     * Every override reads this through a cast; only the constructors and setHandler assign it.
     */
    @JvmField
    public var value: Any? = null

    public constructor(value: Any?) {
        this.value = value
    }

    /**
     * Variant 24 builds a layered provider over the context; any other variant just wraps the
     * context in a ContextHolder.
     */
    public constructor(context: Context, variant: Int) {
        when (variant) {
            24 -> {
                // The same context factory feeds both ContextProvider and the composite, so both
                // read from one factory instance.
                val contextFactory = InstanceFactory(context, 6)
                val defaultProvider = CachingProvider.of(StaticProviders.DEFAULT)
                val contextProvider = ContextProvider(contextFactory)
                val compositeProvider =
                        CachingProvider.of(CompositeProvider(contextFactory, defaultProvider, contextProvider))
                value = CachingProvider.of(ProviderWrapper(compositeProvider, 27))
            }
            else -> {
                val holder = ContextHolder(5, context, false)
                value = holder
            }
        }
    }

    /**
     * Any variant not listed falls to the else branch, which stores a b_2 that the context-map
     * methods below need.
     */
    public constructor(variant: Int) {
        when (variant) {
            5 -> value = LazyFactory.create(IndexedFunction(26))
            8 -> value = AtomicInteger(0)
            20 -> value = ArrayDeque<Any?>()
            // The choice is made once, at construction, from the running SDK level.
            22 -> value = if (Build.VERSION.SDK_INT >= 28) FailureLambda() else FallbackFailureLambda()
            27 -> value = SizedCache(500L)
            else -> {
                ThreadLocal<Any?>()
                value = b_2()
            }
        }
    }

    /**
     * Leaves value null until setHandler fills it; any method casting to a non-null type throws
     * before then.
     */
    public constructor()

    /**
     * Needs value to be an AssetManager, and passes this object, which also implements
     * AssetFetcherFactory, into the loader.
     */
    public override fun build(factory: CancelPopupContent?): DeeplinkPrefetchJob =
            AssetUriLoader(0, value as AssetManager, this)

    /**
     * The event is handled later on the owner's executor, not during this call.
     */
    public override fun onEvent(event: EventChannel?) {
        val owner = value as RetryOwner
        owner.executor.execute(DispatchRunnable(24, owner, event))
    }

    public override fun onSizeChanged(width: Int, height: Int) {
        (value as RetryOwner).executor.execute(ComposeHelpers(this, width, height, 0))
    }

    /**
     * A time of zero also marks the owner as at its start; nothing here clears that flag again.
     * For example, timeMs 0 sets atStart true and lastTimeMs 0, then queues the update task.
     */
    public override fun onTimeChanged(timeMs: Long, ended: Boolean) {
        if (timeMs == 0L) {
            (value as RetryOwner).atStart = true
        }
        val owner = value as RetryOwner
        // The last time is recorded before the task is queued, so the owner already holds the new
        // time when the task runs.
        owner.lastTimeMs = timeMs
        owner.executor.execute(TimeUpdateTask(this, timeMs, ended, 0))
    }

    /**
     * Does nothing on a thread that never set a context.
     */
    public override fun clear() {
        val localValue = value as b_2
        val holder = localValue.get() as MutableMap<*, *>?
        if (holder != null) {
            holder.clear()
            // Removing the entry as well as emptying the map leaves this thread with no stored
            // map, so getContext then returns null.
            localValue.remove()
        }
    }

    public override fun onCloseMenu(menu: MenuBuilder?, allMenusAreClosing: Boolean) {
        // For a submenu, the whole menu tree from the parent's root is closed before the callback
        // is told.
        if (menu is SubMenuBuilder) {
            menu.parentMenu.getRootMenu().close(false)
        }
        // With no callback on the presenter, the close is not forwarded.
        val handler = (value as ActionMenuPresenter).callback
        if (handler != null) {
            handler.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    public override fun onVolumeChanged(volume: Float) {
        (value as RetryOwner).executor.execute(VolumeRunnable(this, volume, 1))
    }

    /**
     * Builds a fresh runtime on every call from the dependency set's four time sources, two
     * scheduler components and monitor, in that argument order.
     */
    public override fun create(): Any {
        val state = value as DependencySet
        return ScheduledRuntime(
                state.firstTimeSource as TimeSource, state.secondTimeSource as TimeSource,
                state.thirdTimeSource as TimeSource, state.fourthTimeSource as TimeSource,
                state.firstComponent as SchedulerComponent, state.secondComponent as SchedulerComponent,
                state.monitor as Monitor)
    }

    public override fun onOpenSubMenu(subMenu: MenuBuilder?): Boolean {
        val currentValue = value as ActionMenuPresenter
        // Returns false when the presenter's own menu is passed in; any other argument must be a
        // SubMenuBuilder, or the cast below throws.
        if (subMenu === currentValue.menu) {
            return false
        }
        (subMenu as SubMenuBuilder).item.javaClass
        currentValue.javaClass
        // The callback's answer is returned as is; without a callback the result is false.
        val handler = currentValue.callback
        if (handler != null) {
            return handler.onOpenSubMenu(subMenu)
        }
        return false
    }

    public override fun getStatus(): SessionStatus = value as SessionStatus

    public override fun matchesContentType(contentType: ContentType): Boolean =
            contentType.match(value as ContentType)

    public override fun reset() {
    }

    /**
     * Replaces value entirely, so after this call the object works only through methods that
     * expect a MediaItem.
     */
    public override fun setHandler(handler: MediaItem?) {
        value = handler
    }

    /**
     * With no handler set, the call is ignored.
     */
    public override fun restoreState(bundle: Bundle?, name: String?) {
        val handler = value as MediaItem?
        if (handler != null) {
            try {
                // The event text is the bundle and name serialized as JSON, behind a fixed prefix.
                val logEvent = "\$A\$:" + bundleToJson(bundle, name)
                val tracker = handler.tracker
                // The timestamp is relative to the tracker's start; a start of 1000 and a current
                // time of 1500 give 500.
                val timestampMs = System.currentTimeMillis() - tracker.startTimeMs
                // Logging runs on the tracker's common worker, so this call returns before the
                // event is written.
                tracker.workers.common.submit(LogTask(tracker, timestampMs, logEvent, 0))
            } catch (exception: JSONException) {
                // An event that cannot be serialized is dropped.
            }
        }
    }

    /**
     * Ignores value and builds the fetcher from the arguments alone.
     */
    public override fun buildFetcher(manager: AssetManager?, path: String?): com.bumptech.glide.load.data.d_2<*> =
            com.bumptech.glide.load.data.i_2(manager, path, 1)

    public override fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem?): Boolean = false

    public override fun setContext(context: Map<*, *>?) {
        // Storing a copy keeps later changes to the caller's map out of the stored context; a null
        // context stores null.
        val copy = if (context != null) HashMap(context) else null
        @Suppress("UNCHECKED_CAST")
        (value as b_2 as ThreadLocal<Any?>).set(copy)
    }

    public override fun onMenuModeChange(menu: MenuBuilder) {
        val actionBar = value as ToolbarActionBar
        // While the overflow menu shows, the panel is reported closed and nothing is opened.
        if (actionBar.decorToolbar.toolbar.isOverflowMenuShowing()) {
            actionBar.windowCallback.onPanelClosed(108, menu)
            return
        }
        // The menu is reported opened only when the window callback agrees to prepare the panel.
        if (actionBar.windowCallback.onPreparePanel(0, null, menu)) {
            actionBar.windowCallback.onMenuOpened(108, menu)
        }
    }

    public override fun getContext(): Map<*, *>? {
        val holder = (value as b_2).get() as Map<*, *>?
        if (holder != null) {
            // Hands out a copy, so callers cannot change the stored map.
            return HashMap(holder)
        }
        return null
    }

    public override fun flushQueue() {
        (value as RetryOwner).flush()
    }

    /**
     * Returns the insets it was given unchanged; the layout's state and a relayout are updated
     * only when the insets differ from those last stored.
     */
    public override fun onApplyWindowInsets(view: View?, insets: InsetsCompat): InsetsCompat {
        val impl = insets.impl
        val holder = value as CoordinatorLayout
        if (!Objects.equals(holder.r, insets)) {
            holder.r = insets
            // For example, a top inset of 24 sets v to true, and the layout then draws even with
            // no background.
            val hasTopInset = insets.getSystemWindowInsetTop() > 0
            holder.v = hasTopInset
            // Drawing is only needed for a top inset or a background.
            holder.setWillNotDraw(!hasTopInset && holder.background == null)
            if (!impl.isConsumed()) {
                val count = holder.childCount
                for (i in 0 until count) {
                    val child = holder.getChildAt(i)
                    val viewMap = ViewHelper.weakMap
                    if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null &&
                            impl.isConsumed()) {
                        break
                    }
                }
            }
            holder.requestLayout()
        }
        return insets
    }

    /**
     * Its only effect is a ClassCastException when value is not a StateHolder.
     */
    public fun verifyState() {
        value as StateHolder
        null == null
    }

    public fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    /**
     * The storage cast runs before the null check, so a wrong value throws even for null settings.
     */
    public override fun then(settings: AppSettings?): Task<Void> {
        val storage = (value as StorageOwner).storage
        // Null settings give a task that is already done with a null result.
        if (settings == null) {
            return Tasks.forResult(null)
        }
        // The returned task completes when both the pending storage task and the report send
        // complete, and fails if either fails.
        return Tasks.whenAll(TrackerStorage.pending(storage), storage.reports.send(null, storage.workers.common))
    }

    public override fun notifyChanged() {
        (value as RetryOwner).executor.execute(NotifyRunnable(this, 25))
    }

    /**
     * Null text, malformed JSON or a value that is not a Json format all give null, since
     * runCatching absorbs the failure.
     */
    public fun invoke(text: String?): Media? {
        var media: Media? = null
        if (text != null) {
            media = runCatching { (value as JsonFormat).decode(Media.serializer(), text) }.getOrNull()
        }
        return media
    }

    public fun log(lvl: LogLevel, msg: String) {
        // Value is the threshold; a message passes when the threshold's enum order is at or before
        // its level.
        if ((value as LogLevel).compareTo(lvl) <= 0) {
            emit(lvl, msg)
        }
    }

    public override fun provide(): Any {
        val component = (value as InstanceProvider).provide() as Component?
        if (component == null) {
            // A null component is turned into this exception instead of being returned.
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return component
    }

    public companion object {
        /**
         * Every message reaching this point is discarded, so log and debug produce no output.
         */
        @JvmStatic
        public fun emit(level: LogLevel, msg: String) {
            // Messages are discarded.
        }

        /**
         * The result has the form {"name": name, "parameters": {key: value, ...}} and reflects the
         * bundle as it is at call time.
         */
        @JvmStatic
        @Throws(JSONException::class)
        public fun bundleToJson(bundle: Bundle?, name: String?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            // A null bundle throws NullPointerException here, before any JSON is built.
            for (key in bundle!!.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            // A null name leaves the name key out of the event, since putting null removes a key
            // in org.json.
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
