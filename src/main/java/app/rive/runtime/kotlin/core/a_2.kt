/*
 * Lets one object stand in for many unrelated callback interfaces: media-session controller tasks,
 * Gson object construction, Play services task continuations and completion listeners, Facebook
 * login and dialog listeners, a window-insets listener and others. A constructor fixes an integer
 * kind and an untyped target, and both are read-only afterwards, so the pairing chosen when the
 * object is built decides every later callback. Each override casts target to the type its call
 * site stored. Where several behaviours share one interface method, the override branches on kind.
 * A target or kind that does not match the branch taken fails only when that callback fires, with
 * a cast exception.
 */
package app.rive.runtime.kotlin.core

import android.content.Intent
import android.media.session.MediaController
import android.media.session.MediaSession
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.widget.Toast
import androidx.lifecycle.j1_2
import androidx.lifecycle.lifecycleScope
import assets.AssetListener
import assets.AssetResult
import callbacks.EventHandler
import collect.ItemList
import kotlin.collections.builders.MapBuilder
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.FBLoginSSOLauncher
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.google.common.util.concurrent.s0_2
import com.google.firebase.messaging.d0_2
import com.google.firebase.messaging.f0_2
import com.google.firebase.messaging.t_2
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.fennevia.R
import com.fennevia.v2.main.MainActivity
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.model.ClickData
import consumers.ValueCallback
import coroutines.Launcher
import events.Event
import holders.ProviderHolder
import androidx.compose.foundation.layout.InsetsListener
import insets.WindowInsetsState
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ScheduledFuture
import media.MediaEntry
import metrics.MetricsReport
import models.Update
import observers.EventObserver
import payload.PayloadFragment
import pipeline.Item
import pipeline.ItemSink
import pipeline.Stage
import reflection.ConstructorFormatter
import registry.ListenerRegistry
import results.ActivityOutcome
import results.ResultCallback
import session.CommandEntry
import session.CommandSpec
import session.ConnectionInfo
import session.ConnectionListener
import session.ControllerCallback
import session.ControllerEntry
import session.ControllerImpl
import session.ControllerTask
import session.PositionSnapshot
import session.PositionUtils
import androidx.sqlite.driver.ResultCode
import session.ResultNotifier
import session.SessionDispatch
import session.SessionForwarder
import session.SessionHandle
import session.SessionImpl
import session.TaggedCallback
import session.TokenInfo
import sources.Source
import sources.SourceProvider
import storage.EventStore
import storage.StoreApi
import suppliers.TaskSupplier
import app.ui.SuspendTask
import utils.Logger
import utils.StorageQuery
import utils.ValueConsumer

