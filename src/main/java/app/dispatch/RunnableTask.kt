/*
 * Dispatches many unrelated callbacks through one Runnable that stores three untyped slots and an
 * integer kind. run() picks a branch by kind, casts target, firstArg and secondArg to the types
 * that branch expects, and forwards them, mostly to a single static or instance call. Several
 * branches do more work inline, such as command lookup, one-time shutdown and building widget
 * messages. Two secondary constructors fix the kind and the slot order for their callers. Kinds 0
 * to 28 have their own branches, and every other value, including negative ones, takes the final
 * branch.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.ActionMode
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.e2_2
import androidx.fragment.app.l2_2
import androidx.fragment.app.p_2
import androidx.fragment.app.x1_2

import app.download.DownloadEntry
import app.download.DownloadListener
import app.webview.bridge.AppLifecycleObserver

import background.BackgroundExecutor

import brush.BrushFactory

import campaign.CampaignState

import cart.CartUtilsKt

import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFd1wSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1rSDK
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.common.util.concurrent.f0_2
import com.google.common.util.concurrent.n0_2
import com.google.common.util.concurrent.p0_2
import com.google.firebase.perf.session.SessionManager
import com.fennevia.MainApplication
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.engine.HtmlViewEngine
import com.moengage.inapp.internal.tasks.ShowTestInApp
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.moengage.inapp.model.SelfHandledCampaignData
import com.moengage.pelrotro.internal.BackgroundSyncManager
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint

import connections.ConnectionRegistry

import executors.ExecutorKind

import futures.CommandResultCallback

import app.music.util.TaggedHolder

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import menu.ActionModeCallback
import menu.ActionModeHost
import app.actions2.MenuProvider
import menu.MenuSession

import org.slf4j.helpers.q_2

import perf.TraceSession

import render.ActionController
import render.ActionFeature
import render.ActionModel
import render.BitmapDelivery

import session.CommandResult
import session.CommandSet
import session.CommandUtils
import session.ControllerCore
import session.ControllerInfo
import session.ControllerListener
import session.CustomCommand
import session.KeyEventHandler
import session.QueuedCommand
import session.SessionController
import session.StubCommand
import session.StubUtils
import session.DorreTroController

import tasks.BoundTask

import viewstate.ViewStateSource

import widgets.ActivityState
import widgets.AttachTask
import widgets.ConnectTask
import widgets.GenericMediaWidgetV0
import widgets.RequestParams

/**
 * The meaning of each slot depends only on kind, so a caller must store values of the types that
 * kind's branch casts to. A wrong type fails with a cast exception inside run(), not at
 * construction. A null in a slot cast to a non-null type also throws, so only the Bundle?,
 * KeyEvent? and similar nullable casts accept null.
 */
class RunnableTask(val target: Any?, val firstArg: Any?, val secondArg: Any?, val kind: Int) : Runnable {

    /**
     * The listener is not stored. The controller, command and args go to target, firstArg and
     * secondArg under kind 8, in the order branch 8 reads them.
     */
    constructor(listener: ControllerListener?, controller: ControllerCore?, command: String?, args: Bundle?) : this(controller, command, args, 8)

    /**
     * The message is stored in firstArg and the error in secondArg, the reverse of the parameter
     * order. Branch 13 reads them back in that swapped order.
     */
    constructor(sdk: AFd1wSDK?, error: Throwable?, message: String?) : this(sdk, message, error, 13)

