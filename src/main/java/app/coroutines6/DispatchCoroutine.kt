/*
 * Runs one of several unrelated suspend jobs behind a single suspend (CoroutineScope) -> Any?
 * type, and the integer kind fixed at construction picks the job. Each branch casts target and
 * argument to the types its kind expects, so a caller must pair a kind with matching objects or
 * invoke fails on a cast. Kinds 0, 1, 2 and 5 return whatever their last call returns, and every
 * other kind returns Unit.
 */
package app.coroutines6

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.p_2
import attribution.AttributionTracker
import androidx.navigation.NavController as Navigator
import com.fennevia.service.PushNotificationService
import app.music.util.f_2
import kotlinx.coroutines.CoroutineScope
import notifications.NotificationHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics as c_2
import polling.PollingJob
import app.preferences.AppPreferences
import app.di6.InstallReferrerHandler
import screen.ScreenInput
import screen.ScreenModel
import screen.ScreenState
import screen.ScreenTask
import settings.SettingsEdit
import x80.d0_2
import x80.n0_2

/**
 * Suspend block shared by several callers; [kind] selects the work done with [target] and [argument].
 */
class DispatchCoroutine(
    private val kind: Int,
    /** The object the work runs on, or the suspend block to call for kinds 0 and 1. */
    private val target: Any?,
    /** The value handed to the work. */
    private val argument: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Leaves target null, so only kinds 5 and 6 get past their casts, because they read argument
     * alone.
     */
    constructor(argument: Any?, kind: Int) : this(kind, null, argument)

    /**
     * Casts to function types and to Map<String, String> check only the raw type, so a wrong
     * parameter type fails later, inside the call.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // Kinds 0 and 1 take the same path, and the delegate's result becomes this block's result.
        0 -> {
            val delegate = target as suspend (Any?) -> Any?
            delegate.invoke(argument)
        }
        1 -> {
            val delegate = target as suspend (Any?) -> Any?
            delegate.invoke(argument)
        }
        2 -> {
            val navigator = target as Navigator
            val collector = p_2(25, navigator, argument)
            // collect suspends until the events flow completes or this coroutine is cancelled.
            navigator.events.collect(collector)
        }
        3 -> {
            val owner = target as LifecycleOwner
            // repeatOnLifecycle starts the task each time the owner reaches RESUMED and cancels it
            // when the owner drops below that state. It returns only once the lifecycle is
            // destroyed.
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED, ScreenTask(argument, null, 1))
            Unit
        }
        4 -> {
            val scrollState = target as t1.w_2
            scrollState.f(argument as Int, 0)
            Unit
        }
        5 -> {
            val job = argument as PollingJob
            job.runner.run(scope, 10000L)
        }
        6 -> {
            val handler = argument as InstallReferrerHandler
            val attribution: AttributionTracker = handler.attribution
            val preferences: AppPreferences = handler.preferences
            val appStore = InstallReferrerHandler.resolveAppStore(handler)
            // Only a changed app store is stored and reported again.
            if (preferences.getAppStore() != appStore) {
                f_2.E(preferences.dataStore, SettingsEdit(appStore, null, 18))
                val message = "INSTALL_REFERRER | app_store=$appStore"
                attribution.refresh()
                attribution.report(referrer = "")
            }
            Unit
        }
        7 -> {
            val owner = target as PushNotificationService
            val data = argument as Map<String, String>

            // The first handler in list order whose canHandle is true wins, so if handlers [A, B]
            // both match, only A handles the data.
            val matched = owner.handlers.value.firstOrNull { handler: NotificationHandler -> handler.canHandle(data) }
            if (matched != null) {
                val message = "[FCM] Matched handler: " + matched.javaClass.simpleName
                owner.applicationContext
                matched.handle(data)
            } else {
                val message = "[FCM] NO handler matched — notification DROPPED, keys=${data.keys}"
                val error = RuntimeException("notification_no_handler_matched")
                // Only key names go into extras, not the values held in data.
                val extras = mapOf("keys" to data.keys.toString())
                for ((key, value) in extras) {
                    c_2.a().c(key, value)
                }
                c_2.a().b(error)
            }
            Unit
        }
        8 -> {
            // value is read on each call, so the registrar current at that moment receives the
            // string.
            val registrar = (target as PushNotificationService).tokenRegistrar.value
            registrar.register(argument as String)
            Unit
        }
        else -> {
            // Any kind outside 0 to 8, negative ones included, lands here and needs a ScreenModel
            // target and a ScreenInput argument.
            val model = target as ScreenModel
            val newInput = argument as ScreenInput
            // Inputs are compared with equals, and an equal input leaves currentInput and state
            // untouched. The call below still runs on every invoke.
            if (model.currentInput != newInput) {
                model.currentInput = newInput
                model.state.k(null, ScreenState(newInput.value))
            }
            d0_2.J(n0_2.a, ScreenTask(model, null, 0))
            Unit
        }
    }
}