// One callback object for many call sites; [kind] selects what each callback does with [target].
class a_2 : AssetListener,
    SourceProvider,
    ResultNotifier,
    ControllerTask,
    ConnectionListener,
    SessionForwarder,
    ValueCallback,
    DaemonRequest.Callback,
    ResultCallback,
    LoginClient.OnCompletedListener,
    ImageRequest.Callback, Continuation<Any?, Any?>, OnCompleteListener<Any?>, ObjectConstructor<Any?>, OnClickActionListener, StorageQuery, ValueConsumer, InsetsListener, TaskSupplier {

    /**
     * Selector for the overrides that branch. Each when matches only its own values, such as 2, 5,
     * 8, 9, 10, 12, 17, 18 or 20, and sends any other value to its else branch.
     */
    @JvmField
    val kind: Int

    /**
     * The object each callback acts on. Every cast of it in this class is to a non-null type, so a
     * null target fails as soon as a callback reads it.
     */
    @JvmField
    val target: Any?

    constructor(holder: j1_2, stage: Stage) {
        // No when-branch in this class matches 24, so an object built here takes the else branch
        // of every method that branches on kind.
        kind = 24
        target = holder
    }

    /**
     * Passes the result to the static handler on CDNAssetLoader along with the stored loader. Kind
     * is not checked, so any object used as an AssetListener must hold a CDNAssetLoader.
     */
    override fun onLoad(result: AssetResult) {
        CDNAssetLoader.a(target as CDNAssetLoader, result)
    }

    /**
     * Kind 8 treats target as an observer and value as an event. Any other kind treats target as
     * an ItemSink and value as an Item.
     */
    override fun accept(value: Any?) {
        when (kind) {
            8 -> {
                val observer = target as EventObserver
                val event = value as Event
                // The handler is read from the observer on every call, so a handler replaced after
                // this object was built is the one invoked.
                val handler = observer.handler as EventHandler
                handler.invoke(event)
            }
            else -> (target as ItemSink).submit(value as Item)
        }
    }

    /**
     * Publishes a new registry list without the stored function, rather than mutating the old
     * list. Holding the registry lock stops two concurrent removals or additions from overwriting
     * each other's list.
     */
    fun removeListener() {
        val listener = target as Function2<*, *, *>
        synchronized(ListenerRegistry.lock) {
            // List minus drops only the first element equal to the listener. If the listener is
            // absent, a list with the same contents is still assigned.
            ListenerRegistry.listeners = (ListenerRegistry.listeners as List<*>) - listener
        }
    }

    /**
     * Kind 12 forwards an activity outcome to the SSO launcher. Any other kind treats target as a
     * PayloadFragment and value as a nullable Uri to save the fragment's current transaction into.
     */
    override fun onResult(value: Any?) {
        when (kind) {
            12 -> FBLoginSSOLauncher.a(target as FBLoginSSOLauncher, value as ActivityOutcome)
            else -> {
                val fragment = target as PayloadFragment
                val uri = value as Uri?
                val transaction = fragment.viewModel().transaction.current() as HttpTransaction?
                val applicationContext = fragment.requireContext().applicationContext
                // Both the Uri and the view model's current transaction are needed. If either is
                // null, nothing is written and a short toast reports the failure instead.
                if (uri != null && transaction != null) {
                    // The save runs as a coroutine in the fragment's lifecycle scope, so it is
                    // cancelled if the fragment's lifecycle is destroyed before it finishes.
                    Launcher.launch(
                        fragment.lifecycleScope,
                        null,
                        null,
                        SuspendTask(uri, applicationContext, fragment, transaction, null, 6),
                        3
                    )
                } else {
                    Toast.makeText(applicationContext, R.string.chucker_save_failed_to_open_document, 0).show()
                }
            }
        }
    }

    @Throws(RemoteException::class)
    override fun notifyResult(callback: ControllerCallback, sequence: Int) {
        // Kind is not checked here; the constructor taking a CommandSpec sets kind 4 and stores
        // the command this method sends.
        val command = target as CommandSpec
        val emptyExtras = Bundle.EMPTY
        // The command goes out tagged with the caller's sequence number. A RemoteException from
        // the callback propagates to the caller.
        callback.sendCommand(sequence, command)
    }

    override fun forwardTo(session: SessionImpl, controller: ControllerEntry) {
        (target as ValueConsumer).accept(session)
    }

    /**
     * Builds a metrics report from every row of the dropped-events table. The cursor and a
     * TaggedCallback wrapping the store, map and builder go to readCursor, and its return value
     * becomes the report.
     */
    override fun queryDroppedEvents(): Any? {
        val store = (target as StoreApi) as EventStore
        val reportDefault = MetricsReport.defaultValue
        // The builder starts with a fresh empty list, null fields and an empty string before the
        // rows are read.
        val builder = t_2()
        builder.b = null
        builder.c = ArrayList<Any?>()
        builder.d = null
        builder.a = ""
        val map = HashMap<Any?, Any?>()
        val database = store.database()
        // The read runs inside a transaction. Success is marked only after readCursor returns, and
        // the finally block always ends the transaction. If reading throws, the exception
        // propagates and the transaction ends without being marked successful.
        database.beginTransaction()
        val report = try {
            val loaded = EventStore.readCursor(
                database.rawQuery(
                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                    arrayOf<String>()
                ),
                TaggedCallback(store, map, builder, 9)
            ) as MetricsReport
            database.setTransactionSuccessful()
            loaded
        } finally {
            database.endTransaction()
        }
        return report
    }

    /**
     * Kind 2 applies a full connection result from ConnectionInfo. Any other kind applies a
     * PositionSnapshot to an already connected controller.
     */
    override fun onConnectionResult(controller: ControllerImpl) {
        when (kind) {
            2 -> {
                val info = target as ConnectionInfo
                val binder = info.binder
                val tokenInfo = controller.tokenInfo
                val host = controller.host
                // A binder already set means a connection result was applied before. The repeat is
                // logged, and the host is released instead of overwriting the existing state.
                if (controller.binder != null) {
                    Logger.report("Cannot be notified about the connection result many times. Probably a bug or malicious app.")
                    host.release()
                } else {
                    val buttons = info.buttons
                    val extras = info.extras
                    controller.binder = binder
                    controller.playerInfo = info.playerInfo
                    controller.sessionCommands = info.sessionCommands
                    controller.sessionPlayerCommands = info.sessionPlayerCommands
                    controller.baseCommands = info.baseCommands
                    controller.extraCommands = info.extraCommands
                    // The resolved and displayed layouts below are computed from this combined
                    // command set, so it must be assigned first.
                    val commands = controller.combineCommands(controller.baseCommands, controller.extraCommands)
                    controller.playerCommands = commands
                    val layout = info.customLayout
                    controller.customLayout = layout
                    controller.buttonPreferences = info.buttonPreferences
                    controller.resolvedLayout = ControllerImpl.resolveLayout(
                        controller.buttonPreferences,
                        layout,
                        controller.sessionPlayerCommands,
                        commands,
                        extras
                    )
                    // The display layout takes the resolved layout as input, so these two
                    // assignments must stay in this order.
                    controller.displayedLayout = ControllerImpl.resolveDisplayLayout(
                        controller.resolvedLayout,
                        controller.customLayout,
                        info.extras,
                        controller.sessionPlayerCommands,
                        controller.playerCommands,
                        info.interfaceVersion
                    )
                    // Custom commands (code 0) keyed by their action.
                    val commandsByAction = MapBuilder(4)
                    for (index in 0 until buttons.size) {
                        val button = buttons[index] as CommandEntry
                        val command = button.command
                        // Entries with no command or a non-zero code are skipped. A repeated
                        // action replaces the earlier button in the map.
                        if (command != null && command.code == 0) {
                            commandsByAction.put(command.action, button)
                        }
                    }
                    commandsByAction.build(true)
                    // The token carried in the connection info takes priority. The token
                    // implementation is asked only when that is null, and no platform
                    // MediaController is created if both are null.
                    var token: MediaSession.Token? = info.platformToken
                    if (token == null) {
                        token = tokenInfo.impl.platformToken()
                    }
                    if (token != null) {
                        controller.platformController = MediaController(controller.context, token)
                    }
                    // linkToDeath throws RemoteException when the remote binder is already dead.
                    // In that case the host is released and the method returns before
                    // connectedToken is set or notifyConnected runs.
                    try {
                        binder.asBinder().linkToDeath(controller.deathRecipient, 0)
                    } catch (e: RemoteException) {
                        host.release()
                        return
                    }
                    controller.connectedToken = TokenInfo(
                        tokenInfo.impl.uid(),
                        info.libraryVersion,
                        info.interfaceVersion,
                        tokenInfo.impl.packageName(),
                        info.binder,
                        info.sessionActivity,
                        token,
                        info.tokenExtras
                    )
                    controller.connectionExtras = extras
                    // This call comes last, so whatever it triggers sees the controller with every
                    // connection field populated.
                    host.notifyConnected()
                }
            }
            else -> {
                val position = target as PositionSnapshot
                // A snapshot is considered only while connected and with no pending updates. It is
                // applied only if it is strictly newer and PositionUtils.matches accepts it. For
                // example, a current updateTimeMs of 1000 against a snapshot at 1200 passes the
                // time test, while 1000 against 1000 is dropped.
                if (controller.isConnected() && controller.pendingUpdates.isEmpty()) {
                    val current = controller.playerInfo.position
                    if (current.updateTimeMs < position.updateTimeMs && PositionUtils.matches(position, current)) {
                        controller.playerInfo = controller.playerInfo.withPosition(position)
                    }
                }
            }
        }
    }

    override fun getSource(): Source {
        // The holder's delegate is read on every call, so the source comes from whichever provider
        // the holder has at that moment.
        return ((target as ProviderHolder).delegate as SourceProvider).getSource()
    }

    /**
     * Kind 20 invokes a no-argument constructor by reflection. Any other kind allocates the class
     * through UnsafeAllocator, which creates the object without running any constructor, field
     * initialiser or init block.
     */
    override fun construct(): Any? {
        return when (kind) {
            20 -> {
                val constructor = target as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ConstructorFormatter.describe(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // InvocationTargetException only wraps what the constructor itself threw. Its
                    // cause is attached so the constructor's own exception appears as the cause.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ConstructorFormatter.describe(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    val accessSupport = ConstructorFormatter.accessSupport
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
            else -> {
                val type = target as Class<*>
                // Any exception from the allocator is rethrown as a RuntimeException with the
                // original attached, naming the type and suggesting ways to register a creator.
                try {
                    UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    override fun invoke(value: Any?) {
        target as j1_2
        value as Update
    }

    /**
     * Kind 5 forwards to a wrapped SessionForwarder. Any other kind replaces the controller's
     * items with a one-item list built from the MediaEntry target and returns that call's result.
     */
    override fun transfer(handle: SessionHandle, controller: ControllerEntry, sequence: Int): Any? {
        return when (kind) {
            5 -> {
                val forwarder = target as SessionForwarder
                val immediate = s0_2.b
                // A released handle skips preparation, forwarding and the result code. The method
                // still returns the same s0_2.b value either way.
                if (!handle.isReleased()) {
                    handle.prepare()
                    forwarder.forwardTo(handle.session, controller)
                    SessionDispatch.sendResult(handle, controller, sequence, ResultCode(0))
                }
                s0_2.b
            }
            else -> handle.replaceItems(controller, ItemList.of(target as MediaEntry), -1, -9223372036854775807L)
        }
    }

    /**
     * Returns MainActivity's Boolean unchanged to the in-app click listener.
     */
    override fun onClick(data: ClickData): Boolean {
        return MainActivity.onInAppClick(target as MainActivity, data)
    }

    /**
     * The completed task is not inspected by any branch, so these actions run whether the task
     * succeeded, failed or was cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            17 -> d0_2.a(target as Intent)
            // Any kind other than 17 or 18 cancels the scheduled future with false, so a run
            // already in progress is not interrupted.
            18 -> (target as f0_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Kind 9 goes to the choose dialog and kind 10 to the create dialog. Any other kind goes to
     * the switch dialog.
     */
    override fun onCompleted(response: GraphResponse?) {
        when (kind) {
            9 -> ContextChooseDialog.a(target as ContextChooseDialog, response)
            10 -> ContextCreateDialog.a(target as ContextCreateDialog, response)
            else -> ContextSwitchDialog.a(target as ContextSwitchDialog, response)
        }
    }

    /**
     * Copies the top inset into the app bar's top padding and the bottom inset into the view's
     * bottom padding. The other padding sides are left as they were.
     */
    override fun applyInsets(view: View, windowInsets: WindowInsetsState): WindowInsetsState {
        val activity = target as TransactionActivity
        val activityFlag = TransactionActivity.e
        val insets = windowInsets.impl.insetsOf(519)
        // The binding must be assigned before insets are dispatched. If it is not, this throws the
        // same exception Kotlin uses for an unset lateinit property.
        val binding = activity.d
            ?: throw UninitializedPropertyAccessException("lateinit property transactionBinding has not been initialized")
        val appBarLayout: AppBarLayout = binding.appBarLayout
        val top = insets.top
        appBarLayout.setPadding(appBarLayout.paddingLeft, top, appBarLayout.paddingRight, appBarLayout.paddingBottom)
        val bottom = insets.bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        return WindowInsetsState.CONSUMED
    }

    override fun then(task: Task<Any?>): Any? {
        // getResult with IOException rethrows an IOException failure of the task directly, instead
        // of wrapping it.
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        val registrationId = result.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = result.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = result.getString("error")
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        result.toString()
        Throwable()
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * Kind 4 matches no when-branch in this class. This constructor supplies the command that
     * notifyResult sends.
     */
    constructor(command: CommandSpec) {
        kind = 4
        val emptyExtras = Bundle.EMPTY
        target = command
    }

    override fun onCompleted(response: ImageResponse?) {
        // Kind is not checked; the stored ProfilePictureView receives the image response through
        // its static handler.
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    /**
     * Nothing here checks that kind and target belong together. The caller must pair them to match
     * the branch the intended interface method will take.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind is ignored; target must be a LoginFragment, which is passed with the result to
     * LoginFragment.i.
     */
    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.i(target as LoginFragment, result)
    }
}
