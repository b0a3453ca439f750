/*
 * Replaces many separate zero-argument callbacks with one Function0 class. Each instance captures
 * an index, a receiver and one argument, and invoke switches on the index, casts both values to
 * the types that branch expects and runs it. Most branches forward to an SDK or app method and
 * return its result; the rest run a side effect and return Unit. The casts are unchecked until
 * invoke, so a mismatched receiver or argument fails there with ClassCastException rather than at
 * construction. Indexes outside 0 to 28 fall through to the final ButtonWidget call.
 */
package app.inapp.support

import activityresult.ActivityLauncher
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.j1_2
import org.koin.core.instance.SingleInstanceFactory as SingleFactory
import androidx.compose.runtime.MutableState as MutableState2
import app.compose4.Observable
import androidx.compose.runtime.State
import app.logging2.AppUpdateManager
import app.logging2.UpdateInfo
import app.logging2.UpdateRequest
import app.membership.MembershipCancelStep
import app.ui6.InAppUpdateController
import app.util.RangeHolder
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.notifier.action.ActionData
import com.moengage.core.internal.notifier.action.ActionNotifier
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateNotifier
import com.moengage.core.internal.notifier.state.SdkTrackingStateData
import com.moengage.core.internal.notifier.state.SdkTrackingStateNotifier
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.notifier.state.UserStateNotifier
import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.engine.builder.WidgetBuilder
import com.moengage.inapp.internal.engine.builder.widgets.ButtonWidget
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.CampaignsPayload
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.internal.r
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.pushbase.push.PushMessageListener
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashLogger
import kotlin.jvm.internal.Ref
import layout.Container
import layout.LazyItemProvider
import layout.StateSnapshot
import paywall.model.IconTextPillV0
import paywall.model.SkuListItem
import paywall.readPosition
import paywall3.PaywallViewModel
import textutil.StringUtils

/**
 * All three fields are fixed at construction, so an instance can be invoked many times; branches 8
 * and 15 keep their run-once guards in the receiver, not here.
 */
class DispatchingThunk(val index: Int, val recv: Any?, val arg: Any?) : Function0<Any?> {