    override fun run() {
        when (kind) {
            0 -> CampaignHandler.t(target as CampaignHandler, firstArg as String, secondArg as EvaluationTriggerPoint)
            // target is cast once, and the smart cast lets the next read of target.name work
            // without a second cast. Branches 1 and 2 both pass the entry's id and name, followed
            // by the failure or the result.
            1 -> (firstArg as DownloadListener).onFailure((target as DownloadEntry).id, target.name, secondArg as Exception)
            2 -> (firstArg as DownloadListener).onSuccess((target as DownloadEntry).id, target.name, secondArg as BrushFactory)
            3 -> {
                val container = target as ViewGroup
                val view = firstArg as View
                val effect = secondArg as androidx.fragment.app.f_2
                // endViewTransition releases a view the container kept during a transition, so a
                // view already removed from the container is detached now.
                container.endViewTransition(view)
                effect.c.a.c(effect)
            }
            4 -> {
                val fromView = (target as l2_2).c
                val toView = (firstArg as l2_2).c
                val transition = secondArg as p_2
                val isPop = transition.o
                transition.n
                x1_2.a
                // The enter transition callback is only read here, not invoked.
                if (isPop) {
                    toView.enterTransitionCallback
                } else {
                    fromView.enterTransitionCallback
                }
            }
            // The rect from secondArg comes first and the view from firstArg second, the reverse
            // of their slot order.
            5 -> e2_2.j(secondArg as Rect, firstArg as View)
            6 -> ShowTestInApp.g(target as ShowTestInApp, firstArg as SelfHandledAvailableListener, secondArg as SelfHandledCampaignData)
            7 -> {
                val holder = target as TaggedHolder
                val controller = firstArg as SessionController
                val audioController = secondArg as DorreTroController
                // The holder and the audio controller are wrapped in a MultiTaskRunnable of kind
                // 11 and handed to CartUtilsKt.runOn with the session controller's handler, rather
                // than being used on the current thread.
                CartUtilsKt.runOn(controller.handler, MultiTaskRunnable(11, holder, audioController))
            }
            // Sends a custom command only if the connected session lists a command with code 0 and
            // the same action, or if CommandUtils.isKnown accepts the key. Otherwise nothing is
            // sent and no listener is added.
            8 -> {
                val appCore = target as ControllerCore
                val key = firstArg as String
                val args = secondArg as Bundle?
                appCore.checkThread()
                val client = appCore.connection
                // A disconnected client is treated as offering CommandSet.EMPTY, so the search
                // finds nothing and only keys known to CommandUtils can go on.
                val appClient = if (!client.isConnected) CommandSet.EMPTY else client.availableCommands()
                val existing = appClient.commands.commandIterator()
                var match: CustomCommand? = null
                while (existing.hasNext()) {
                    val candidate = existing.next()
                    // Candidates with a code other than 0 are skipped even when their action
                    // equals the key. The first match ends the search.
                    if (candidate.code == 0 && candidate.action == key) {
                        match = candidate
                        break
                    }
                }
                if (match != null || CommandUtils.isKnown(key)) {
                    val activityRef = CustomCommand(key, args)
                    appCore.checkThread()
                    // When the client is not connected, a future created from CommandResult(-100)
                    // stands in for the send. The same result callback is then attached whichever
                    // path was taken.
                    val future = if (client.isConnected) client.sendCommand(activityRef, args) else p0_2.d(CommandResult(-100))
                    val uuid = CommandResultCallback(key, 1, false)
                    future.addListener(n0_2(0, future, uuid), f0_2.INSTANCE)
                }
            }
            // Restores any pending state, then shuts down at most once. compareAndSet lets only
            // the first run with a given flag shut down the callback handler and release the
            // player. Later runs with the same flag skip both steps, but every run still counts
            // the latch down, so threads waiting on it are freed either way.
            9 -> {
                val controller = target as SessionController
                val isStopped = firstArg as AtomicBoolean
                val latch = secondArg as CountDownLatch
                controller.pendingState?.let { controller.stub.restore(it) }
                if (isStopped.compareAndSet(false, true)) {
                    controller.callbackHandler.shutdown()
                    controller.player.release()
                }
                latch.countDown()
            }
            // A trusted caller's key event is handled directly with both flags false. An untrusted
            // caller gets a QueuedCommand posted on the callback handler with its userInfo
            // instead. In both cases the handler's pending field is cleared afterwards.
            10 -> {
                val scopeHolder = target as KeyEventHandler
                val info = firstArg as ControllerInfo
                val event = secondArg as KeyEvent?
                val copyTaskProgressContent = scopeHolder.owner as SessionController
                if (copyTaskProgressContent.isTrusted(info)) {
                    copyTaskProgressContent.handleKeyEvent(event, false, false)
                } else {
                    val controller = copyTaskProgressContent.callbackHandler
                    controller.post(1, QueuedCommand(controller, 0), info.userInfo, true)
                }
                scopeHolder.pending = null
            }
            11 -> {
                val controller = target as SessionController
                val taskActionModel = secondArg as StubCommand
                // Does nothing once the controller is released. beginCommand runs before the stub
                // is notified of the command.
                if (!controller.isReleased()) {
                    controller.beginCommand()
                    StubUtils.notifyCommand(controller.stub, taskActionModel)
                }
            }
            // Branches 12 to 18 and 20 to 22 add no logic of their own: they only cast the three
            // slots and forward them to the named method in the order shown.
            12 -> AFa1tSDK.g(target as AFa1tSDK, firstArg as Context, secondArg as Intent)
            13 -> AFd1wSDK.a(target as AFd1wSDK, secondArg as Throwable, firstArg as String)
            14 -> AFj1rSDK.e(target as AFj1rSDK, firstArg as AFi1aSDK, secondArg as Runnable)
            15 -> InAppPurchaseAutoLogger.a(target as Ref.ObjectRef<*>, firstArg as InAppPurchaseUtils.BillingClientVersion, secondArg as Context)
            16 -> Task.Companion.a(target as CancellationToken, firstArg as TaskCompletionSource<*>, secondArg as Callable<*>)
            17 -> CustomTabLoginMethodHandler.a(target as CustomTabLoginMethodHandler, firstArg as LoginClient.Request, secondArg as Bundle?)
            18 -> NativeAppLoginMethodHandler.a(target as NativeAppLoginMethodHandler, firstArg as LoginClient.Request, secondArg as Bundle?)
            19 -> {
                val service = target as com.google.firebase.messaging.g
                val intent = firstArg as Intent
                val taskSource = secondArg as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                // The finally block completes the task with a null result even when handleIntent
                // throws, so anything waiting on that task is not left pending. The exception
                // still leaves run().
                try {
                    service.handleIntent(intent)
                } finally {
                    taskSource.setResult(null)
                }
            }
            20 -> HtmlViewEngine.l(target as HtmlViewEngine, firstArg as String, secondArg as ViewGroup)
            21 -> SessionManager.b(target as SessionManager, firstArg as Context, secondArg as TraceSession)
            22 -> BackgroundSyncManager.f(target as SdkInstance, firstArg as Context, secondArg as CountDownLatch)
            // The bitmap and campaign state go straight to the delivery's consumer, in slot order.
            23 -> (target as BitmapDelivery).consumer.accept(firstArg as Bitmap, secondArg as CampaignState)
            24 -> {
                val feature = target as ActionFeature
                val viewState = firstArg as ViewStateSource
                val actionModel = secondArg as ActionModel
                val featureScheduler = feature.scheduler
                // The current view state is read when the task runs, not when it is built. It is
                // passed together with the third and fourth entries of the feature's labels.
                val emptyState = viewState.current()
                val labels = feature.labels
                val firstLabel = labels.third as String
                val secondLabel = labels.fourth as String
                val controller = featureScheduler.owner as ActionController
                val state = controller.state
                q_2.T(state, emptyState, firstLabel, secondLabel)
                val scheduler = controller.scheduler
                // pendingAction is set before scheduleAction is called, so the state already holds
                // the action when scheduling starts.
                state.pendingAction = actionModel
                scheduler.scheduleAction(state.key(), actionModel)
            }
            25 -> {
                val application = target as MainApplication
                // The application, holder and observer are wrapped in a BoundTask of kind 1 and
                // submitted to BackgroundExecutor on the standard executor kind. Nothing here runs
                // on the calling thread.
                BackgroundExecutor.execute(BoundTask(application, firstArg as TaggedHolder, secondArg as AppLifecycleObserver, 1), ExecutorKind.standard, null, 10)
            }
            26 -> {
                val holder = target as ActionModeHost
                val provider = firstArg as MenuProvider
                val nestedPair = secondArg as MenuSession
                // startActionMode returns null when no floating mode starts. The result is stored
                // in currentMode in either case, so a failed start also clears any earlier mode
                // held there.
                val mode = holder.view.startActionMode(ActionModeCallback(provider), ActionMode.TYPE_FLOATING)
                holder.currentMode = mode
                if (mode == null) {
                    // With no action mode started, the menu session is closed so it does not stay
                    // open.
                    nestedPair.close()
                }
            }
            // Branches 27, 28 and the final branch share one shape: create a new widget builder,
            // call copyOnWrite, set a single field on its instance, and dispatch the builder with
            // the activity state. They differ only in which field is set.
            27 -> {
                val connectionRegistry = target as ConnectionRegistry
                val attachTask = firstArg as AttachTask
                val activity = secondArg as ActivityState
                val uiState = GenericMediaWidgetV0.newBuilder()
                // copyOnWrite comes before the write to instance, so the setter changes the
                // builder's own copy.
                uiState.copyOnWrite()
                GenericMediaWidgetV0.setAttachTask(uiState.instance as GenericMediaWidgetV0, attachTask)
                connectionRegistry.dispatch(uiState, activity)
            }
            28 -> {
                val connectionRegistry = target as ConnectionRegistry
                val params = firstArg as RequestParams
                val activity = secondArg as ActivityState
                val uiState = GenericMediaWidgetV0.newBuilder()
                uiState.copyOnWrite()
                GenericMediaWidgetV0.setRequestParams(uiState.instance as GenericMediaWidgetV0, params)
                connectionRegistry.dispatch(uiState, activity)
            }
            else -> {
                val connectionRegistry = target as ConnectionRegistry
                val connectTask = firstArg as ConnectTask
                val activity = secondArg as ActivityState
                val uiState = GenericMediaWidgetV0.newBuilder()
                uiState.copyOnWrite()
                GenericMediaWidgetV0.setConnectTask(uiState.instance as GenericMediaWidgetV0, connectTask)
                connectionRegistry.dispatch(uiState, activity)
            }
        }
    }

}