    override fun invoke(): Any? {
        when (index) {
            0 -> return (recv as View).r(arg as CampaignPayload)
            1 -> return ViewBuilder.u(recv as ViewBuilder, arg as List<*>)
            2 -> return ViewBuilder.I(recv as ViewBuilder, arg as Map<String, String?>)
            3 -> return ViewBuilder.y(recv as ViewBuilder, arg as Ref.ObjectRef<*>)
            4 -> return ViewBuilder.t(recv as ViewBuilder, arg as CampaignPayload)
            5 -> return ViewBuilder.X(recv as ViewBuilder, arg as CampaignsPayload)
            6 -> return ViewHandler.D(recv as ViewHandler, arg as List<InAppCampaign>)
            7 -> return ViewHandler.j(recv as ViewHandler, arg as InAppCampaign)
            8 -> {
                // Creates the instance only while the factory's slot is null; later invokes keep
                // the first instance and return Unit.
                recv as SingleFactory<Any>
                arg as j1_2
                if (recv.instance == null) {
                    recv.instance = recv.create(arg)
                }
                return Unit
            }
            9 -> {
                arg as MutableState2<*>

                // recv is the data that failed to load: a byte array is described by its size
                // only, while a string and any other value go through z_2.H with 50 and 30. A null
                // recv throws NullPointerException at the !! before anything is reported.
                val debugMessage = when (recv) {
                    is ByteArray -> StringUtils.surround(recv.size, "bytes(", ")")
                    is String -> kotlin.text.z_2.H(50, recv)
                    else -> kotlin.text.z_2.H(30, recv!!.toString())
                }

                val malformedException = Exception("Malformed Rive file: $debugMessage")
                // The context key is set on the crash logger before the exception is recorded, so
                // the report carries it; Crashlytics custom keys also stay set for later reports.
                val malformedAttributes = mapOf("context" to "rive_safe_container_malformed")
                if (malformedAttributes != null) {
                    malformedAttributes.forEach { entry ->
                        CrashLogger.getInstance().setCustomKey(entry.key, entry.value)
                    }
                }
                // After recording, the callback currently held in arg's state is invoked with the
                // same exception.
                CrashLogger.getInstance().recordException(malformedException)

                (arg.value as Function1<Exception?, Unit>).invoke(malformedException)
                return Unit
            }
            10 -> {
                // The update flow starts only when update info has been fetched;
                // forceUpdateVisible is reset to false in both cases.
                val controller = recv as InAppUpdateController
                val launcher = arg as ActivityLauncher
                val updateInfo: UpdateInfo? = controller.updateInfo
                if (updateInfo != null) {
                    val updateManager: AppUpdateManager = controller.updateManager
                    val request = UpdateRequest.newBuilder(1).build()
                    updateManager.startUpdateFlow(updateInfo, launcher, request)
                }
                controller.forceUpdateVisible.value = false
                return Unit
            }
            // Reports the position read from the state at invoke time to the two-argument callback
            // under the name "scrub".
            11 -> {
                (recv as Function2<Any?, Any?, Any?>).invoke("scrub", readPosition(arg as State<Double?>))
                return Unit
            }
            // This branch and the next pass only the pill's cta or the item's id to the callback,
            // not the whole model.
            12 -> {
                (recv as Function1<Any?, Any?>).invoke((arg as IconTextPillV0).cta)
                return Unit
            }
            13 -> {
                (recv as Function1<Any?, Any?>).invoke((arg as SkuListItem).id)
                return Unit
            }
            14 -> return ActionNotifier.c(recv as ActionNotifier, arg as ActionData)
            15 -> {
                recv as Ref.BooleanRef
                arg as MutableState2<*>
                // The flag is set before the callback runs, so only the first invoke on this
                // BooleanRef calls it, even if the callback invokes this thunk again.
                if (!recv.element) {
                    recv.element = true
                    (arg.value as Function0<*>).invoke()
                }
                return Unit
            }
            16 -> {
                (recv as PaywallViewModel).selectStep(arg as MembershipCancelStep)
                return Unit
            }
            17 -> return AppStateNotifier.a(recv as AppStateNotifier, arg as AppStateData)
            18 -> return WidgetBuilder.g(recv as WidgetBuilder, arg as ViewDimension)
            19 -> return PushMessageListener.g(recv as PushMessageListener, arg as NotificationPayload)
            20 -> return PushMessageListener.b(recv as PushMessageListener, arg as Bundle)
            21 -> return PushMessageListener.f(recv as PushMessageListener, arg as String)
            22 -> {
                // Mode 0 is Context.MODE_PRIVATE; arg names the preferences file, and the same
                // name returns the same shared instance within the process.
                val sharedPreferences: SharedPreferences = (recv as Context).getSharedPreferences(arg as String, 0)
                return sharedPreferences
            }
            23 -> {
                // Both the snapshot and the container's current range are read at invoke time, so
                // each call builds a provider over the latest values.
                val state = recv as Observable<*>
                val container = arg as Container
                val value = state.value as StateSnapshot
                val intervals = RangeHolder(container.position.rangeState.value as IntRange, value)
                return LazyItemProvider(container, value, intervals)
            }
            24 -> return SdkTrackingStateNotifier.a(recv as SdkTrackingStateNotifier, arg as SdkTrackingStateData)
            25 -> return UserStateNotifier.j(recv as UserStateNotifier, arg as Map<*, *>)
            26 -> return UserStateNotifier.d(recv as UserStateNotifier, arg as UserStateData)
            27 -> return UserStateNotifier.m(recv as UserStateNotifier, arg as UserSession)
            28 -> return UserStateNotifier.i(recv as UserStateNotifier, arg as String)
        }

        // Reached for every index without a branch above, not just one reserved value.
        return ButtonWidget.d(recv as ButtonWidget, arg as InAppWidget)
    }
}
